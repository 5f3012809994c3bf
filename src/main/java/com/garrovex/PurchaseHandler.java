/*
 * Applies the reply from PurchaseTask2's openSpecialAndBuy call to the shared recommendStates map,
 * writing 3 on success and 1 on failure, then redraws. Toasts are shown only while isVip is false.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.woweigekuang.R;

final class PurchaseHandler extends Handler {
	final PurchaseTask2 task;

	PurchaseHandler(PurchaseTask2 task) {
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			if (!RecommendAdapter.isVip) {
				Toast.makeText(task.context, "订购成功！", Toast.LENGTH_LONG)
						.show();
			}
			RecommendAdapter.recommendStates.put(task.music.getMusicId(), 3);
			task.adapter.notifyDataSetChanged();
		} else {
			// The failure data must be a String, since it is cast for the log line and the toast.
			// The adapter's current rightButton gets its background back and is enabled again so
			// the order can be retried.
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
