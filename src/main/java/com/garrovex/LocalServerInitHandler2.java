/*
 * Logs whether local server initialisation succeeded and prints the failure text from the result
 * data; no state is changed.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class LocalServerInitHandler2 extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		// msg.obj must be a ResultMessage, and on failure its data must be a String, or the casts
		// throw.
		ResultMessage msgObj = (ResultMessage) msg.obj;
		if (msgObj.success) {
			System.out.println("(ShouyeActivity)本地服务器初始化成功！！");
		} else {
			System.out.println("(ShouyeActivity)本地服务器初始化失败原因："
					+ (String) msgObj.data);
		}
		super.handleMessage(msg);
	}
	

}
