/*
 * Shows two kinds of in-app alerts for the IM screen. creatMessageNotification posts a system
 * status-bar notification for a new chat message, replacing the text for voice and image messages.
 * showTranslaorGetOrderNotification overlays a TopNotice on the current top activity and forwards
 * its click to a caller-supplied listener.
 */
package com.brarilin.tourism.business.im.view;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarilin.framework.manager.AppManager;
import com.brarilin.tourism.R;
import com.test.Animation;
import com.test.MessageType;
import com.test.NotificationConfig;
import com.test.TopNotice;

public class ImNotification {
    /**
     * 通知栏新消息提示的通知 id
     */
    public final static int NOTIFICATION_FLAG = 0x11;

    /**
     * 有新消息时，在这里创建通知栏提示
     *
     */
    public static void creatMessageNotification(Context context, Class cls, String message, MessageType mt) {

        // The intent opens cls. The request code and flags are both 0.
        PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, cls), 0);
        // For VOICE and IMAGE the message is replaced by a fixed string. Other types keep the
        // caller's text. A null mt throws NullPointerException at the switch.
        switch (mt) {
            case VOICE:
                message = context.getResources().getString(R.string.im_accept_voice_message);
                break;
            case IMAGE:
                message = context.getResources().getString(R.string.im_accept_image_message);
                break;
            default:
        }
        // message is used only as the ticker. The title and content text are fixed strings.
        Notification n = new Notification.Builder(context).setSmallIcon(R.mipmap.icon).setTicker(message).setContentTitle(context.getResources().getString(R.string.common_im_notification_title)).setContentText(context.getResources().getString(R.string.common_im_notification_content)).setContentIntent(pi).setNumber(1).getNotification();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        n.defaults |= Notification.DEFAULT_SOUND;
        n.defaults |= Notification.DEFAULT_VIBRATE;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is always the same, so each new message replaces the previous notification
        // instead of stacking.
        manager.notify(NOTIFICATION_FLAG, n);
    }

    public static TopNotice showTranslaorGetOrderNotification(Context context, final TranslaorGetOrderNotificationListener translaorGetOrderNotificationListener) {
        Activity topActivity = AppManager.getInstance().getTopActivity();
        // The notice is configured for a 700 enter duration and a 60000 show duration, positioned
        // at slot 1.
        NotificationConfig notificationConfig = new NotificationConfig.Builder().setEnterDuration(700L).setShowDuration(60000L).setBackgroundColor("#AA00B8EE").setTextColor("#FFF0F0F0").setStrokeColor("#FFFFFFFF").setStrokeWidth(5).
                setHeight(48).setPosition(1).setPadding(16).build();
        // The notice is attached to the top activity's content view. Its text is two strings
        // joined by eight spaces.
        TopNotice topNotice = TopNotice.make(topActivity, context.getString(R.string.im_nof_tv_translator_get_order) + "        " + context.getString(R.string.im_nof_tv_look_detail), Animation.slideIn, android.R.id.content, notificationConfig);
        topNotice.setIcon(R.mipmap.icon);
        topNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is captured as is. A null listener throws only when the notice is
                // clicked.
                translaorGetOrderNotificationListener.onClicknNotifycation();
            }
        });
        topNotice.show();
        // The notice is returned so the caller can keep hold of it after it is shown.
        return topNotice;
    }

    public interface TranslaorGetOrderNotificationListener {
        void onClicknNotifycation();
    }
}
