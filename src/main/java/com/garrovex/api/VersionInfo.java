/*
 * Holds the version number, download url and update text, all starting null. The getters are named
 * differently from the setters; for example, setUrl pairs with getDownloadUrl.
 */
package com.garrovex.api;

/**
 * 版本信息 number 最新版本号 url 下载地址 info 更新内容
 */
public final class VersionInfo {

	private String number, url, info;

	public VersionInfo() {
	}

	public String getLatestVersion() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getDownloadUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUpdateContent() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
