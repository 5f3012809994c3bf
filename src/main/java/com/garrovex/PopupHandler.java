package com.garrovex;

import android.os.Handler;
import android.os.Message;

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
    // Only what 1 shows the popup. It is built first, then centred over homepage, since 17 is
    // Gravity.CENTER.
    switch (message.what)
    {
    default:
      return;
    case 1:
    }
    this.activity.showUpdatePopup();
    this.activity.updatePopup.showAtLocation((android.view.View) this.activity.findViewById(R.id.homepage), 17, 0, 0);
  }
}
