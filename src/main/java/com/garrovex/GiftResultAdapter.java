/*
 * Shows one row per GiftItem in the dialog that GiftResultDialog opens after a send. Each row has
 * the name and number, plus an icon and status text chosen by isSuccess().
 */
package com.garrovex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovex.api.GiftItem;
import com.woweigekuang.R;

public final class GiftResultAdapter extends ArrayListAdapter {
   public GiftResultAdapter(Context context) {
      super(context);
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      // convertView is ignored, so every call inflates a new row.
      View view = LayoutInflater.from(this.context).inflate(R.layout.listviewadapter, null);
      GiftResultViewHolder holder = new GiftResultViewHolder();
      holder.name = (TextView)view.findViewById(R.id.name);
      holder.phoneNumber = (TextView)view.findViewById(R.id.phoneNumber);
      holder.icon = (ImageView)view.findViewById(R.id.kaixinimage);
      holder.status = (TextView)view.findViewById(R.id.isSuccess);
      holder.reason = (TextView)view.findViewById(R.id.reason);
      holder.reasonLayout = (LinearLayout)view.findViewById(R.id.reasonlayout);
      // items comes in through setItems from GiftResultDialog. The name was set by
      // LoadFriendsHandler from the contact map before the dialog opened.
      GiftItem item = (GiftItem)this.items.get(position);
      holder.name.setText(item.getName());
      holder.phoneNumber.setText(item.getPhoneNumber());
      // The failure reason and its layout appear only for failed gifts, with the reason text
      // prefixed.
      if(item.isSuccess()) {
         holder.icon.setBackgroundResource(R.drawable.kaixin);
         holder.status.setText("赠送成功");
         holder.reason.setVisibility(View.GONE);
         holder.reasonLayout.setVisibility(View.GONE);
      } else {
         holder.icon.setBackgroundResource(R.drawable.beishang);
         holder.reason.setVisibility(View.VISIBLE);
         holder.reasonLayout.setVisibility(View.VISIBLE);
         holder.status.setText("赠送失败");
         // getReason() is joined as it is, so a null reason shows the text "null" after the
         // prefix.
         holder.reason.setText("失败原因：" + item.getReason());
      }

      return view;
   }
}
