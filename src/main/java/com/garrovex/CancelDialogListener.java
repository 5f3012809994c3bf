/*
 * Dialog button listener whose click only cancels the dialog that was tapped; the stored activity
 * stays open.
 */
package com.garrovex;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener {

    CancelDialogListener(HaoyoulingyinActivity haoyoulingyinActivity)
    {
        activity = haoyoulingyinActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    final HaoyoulingyinActivity activity;
}
