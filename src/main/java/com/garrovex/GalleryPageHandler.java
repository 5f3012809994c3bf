/*
 * Receives page positions from the gallery scroll tasks on the handler's thread and selects that
 * page in the gallery; other message codes are ignored.
 */
package com.garrovex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.woweigekuang.R;

final class GalleryPageHandler extends Handler {

	GalleryPageHandler(ShouyeActivity activity, MyGallery gallery) {
		this.activity = activity;
		this.gallery = gallery;
	}
	
	final ShouyeActivity activity;
	private final MyGallery gallery;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			Bundle b = msg.getData();
			int pos = b.getInt("pos");
			// A single focus song has nothing to scroll to, so its only dot is lit and the shared
			// gallery timer is stopped at the first tick.
			if(activity.focusSongs.size()==1){
				((ImageView)activity.dotViews.get(pos)).setBackgroundResource(R.drawable.point2);
				if(ShouyeActivity.galleryTimer!=null){
					ShouyeActivity.galleryTimer.cancel();
					ShouyeActivity.galleryTimer = null;
				}
			}
			gallery.setSelection(pos);
			break;
		}
	}

}
