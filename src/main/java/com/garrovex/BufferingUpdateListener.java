/*
 * Switches the current row between a buffering spinner and a play icon as the MediaPlayer reports
 * its download progress. startPlay attaches one instance per created player, bound to that row's
 * position and views. Each callback writes the adapter's shared isBuffering flag, sets the row
 * views directly and then calls notifyDataSetChanged, so getView redraws all rows from the same
 * static flags.
 */
package com.garrovex;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.woweigekuang.R;

final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
	final RecommendAdapter adapter;
	private int position;
	private ImageView playIcon;
	private ProgressBar progressBar;
	public BufferingUpdateListener(RecommendAdapter adapter, int position, ImageView playIcon, ProgressBar progressBar) {
		this.adapter = adapter;
		this.position = position;
		this.playIcon = playIcon;
		this.progressBar = progressBar;
	}
	
	@Override
	public final void onBufferingUpdate(MediaPlayer player, int percent) {
		// Callbacks for a row that is no longer current do nothing, so a stale listener cannot
		// touch the new row.
		if(adapter.currentPosition == position){
			Logger.log("BufferingUpdateListener -- 1", "currentPosition == position， position : " + position);
			int totalTime = player.getDuration();
			int playPosition = player.getCurrentPosition();
			// Converts the buffered percentage into milliseconds of audio; for a 200000 ms track
			// at percent 30 this gives 60000.
			int downLoadPosition = (int)(totalTime*0.01*percent);
			Logger.log("FriendsTuijianAdapter - BufferingUpdateListener", "allPlayTime : "+totalTime);
			Logger.log("FriendsTuijianAdapter - BufferingUpdateListener", "currentPlayPosition : "+playPosition);
			Logger.log("FriendsTuijianAdapter - BufferingUpdateListener", "currentDownloadPosition : "+downLoadPosition);
			// Playback at or past the buffered point means it is waiting for data, e.g. 61000 >=
			// 60000; at 100 percent everything is loaded, so this branch is skipped.
			if(playPosition >= downLoadPosition&&percent!=100){
				Logger.log("setOnBufferingUpdateListener if : ", adapter.isBuffering+"");
				adapter.isBuffering = true;
				playIcon.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			}else{
				Logger.log("setOnBufferingUpdateListener else : ",adapter.isBuffering+"");
				adapter.isBuffering = false;
				Logger.log("setOnBufferingUpdateListener else - else : ",adapter.isBuffering+"");
				// If the player is neither completed nor playing, the row views are left as they
				// are and only the redraw below runs.
				if(adapter.player!=null&&adapter.isPlayCompleted){
					playIcon.setBackgroundResource(R.drawable.h44);// 停止后显示
					playIcon.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
				}else if(adapter.player!=null&&adapter.player.isPlaying()){
					playIcon.setBackgroundResource(R.drawable.h45);// 播放中显示
					playIcon.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
