/*
 * Handles the result of the ringtone purchase that CoinPurchaseTask starts, and updates
 * ShitingActivity. On success it ends playback and closes the activity; on failure it restores the
 * confirm button and reports the error text.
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
final class CoinPurchaseHandler extends Handler {

	/**
	 * 宿主
	 */
	final CoinPurchaseTask task;

	/**
	 * 构造函数
	 * 
	 * @param task
	 *            宿主
	 */
	CoinPurchaseHandler(CoinPurchaseTask task) {
		// Handler's no-argument constructor binds to the Looper of the thread that creates it, so
		// handleMessage runs there and not on the task's background thread.
		super();
		this.task = task;
	}

	/**
	 * 收到消息时的处理方法
	 * 
	 * @param msg
	 *            消息体
	 */
	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			if (!ShitingActivity.isOwner) {
				Toast.makeText(task.activity, "订购成功！", Toast.LENGTH_LONG)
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
			String error = (String) result.data;
			System.out.println("(ShitingActivity)购买彩铃失败，错误码为：" + error);

			// This undoes the disabled state set by QueryClickListener, so the user can try again.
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
