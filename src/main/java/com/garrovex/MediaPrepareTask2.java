/*
 * Creates the media player for the trial URL off the UI thread, then signals MediaPreparedHandler
 * to open the preview screen.
 */
package com.garrovex;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

final class MediaPrepareTask2 extends AsyncTask{
	Uri uri = null;
	final FriendsAdapter adapter;
	Handler handler = new MediaPreparedHandler(this);

	public MediaPrepareTask2(FriendsAdapter adapter,Uri uri) {
		this.adapter = adapter;
		this.uri = uri;
	}

	protected final Object doInBackground(Object... params) {
		// MediaPlayer.create returns null if preparing fails, and the empty message is sent either
		// way.
		FriendsAdapter.player = MediaPlayer.create(adapter.context, uri);
		handler.sendEmptyMessage(0);
		return "";
	}

}
