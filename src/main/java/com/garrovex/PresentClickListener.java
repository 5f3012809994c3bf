/*
 * Opens PresentToFriendActivity for the row's ringtone, pausing first any preview that is playing.
 * The pause goes through a click on MyRingAdapter.playButton, so the play listener's own pause
 * path and flag updates run instead of a direct call on the player.
 */
package com.garrovex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrovex.api.RingtoneItem;

/**
 * 赠送彩铃的按钮
 */
final class PresentClickListener implements View.OnClickListener {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	private Context context;

	private RingtoneItem item;

	public PresentClickListener(MyRingAdapter adapter, Context context,
			RingtoneItem item) {
		this.adapter = adapter;

		this.context = context;

		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		/** 正在试听就暂停 */
		if (MyRingAdapter.player != null && MyRingAdapter.player.isPlaying()) {
			// playButton is the button of the row last clicked to play, so the click reaches the
			// toggle branch for the track that is playing.
			MyRingAdapter.playButton.performClick();
		}

		// 跳转到赠送界面
		Intent intent = new Intent(context, PresentToFriendActivity.class);
		// The item is wrapped twice: a Bundle holds it under bean, and the intent holds that
		// Bundle under bundle, so the receiver must read both keys.
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", item);
		intent.putExtra("bundle", bundle);
		context.startActivity(intent);
	}
}
