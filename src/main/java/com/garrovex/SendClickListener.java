/*
 * Starts a gift send from the confirm button. It disables the button, joins the selected numbers
 * into a comma-separated string on the activity and calls sendGift. When nothing is selected, it
 * restores the button and shows a toast instead.
 */
package com.garrovex;

import android.view.View;
import android.widget.Toast;

import com.woweigekuang.R;

import java.util.HashMap;
import java.util.Iterator;

final class SendClickListener implements View.OnClickListener {
   final PresentToFriendActivity activity;

   SendClickListener(PresentToFriendActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.confirmButton.setBackgroundResource(R.drawable.qurenchulizhong);
      this.activity.confirmButton.setEnabled(false);
      HashMap selected = FriendSelectAdapter.selectedNumbers;
      if(selected != null && !selected.isEmpty()) {
         String phones = "";

         String number;
         // Each key gets a trailing comma that the next step cuts off. For example, keys a and b
         // give "a,b," and then "a,b". The order follows the HashMap, not the order of selection.
         for(Iterator iterator = selected.keySet().iterator(); iterator.hasNext(); phones = phones + number + ",") {
            number = (String)iterator.next();
         }

         this.activity.selectedPhones = phones.substring(0, phones.length() - ",".length());
         this.activity.sendGift();
      } else {
         Toast.makeText(this.activity, "请至少选择一个号码！", Toast.LENGTH_LONG).show();
         this.activity.confirmButton.setBackgroundResource(R.drawable.shiting_confirm);
         this.activity.confirmButton.setEnabled(true);
      }
   }
}
