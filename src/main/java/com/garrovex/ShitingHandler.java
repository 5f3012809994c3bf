/*
 * task.owner.intent is the SongListBuilder's shared intent, so extras from an earlier item stay
 * unless this handler overwrites them; stringValue in particular is written only on success. After
 * filling the intent, control passes either to MediaCreateTask, whose handler opens the activity
 * once the player exists, or to loadSongInfo.
 */
package com.garrovex;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

/**
 * Handles the channel description lookup for ChannelListTask's item. It fills the builder's shared
 * intent, then either prepares the preview or fetches the listen info first (loadSongInfo).
 */
final class ShitingHandler extends Handler {

	ShitingHandler(ChannelListTask task) {
		this.task = task;
	}

	final ChannelListTask task;

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			// A successful lookup sets isOwner true, and result.data, which must be a String, is
			// passed on as stringValue.
			task.owner.intent.putExtra("isOwner", true);
			task.owner.intent.putExtra("stringValue", (String) result.data);
		} else {
			task.owner.intent.putExtra("isOwner", false);
		}
		// setClass with the task's context makes ShitingActivity the target, whatever class the
		// intent held before.
		task.owner.intent.setClass(task.context, ShitingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("musicBean", task.item);
		task.owner.intent.putExtra("bundleBean", bundle);
		task.owner.intent.putExtra("whichActivity", "AddHorizontalScrollViewChild");
		task.owner.intent.putExtra("name", task.tag);
		// The preview starts at once only if the listen address, price and stop date are all
		// present; otherwise the carrier check and the listen info come first.
		if ((task.item.getListenAddress() != null) && (!"".equals(task.item.getListenAddress())) && (task.item.getPrice() != null) && (!"".equals(task.item.getPrice())) && (task.item.getStopDate() != null) && (!"".equals(task.item.getStopDate()))) {
			Uri uri = Uri.parse(task.item.getListenAddress());
			new MediaCreateTask(task.owner, uri).execute(new String[] { "" });
		} else {
			task.owner.loadSongInfo(task.item);
		}
		super.handleMessage(msg);
	}
}
