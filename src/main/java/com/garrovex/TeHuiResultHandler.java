/*
 * Passes each message to owner.showResult, with msg.what as the mode (10000 or 10001) and msg.obj
 * cast to ResultMessage.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

/**
 * TeHuiPurchaseTask（what 10000）和 TeHuiSubscribeTask（what 10001）的结果
 */
final class TeHuiResultHandler extends Handler {
	final TeHuiDialog owner;

	TeHuiResultHandler(TeHuiDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		owner.showResult(msg.what, (ResultMessage) msg.obj);
		super.handleMessage(msg);
	}
}
