/*
 * Keeps an app id, a signature and an IMSI string on the application object, read and written
 * through final getters and setters. All three start null until a setter is called.
 */
package com.garrovex;

import android.app.Application;

public class DaoGouApplication extends Application {
	private int state = 0;

	private String appId;
	private String signature;
	private String imsi;

	public final String getAppId() {
		return appId;
	}

	public final void setAppId(String appId) {
		this.appId = appId;
	}

	public final String getSignature() {
		return signature;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final String getImsi() {
		return imsi;
	}

	public final void setImsi(String imsi) {
		this.imsi = imsi;
	}

}
