/*
 * Dialog that lists gift results. onCreate builds the list from the items given to the constructor
 * and wires the confirm button, whose touch listener closes the dialog.
 */
package com.garrovex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.woweigekuang.R;

import java.util.ArrayList;

public final class GiftResultDialog extends Dialog {
   GiftResultAdapter adapter;
   Button confirmButton;
   Context context;
   private ListView listView;
   ArrayList items;

   public GiftResultDialog(Context context, ArrayList items) {
      super(context, R.style.MyDialog);
      this.context = context;
      // The list is only stored here; onCreate hands it to a new GiftResultAdapter.
      this.items = items;
   }

   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.zensonghaoyoudialog);
      this.listView = (ListView)this.findViewById(R.id.mylistView);
      this.confirmButton = (Button)this.findViewById(R.id.querenbtn);
      this.adapter = new GiftResultAdapter(this.context);
      this.adapter.setItems(this.items);
      this.listView.setAdapter(this.adapter);
      // confirmButton is package-visible so that ConfirmTouchListener can change its image before
      // dismissing.
      this.confirmButton.setOnTouchListener(new ConfirmTouchListener(this));
   }
}
