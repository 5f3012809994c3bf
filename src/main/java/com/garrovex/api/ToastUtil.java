/*
 * Shows text as a short toast. Call it from the main thread, since Toast needs a Looper.
 */
package com.garrovex.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public final class ToastUtil {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
