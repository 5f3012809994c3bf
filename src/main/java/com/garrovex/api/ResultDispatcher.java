/*
 * Forwards each result to an Android Handler as a Message tagged with the fixed what code,
 * skipping the send when no handler was given, and records the latest result either way.
 */
package com.garrovex.api;

import android.os.Handler;
import android.os.Message;

public final class ResultDispatcher {
	
	private int messageWhat;
	private Handler handler;
	private Object lastResult;
	
	public ResultDispatcher(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;
	}

	// 发布结果
	public final void dispatch(Object result) {
		if (handler != null) {
			Message msg = new Message();
			msg.what = messageWhat;
			msg.obj = result;
			handler.sendMessage(msg);
		}
		lastResult = result;
	}
}
