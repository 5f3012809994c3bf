/*
 * Applies GiftTask's giveFriend reply. On success it names each returned GiftItem from the
 * contacts map, shows them in a GiftResultDialog, and sets the song's giftStates entry to 3 or 1.
 * A failed call sets 1 and shows a toast.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ListingState;
import com.garrovex.api.GiftItem;
import com.garrovex.api.ResultMessage;

import java.util.ArrayList;

final class GiftHandler extends Handler {
	final GiftTask task;

	GiftHandler(GiftTask task) {
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			@SuppressWarnings("unchecked")
			ArrayList<GiftItem> responses = (ArrayList<GiftItem>) result.data;
			if(responses != null && !responses.isEmpty()){
				for (int i = 0; i < responses.size(); i++) {
					String phone = responses.get(i).getPhoneNumber();
					// Uses the first item of the contact's ListingState, so every returned number
					// must be a key in ShouyeActivity.phoneContacts with a non-empty list, or this
					// line throws.
					String phoneName = (String) ((ListingState) ShouyeActivity.phoneContacts.get(
							phone)).getItems().get(0);
					responses.get(i).setName(phoneName);
				}
				new GiftResultDialog(task.context, responses).show();
			}
			// Only the first entry decides the state. A null or empty list counts as failure and
			// writes 1.
			if(responses != null && !responses.isEmpty()
					&& responses.get(0).isSuccess()){
				Logger.log("FriendsTuijianAdapter - Present", "赠送成功");
				RecommendAdapter.giftStates.put(
						task.music.getMusicId(), 3);
				task.adapter.notifyDataSetChanged();
			}else{
				Logger.log("FriendsTuijianAdapter - Present", "赠送失败");
				RecommendAdapter.giftStates.put(
						task.music.getMusicId(), 1);
				task.adapter.notifyDataSetChanged();
			}
		} else {
			RecommendAdapter.giftStates.put(
					task.music.getMusicId(), 1);
			task.adapter.notifyDataSetChanged();
			Toast.makeText(task.context,
					"赠送失败", Toast.LENGTH_SHORT).show();
		}
		super.handleMessage(msg);
	}

}
