/*
 * Click listener that finishes the AboutActivity it was built with, returning to the previous
 * screen in the back stack.
 */
package com.garrovex;

import android.view.View;

/**
 * Closes the about screen when clicked.
 */
final class FinishOnClickListener implements View.OnClickListener {
   final AboutActivity activity;

   FinishOnClickListener(AboutActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.finish();
   }
}
