package com.garrovex.api;

import java.util.ArrayList;

/**
 * 列表状态封装
 */
public final class ListingState {
	private String name;
	private int carrier;
	/**
	 * enabled and selected are boxed and stay null until set, so callers that unbox them must set
	 * them first. carrier starts at 0 and both lists at null.
	 */
	private Boolean enabled;
	private ArrayList items;
	private Boolean selected;
	private ArrayList secondaryItems;

	public ListingState() {
	}

	

	public String getName() {
		return name;
	}



	public void setCarrier(int carrier) {
		this.carrier = carrier;
	}



	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}



	public void setName(String name) {
		this.name = name;
	}



	public void setItems(ArrayList items) {
		this.items = items;
	}



	public ArrayList getItems() {
		return items;
	}



	public void setSelected(Boolean selected) {
		this.selected = selected;
	}



	public void setSecondaryItems(ArrayList secondaryItems) {
		this.secondaryItems = secondaryItems;
	}



	public int getCarrier() {
		return carrier;
	}



	public Boolean getEnabled() {
		return enabled;
	}



	public ArrayList getSecondaryItems() {
		return secondaryItems;
	}



	public Boolean getSelected() {
		return selected;
	}
}
