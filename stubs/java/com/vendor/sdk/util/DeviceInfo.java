/*
 * Stand-in for the vendor SDK's com.vendor.sdk.util.DeviceInfo (not served by any package
 * registry): the device id the app sends as its IMSI, read from Android like PhoneInfoUtil.getImsi.
 */
package com.vendor.sdk.util;

import android.content.Context;

import com.mobile.sdk.util.PhoneInfoUtil;

public final class DeviceInfo {

	private DeviceInfo() {
	}

	public static String getDeviceId(Context context) {
		return PhoneInfoUtil.getImsi(context);
	}
}
