/*
 * Fills the shared intent with the channel result, the ringtone item, its key and position, and
 * sets ShouyeActivity.player, all on the background thread. It then signals ChannelLoadHandler
 * with what 1; what 0 is sent only when fetching missing listen info fails. The handler reads
 * intent and context from this task.
 */
package com.garrovex;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneApi;
import com.garrovex.api.RingtoneItem;
import com.garrovex.api.TrialInfo;

/**
 * 焦点图点击：取渠道信息（getStringWithChannel），缺试听信息时先取试听地址（getListenLink），
 * 再准备 ShouyeActivity.player。ChannelLoadHandler 随后打开试听页 ShitingActivity。
 */
final class ChannelLoadTask extends AsyncTask {

	ChannelLoadTask(ShouyeActivity activity, Context context, RingtoneItem item, String itemKey, int position) {
		this.activity = activity;
		this.context = context;
		this.item = item;
		this.itemKey = itemKey;
		this.position = position;
	}

	final ShouyeActivity activity;
	Context context;
	RingtoneItem item;
	String itemKey;
	int position;
	Intent intent = new Intent();
	/**
	 * Created when the task is constructed, so messages sent from doInBackground are handled on
	 * the constructing thread's looper.
	 */
	Handler handler = new ChannelLoadHandler(this);

	@Override
	protected final Object doInBackground(Object... params) {
		// A failed channel lookup still continues to the preview; only isOwner becomes false, and
		// stringValue is left unset.
		ResultMessage channel = (ResultMessage) new RingtoneApi().getStringWithChannel("channel_piliang2");
		if (channel.success) {
			intent.putExtra("isOwner", true);
			intent.putExtra("stringValue", (String) channel.data);
		} else {
			intent.putExtra("isOwner", false);
		}
		// Without listen address, price and stop date the listen info is fetched first; if that
		// fails the handler only shows a toast.
		if ((item.getListenAddress() == null) || "".equals(item.getListenAddress()) || (item.getPrice() == null) || "".equals(item.getPrice()) || (item.getStopDate() == null) || "".equals(item.getStopDate())) {
			ResultMessage trial = (ResultMessage) new RingtoneApi().getListenLink(DaogouActivity.imsi, item.getMusicId());
			if (!trial.success) {
				handler.sendEmptyMessage(0);
				return "";
			}
			TrialInfo info = (TrialInfo) trial.data;
			// These setters change the caller's RingtoneItem, so a later click on the same item
			// finds the fields filled and skips this fetch.
			item.setListenAddress(info.getLink());
			item.setPrice(info.getPrice());
			item.setStopDate(info.getInvalidDate());
			item.setDownloadNumber(info.getDownloadNumber());
			item.setListenNumber(info.getListenNumber());
		}
		// MediaPlayer.create prepares synchronously, which is why it is done here on the
		// background thread before the handler opens the preview.
		ShouyeActivity.player = MediaPlayer.create(context, Uri.parse(item.getListenAddress()));
		intent.setClass(context, ShitingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("musicBean", item);
		intent.putExtra("bundleBean", bundle);
		intent.putExtra("whichActivity", "ShouyeActivity");
		intent.putExtra("item", itemKey);
		// ShitingActivity reads the banner position from the flags to show its picture.
		intent.setFlags(position);
		handler.sendEmptyMessage(1);
		return "";
	}
}
