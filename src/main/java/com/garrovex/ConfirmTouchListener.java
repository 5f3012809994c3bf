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
    * ACTION_DOWN shows the pressed image and ACTION_UP dismisses.
    * Returning false leaves the event to the button.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.dialog.confirmButton.setBackgroundResource(R.drawable.shitingquedingbtn_focus);
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.dialog.dismiss();
      }

      return false;
   }
}
