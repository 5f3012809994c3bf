/*
 * Follows phone state broadcasts to detect the end of a call: RINGING or OFFHOOK marks a call as
 * active, and the first IDLE after that starts CallRingtoneTask with the last known number. The
 * state lives in static fields because the system creates a new receiver instance for each
 * broadcast.
 */
package com.garrovex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

/**
 * 智能分享：通话结束后查询对方正在用的彩铃，有彩铃时在通知栏提示。
 * 设置 "isTeleState"（默认开启）关闭时什么也不做。
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

	/** 本地服务器初始化结果（ChannelRegisterTask 上报） */
	Handler localServerHandler = new ReceiverServerHandler();

	/** 通话对方的号码 */
	static String phoneNumber;
	/** 是否在通话中（响铃或摘机） */
	static boolean inCall;

	public MyBroadcastReceiver() {
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		// Later state changes often carry no number, so only a non-null value replaces the stored
		// one; for example RINGING with a number, then IDLE without one, still uses that number.
		if (number != null) {
			phoneNumber = number;
		}
		Logger.log("MyBroadcastReceiver", "电话状态：" + state + "，号码：" + phoneNumber);
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)
				|| TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
			inCall = true;
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && inCall) {
			// 通话结束
			inCall = false;
			// inCall is cleared before this check, so a second IDLE for the same call starts no
			// second task.
			if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
					"isTeleState", true) && phoneNumber != null) {
				new CallRingtoneTask(context, phoneNumber).execute(new String[] { "" });
			}
		}
	}
}
