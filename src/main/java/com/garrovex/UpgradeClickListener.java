/*
 * Swaps the update prompt for the download popup centred over the homepage view. It then starts a
 * new ChannelSaveTask on activity.downloadUrl and keeps it in activity.downloader.
 */
package com.garrovex;

import android.view.Gravity;
import android.view.View;

import com.woweigekuang.R;

/**
 * 升级按钮：关闭升级提示窗口，显示下载进度窗口并开始下载新版本
 */
final class UpgradeClickListener implements View.OnClickListener {
    final DaogouActivity activity;

    UpgradeClickListener(DaogouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.updatePopup.dismiss();
        // Runs before downloadPopup is shown on the next line, so the popup is set up before use.
        DaogouActivity.setupDownloadPopup(activity);
        activity.downloadPopup.showAtLocation((View) activity.findViewById(R.id.homepage),
                Gravity.CENTER, 0, 0);
        activity.downloader = new ChannelSaveTask(activity);
        activity.downloader.execute(new String[] { activity.downloadUrl });
    }
}
