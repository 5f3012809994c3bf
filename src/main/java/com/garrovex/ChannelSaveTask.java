/*
 * Downloads the URL given as the first execute argument into the activity's files directory,
 * naming the file after the URL path's last segment. It reads in 4096-byte chunks on the
 * background thread, and each chunk publishes (bytes done, total) so onProgressUpdate redraws the
 * progress bar and message on the UI thread. Any exception notifies the activity's errorHandler
 * and returns null, which onPostExecute skips.
 */
package com.garrovex;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包到应用的 files 目录，进度显示在下载窗口里，出错时通知 errorHandler
 */
final class ChannelSaveTask extends AsyncTask {
    final DaogouActivity activity;

    ChannelSaveTask(DaogouActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            URL url = new URL((String) params[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // getContentLength returns -1 when the server sends no length, which selects the KB
            // display in onProgressUpdate.
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            File file = new File(activity.getFilesDir(), new File(url.getPath()).getName());
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int done = 0;
            int count;
            // The isCancelled check ends the loop after the current chunk once the task is
            // cancelled; the partial file stays on disk.
            while ((count = in.read(buffer)) != -1 && !isCancelled()) {
                out.write(buffer, 0, count);
                done += count;
                publishProgress(done, total);
            }
            out.close();
            in.close();
            connection.disconnect();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            activity.errorHandler.sendEmptyMessage(0);
            return null;
        }
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        int done = (Integer) values[0];
        int total = (Integer) values[1];
        // Without a content length only the downloaded size is shown.
        if (total > 0) {
            activity.progressBar.setMax(total);
            activity.progressBar.setProgress(done);
            // Multiplying as a long avoids int overflow: 30,000,000 of 60,000,000 bytes gives
            // 3,000,000,000, above the int maximum, then / 60,000,000 = 50%.
            activity.messageView.setText("已下载：" + (done * 100L / total) + "%");
        } else {
            // Integer division truncates, so 5000 bytes shows 4KB.
            activity.messageView.setText("已下载：" + done / 1024 + "KB");
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result != null) {
            activity.messageView.setText("下载完成：" + ((File) result).getName());
        }
    }
}
