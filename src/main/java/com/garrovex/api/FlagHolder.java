package com.garrovex.api;

/**
 * 我的彩铃每行的状态 ready 展开 active 默认彩铃 locked、visible 正在设为默认/删除
 */
public final class FlagHolder {

	private boolean ready;
	private boolean active;
	private boolean locked;
	private boolean visible;

	public FlagHolder(boolean active) {
		this.active = active;
	}

	public boolean getReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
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

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
