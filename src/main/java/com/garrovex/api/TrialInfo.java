/*
 * Carries the trial-listening details that the response parser fills: link, price, expiry date,
 * and the listen and download counts, all as strings. The expiry is stored in stopDate but exposed
 * through getInvalidDate and setInvalidDate, matching the JSON key invalidDate.
 */
package com.garrovex.api;

/**
 * 试听地址 包含信息 link 试听彩铃的网络地址 price 彩铃资费 stopDate 彩铃有效期
 */
public final class TrialInfo {

	private String link, price, stopDate, listennumber, downloadnumber;

	public String getListenNumber() {
		return listennumber;
	}

	public void setListenNumber(String listennumber) {
		this.listennumber = listennumber;
	}
	
	public String getDownloadNumber() {
		return downloadnumber;
	}

	public void setDownloadNumber(String downloadnumber) {
		this.downloadnumber = downloadnumber;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getInvalidDate() {
		return stopDate;
	}

	public void setInvalidDate(String stopDate) {
		this.stopDate = stopDate;
	}
}
