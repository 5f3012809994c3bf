/*
 * Dialog button handler that only cancels the dialog; onClick does not use the stored activity.
 */
package com.garrovex;

import android.content.DialogInterface;

final class CancelDialogListener2
  implements DialogInterface.OnClickListener
{
  final UserSearchActivity activity;

  CancelDialogListener2(UserSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
