/*
 * Holds one ringtone entry parsed from server JSON. Every text value arrives as a String,
 * including price and the listen and download counts. The picture bitmap is kept apart from its
 * URL: the nine-argument constructor fills every string field and leaves picture null, so a bitmap
 * exists only after setPicture.
 */
package com.garrovex.api;

import android.graphics.Bitmap;

import java.io.Serializable;

public final class RingtoneItem implements Serializable {
	private String musicId;
	private String name;
	private String owner;
	private String stopDate;
	private String price;//价格
	private String listenAddress;
	private String pictureUrl;
	private String listenNumber;
	private String downloadNumber;
	
	
	/**
	 * Nothing in this class loads the bitmap from pictureUrl. It stays null until a caller
	 * supplies it through setPicture.
	 */
	private Bitmap picture;
	
	public RingtoneItem(){}
	
	/**
	 * Argument order is musicId, name, owner, stopDate, price, listenAddress, pictureUrl,
	 * listenNumber, downloadNumber. All nine are Strings, so swapping two still compiles but
	 * stores values in the wrong fields.
	 */
	public RingtoneItem(String musicId, String name, String owner,
			String stopDate, String price, String listenAddress, String pictureUrl, String listenNumber, String downloadNumber) {
		super();
		this.musicId = musicId;
		this.name = name;
		this.owner = owner;
		this.stopDate = stopDate;
		this.price = price;
		this.listenAddress = listenAddress;
		this.pictureUrl = pictureUrl;
		this.listenNumber = listenNumber;
		this.downloadNumber = downloadNumber;
		
		this.picture = null;
	}
	public String getPrice() {
		return price;
	}
	
	public void setPicture(Bitmap picture) {
		this.picture = picture;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	public String getListenAddress() {
		return listenAddress;
	}
	public void setListenAddress(String listenAddress) {
		this.listenAddress = listenAddress;
	}
	public String getMusicId() {
		return musicId;
	}
	public void setMusicId(String musicId) {
		this.musicId = musicId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public String getStopDate() {
		return stopDate;
	}
	public void setStopDate(String stopDate) {
		this.stopDate = stopDate;
	}
	public String getPictureUrl() {
		return pictureUrl;
	}
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
	public String getListenNumber() {
		return listenNumber;
	}
	public void setListenNumber(String listenNumber) {
		this.listenNumber = listenNumber;
	}
	
	public String getDownloadNumber() {
		return downloadNumber;
	}
	public void setDownloadNumber(String downloadNumber) {
		this.downloadNumber = downloadNumber;
	}
	public Bitmap getPicture() {
		return picture;
	}
}
