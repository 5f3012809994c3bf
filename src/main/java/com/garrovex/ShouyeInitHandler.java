/*
 * Only logs the local server init result and changes no state.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class ShouyeInitHandler extends Handler {
	final SongListBuilder builder;

	ShouyeInitHandler(SongListBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			System.out.println("(ShouyeActivity)本地服务器初始化成功！！");
		} else {
			// On failure the data must be a String, or this cast throws.
			String failedReason = (String) result.data;
			System.out.println("(ShouyeActivity)本地服务器初始化失败原因："
					+ failedReason);
		}
		super.handleMessage(msg);
	}

}
