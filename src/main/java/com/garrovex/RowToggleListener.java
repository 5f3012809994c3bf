/*
 * Toggles a contact's selection when the row layout is tapped. It runs the same steps as the
 * toggle button's listener, so both paths update the item flag, selectedNumbers and the button
 * image alike.
 */
package com.garrovex;

import android.view.View;

import com.garrovex.api.ListingState;
import com.woweigekuang.R;

final class RowToggleListener implements View.OnClickListener {
   private final ListingState item;
   final FriendSelectAdapter adapter;
   
   private final FriendSelectViewHolder holder;
   RowToggleListener(FriendSelectAdapter adapter, ListingState item, FriendSelectViewHolder holder) {
	  this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

   public final void onClick(View view) {
      // A null flag counts as unselected. Tapping twice puts the same key and then removes it.
      if(this.item.getSelected() == null || !this.item.getSelected().booleanValue()) {
         this.item.setSelected(Boolean.valueOf(true));
         FriendSelectAdapter.selectedNumbers.put(this.item.getName(), (String)this.item.getItems().get(0));
         this.holder.toggleButton.setBackgroundResource(R.drawable.xuanzehaoyou);
      } else {
         this.item.setSelected(Boolean.valueOf(false));
         FriendSelectAdapter.selectedNumbers.remove(this.item.getName());
         this.holder.toggleButton.setBackgroundResource(R.drawable.noxuanzehaoyou);
      }

   }
}
