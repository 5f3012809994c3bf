/*
 * Runs a channel-description request for a song list builder on a background thread, using the
 * owner's client and a ShitingHandler that holds this task.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

/**
 * Calls fetchChannelDescription with "channel_piliang2" in the background; ShitingHandler, built
 * with this task, receives the result.
 */
final class ChannelListTask extends AsyncTask<String, Integer, String> {

	public ChannelListTask(SongListBuilder builder, Context context, RingtoneItem item, String tag) {
		owner = builder;
		this.context = context;
		this.item = item;
		this.tag = tag;
	}
	
	String tag;
	final SongListBuilder owner;
	/**
	 * Built as a field initialiser, so the handler exists before doInBackground can pass it to the
	 * client.
	 */
	Handler handler = new ShitingHandler(this);
	RingtoneItem item;
	Context context;

	@Override
	protected String doInBackground(String... params) {
		owner.client.fetchChannelDescription(handler, "channel_piliang2");
		// No onPostExecute is defined, so the empty return carries nothing; results reach the app
		// through handler.
		return "";
	}

}
