/*
 * A phone number with a flag. The no-arg constructor leaves them null and false, and only success
 * can be read back.
 */
package com.garrovex.api;

/**
 * 手机号是否开通彩铃业务 phoneNumber 手机号码 success 是否开通
 */
public final class ToggleResult {

	private String phoneNumber;
	private boolean success;

	public ToggleResult() {
	}

	public ToggleResult(String phoneNumber, boolean success) {
		this.phoneNumber = phoneNumber;
		this.success = success;
	}

	public boolean getSuccess() {
		return success;
	}
}
