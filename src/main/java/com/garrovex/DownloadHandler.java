/*
 * Applies the reply from DownloadTask's buyRingtone call to the shared recommendStates map,
 * writing 3 on success and 1 on failure, then redraws the list.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.woweigekuang.R;

final class DownloadHandler extends Handler {
	final DownloadTask task;

	DownloadHandler(DownloadTask task) {
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			// Toasts are skipped while isVip is set, in both branches.
			if (!RecommendAdapter.isVip) {
				Toast.makeText(task.context, "下载成功！", Toast.LENGTH_LONG)
						.show();
			}
			RecommendAdapter.recommendStates.put(task.music.getMusicId(), 3);
			task.adapter.notifyDataSetChanged();
		} else {
			// On failure the data is cast to String and used as both the log text and the toast.
			// The adapter's current rightButton is enabled again so the user can retry.
			String errorCode = (String) result.data;
			System.out.println("(FriendsTuijianAdapter)购买彩铃失败，错误码为：" + errorCode);
			task.adapter.rightButton
					.setBackgroundResource(R.drawable.friendstuijian_woxiangyong);
			task.adapter.rightButton.setEnabled(true);
			RecommendAdapter.recommendStates.put(task.music.getMusicId(), 1);
			task.adapter.notifyDataSetChanged();
			if (!RecommendAdapter.isVip) {
				Toast.makeText(task.context, errorCode, Toast.LENGTH_LONG)
						.show();
			}
		}
		super.handleMessage(msg);
	}

}
