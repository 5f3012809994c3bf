/*
 * Sets the visibility and click behaviour of the special-offer button from the query result.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garrovex.api.ResultMessage;

/**
 * 根据查询结果设置特惠按钮的handler
 * 
 * 
 */
final class TrialButtonHandler extends Handler {
	/**
	 * 查询特惠的线程
	 */
	final TrialButtonTask task;

	TrialButtonHandler(TrialButtonTask task) {

		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		ResultMessage resultMessage = (ResultMessage) msg.obj;

		if (resultMessage.success) {
			Integer index = (Integer) resultMessage.data;

			// Result 3 hides the button, 2 shows it with a ListenClickListener given 1, and 1
			// shows it with one given 0; any other value leaves the button untouched.
			if (index.intValue() == 3) {
				task.button.setVisibility(View.GONE);
			} else if (index.intValue() == 2) {
				task.button.setVisibility(View.VISIBLE);

				task.button.setOnClickListener(new ListenClickListener(
						task.activity, task.context, 1));
			} else if (index.intValue() == 1) {
				task.button.setVisibility(View.VISIBLE);

				task.button.setOnClickListener(new ListenClickListener(
						task.activity, task.context, 0));
			}
		} else {
			// A failed query falls back to the same visible state and listener as result 1.
			task.button.setVisibility(View.VISIBLE);

			task.button.setOnClickListener(new ListenClickListener(
					task.activity, task.context, 0));
		}
	}
}
