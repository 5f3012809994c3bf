/*
 * Writes isTeleState as true to the activity's prefs when the button is clicked. commit writes
 * synchronously, and which is ignored.
 */
package com.garrovex;

import android.content.DialogInterface;

/**
 * 智能分享设置：保存 isTeleState = true
 */
final class TeleStateOnListener implements DialogInterface.OnClickListener {
    final DaogouActivity activity;

    TeleStateOnListener(DaogouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.prefs.edit().putBoolean("isTeleState", true).commit();
    }
}
