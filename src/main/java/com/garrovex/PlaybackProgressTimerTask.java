/*
 * Ticks on the timer thread and, while the player is playing and active is set, sends a message to
 * the activity's handler.
 */
package com.garrovex;

import android.os.Message;

import java.util.TimerTask;

final class PlaybackProgressTimerTask extends TimerTask {

	PlaybackProgressTimerTask(StartPlaybackClickListener listener) {
		this.listener = listener;
	}
	
	final StartPlaybackClickListener listener;

	@Override
	public final void run() {
		if(listener.activity.player.isPlaying() && listener.activity.active){
			// The message has no what or data; with the one-second schedule, the handler gets one
			// per second.
			Message message = new Message();
			listener.activity.handler.sendMessage(message);
		} else {
			System.out.println("bofang");
		}
	}

}
