/*
 * getUpdateInfo makes a blocking RingtoneApi.getVersion call, so it belongs off the main thread.
 * It returns the VersionInfo only when success is set, and null otherwise.
 */
package com.garrovex.api;

import android.content.Context;

/**
 * 版本更新检查 getUpdateInfo 从服务器获取最新版本信息，失败时返回 null
 */
public final class UpdateChecker {

	private Context context;

	public UpdateChecker(Context context) {
		this.context = context;
	}

	public VersionInfo getUpdateInfo() {
		ResultMessage result = (ResultMessage) new RingtoneApi().getVersion();
		if (result.success) {
			return (VersionInfo) result.data;
		}
		return null;
	}
}
