/*
 * One gift result: the friend's number and name, whether sending succeeded, and a failure reason.
 * The success flag is read through isSuccess but written through setResult. All fields stay null
 * or false until set.
 */
package com.garrovex.api;

/**
 * 赠送好友结果 phoneNumber 好友号码 name 好友名称 result 是否赠送成功 reason 失败原因
 */
public final class GiftItem {

	private String phoneNumber;
	private String name;
	private boolean result;
	private String reason;

	public GiftItem() {
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSuccess() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
