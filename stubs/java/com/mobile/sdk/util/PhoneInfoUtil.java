/*
 * Stand-in for the carrier sign-in SDK's com.mobile.sdk.util.PhoneInfoUtil (not served by any
 * package registry): reads what Android gives. App id and sign come from the manifest's
 * application meta-data mobile_appid / mobile_sign, the IMSI from TelephonyManager.
 */
package com.mobile.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public final class PhoneInfoUtil {

	private PhoneInfoUtil() {
	}

	public static String getAppId(Context context) {
		return metaData(context, "mobile_appid");
	}

	public static String getSign(Context context) {
		return metaData(context, "mobile_sign");
	}

	/** The SIM's subscriber id, null when there is none or it may not be read. */
	public static String getImsi(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	private static String metaData(Context context, String name) {
		try {
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = data == null ? null : data.get(name);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
