/*
 * Immutable id, key and name. With no getters, nothing outside the class can read them.
 */
package com.garrovex.api;

/**
 * k-V项 id 编号 key 键 name 名称
 */
public final class KeyValueItem {

	private int id;
	private String key;
	private String name;

	public KeyValueItem(int id, String key, String name) {
		this.id = id;
		this.key = key;
		this.name = name;
	}
}
