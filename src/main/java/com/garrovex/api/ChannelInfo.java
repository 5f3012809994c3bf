/*
 * Pairs a title with a RingtoneItem list that starts empty and only grows through addItem.
 * getItems returns the live list, so callers' changes show up here.
 */
package com.garrovex.api;

import java.util.ArrayList;

/**
 * 带标题的彩铃列表 title 标题 items 彩铃
 */
public final class ChannelInfo {

	private String title;
	private ArrayList items = new ArrayList();

	public ChannelInfo() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList getItems() {
		return items;
	}

	public void addItem(RingtoneItem item) {
		items.add(item);
	}
}
