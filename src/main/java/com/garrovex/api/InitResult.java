/*
 * Immutable code and message of a readiness check. toString joins them with a colon, so code 4
 * gives "4:" followed by the message.
 */
package com.garrovex.api;

/**
 * 移动端初始化结果 code 结果码(0成功，3不属于移动卡，4未插移动卡) message 结果说明
 */
public final class InitResult {

	private int code;
	private String message;

	public InitResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return code + ":" + message;
	}
}
