/*
 * Finishes the ringtone order started by MusicOrderTask. On success it tells a non-owner that the
 * song was ordered, stops the progress timer and any playback, and returns to DaogouActivity. On
 * failure it logs the error code from data, enables the confirm button again and shows that code
 * to a non-owner.
 */
package com.garrovex;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.woweigekuang.R;

final class MusicOrderHandler extends Handler {

	MusicOrderHandler(MusicOrderTask task) {
		this.task = task;
	}
	
	final MusicOrderTask task;

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage msgObj = (ResultMessage) msg.obj;
		if (msgObj.success) {// 订购彩铃成功调用
			if (!ShitingActivityNotification.isOwner) {
				Toast.makeText(task.activity,
						ShitingActivityNotification.currentMusic.getName() + " : 订购成功",
						Toast.LENGTH_LONG).show();
			}
			// The timer is cancelled before leaving so that PlaybackProgressTimerTask stops
			// posting to the finishing activity's handler.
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
						errorCode, Toast.LENGTH_LONG)
						.show();
			}
		}
		super.handleMessage(msg);
	}

}
