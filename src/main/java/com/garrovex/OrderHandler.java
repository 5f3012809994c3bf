/*
 * Handles the result of OrderTask's ringtone order for ShitingActivity. On success it shows a
 * toast with the track name unless the user is the owner, then cancels the timer, stops playback
 * and finishes the activity. On failure it logs the error text from data, re-enables the confirm
 * button and shows that text unless the user is the owner.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.woweigekuang.R;

/**
 * 彩铃订购响应
 */
final class OrderHandler extends Handler {

	/**
	 * 宿主
	 */
	final OrderTask task;

	/**
	 * 构造函数
	 * 
	 * @param task
	 *            宿主
	 */
	OrderHandler(OrderTask task) {
		super();
		this.task = task;
	}

	/**
	 * 处理消息体
	 * 
	 * @param msg
	 *            消息体
	 */
	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			if (!ShitingActivity.isOwner) {
				Toast.makeText(
						task.activity,
						ShitingActivity.musicBean.getName() + " ："
								+ "订购成功！", Toast.LENGTH_LONG)
						.show();
			}
			task.activity.timer.cancel();

			// 关闭播放器
			if (null != task.activity.player
					&& task.activity.player.isPlaying()) {
				task.activity.player.stop();
			}

			// 结束当前Activity
			task.activity.finish();
		} else {
			// On failure, data must hold a String, or this cast throws.
			String error = (String) result.data;
			System.out.println("(ShitingActivity)购买彩铃失败，错误码为：" + error);

			task.activity.confirmButton
					.setBackgroundResource(R.drawable.shitingquedingbtn);
			task.activity.confirmButton.setEnabled(true);
			if (!ShitingActivity.isOwner) {
				Toast.makeText(task.activity, error, Toast.LENGTH_LONG).show();
			}
		}

		super.handleMessage(msg);
	}
}
