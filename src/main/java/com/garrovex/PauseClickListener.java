/*
 * Pauses ShitingActivity's playback and freezes the elapsed time at the moment of the click.
 */
package com.garrovex;

import android.view.View;

/**
 * 暂停按钮点击事件
 */
final class PauseClickListener implements View.OnClickListener {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 */
	PauseClickListener(final ShitingActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 按钮点击事件处理
	 * 
	 * @param view
	 *            View
	 */
	@Override
	public final void onClick(final View view) {
		activity.player.pause();
		// Adds the running interval so the paused gap is not counted: a start at 10000 ms and a
		// pause at 14000 ms add 4000.
		activity.elapsedMillis += (System.currentTimeMillis() - activity.startMillis);
		// A cancelled Timer cannot be scheduled again, which is why PlayClickListener2 creates a
		// new one.
		activity.timer.cancel();
		activity.playing = false;

		activity.pauseButton.setVisibility(View.GONE);
		activity.playButton.setVisibility(View.VISIBLE);
	}

}
