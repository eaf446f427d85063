/*
 * Runs one chat screen on the EMChatManager chat library. onCreate turns the arguments into the
 * user name. onCreateView wires the input bar and its panel to onClick. onActivityCreated opens
 * the conversation, builds the ChatAdapter and registers the new-message and ack receivers on the
 * activity, so the send methods and deleteMessage need onActivityCreated to have run first. Every
 * send method builds an EMMessage of its kind and hands it to sendMessage, which adds it to the
 * conversation and scrolls to it. PressToSpeakListener starts and stops a MediaRecorder, and an
 * AmplitudePoller thread reads that same recorder; the recorder field and the volatile recording
 * flag are shared by both threads.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.ImageUtils;
import com.easemob.util.PathUtil;
import com.kd.logic.ChatLocationActivity;
import com.kd.logic.ImageGridActivity;
import com.kd.logic.R;
import com.kd.logic.adapter.ChatAdapter;
import com.kd.logic.adapter.ExpressionPagerAdapter;
import com.kd.logic.adapter.SmileGridAdapter;
import com.kd.logic.adapter.VoicePlayer;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.ActivityResultHandler;
import com.aldelia.logic.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面: the conversation with one courier ("kd" + mobile), its input bar (text and emoji,
 * hold-to-talk voice) and the extra panel (camera, picture, location, video, file).
 * Results of the screens started here come back to the activity, which hands them to
 * ActivityResultHandler.
 */
public class ChatFragment extends Fragment implements View.OnClickListener {
	/**
	 * These codes go to the activity's startActivityForResult, so its result handling tells these
	 * screens apart by them; they must not clash with any other request code the activity uses.
	 */
	public static final int REQUEST_CODE_CONTEXT_MENU = 3;
	public static final int REQUEST_CODE_MAP = 4;
	public static final int REQUEST_CODE_CAMERA = 18;
	public static final int REQUEST_CODE_LOCAL = 19;
	public static final int REQUEST_CODE_SELECT_VIDEO = 23;
	public static final int REQUEST_CODE_SELECT_FILE = 24;
	/** Chat type 2 is a group chat; any other value a chat with one person. */
	public static final int CHATTYPE_GROUP = 2;
	/** Files above 10 MB are not sent. */
	private static final long MAX_FILE_SIZE = 10 * 1024 * 1024;
	/**
	 * The constructor writes these keys and onCreate reads them, so the two must use the same
	 * names.
	 */
	private static final String ARG_MOBILE = "mobile";
	private static final String ARG_CHAT_TYPE = "chatType";
	/**
	 * The fourteen microphone frames, in the order AmplitudePoller's index walks them, from quiet
	 * (index 0) to loud (index 13).
	 */
	private static final int[] RECORD_FRAMES = { R.drawable.record_animate_01,
			R.drawable.record_animate_02, R.drawable.record_animate_03, R.drawable.record_animate_04,
			R.drawable.record_animate_05, R.drawable.record_animate_06, R.drawable.record_animate_07,
			R.drawable.record_animate_08, R.drawable.record_animate_09, R.drawable.record_animate_10,
			R.drawable.record_animate_11, R.drawable.record_animate_12, R.drawable.record_animate_13,
			R.drawable.record_animate_14 };
	/** Emoji per panel page; each page ends with the delete key. */
	private static final int EMOJI_PER_PAGE = 20;
	/**
	 * The names run ee_1 to ee_35. With EMOJI_PER_PAGE at 20 this makes two pages, one of 20 and
	 * one of 15, and each also gets a delete key.
	 */
	private static final int EMOJI_COUNT = 35;

	// 聊天对象
	private String mobile;
	/**
	 * Only sendMessage reads this, comparing it with CHATTYPE_GROUP.
	 */
	private int chatType;
	/**
	 * "kd" + mobile. It is the conversation key, the message receipt, the sender that
	 * NewMessageReceiver matches and the prefix of voice file names.
	 */
	private String toChatUsername;
	/**
	 * Null until onActivityCreated.
	 */
	private EMConversation conversation;
	private ListView listView;
	/**
	 * Null until onActivityCreated; onResume and every send path call refresh on it.
	 */
	public ChatAdapter chatAdapter;
	// 已取得快递员信息
	boolean chatInfoLoaded;
	// 录音动画
	ImageView animationImage;
	/**
	 * Loaded once in onCreateView, in RECORD_FRAMES order, so a frame change during recording only
	 * needs an array index.
	 */
	Drawable[] animationFrames;
	// "+" 按钮 与 发送按钮 (one of the two shows, by whether there is text)
	View plusButton;
	View sendButton;
	// 输入栏
	View inputBar;
	EditText inputEdit;
	// 输入栏下方的面板, 其中的表情页 与 附加功能页
	View morePanel;
	View emojiPage;
	View functionPage;
	// 表情按钮 (打开) 与 (关闭)
	View emojiOpenButton;
	View emojiCloseButton;
	// 切换回键盘的按钮, 只在语音模式下显示
	View setModeKeyboardButton;
	private View setModeVoiceButton;
	private View pressToSpeakButton;
	private View recordingContainer;
	private TextView recordingHint;
	/**
	 * Gets frame indexes, as empty messages, from the AmplitudePoller thread.
	 */
	private Handler animationHandler;
	private InputMethodManager inputManager;
	/**
	 * Null while idle and when startRecording failed. Each AmplitudePoller compares it with its
	 * own recorder to know when to stop.
	 */
	private MediaRecorder recorder;
	/**
	 * Kept after stopRecording so ACTION_UP can still send or delete the file.
	 */
	private File voiceFile;
	/**
	 * The time in milliseconds when recording started; stopRecording takes the length from it.
	 */
	private long recordStart;
	/**
	 * Volatile because the AmplitudePoller thread reads it while the UI thread changes it.
	 */
	private volatile boolean recording;
	/**
	 * Non-null only after onActivityCreated registered both receivers, which is what onDestroy
	 * checks.
	 */
	private BroadcastReceiver newMessageReceiver;
	private BroadcastReceiver ackReceiver;

	/**
	 * onCreate reads the arguments without a null check, so a fragment built this way needs its
	 * arguments set under ARG_MOBILE and ARG_CHAT_TYPE first.
	 */
	public ChatFragment() {
	}

	/**
	 * @param mobile   the courier's mobile; the conversation is with "kd" + mobile
	 * @param chatType 1 for a chat with one person, CHATTYPE_GROUP for a group
	 */
	public ChatFragment(String mobile, int chatType) {
		// The values are kept as arguments, not fields, so they come back when the framework
		// recreates the fragment through the no-argument constructor.
		Bundle args = new Bundle();
		args.putString(ARG_MOBILE, mobile);
		args.putInt(ARG_CHAT_TYPE, chatType);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Example: mobile "123" gives the user name "kd123".
		mobile = getArguments().getString(ARG_MOBILE);
		chatType = getArguments().getInt(ARG_CHAT_TYPE);
		toChatUsername = "kd" + mobile;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
		listView = (ListView) rootView.findViewById(R.id.list);
		recordingContainer = rootView.findViewById(R.id.recording_container);
		animationImage = (ImageView) rootView.findViewById(R.id.mic_image);
		recordingHint = (TextView) rootView.findViewById(R.id.recording_hint);
		setModeVoiceButton = rootView.findViewById(R.id.btn_set_mode_voice);
		setModeKeyboardButton = rootView.findViewById(R.id.btn_set_mode_keyboard);
		pressToSpeakButton = rootView.findViewById(R.id.btn_press_to_speak);
		inputBar = rootView.findViewById(R.id.edittext_layout);
		inputEdit = (EditText) rootView.findViewById(R.id.et_sendmessage);
		emojiOpenButton = rootView.findViewById(R.id.iv_emoticons_normal);
		emojiCloseButton = rootView.findViewById(R.id.iv_emoticons_checked);
		plusButton = rootView.findViewById(R.id.btn_more);
		sendButton = rootView.findViewById(R.id.btn_send);
		morePanel = rootView.findViewById(R.id.more);
		emojiPage = rootView.findViewById(R.id.ll_face_container);
		functionPage = rootView.findViewById(R.id.ll_btn_container);

		// All fourteen drawables are read here once, before any recording can start.
		animationFrames = new Drawable[RECORD_FRAMES.length];
		for (int i = 0; i < RECORD_FRAMES.length; i++) {
			animationFrames[i] = getResources().getDrawable(RECORD_FRAMES[i]);
		}
		animationHandler = new ChatAnimationHandler(this);
		// resetInputPanels uses this to hide the keyboard.
		inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		setUpEmojiPager((ViewPager) rootView.findViewById(R.id.vPager));
		inputEdit.setOnFocusChangeListener(new InputBarFocusListener(this));
		inputEdit.setOnClickListener(new InputBarClickListener(this));
		inputEdit.addTextChangedListener(new ChatInputWatcher(this));
		pressToSpeakButton.setOnTouchListener(new PressToSpeakListener());
		// Each id here must exist in fragment_chat: findViewById's result is used without a null
		// check, and all of these clicks are handled by onClick.
		int[] clickable = { R.id.btn_set_mode_voice, R.id.btn_set_mode_keyboard, R.id.btn_send,
				R.id.btn_more, R.id.iv_emoticons_normal, R.id.iv_emoticons_checked,
				R.id.btn_take_picture, R.id.btn_picture, R.id.btn_location, R.id.btn_video,
				R.id.btn_file };
		for (int id : clickable) {
			rootView.findViewById(id).setOnClickListener(this);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Opening the chat marks its messages as read.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		conversation.resetUnreadMsgCount();
		chatAdapter = new ChatAdapter(getActivity(), toChatUsername);
		listView.setAdapter(chatAdapter);
		// Moves the list to the last row, which holds the newest message.
		listView.setSelection(listView.getCount() - 1);
		listView.setOnTouchListener(new ChatTouchListener(this));

		// Priority above LogicActivity's receiver (3): a message of this chat is shown here and
		// goes no further; others pass on.
		newMessageReceiver = new NewMessageReceiver();
		IntentFilter messageFilter = new IntentFilter(EMChatManager.getInstance()
				.getNewMessageBroadcastAction());
		messageFilter.setPriority(5);
		// The receivers are registered on the activity, not on the fragment, so onDestroy must
		// unregister both through getActivity().
		getActivity().registerReceiver(newMessageReceiver, messageFilter);
		// The ack receiver gets the same priority of 5 as the message receiver.
		ackReceiver = new MessageAckReceiver(this);
		IntentFilter ackFilter = new IntentFilter(EMChatManager.getInstance()
				.getAckMessageBroadcastAction());
		ackFilter.setPriority(5);
		getActivity().registerReceiver(ackReceiver, ackFilter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the screen, including after the camera, gallery, map or file
		// screens close.
		chatAdapter.refresh();
	}

	@Override
	public void onPause() {
		super.onPause();
		// A pause while the button is still held means ACTION_UP may never come. So the recorder
		// is released, the file is deleted and the overlay is hidden here.
		if (recording) {
			discardRecording();
			recordingContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both receivers are set together in onActivityCreated, so one check covers both.
		if (newMessageReceiver != null) {
			getActivity().unregisterReceiver(newMessageReceiver);
			getActivity().unregisterReceiver(ackReceiver);
		}
		// VoicePlayer's state is static. A voice message still playing would go on after the chat
		// closes, so it is stopped here.
		if (VoicePlayer.playing && VoicePlayer.currentPlayer != null) {
			VoicePlayer.currentPlayer.stopPlaying();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_send:
			sendText(inputEdit.getText().toString());
			break;
		case R.id.btn_set_mode_voice:
			setModeVoice();
			break;
		case R.id.btn_set_mode_keyboard:
			setModeKeyboard();
			break;
		case R.id.btn_more:
			toggleMore();
			break;
		// Hides the keyboard, then shows the panel on its emoji page and swaps the emoji button to
		// its "close" look.
		case R.id.iv_emoticons_normal:
			resetInputPanels();
			morePanel.setVisibility(View.VISIBLE);
			emojiOpenButton.setVisibility(View.INVISIBLE);
			emojiCloseButton.setVisibility(View.VISIBLE);
			functionPage.setVisibility(View.GONE);
			emojiPage.setVisibility(View.VISIBLE);
			break;
		// Puts the panel back to its resting state: function page chosen, panel hidden. The next
		// "+" then opens the function page.
		case R.id.iv_emoticons_checked:
			emojiOpenButton.setVisibility(View.VISIBLE);
			emojiCloseButton.setVisibility(View.INVISIBLE);
			functionPage.setVisibility(View.VISIBLE);
			emojiPage.setVisibility(View.GONE);
			morePanel.setVisibility(View.GONE);
			break;
		case R.id.btn_take_picture:
			selectPicFromCamera();
			break;
		case R.id.btn_picture:
			getActivity().startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
			break;
		case R.id.btn_location:
			getActivity().startActivityForResult(new Intent(getActivity(),
					ChatLocationActivity.class), REQUEST_CODE_MAP);
			break;
		case R.id.btn_video:
			getActivity().startActivityForResult(new Intent(getActivity(),
					ImageGridActivity.class), REQUEST_CODE_SELECT_VIDEO);
			break;
		case R.id.btn_file:
			// Any type can be picked here; the 10 MB limit is checked only later, in sendFile.
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			getActivity().startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the soft keyboard; the callers then put the panels back in their resting state.
	 */
	void resetInputPanels() {
		// When nothing has focus the keyboard is left alone.
		View focus = getActivity().getCurrentFocus();
		if (focus != null) {
			inputManager.hideSoftInputFromWindow(focus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * The typed text stays in the edit box, hidden, and setModeKeyboard shows it again. The send
	 * button is hidden whatever the text is.
	 */
	private void setModeVoice() {
		resetInputPanels();
		inputBar.setVisibility(View.GONE);
		morePanel.setVisibility(View.GONE);
		setModeVoiceButton.setVisibility(View.GONE);
		setModeKeyboardButton.setVisibility(View.VISIBLE);
		sendButton.setVisibility(View.GONE);
		plusButton.setVisibility(View.VISIBLE);
		pressToSpeakButton.setVisibility(View.VISIBLE);
		emojiOpenButton.setVisibility(View.VISIBLE);
		emojiCloseButton.setVisibility(View.INVISIBLE);
		functionPage.setVisibility(View.VISIBLE);
		emojiPage.setVisibility(View.GONE);
	}

	private void setModeKeyboard() {
		inputBar.setVisibility(View.VISIBLE);
		morePanel.setVisibility(View.GONE);
		setModeKeyboardButton.setVisibility(View.GONE);
		setModeVoiceButton.setVisibility(View.VISIBLE);
		// Focus goes back to the edit box so typing can go on at once.
		inputEdit.requestFocus();
		pressToSpeakButton.setVisibility(View.GONE);
		// Send shows only when there is text, so text typed before voice mode can be sent straight
		// away.
		if (TextUtils.isEmpty(inputEdit.getText())) {
			plusButton.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.GONE);
		} else {
			plusButton.setVisibility(View.GONE);
			sendButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * "+": opens the panel on its function page, goes from the emoji page to the function page,
	 * or closes the panel.
	 */
	private void toggleMore() {
		if (morePanel.getVisibility() == View.GONE) {
			// setModeKeyboard runs first because voice mode hides the input bar. It also hides the
			// panel, which the next lines show again.
			setModeKeyboard();
			// The keyboard is hidden so it does not cover the panel.
			resetInputPanels();
			morePanel.setVisibility(View.VISIBLE);
			functionPage.setVisibility(View.VISIBLE);
			emojiPage.setVisibility(View.GONE);
		} else if (emojiPage.getVisibility() == View.VISIBLE) {
			emojiPage.setVisibility(View.GONE);
			functionPage.setVisibility(View.VISIBLE);
			emojiOpenButton.setVisibility(View.VISIBLE);
			emojiCloseButton.setVisibility(View.INVISIBLE);
		} else {
			morePanel.setVisibility(View.GONE);
		}
	}

	private void setUpEmojiPager(ViewPager pager) {
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= EMOJI_COUNT; i++) {
			names.add("ee_" + i);
		}
		List<View> pages = new ArrayList<View>();
		// Trace: start takes the values 0 and 20. The pages are names[0,20) and names[20,35), that
		// is 20 and 15 emoji.
		for (int start = 0; start < names.size(); start += EMOJI_PER_PAGE) {
			pages.add(createEmojiPage(names.subList(start,
					Math.min(start + EMOJI_PER_PAGE, names.size()))));
		}
		pager.setAdapter(new ExpressionPagerAdapter(pages));
	}

	private View createEmojiPage(List<String> names) {
		View page = View.inflate(getActivity(), R.layout.expression_gridview, null);
		GridView grid = (GridView) page.findViewById(R.id.gridview);
		// A copy is needed because names is a subList view. Adding the delete key to it would
		// insert into the full list and shift the names on later pages.
		List<String> items = new ArrayList<String>(names);
		// The literal itself, since SmileItemClickListener compares it with !=.
		items.add("delete_expression");
		SmileGridAdapter adapter = new SmileGridAdapter(getActivity(), 1, items);
		grid.setAdapter(adapter);
		// The listener gets the adapter so it can read the name of the tapped cell.
		grid.setOnItemClickListener(new SmileItemClickListener(this, adapter));
		return page;
	}

	private void selectPicFromCamera() {
		// The file is named by the current time in milliseconds, in the library's image folder.
		File cameraFile = new File(PathUtil.getInstance().getImagePath(),
				System.currentTimeMillis() + ".jpg");
		// The camera writes into this file, and its result does not name the file, so
		// ActivityResultHandler is given the file before the camera starts.
		ActivityResultHandler.setCameraFile(cameraFile);
		getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
	}

	private void sendText(String content) {
		// Only an empty string is skipped; text of spaces alone is still sent.
		if (content.length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		sendMessage(message);
		// The box is cleared only after the message has been queued.
		inputEdit.setText("");
	}

	private void sendVoice(String filePath, int length) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
		// length is the whole-second count from stopRecording and is always above 0 here.
		message.addBody(new VoiceMessageBody(new File(filePath), length));
		sendMessage(message);
	}

	public void sendPicture(String filePath) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		message.addBody(new ImageMessageBody(new File(filePath)));
		sendMessage(message);
	}

	/**
	 * A picture chosen in the gallery.
	 */
	public void sendPicByUri(Uri uri) {
		String path = getPath(uri);
		// A null path means the uri could not be resolved. A file that is missing is refused the
		// same way, with a toast.
		if (path == null || !new File(path).exists()) {
			ToastUtil.showToast(getActivity(), getString(R.string.not_pic), R.drawable.toast_face_cry);
			return;
		}
		sendPicture(path);
	}

	/**
	 * @param length the video's length in seconds
	 */
	public void sendVideo(String filePath, int length) {
		File videoFile = new File(filePath);
		// The still is named "th" + the time in milliseconds, in the video folder. It is written
		// before the body is built because the body refers to its path.
		File thumbFile = new File(PathUtil.getInstance().getVideoPath(),
				"th" + System.currentTimeMillis() + ".jpg");
		ImageUtils.saveVideoThumbnail(filePath, thumbFile);
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
		message.addBody(new VideoMessageBody(videoFile, thumbFile.getAbsolutePath(), length,
				videoFile.length()));
		sendMessage(message);
	}

	/**
	 * A file chosen in a file picker.
	 */
	public void sendFile(Uri uri) {
		String path = getPath(uri);
		if (path == null || !new File(path).exists()) {
			ToastUtil.showToast(getActivity(), getString(R.string.no_file), R.drawable.toast_face_cry);
			return;
		}
		File file = new File(path);
		// Example: 10485760 bytes is allowed; 10485761 is refused.
		if (file.length() > MAX_FILE_SIZE) {
			ToastUtil.showToast(getActivity(), getString(R.string.file_large), R.drawable.toast_face_cry);
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
		message.addBody(new NormalFileMessageBody(file));
		sendMessage(message);
	}

	public void sendLocation(double latitude, double longitude, String address) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
		// LocationMessageBody takes the address first, then latitude and longitude, unlike this
		// method's order.
		message.addBody(new LocationMessageBody(address, latitude, longitude));
		sendMessage(message);
	}

	/**
	 * Removes the message at this list position from the conversation.
	 */
	public void deleteMessage(int position) {
		// position is an index into chatAdapter and must be in range.
		conversation.removeMessage(chatAdapter.getItem(position).getMsgId());
		chatAdapter.refresh();
	}

	/**
	 * Adds the message to the conversation; ChatAdapter sends it when its row is shown. The first
	 * message sent also fetches the courier's details, which puts the courier in the recent
	 * contacts.
	 */
	private void sendMessage(EMMessage message) {
		// The receipt is the other side's user name, toChatUsername.
		message.setReceipt(toChatUsername);
		// Any other chatType leaves the message's default chat type.
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		conversation.addMessage(message);
		chatAdapter.refresh();
		// Moves the list to the message just added.
		listView.setSelection(listView.getCount() - 1);
		if (!chatInfoLoaded) {
			ApiService.refreshDeliveryInfo(mobile, new ChatDetailCallback(this));
		}
	}

	/**
	 * @return the file path behind a file: or content: uri, or null
	 */
	private String getPath(Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = getActivity().getContentResolver().query(uri,
				new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// An empty result gives null; the cursor is closed whatever happens.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	private void startRecording() {
		try {
			// The name is the user name plus the time in milliseconds, with ".amr", in the
			// library's voice folder.
			voiceFile = new File(PathUtil.getInstance().getVoicePath(),
					toChatUsername + System.currentTimeMillis() + ".amr");
			recorder = new MediaRecorder();
			// AMR narrowband, mono, 8000 Hz. The source, format and encoder are set before
			// prepare, and prepare comes before start, as MediaRecorder requires.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setAudioChannels(1);
			recorder.setAudioSamplingRate(8000);
			recorder.setOutputFile(voiceFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			// recording is set only after start succeeds, so the poller started next finds its
			// loop condition true.
			recording = true;
			recordStart = System.currentTimeMillis();
			new Thread(new AmplitudePoller(recorder)).start();
		} catch (Exception e) {
			e.printStackTrace();
			recorder = null;
		}
	}

	/**
	 * @return the recording's length in whole seconds, or -1 when nothing was recorded
	 */
	private int stopRecording() {
		// Cleared first so the poller thread leaves its loop.
		recording = false;
		if (recorder == null) {
			return -1;
		}
		// The field is cleared before stop. An AmplitudePoller compares it with its own recorder,
		// so it stops even if recording is set true again later.
		MediaRecorder stopped = recorder;
		recorder = null;
		try {
			// stop throws a RuntimeException when almost nothing was recorded. It is caught so
			// that release still runs.
			stopped.stop();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		stopped.release();
		// Example: held 2.7 s gives 2; held 0.8 s gives 0, which ACTION_UP reports as too short.
		return voiceFile.exists() ? (int) ((System.currentTimeMillis() - recordStart) / 1000) : -1;
	}

	private void discardRecording() {
		// Whatever length stopRecording returns, the file is deleted.
		stopRecording();
		if (voiceFile != null) {
			voiceFile.delete();
		}
	}

	/**
	 * Hold to talk: recording runs while the button is held; releasing sends the voice message,
	 * releasing after sliding up above the button discards it.
	 */
	private class PressToSpeakListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			// Returning true asks for the MOVE and UP events of this touch.
			case MotionEvent.ACTION_DOWN:
				v.setPressed(true);
				startRecording();
				recordingContainer.setVisibility(View.VISIBLE);
				recordingHint.setText(R.string.move_up_to_cancel);
				recordingHint.setBackgroundColor(Color.TRANSPARENT);
				return true;
			case MotionEvent.ACTION_MOVE:
				// The y value is relative to the button, so a value below 0 means the finger is
				// above its top edge.
				if (event.getY() < 0) {
					recordingHint.setText(R.string.release_to_cancel);
					recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
				} else {
					recordingHint.setText(R.string.move_up_to_cancel);
					recordingHint.setBackgroundColor(Color.TRANSPARENT);
				}
				return true;
			case MotionEvent.ACTION_UP:
				v.setPressed(false);
				recordingContainer.setVisibility(View.GONE);
				if (event.getY() < 0) {
					discardRecording();
					return true;
				}
				int length = stopRecording();
				// 0 shows the "too short" toast and -1 the "recording failed" one; in both cases
				// the file is deleted.
				if (length > 0) {
					sendVoice(voiceFile.getAbsolutePath(), length);
				} else {
					if (voiceFile != null) {
						voiceFile.delete();
					}
					ToastUtil.showToast(getActivity(), getString(length == 0 ? R.string.time_less
							: R.string.recoding_fail), R.drawable.toast_face_cry);
				}
				return true;
			// Other events, such as ACTION_CANCEL, end the recording without sending it.
			default:
				recordingContainer.setVisibility(View.GONE);
				discardRecording();
				return false;
			}
		}
	}

	/**
	 * While recording, reports the loudness ten times a second as a frame index for the
	 * microphone picture.
	 */
	private class AmplitudePoller implements Runnable {
		private final MediaRecorder watched;

		AmplitudePoller(MediaRecorder watched) {
			this.watched = watched;
		}

		@Override
		public void run() {
			// The loop also ends when a newer recording has replaced recorder, so an old poller
			// never reads the new recorder.
			while (recording && recorder == watched) {
				try {
					// getMaxAmplitude is between 0 and 32767. Trace: 16384 * 14 / 32767 = 7. A
					// reading of 32767 gives 14, which min below brings down to 13.
					int level = watched.getMaxAmplitude() * animationFrames.length / 0x7FFF;
					animationHandler.sendEmptyMessage(Math.min(level, animationFrames.length - 1));
					// A 100 ms sleep gives ten updates a second.
					Thread.sleep(100);
				} catch (Exception e) {
					return;
				}
			}
		}
	}

	/**
	 * New messages: one from this chat's courier is shown here and the broadcast ends; others go
	 * on to the next receiver.
	 */
	private class NewMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Messages from other senders return without aborting, so the broadcast goes on to
			// receivers of lower priority.
			if (!toChatUsername.equals(intent.getStringExtra("from"))) {
				return;
			}
			abortBroadcast();
			conversation.resetUnreadMsgCount();
			chatAdapter.refresh();
			listView.setSelection(listView.getCount() - 1);
		}
	}
}
