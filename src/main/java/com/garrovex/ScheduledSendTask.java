package com.garrovex;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时向 DaogouActivity 发送消息的任务
 */
final class ScheduledSendTask extends TimerTask
{
    final DaogouActivity activity;

    private ScheduledSendTask(DaogouActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The marker argument is unused. It only provides a non-private way to build the task.
     */
    ScheduledSendTask(DaogouActivity activity, byte marker)
    {
        this(activity);
    }

    /**
     * Sends what=1 to updatePopupHandler, then drops the activity's reference to updateTimer.
     */
    public final void run()
    {
        Message message = new Message();
        message.what = 1;
        activity.updatePopupHandler.sendMessage(message);
        activity.updateTimer = null;
    }

}
