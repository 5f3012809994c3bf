/*
 * Mutable per-row flags. Only active is set at construction, and the other three start false.
 * Nothing in the class ties them together or resets locked and deleting, so callers must clear
 * those when a request ends.
 */
package com.garrovex.api;

/**
 * 我的彩铃每行的状态 expanded 展开 active 默认彩铃 locked、deleting 正在设为默认/删除
 */
public final class FlagHolder {

	private boolean expanded;
	private boolean active;
	private boolean locked;
	private boolean deleting;

	public FlagHolder(boolean active) {
		this.active = active;
	}

	public boolean getExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean getDeleting() {
		return deleting;
	}

	public void setDeleting(boolean deleting) {
		this.deleting = deleting;
	}
}
