/*
 * Runs on the Timer thread scheduled by GalleryTouchListener, moves the activity's shared
 * galleryPosition one page forward and sends it to the handler under key pos as message 1.
 */
package com.garrovex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * Takes the same wrap-around step as GalleryAutoScrollTask, started after a touch. With pageCount
 * 1, galleryPosition stays 0.
 */
final class GalleryTouchScrollTask extends TimerTask {

	GalleryTouchScrollTask(GalleryTouchListener listener, int count, Handler handler) {
		this.listener = listener;
		pageCount = count;
		this.handler = handler;
	}
	
	final GalleryTouchListener listener;
	private final int pageCount;
	private final Handler handler;

	@Override
	public final void run() {
		// galleryPosition is reached through the listener's activity, so stepping resumes from the
		// page that GalleryItemSelectedListener last recorded.
		if(listener.activity.galleryPosition < pageCount - 1){
			listener.activity.galleryPosition = listener.activity.galleryPosition+1;
		}else{
			listener.activity.galleryPosition = 0;
		}
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("pos", listener.activity.galleryPosition);
		msg.setData(bundle);
        msg.what=1;
		handler.sendMessage(msg);
	}

}
