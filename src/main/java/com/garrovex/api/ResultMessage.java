/*
 * Public mutable fields, which start as false and null until set.
 */
package com.garrovex.api;

/**
 * 接口调用结果 success 是否成功 data 成功时的数据或失败原因
 */
public final class ResultMessage {

	public boolean success;

	public Object data;

	public ResultMessage() {
	}
}
