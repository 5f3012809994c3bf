/*
 * Judges mobile readiness from the SIM alone. checkSim returns 4 when the SIM is absent or the
 * IMSI is null or empty, 0 when the IMSI starts with a listed prefix, and 3 otherwise. initMobile
 * sends the whole InitResult as data with what 0. checkMobileInit sends only success, with what
 * set to the caller's code. init and initWithId only delegate.
 */
package com.garrovex.api;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.mobile.sdk.util.PhoneInfoUtil;

/**
 * 移动端初始化 按 SIM 卡判断：4 无SIM卡，3 不属于移动卡，0 成功
 */
public final class DataServiceCmomp {

	// 中国移动的 IMSI 前缀
	private static final String[] CMCC_PREFIXES = { "46000", "46002", "46007", "46008" };

	public DataServiceCmomp() {
	}

	// 移动端初始化，结果 data 为 InitResult
	public static void initMobile(Context context, Handler handler) {
		InitResult initResult = checkSim(context);
		ResultMessage result = new ResultMessage();
		result.success = initResult.getCode() == 0;
		result.data = initResult;
		new ResultDispatcher(handler, 0).dispatch(result);
	}

	public static void init(Context context, Handler handler) {
		initMobile(context, handler);
	}

	// 检查移动端是否可用，msg.what 为 code
	public static void checkMobileInit(Context context, Handler handler, int code) {
		ResultMessage result = new ResultMessage();
		result.success = checkSim(context).getCode() == 0;
		new ResultDispatcher(handler, code).dispatch(result);
	}

	public static void initWithId(Context context, Handler handler, int code) {
		checkMobileInit(context, handler, code);
	}

	private static InitResult checkSim(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = PhoneInfoUtil.getImsi(context);
		// Only SIM_STATE_ABSENT counts as missing; other non-ready states go on to the IMSI check.
		// For example, an IMSI starting 46007 returns 0, and any other start falls through to 3.
		if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT || imsi == null || imsi.length() == 0) {
			return new InitResult(4, "无SIM卡");
		}
		for (String prefix : CMCC_PREFIXES) {
			if (imsi.startsWith(prefix)) {
				return new InitResult(0, "初始化成功");
			}
		}
		return new InitResult(3, "请使用中国移动SIM卡");
	}
}
