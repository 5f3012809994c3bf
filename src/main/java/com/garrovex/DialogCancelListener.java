/*
 * Dialog button listener that cancels the dialog it belongs to and changes no other state.
 */
package com.garrovex;

import android.content.DialogInterface;

/**
 * 关闭智能分享设置对话框
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    final DaogouActivity activity;

    DialogCancelListener(DaogouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
