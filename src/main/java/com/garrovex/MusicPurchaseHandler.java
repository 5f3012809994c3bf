/*
 * Handles the special-offer purchase result from MusicPurchaseTask like MusicOrderHandler does,
 * except that the success toast has no song name. Success stops the timer and any playback and
 * returns to DaogouActivity; failure logs the error code, restores the confirm button and shows
 * the code to a non-owner.
 */
package com.garrovex;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.woweigekuang.R;

final class MusicPurchaseHandler extends Handler {

	MusicPurchaseHandler(MusicPurchaseTask task) {
		this.task = task;
	}
	
	final MusicPurchaseTask task;

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage msgObj = (ResultMessage) msg.obj;
		if (msgObj.success) {// 订购彩铃成功调用
			if (!ShitingActivityNotification.isOwner) {
				Toast.makeText(task.activity, "订购成功！",
						Toast.LENGTH_LONG).show();
			}
			task.activity.timer.cancel();
			// 停止播放
			if (task.activity.player != null && task.activity.player.isPlaying()) {
				task.activity.player.stop();
			}
			Intent i = new Intent();
			i.setClass(task.activity, DaogouActivity.class);
			task.activity.startActivity(i);
			task.activity.finish();
		} else {
			// 彩铃订购失败
			String errorCode = (String) msgObj.data;
			System.out.println("(ShitingActivity)购买彩铃失败，错误码为：" + errorCode);
			task.activity.confirmButton
					.setBackgroundResource(R.drawable.shitingquedingbtn);
			task.activity.confirmButton.setEnabled(true);

			if (!ShitingActivityNotification.isOwner) {
				Toast.makeText(task.activity,
						errorCode,
						Toast.LENGTH_LONG).show();
			}
		}
		// finish does not return from this method, so super.handleMessage still runs after the
		// success branch.
		super.handleMessage(msg);
	}

}
