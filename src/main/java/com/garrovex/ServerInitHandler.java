/*
 * Logs whether local server startup succeeded and prints result.data as the reason on failure;
 * RecommendAdapter.handler is an instance, and ServerInitTask passes it to startLocalServer.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class ServerInitHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage)msg.obj;
		if (result.success) {
			System.out.println("(FriendsAdapter)本地服务器初始化成功！！");
		} else {
			System.out.println("(FriendsAdapter)本地服务器初始化失败原因：" + (String)result.data);
		}
		super.handleMessage(msg);
	}
}
