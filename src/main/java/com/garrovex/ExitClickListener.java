/*
 * Dialog button listener that shuts the app screen down. It clears playingId, cancels and nulls
 * both ShouyeActivity timers, stops the shared player if it is playing, and then finishes the
 * activity.
 */
package com.garrovex;

import android.content.DialogInterface;
import android.os.Handler;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener
{
    final FenleiActivity activity;

    ExitClickListener(FenleiActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // If quitting this looper throws, the catch block performs the same cleanup and
            // finish, and execution then continues to the identical steps below.
            new Handler().getLooper().quit();
        }
        catch (Exception exception)
        {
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
            // A player that exists but is not playing is neither stopped nor cleared.
            if (MyRingAdapter.player != null)
            {
                if (MyRingAdapter.player.isPlaying())
                {
                    MyRingAdapter.player.stop();
                    MyRingAdapter.player = null;
                }
            }
            activity.finish();
        }
        // On a second pass the timers are already null, so only the player and finish steps can
        // act again.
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
            if (MyRingAdapter.player.isPlaying())
            {
                MyRingAdapter.player.stop();
                MyRingAdapter.player = null;
            }
        }
        activity.finish();
    }
}
