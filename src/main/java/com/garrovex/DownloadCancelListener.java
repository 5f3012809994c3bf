/*
 * Cancel button of the download popup: it cancels activity.downloader with interruption if one is
 * set, and always closes the popup.
 */
package com.garrovex;

import android.view.View;

/**
 * 取消下载：停止下载任务并关闭下载窗口
 */
final class DownloadCancelListener implements View.OnClickListener {
    final DaogouActivity activity;

    DownloadCancelListener(DaogouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.downloader != null) {
            activity.downloader.cancel(true);
        }
        activity.downloadPopup.dismiss();
    }
}
