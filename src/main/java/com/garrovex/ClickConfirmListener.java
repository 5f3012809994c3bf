/*
 * Click handler for a recommended ringtone. It shows the shared loading dialog with the builder's
 * context, then starts a ChannelListTask for the stored item and label on a background thread.
 */
package com.garrovex;

import android.view.View;

import com.garrovex.api.RingtoneItem;

/**
 * 推荐铃音点击：显示加载框，然后取渠道信息（ChannelListTask）进入试听。
 */
final class ClickConfirmListener implements View.OnClickListener {

	ClickConfirmListener(SongListBuilder builder, RingtoneItem item, String label) {
		this.builder = builder;
		this.item = item;
		this.label = label;
	}

	final SongListBuilder builder;
	RingtoneItem item;
	String label;

	/**
	 * The loading dialog is hidden again once the player is created or the trial URL fetch fails.
	 */
	@Override
	public final void onClick(View v) {
		DaogouActivity.showLoading(builder.context);
		new ChannelListTask(builder, builder.context, item, label).execute(new String[] { "" });
	}
}
