/*
 * Builds the rows of the friend-selection list from ListingState items. It also owns the static
 * selectedNumbers map, which both toggle listeners fill and SendClickListener reads to build the
 * gift request. A row is either a one-character header or a contact row. On a contact row, the
 * toggle button and the row layout each get a listener over the same item and holder.
 */
package com.garrovex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovex.api.ListingState;
import com.woweigekuang.R;

import java.util.HashMap;

public final class FriendSelectAdapter extends ArrayListAdapter {
   /**
    * This map is static and shared by every instance, and each constructor call replaces it with
    * an empty map, dropping earlier selections. Keys are item names, shown as the number, and
    * values are the first entry of each item's getItems().
    */
   public static HashMap selectedNumbers;

   public FriendSelectAdapter(Context context) {
      super(context);
      selectedNumbers = new HashMap();
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      // convertView is ignored, so every call inflates a fresh row and builds a new holder.
      View view = LayoutInflater.from(this.context).inflate(R.layout.xuanzehaoyouadapter, null);
      FriendSelectViewHolder holder = new FriendSelectViewHolder();
      holder.pinyin = (TextView)view.findViewById(R.id.haoyoupinyinxuyao1);
      holder.row = (LinearLayout)view.findViewById(R.id.xuanzehaoyoulayout);
      holder.avatar = (ImageView)view.findViewById(R.id.xuanzehaoyouimage);
      holder.name = (TextView)view.findViewById(R.id.xuanzehaoyouname);
      holder.number = (TextView)view.findViewById(R.id.xuanzehaoyounumber);
      holder.toggleButton = (Button)view.findViewById(R.id.xuanzehaoyoubtn);
      ListingState item = (ListingState)this.items.get(position);
      // A name of exactly one character marks a header row. For example, a name "A" shows only the
      // pinyin text and hides every contact view.
      if(item.getName().length() == 1) {
         holder.pinyin.setVisibility(View.VISIBLE);
         holder.pinyin.setText(item.getName());
         holder.row.setVisibility(View.GONE);
         holder.avatar.setVisibility(View.GONE);
         holder.name.setVisibility(View.GONE);
         holder.number.setVisibility(View.GONE);
         holder.toggleButton.setVisibility(View.GONE);
      } else {
         holder.pinyin.setVisibility(View.GONE);
         holder.row.setVisibility(View.VISIBLE);
         holder.avatar.setVisibility(View.VISIBLE);
         holder.name.setVisibility(View.VISIBLE);
         holder.number.setVisibility(View.VISIBLE);
         holder.toggleButton.setVisibility(View.VISIBLE);
         holder.avatar.setBackgroundResource(R.drawable.zhongguoyidong);
         // The button image is set again from the item's flag on each call, so a selection still
         // shows when the row is redrawn.
         if(item.getSelected() != null && item.getSelected().booleanValue()) {
            holder.toggleButton.setBackgroundResource(R.drawable.xuanzehaoyou);
         } else {
            holder.toggleButton.setBackgroundResource(R.drawable.noxuanzehaoyou);
         }

         holder.name.setText((CharSequence)item.getItems().get(0));
         holder.number.setText(item.getName());
         holder.toggleButton.setEnabled(true);
         holder.toggleButton.setOnClickListener(new ButtonToggleListener(this, item, holder));
         holder.row.setOnClickListener(new RowToggleListener(this, item, holder));
      }

      return view;
   }
}
