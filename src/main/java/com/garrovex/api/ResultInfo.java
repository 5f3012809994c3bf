/*
 * Immutable code and message pair, set once in the constructor and read through the two getters.
 */
package com.garrovex.api;

/**
 * 分类项 code 分类id message 分类名称
 */
public final class ResultInfo {

	private int code;
	private String message;

	public ResultInfo(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
