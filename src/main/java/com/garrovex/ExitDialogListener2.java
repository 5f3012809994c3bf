/*
 * Dialog button handler that closes the app from UserSearchActivity. It clears the shared playing
 * id, cancels and nulls both ShouyeActivity timers, stops a playing shared player, then finishes
 * the activity.
 */
package com.garrovex;

import android.content.DialogInterface;
import android.os.Handler;

final class ExitDialogListener2
  implements DialogInterface.OnClickListener
{
  final UserSearchActivity activity;

  ExitDialogListener2(UserSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    try
    {
      // When quitting the looper throws, the catch runs this cleanup and finish, and then the same
      // steps below run again; timers already set to null are skipped the second time.
      new Handler().getLooper().quit();
    }
    catch (Exception e)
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
      if ((MyRingAdapter.player != null) && (MyRingAdapter.player.isPlaying()))
      {
        MyRingAdapter.player.stop();
        MyRingAdapter.player = null;
      }
      this.activity.finish();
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
    // Only a playing player is stopped and cleared; a paused one stays set.
    if ((MyRingAdapter.player != null) && (MyRingAdapter.player.isPlaying()))
    {
      MyRingAdapter.player.stop();
      MyRingAdapter.player = null;
    }
    this.activity.finish();
  }
}
