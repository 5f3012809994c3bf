/*
 * Pauses gallery auto-scroll during a touch and restarts it on release. A press records the
 * selected page and cancels the static timer, a move cancels it again, and a lift schedules
 * GalleryTouchScrollTask every 5 seconds after a 5 second delay.
 */
package com.garrovex;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

final class GalleryTouchListener implements View.OnTouchListener {

	GalleryTouchListener(ShouyeActivity activity, MyGallery gallery, int count, Handler handler) {
		this.activity = activity;
		this.gallery = gallery;
		pageCount = count;
		this.handler = handler;
	}

	final ShouyeActivity activity;
	private final MyGallery gallery;
	private final int pageCount;
	private final Handler handler;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			activity.selectedPosition = gallery.getSelectedItemPosition();
			if(ShouyeActivity.galleryTimer!=null){
				ShouyeActivity.galleryTimer.cancel();
				ShouyeActivity.galleryTimer = null;
			}
		}
		if(event.getAction()==MotionEvent.ACTION_MOVE){
			
			if(ShouyeActivity.galleryTimer!=null){
				ShouyeActivity.galleryTimer.cancel();
				ShouyeActivity.galleryTimer = null;
			}
			
		}else if(event.getAction()==MotionEvent.ACTION_UP){
			// A new Timer is needed because a java.util.Timer cannot schedule tasks once it has
			// been cancelled.
			ShouyeActivity.galleryTimer = new Timer();
			ShouyeActivity.galleryTimer.schedule(new GalleryTouchScrollTask(this, pageCount, handler), 5000, 5000);
		}
		// Returning false leaves the event unconsumed, so the gallery still handles its own
		// scrolling and clicks.
		return false;
	}

}
