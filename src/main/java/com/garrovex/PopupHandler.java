package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.woweigekuang.R;

final class PopupHandler extends Handler
{
  final DaogouActivity activity;

  PopupHandler(DaogouActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    // Only what 1 shows the popup. It is built first, then centred over homepage.
    switch (message.what)
    {
    default:
      return;
    case 1:
    }
    this.activity.showUpdatePopup();
    this.activity.updatePopup.showAtLocation((android.view.View) this.activity.findViewById(R.id.homepage), Gravity.CENTER, 0, 0);
  }
}
