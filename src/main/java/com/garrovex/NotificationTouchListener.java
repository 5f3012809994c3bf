/*
 * Drives the gift button of ShitingActivityNotification from raw touch events. Pressing highlights
 * giftImage and giftText. Releasing restores them and, if a player exists, pauses playback, stops
 * the progress timer and opens PresentToFriendActivity with currentMusic. When the player is null,
 * the release only logs the track details.
 */
package com.garrovex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.woweigekuang.R;

/**
 * “送给好友”的按钮点击事件
 */
final class NotificationTouchListener implements View.OnTouchListener {

	/**
	 * 宿主
	 */
	final ShitingActivityNotification activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 */
	NotificationTouchListener(ShitingActivityNotification activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 触屏事件
	 * 
	 * @param v
	 *            View
	 * @param event
	 *            MotionEvent
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		// 按下时
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Only ACTION_DOWN and ACTION_UP change anything; ACTION_MOVE and other actions leave
			// the views as they are.
			activity.giftImage
					.setBackgroundResource(R.drawable.presentimg_focus);
			activity.giftText.setTextColor(Color.YELLOW);
		} else if (event.getAction() == MotionEvent.ACTION_UP) { // 松放时
			activity.giftImage.setBackgroundResource(R.drawable.presentimg);
			activity.giftText.setTextColor(Color.parseColor("#ffffff"));

			// 播放器没有为空时
			if (null != activity.player) {
				// Cancelling the timer and clearing active stop progress ticks while the gift
				// screen is open, and showing the play button lets the user resume later.
				activity.player.pause();
				activity.timer.cancel();
				activity.active = false;
				activity.pauseButton.setVisibility(View.GONE);
				activity.playButton.setVisibility(View.VISIBLE);

				// 跳转到赠送界面
				Intent intent = new Intent();
				intent.setClass(activity, PresentToFriendActivity.class);
				Bundle bundle = new Bundle();
				// The track travels as the Serializable "bean" inside the Bundle extra "bundle",
				// so the receiving activity must read these same two keys.
				bundle.putSerializable("bean",
						ShitingActivityNotification.currentMusic);
				intent.putExtra("bundle", bundle);
				activity.startActivity(intent);
			} else {
				System.out.println("(ShitingActitivy -- player为空) ： musicId : "
						+ ShitingActivityNotification.currentMusic.getMusicId()
						+ ", musicName : "
						+ ShitingActivityNotification.currentMusic.getName()
						+ ", musicOwer : "
						+ ShitingActivityNotification.currentMusic.getOwner()
						+ ", 试听地址："
						+ ShitingActivityNotification.currentMusic
								.getListenAddress());
			}
		}

		// 图片的touch事件处理完成后，必须返回true。这样才可以点击....
		return true;
	}
}
