package com.garrovex;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener
{
    final FenleiActivity activity;

    ExitClickListener(FenleiActivity fenleiactivity)
    {
        activity = fenleiactivity;
    }

    /**
     * Quitting the main thread's looper throws, which runs the catch branch. The cleanup below
     * runs whether or not it threw.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        try
        {
            Handler handler = new Handler();
            handler.getLooper().quit();
        }
        catch (Exception exception)
        {
            MyRingAdapter.playingId = "";
            // Every step is null-guarded, so running the cleanup a second time finds the cleared
            // fields.
            if (ShouyeActivity.galleryTimer != null)
            {
                ShouyeActivity.galleryTimer.cancel();
                ShouyeActivity.galleryTimer = null;
            }
            if (ShouyeActivity.refreshTimer != null)
            {
                ShouyeActivity.refreshTimer.cancel();
                ShouyeActivity.refreshTimer = null;
            }
            if (MyRingAdapter.player != null)
            {
                MediaPlayer mediaplayer = MyRingAdapter.player;
                // The player is stopped and cleared only while it is playing. A paused player
                // stays referenced.
                if (mediaplayer.isPlaying())
                {
                    MyRingAdapter.player.stop();
                    MyRingAdapter.player = null;
                }
            }
            activity.finish();
        }
        MyRingAdapter.playingId = "";
        if (ShouyeActivity.galleryTimer != null)
        {
            ShouyeActivity.galleryTimer.cancel();
            ShouyeActivity.galleryTimer = null;
        }
        if (ShouyeActivity.refreshTimer != null)
        {
            ShouyeActivity.refreshTimer.cancel();
            ShouyeActivity.refreshTimer = null;
        }
        if (MyRingAdapter.player != null)
        {
            MediaPlayer mediaplayer1 = MyRingAdapter.player;
            if (mediaplayer1.isPlaying())
            {
                MyRingAdapter.player.stop();
                MyRingAdapter.player = null;
            }
        }
        activity.finish();
    }
}
