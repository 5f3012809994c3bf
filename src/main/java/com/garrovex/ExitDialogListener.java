/*
 * Exit-button listener that stops shared playback state and closes HaoyoulingyinActivity. It
 * resets MyRingAdapter.playingId, cancels and clears both ShouyeActivity timers, stops the shared
 * player when it is playing, and finishes the activity.
 */
package com.garrovex;

import android.content.DialogInterface;
import android.os.Handler;

final class ExitDialogListener implements android.content.DialogInterface.OnClickListener {

    ExitDialogListener(HaoyoulingyinActivity haoyoulingyinActivity)
    {
        activity = haoyoulingyinActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Quits the looper of the thread handling the click; when that throws, the catch block
        // runs the cleanup and execution then continues to the cleanup below.
        try
        {
            (new Handler()).getLooper().quit();
        }
        catch(Exception exception)
        {
            MyRingAdapter.playingId = "";
            if(ShouyeActivity.galleryTimer != null)
            {
                ShouyeActivity.galleryTimer.cancel();
                ShouyeActivity.galleryTimer = null;
            }
            if(ShouyeActivity.refreshTimer != null)
            {
                ShouyeActivity.refreshTimer.cancel();
                ShouyeActivity.refreshTimer = null;
            }
            if(MyRingAdapter.player != null && MyRingAdapter.player.isPlaying())
            {
                MyRingAdapter.player.stop();
                MyRingAdapter.player = null;
            }
            activity.finish();
        }
        MyRingAdapter.playingId = "";
        if(ShouyeActivity.galleryTimer != null)
        {
            ShouyeActivity.galleryTimer.cancel();
            ShouyeActivity.galleryTimer = null;
        }
        if(ShouyeActivity.refreshTimer != null)
        {
            ShouyeActivity.refreshTimer.cancel();
            ShouyeActivity.refreshTimer = null;
        }
        // A player that exists but is not playing is neither stopped nor cleared.
        if(MyRingAdapter.player != null && MyRingAdapter.player.isPlaying())
        {
            MyRingAdapter.player.stop();
            MyRingAdapter.player = null;
        }
        activity.finish();
    }

    final HaoyoulingyinActivity activity;
}
