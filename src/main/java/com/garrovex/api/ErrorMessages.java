/*
 * Maps two known codes to fixed texts. Any other code, including 0 and negatives, gives the
 * unknown-error prefix followed by the number.
 */
package com.garrovex.api;

/**
 * 错误码对应的提示信息
 */
public final class ErrorMessages {

	public static String getErrorMessage(int code) {
		switch (code) {
		case 274:
			// 网络请求失败或服务器返回的数据无法解析
			return "网络异常，请稍后再试";
		case 276:
			// 查询或开通特惠失败
			return "特惠业务暂时无法办理，请稍后再试";
		default:
			return "未知错误：" + code;
		}
	}
}
