/*
 * Handles push broadcasts. When a notification is opened, it parses the JSON extra into a message
 * type and an id and wraps them in a NotiBody. If MainActivity is already running, the NotiBody is
 * sent over RxBus event 64; otherwise SplashActivity is launched with the NotiBody attached. A
 * notification that is only received triggers no action.
 */
package com.calsatro.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.RxBus;
import com.calsatro.model.NotiBody;
import com.calsatro.ui.common.SplashActivity;
import com.calsatro.ui.root.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder mBuilder;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // extra carries the JSON text holding msgType and id.
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        Log.d("MyReceiver", "extra: " + extra);


        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // Defaults used when extra is absent or fails to parse: type 0 and an empty id.
            // Parsing stops at the first missing key. For example, {"msgType":2} sets msgType to
            // 2, then getString("id") throws, so id stays "".
            int msgType = 0;
            String id = "";
            if (extra != null) {
                try {
                    JSONObject jsonObj = new JSONObject(extra);
                    msgType = jsonObj.getInt("msgType");
                    id = jsonObj.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            NotiBody notiBody = new NotiBody(msgType, id);
            // A running MainActivity receives the NotiBody through RxBus; otherwise the app is
            // started from SplashActivity with the NotiBody as the "notiBody" extra.
            if (CommonUtils.isExsitMianActivity(context, MainActivity.class)) {
                RxBus.getInstance().send(64, notiBody);
            } else {
                Intent launch = new Intent(context, SplashActivity.class);
                launch.putExtra("notiBody", notiBody);
                // A receiver's context is not an Activity, so NEW_TASK is needed to start one from
                // here.
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        }
    }

    private PendingIntent getDefalutIntent(Context context, int flags) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, new Intent(), flags);
        return pendingIntent;
    }
}
