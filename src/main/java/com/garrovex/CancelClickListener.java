/*
 * Dialog button listener whose click cancels the dialog it came from, closing it with no further
 * action.
 */
package com.garrovex;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener
{
    final FenleiActivity activity;

    CancelClickListener(FenleiActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
