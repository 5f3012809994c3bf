/*
 * On the looper it was built on, passes the special-membership result to showResult on the
 * TehuiDialog2 that owns its task.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class OpenTehuiHandler extends Handler {
	final OpenTehuiTask task;

	OpenTehuiHandler(OpenTehuiTask task) {
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		task.owner.showResult((ResultMessage) msg.obj);
		super.handleMessage(msg);
	}
}
