/*
 * Sends a tagged message to the Android log at info level through android.util.Log.i.
 */
package com.garrovex;

import android.util.Log;

/**
 * 日志输出
 */
public final class Logger {

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}
}
