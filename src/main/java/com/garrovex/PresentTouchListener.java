/*
 * Handles touches on ShitingActivity's gift button. ACTION_DOWN highlights giftImage and giftText.
 * ACTION_UP restores them and, when a player exists, pauses it, cancels the progress timer, clears
 * playing and opens PresentToFriendActivity with ShitingActivity.musicBean. Each event is logged,
 * and with a null player the release only logs the track's fields.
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
final class PresentTouchListener implements View.OnTouchListener {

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
	PresentTouchListener(ShitingActivity activity) {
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
		System.out.println("touch : down --> "
				+ (event.getAction() == MotionEvent.ACTION_DOWN));
		System.out.println("touch : up --> "
				+ (event.getAction() == MotionEvent.ACTION_UP));

		// 按下时
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("touch : down **> "
					+ (event.getAction() == MotionEvent.ACTION_DOWN));
			// Only ACTION_DOWN and ACTION_UP change the views; ACTION_MOVE and other actions only
			// reach the log lines above.
			activity.giftImage.setBackgroundResource(R.drawable.presentimg_focus);
			activity.giftText.setTextColor(Color.YELLOW);
		} else if (event.getAction() == MotionEvent.ACTION_UP) { // 松放时
			System.out.println("touch : down **> "
					+ (event.getAction() == MotionEvent.ACTION_UP));
			activity.giftImage.setBackgroundResource(R.drawable.presentimg);
			activity.giftText.setTextColor(Color.parseColor("#ffffff"));

			// 播放器没有为空时
			if (null != activity.player) {
				activity.player.pause();
				// Clearing playing matches PauseClickListener, so the progress tasks' playing
				// check fails until play is pressed again.
				activity.timer.cancel();
				activity.playing = false;
				activity.pauseButton.setVisibility(View.GONE);
				activity.playButton.setVisibility(View.VISIBLE);

				// 跳转到赠送界面
				Intent intent = new Intent();
				intent.setClass(activity, PresentToFriendActivity.class);
				Bundle bundle = new Bundle();
				// The track travels as the Serializable "bean" inside the Bundle extra "bundle",
				// so the receiving activity must read these same two keys.
				bundle.putSerializable("bean", ShitingActivity.musicBean);
				intent.putExtra("bundle", bundle);
				activity.startActivity(intent);
			} else {
				System.out.println("(ShitingActitivy -- player为空) ： musicId : "
						+ ShitingActivity.musicBean.getMusicId()
						+ ", musicName : " + ShitingActivity.musicBean.getName()
						+ ", musicOwer : " + ShitingActivity.musicBean.getOwner()
						+ ", 试听地址：" + ShitingActivity.musicBean.getListenAddress());
			}
		}

		// 图片的touch事件处理完成后，必须返回true。这样才可以点击....
		return true;
	}
}
