package com.garrovex;

import android.view.MotionEvent;
import android.view.View;

import com.woweigekuang.R;

final class ConfirmTouchListener implements View.OnTouchListener {
   final GiftResultDialog dialog;

   ConfirmTouchListener(GiftResultDialog dialog) {
      this.dialog = dialog;
   }

   /**
    * Action 0 is ACTION_DOWN and shows the pressed image. Action 1 is ACTION_UP and dismisses.
    * Returning false leaves the event to the button.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == 0) {
         this.dialog.confirmButton.setBackgroundResource(R.drawable.shitingquedingbtn_focus);
      } else if(event.getAction() == 1) {
         this.dialog.dismiss();
      }

      return false;
   }
}
