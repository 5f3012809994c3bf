/*
 * Runs once MediaPrepareTask has created the player. It ignores the message content, dismisses the
 * loading indicator and starts the adapter's intent from the adapter's context.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

final class MediaPrepareHandler extends Handler
{
    final MediaPrepareTask task;

    MediaPrepareHandler(MediaPrepareTask task)
    {
        this.task = task;
    }
    public final void handleMessage(Message message)
    {
        DaogouActivity.dismissLoading();
        task.adapter.context.startActivity(task.adapter.intent);
        super.handleMessage(message);
    }
}
