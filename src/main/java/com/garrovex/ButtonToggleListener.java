/*
 * Toggles one contact's selection when its toggle button is tapped, keeping the item's selected
 * flag, the static FriendSelectAdapter.selectedNumbers map and the button background in step.
 */
package com.garrovex;

import android.view.View;

import com.garrovex.api.ListingState;
import com.woweigekuang.R;

final class ButtonToggleListener implements View.OnClickListener {
   private final ListingState item;
   private final FriendSelectViewHolder holder;
   final FriendSelectAdapter adapter;

   ButtonToggleListener(FriendSelectAdapter adapter, ListingState item, FriendSelectViewHolder holder) {
	  this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

   public final void onClick(View view) {
      // A null flag counts as unselected, so the first tap on a new item always selects it.
      if(this.item.getSelected() == null || !this.item.getSelected().booleanValue()) {
         this.item.setSelected(Boolean.valueOf(true));
         // The key is getName(), which the adapter shows as the number, and the value is the first
         // entry of getItems(). Putting an existing key again just replaces its value.
         FriendSelectAdapter.selectedNumbers.put(this.item.getName(), (String)this.item.getItems().get(0));
         this.holder.toggleButton.setBackgroundResource(R.drawable.xuanzehaoyou);
      } else {
         this.item.setSelected(Boolean.valueOf(false));
         FriendSelectAdapter.selectedNumbers.remove(this.item.getName());
         this.holder.toggleButton.setBackgroundResource(R.drawable.noxuanzehaoyou);
      }

   }
}
