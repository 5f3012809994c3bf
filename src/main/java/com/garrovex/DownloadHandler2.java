/*
 * Handles a download-failure message: it logs the failure and replaces the activity's progress
 * text. The message's what and obj are not read.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

/**
 * 下载出错时在下载窗口里提示
 */
final class DownloadHandler2 extends Handler {
    final DaogouActivity activity;

    DownloadHandler2(DaogouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        Logger.log("DaogouActivity", "下载新版本失败");
        activity.messageView.setText("下载失败，请稍后再试");
        super.handleMessage(msg);
    }
}
