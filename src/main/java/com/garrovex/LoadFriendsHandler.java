/*
 * Handles the reply to the gift request that LoadFriendsTask sends. On success it fills each
 * returned GiftItem's name from ShouyeActivity.phoneContacts by phone number, then opens a
 * GiftResultDialog. On failure it shows a toast instead. Either way it restores and re-enables the
 * confirm button that SendClickListener disabled.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.GiftItem;
import com.garrovex.api.ListingState;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.R;

import java.util.ArrayList;

final class LoadFriendsHandler extends Handler {
   final LoadFriendsTask task;

   LoadFriendsHandler(LoadFriendsTask task) {
      this.task = task;
   }

   public final void handleMessage(Message message) {
      ResultMessage result = (ResultMessage)message.obj;
      if(result.success) {
         ArrayList gifts = (ArrayList)result.data;
         // A null or empty list on success shows nothing. The confirm button is re-enabled either
         // way, as it is on failure.
         if(gifts != null && !gifts.isEmpty()) {
            for(int i = 0; i < gifts.size(); ++i) {
               String phoneNumber = ((GiftItem)gifts.get(i)).getPhoneNumber();
               // Looks up the contact by the returned number and takes the first entry of its
               // getItems() as the display name, the same entry the friend list shows as the name.
               String name = (String)((ListingState)ShouyeActivity.phoneContacts.get(phoneNumber)).getItems().get(0);
               ((GiftItem)gifts.get(i)).setName(name);
            }

            (new GiftResultDialog(this.task.activity, gifts)).show();
         }
         this.task.activity.confirmButton.setBackgroundResource(R.drawable.shiting_confirm);
         this.task.activity.confirmButton.setEnabled(true);
      } else {
         this.task.activity.confirmButton.setBackgroundResource(R.drawable.shiting_confirm);
         this.task.activity.confirmButton.setEnabled(true);
         Toast.makeText(this.task.activity, "赠送失败", Toast.LENGTH_SHORT).show();
      }

      super.handleMessage(message);
   }
}
