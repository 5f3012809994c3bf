/*
 * Closes the PresentToFriendActivity it was built with on every click.
 */
package com.garrovex;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
   final PresentToFriendActivity activity;

   FinishClickListener(PresentToFriendActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.finish();
   }
}
