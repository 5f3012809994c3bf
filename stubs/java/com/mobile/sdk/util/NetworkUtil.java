/*
 * Stand-in for the carrier sign-in SDK's com.mobile.sdk.util.NetworkUtil (not served by any
 * package registry): the active network's type name as Android's ConnectivityManager gives it.
 */
package com.mobile.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

	private NetworkUtil() {
	}

	/** "WIFI", "MOBILE", ... or "" when no network is active; a network without a type name is named by its type. */
	public static String getNetworkType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null) {
			return "";
		}
		if (info.getTypeName() != null) {
			return info.getTypeName();
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
	}
}
