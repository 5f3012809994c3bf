/*
 * Builds a MediaPlayer off the main thread, keeps it in the static SongListBuilder.player for the
 * next screen, then signals MediaCreateHandler. The handler is created along with the task, so it
 * binds to the looper of the thread that constructs the task.
 */
package com.garrovex;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Creates SongListBuilder's preview player; MediaCreateHandler then opens the preview.
 */
final class MediaCreateTask extends AsyncTask {

	MediaCreateTask(SongListBuilder builder, Uri uri) {
		this.builder = builder;
		this.uri = uri;
	}

	final SongListBuilder builder;
	Uri uri;
	Handler handler = new MediaCreateHandler(this);

	/**
	 * MediaPlayer.create prepares the player synchronously and returns null on failure. The
	 * message is sent either way.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		SongListBuilder.player = MediaPlayer.create(builder.context, uri);
		// Message 0 carries no data; the handler does not read the player, and the next screen
		// finds it in the static field.
		handler.sendEmptyMessage(0);
		return "";
	}
}
