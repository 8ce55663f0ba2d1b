/*
 * Pre-creates the five main tab fragments off the main thread and hands them to the MainApp
 * singleton. MainApp.onCreate stores its instance and then starts this service with the INIT
 * action. IntentService delivers that intent to onHandleIntent on a worker thread, after onCreate
 * has moved the service to the foreground on Android 8.0 and later. A null intent or any other
 * action does nothing.
 */
package com.beldario.sdfc;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;

import com.beldario.module.main.fragment.GameFragment;
import com.beldario.module.main.fragment.HomeFragment;
import com.beldario.module.main.fragment.InformationFragment;
import com.beldario.module.main.fragment.InteractionFragment;
import com.beldario.module.main.fragment.UserFragment;

public class InitIntentService extends IntentService {
    /**
     * This must equal the action string MainApp passes to startService, or onHandleIntent skips
     * the fragment setup.
     */
    private static final String ACTION_FOO = "com.hjc.helloworld.action.INIT";

    public InitIntentService() {
        super("InitIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // 版本号26(Android-8.0)及以上 必须使用通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one given to Notification.Builder below, because the
            // foreground notification is posted on this channel.
            NotificationChannel notificationChannel = new NotificationChannel("com.beldario.unifiedapp", "daAPP", NotificationManager.IMPORTANCE_HIGH);
            mNotifyMgr.createNotificationChannel(notificationChannel);
            // Puts the service in the foreground with notification id 1; below API 26 it runs as a
            // plain background service.
            startForeground(1, new Notification.Builder(getApplicationContext(), "com.beldario.unifiedapp").build());
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {

                // getMainApp returns the instance MainApp.onCreate stored before it started this
                // service, so it is already set when this runs.
                MainApp.getMainApp().setHomeFragment(new HomeFragment());

                MainApp.getMainApp().setInformationFragment(new InformationFragment());

                MainApp.getMainApp().setGameFragment(new GameFragment());

                MainApp.getMainApp().setInteractionFragment(new InteractionFragment());

                MainApp.getMainApp().setUserFragment(new UserFragment());

            }
        }

    }
}
