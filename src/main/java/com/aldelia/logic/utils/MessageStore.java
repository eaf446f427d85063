/*
 * Keeps received ReceiverInfo messages in a process-wide list of groups and reports group changes
 * to one static listener. The groups list and the listener are static, so every instance,
 * including the singleton from getInstance, shares them. addMessages groups messages by the
 * toemobile field, addMessage appends to the first group or replaces an entry with the same eid,
 * and the lookup, remove and update methods scan groups in order by eid.
 */
package com.aldelia.logic.utils;

import android.text.TextUtils;
import android.util.Log;

import com.kd.logic.api.model.ReceiverInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageStore implements Serializable{

	/**
	 * A group's position in this list is the index passed to the listener; delete() clears it and
	 * removeMessage() shrinks groups without any listener callback.
	 */
	private static List<ArrayList<ReceiverInfo>> groups = new ArrayList<ArrayList<ReceiverInfo>>();
	private static final long serialVersionUID = 1L;
	private static MessageStore instance = null;
	
	public static MessageGroupListener listener = null;
	
	private MessageStore(){
		
	}
	
	public static synchronized MessageStore getInstance(){
		
		if(instance == null)
			instance = new MessageStore();
		
		return instance;
	}
	
	/**
	 * Returns the live shared list, not a copy, so callers that change it bypass the listener.
	 */
	public static synchronized List<ArrayList<ReceiverInfo>> getGroups(){
		return groups;
	}
	
	public static void setListener(MessageGroupListener _listener){
		listener = _listener;
	}
	
	public synchronized void addMessages(final ReceiverInfo[] messages){
		boolean updated = false;
		for(int i=0;i<messages.length;i++){
			int group = 0;
			updated = false;
			for(ArrayList<ReceiverInfo> a : groups){
				// A message joins the first non-empty group whose first message has the same
				// non-empty toemobile. Example: with no groups, messages with mobiles A, B, A give
				// onGroupAdded(0), onGroupAdded(1), then onGroupChanged(group 0, 0).
				if(!a.isEmpty() && a.get(0).getToemobile().equals(messages[i].getToemobile()) && (!TextUtils.isEmpty(messages[i].getToemobile())) && (!TextUtils.isEmpty(a.get(0).getToemobile()))){
					updated = true;
					groups.get(group).add(messages[i]);
					if(this.listener!=null)
						listener.onGroupChanged(groups.get(group), group);
					break;
				}
				group++;
			}
			// With no matching group, including when the message's toemobile is empty, a new group
			// is appended at the end.
			if(!updated){
				ArrayList<ReceiverInfo> g = new ArrayList<ReceiverInfo>();
				g.add(messages[i]);
				groups.add(g);
				if(this.listener!=null)
					listener.onGroupAdded(g, groups.size() - 1);
			}
		}
	}
	
	public synchronized void addMessage(final ReceiverInfo message){
		boolean updated = false;
		
		// A known eid is replaced in place rather than added a second time.
		if(findMessageByKey(message.getEid()) != null){
			updateMessage(message);
		}else{
			
			
			updated = false;
			
			Log.e("KDAPP","go here1");
			
			
			// any existing group takes the message into the first group
			for(ArrayList<ReceiverInfo> a : groups){
				Log.e("KDAPP","go here2");
				
				updated = true;
				groups.get(0).add(message);
				if(this.listener!=null)
					listener.onGroupChanged(groups.get(0), 0);
				break;
			}
			
			// Only reached when there are no groups yet, so the new group gets index 0.
			if(!updated){
				Log.e("KDAPP","go here3");
				
				ArrayList<ReceiverInfo> g = new ArrayList<ReceiverInfo>();
				g.add(message);
				groups.add(g);
				if(this.listener!=null)
					listener.onGroupAdded(g, groups.size() - 1);
			}
		}
	}
	
	public synchronized void delete(){
		groups.clear();
	}
	
	public List<ArrayList<ReceiverInfo>> getGroupList(){
		return groups;
	}
	
    public synchronized ReceiverInfo findMessageByKey(String key) {
        ArrayList<ReceiverInfo> curGroup = new ArrayList<ReceiverInfo>();
        int i = 0;
        int j = 0;
        for (; i < groups.size(); i++) {
                curGroup = groups.get(i);
                // j is reset after each group so the next group is scanned from its start; the
                // first match in group order wins.
                for (; j < curGroup.size(); j++) {
                        if (curGroup.get(j).getEid().equals(key)) {
                        	return curGroup.get(j);
                        }
                }
                j = 0;
        }
        return null;
	}
    public synchronized void removeMessage(String eid) {
        ArrayList<ReceiverInfo> curGroup = new ArrayList<ReceiverInfo>();
        int i = 0;
        int j = 0;
        for (; i < groups.size(); i++) {
                curGroup = groups.get(i);
                for (; j < curGroup.size(); j++) {
                        if (curGroup.get(j).getEid().equals(eid)) {
                        	Log.d("i" , i + "");
                        	Log.d("j" , j + "");
                        	// Removes only the first matching entry and sends no listener
                        	// callback; a group left empty stays in the list.
                        	groups.get(i).remove(j);
                            return;
                        }
                }
                j = 0;  
        }
       
    }

    public synchronized void updateMessage(final ReceiverInfo message){
        ArrayList<ReceiverInfo> curGroup = new ArrayList<ReceiverInfo>();
        int i = 0;
        int j = 0;
        for (; i < groups.size(); i++) {
                curGroup = groups.get(i);
                for (; j < curGroup.size(); j++) {
                        if (curGroup.get(j).getEid().equals(message.getEid())) {
                                // The replacement keeps its position, so group indices already
                                // seen by the listener stay valid.
                                groups.get(i).set(j, message);
                                if(this.listener!=null) {
                					listener.onGroupChanged(groups.get(i), i);
                                    return;
                                }
                        }
                }
                j = 0;
        }
    }
	
}
