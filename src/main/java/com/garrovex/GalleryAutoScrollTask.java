/*
 * Advances the home gallery one page each time its timer fires, wrapping to 0 after the last page,
 * and posts the new position to the handler as message 1 under key pos.
 */
package com.garrovex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

final class GalleryAutoScrollTask extends TimerTask {

	GalleryAutoScrollTask(ShouyeActivity activity, int count, Handler handler) {
		this.activity = activity;
		pageCount = count;
		this.handler = handler;
	}
	
	private final int pageCount;
	final ShouyeActivity activity;
	private final Handler handler;

	@Override
	public final void run() {
		// Example with pageCount 3: positions go 0, 1, 2, 0. This step runs on the timer thread,
		// and the handler changes the selection on its own thread.
		if(activity.galleryPosition < pageCount - 1){
			activity.galleryPosition = activity.galleryPosition+1;
		}else{
			activity.galleryPosition = 0;
		}
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("pos", activity.galleryPosition);
		msg.setData(bundle);
        msg.what=1;
		handler.sendMessage(msg);
	}

}
