package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.net.ApiService;

/**
 * Displays a dialog where the user can select one or more reasons for cancelling an order,
 * or enter a custom reason. On submission it sends the selection along with the order id.
 */
public class CancelOrderActivity extends BaseActivity implements View.OnClickListener {

	/** Intent extra key carrying the id of the order to cancel. */
	private static final String EXTRA_ORDER_ID = "orderid";
	/** Default used when reading the order id extra. */
	private static final int DEFAULT_ID = 0;
	/** Separator used to join multiple selected reasons. */
	private static final String REASON_SEPARATOR = ",";

	/**
	 * Stays 0 when the extra is absent, and also when it was stored under a type other than long,
	 * because getLongExtra then returns the default.
	 */
	private long orderId;

	// Checkbox style selectable reason rows
	private LinearLayout reasonOneBg;
	private LinearLayout reasonTwoBg;
	private LinearLayout reasonThreeBg;
	private LinearLayout reasonFourBg;

	private ImageView reasonOneIcon;
	private ImageView reasonTwoIcon;
	private ImageView reasonThreeIcon;
	private ImageView reasonFourIcon;

	// Dismiss the dialog
	private TextView orderWrong;
	// Submit the selected reasons
	private TextView orderSubmit;

	// Free-text reason supplied by the user
	private EditText customReason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set this dialog layout before anything else
		setContentView(R.layout.dialog_cancel_order);

		loadOrderId();
		initViews();

	}

	/**
	 * Pulls the target order id from the launching intent. Without it the
	 * dialog cannot function, so we warn the user and close.
	 */
	private void loadOrderId() {
		Intent intent = getIntent();
		// hasExtra is checked first so that a missing extra can be told apart from an order id
		// that really is 0.
		if (intent.hasExtra(EXTRA_ORDER_ID)) {
			orderId = intent.getLongExtra(EXTRA_ORDER_ID, DEFAULT_ID);
		} else {
			showToast(getString(R.string.para_anomaly), R.drawable.toast_face_cry);
			finish();
		}
	}

	/**
	 * Wires up the views and click listeners for every reason option as well
	 * as the submit and cancel buttons.
	 */
	private void initViews() {

		reasonOneBg = (LinearLayout) findViewById(R.id.reason_one_bg);
		reasonTwoBg = (LinearLayout) findViewById(R.id.reason_two_bg);
		reasonThreeBg = (LinearLayout) findViewById(R.id.reason_three_bg);
		reasonFourBg = (LinearLayout) findViewById(R.id.reason_four_bg);

		reasonOneIcon = (ImageView) findViewById(R.id.reason_one);
		reasonTwoIcon = (ImageView) findViewById(R.id.reason_two);
		reasonThreeIcon = (ImageView) findViewById(R.id.reason_three);
		reasonFourIcon = (ImageView) findViewById(R.id.reason_four);

		orderWrong = (TextView) findViewById(R.id.order_wrong);
		orderSubmit = (TextView) findViewById(R.id.order_submit);

		customReason = (EditText) findViewById(R.id.custom_reason);

		reasonOneIcon.setOnClickListener(this);
		reasonTwoIcon.setOnClickListener(this);
		reasonThreeIcon.setOnClickListener(this);
		reasonFourIcon.setOnClickListener(this);

		reasonOneBg.setOnClickListener(this);
		reasonTwoBg.setOnClickListener(this);
		reasonThreeBg.setOnClickListener(this);
		reasonFourBg.setOnClickListener(this);

		orderWrong.setOnClickListener(this);
		orderSubmit.setOnClickListener(this);

	}

	/**
	 * Builds the comma separated string of the reasons that are currently
	 * selected, followed by the typed custom reason.
	 */
	private String buildReasonText() {

		String reasons = "";

		// The separator is added only when something is already in the string, so checked reasons
		// come out in row order, e.g. rows one and three give "A,C".
		if (!isUnchecked(reasonOneIcon)) {
			if ("".equals(reasons)) {
				reasons += getString(R.string.reason_courier_no_response);
			} else {
				reasons += REASON_SEPARATOR
						+ getString(R.string.reason_courier_no_response);
			}
		}

		if (!isUnchecked(reasonTwoIcon)) {
			if (reasons.equals("")) {
				reasons += getString(R.string.reason_price_reasonable);
			} else {
				reasons += REASON_SEPARATOR
						+ getString(R.string.reason_price_reasonable);
			}
		}

		if (!isUnchecked(reasonThreeIcon)) {
			if (reasons.equals("")) {
				reasons += getString(R.string.reason_status_bad);
			} else {
				reasons += REASON_SEPARATOR
						+ getString(R.string.reason_status_bad);
			}
		}

		if (!isUnchecked(reasonFourIcon)) {
			if (reasons.equals("")) {
				reasons += getString(R.string.reason_courier_negotiation);
			} else {
				reasons += REASON_SEPARATOR
						+ getString(R.string.reason_courier_negotiation);
			}
		}

		// The trimmed custom text is appended. With checked rows it follows a separator
		// ("A,C,late"); empty custom text adds nothing ("A,C").
		String custom = customReason.getText().toString().trim();

		if (reasons.equals("")) {
			reasons += custom;
		} else if (!custom.equals("")) {
			reasons += REASON_SEPARATOR + custom;
		}
		return reasons;
	}

	/**
	 * Toggles the checked state of a reason row by swapping its background
	 * drawable between the checked and unchecked resources.
	 */
	private void toggleCheck(ImageView icon) {
		// The checked state lives only in the icon's background drawable. Comparing ConstantState
		// makes two drawables loaded from the same resource match. A background that is neither
		// resource is left unchanged.
		if (icon.getBackground()
				.getConstantState()
				.equals(getResources().getDrawable(R.drawable.rapid_un_check)
						.getConstantState())) {
			icon.setBackgroundResource(R.drawable.rapid_check);
		} else if (icon
				.getBackground()
				.getConstantState()
				.equals(getResources().getDrawable(R.drawable.rapid_check)
						.getConstantState())) {
			icon.setBackgroundResource(R.drawable.rapid_un_check);
		}
	}

	/**
	 * Compares the drawable state of the supplied icon against the unchecked
	 * drawable, i.e. true when this reason option is not selected.
	 */
	public boolean isUnchecked(ImageView icon) {
		// Only the unchecked drawable counts as unselected; any other background is treated as
		// checked by buildReasonText and submit.
		if (icon.getBackground()
				.getConstantState()
				.equals(getResources().getDrawable(R.drawable.rapid_un_check)
						.getConstantState())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Validates the selection and, if at least one reason or a custom reason
	 * has been provided, submits them for the given order id.
	 */
	private void submit() {
		// A request is sent only when at least one row is checked or the custom field holds text;
		// otherwise the user is asked for a reason and nothing is sent.
		if (isUnchecked(reasonOneIcon) && isUnchecked(reasonTwoIcon)
				&& isUnchecked(reasonThreeIcon)
				&& isUnchecked(reasonFourIcon)
				&& customReason.getText().toString().equals("")) {
			showToast(getString(R.string.cancel_reason), R.drawable.toast_face_cry);
		} else {
			String currentOrderReasons = buildReasonText();
			ApiService.updateLightning(-1,
					orderId, currentOrderReasons, new OrderCancelCallback(
							CancelOrderActivity.this));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// A tap on a row or on its icon toggles that reason.
		case R.id.reason_one:
		case R.id.reason_one_bg:
			toggleCheck(reasonOneIcon);
			break;
		case R.id.reason_two:
		case R.id.reason_two_bg:
			toggleCheck(reasonTwoIcon);
			break;
		case R.id.reason_three:
		case R.id.reason_three_bg:
			toggleCheck(reasonThreeIcon);
			break;
		case R.id.reason_four:
		case R.id.reason_four_bg:
			toggleCheck(reasonFourIcon);
			break;
		case R.id.order_wrong:
			finish();
			break;
		case R.id.order_submit:
			submit();
			break;
		}
	}

}
