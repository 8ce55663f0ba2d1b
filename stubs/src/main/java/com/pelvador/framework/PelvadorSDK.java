// Stand-in for the live-lesson SDK's core (com.pelvador.framework.PelvadorSDK): holds the app key and
// the signed-in user id, and the message services joined per channel. The signalling connection is
// a poll: while a service is joined, the room's messages are fetched from the API root's
// v2/inav/messages (through VHAPI, so the one server setting applies) and dispatch() hands each
// one, on the main thread, to the services joined to its channel. join/leave report the
// connection state to the service.
package com.pelvador.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.message.ConnectServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PelvadorSDK {

    private static final PelvadorSDK INSTANCE = new PelvadorSDK();

    /** The signed-in user's id ("" before login). */
    public String mUserId = "";
    private Context mContext;
    private String mAppKey = "";
    private final List<IVHService> mServices = new CopyOnWriteArrayList<>();
    /** Per channel, the seq of the last message fetched. */
    private final Map<String, Long> mSeen = new HashMap<>();
    private Thread mPoller;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public static PelvadorSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        mContext = context;
        mAppKey = appKey == null ? "" : appKey;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public void join(IVHService service) {
        if (service != null && !mServices.contains(service)) {
            mServices.add(service);
            startPolling();
            service.onConnectStateChanged(ConnectServer.State.STATE_CONNECTED, PelvadorConnectService.SERVER_MSG);
        }
    }

    public void leave(IVHService service) {
        if (service != null && mServices.remove(service)) {
            service.onConnectStateChanged(ConnectServer.State.STATE_DISCONNECT, PelvadorConnectService.SERVER_MSG);
        }
    }

    public boolean isJoined(IVHService service) {
        return mServices.contains(service);
    }

    private synchronized void startPolling() {
        if (mPoller != null && mPoller.isAlive()) {
            return;
        }
        mPoller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!mServices.isEmpty()) {
                    List<String> channels = new ArrayList<>();
                    for (IVHService s : mServices) {
                        String id = s.getChannelId();
                        if (id != null && !id.isEmpty() && !channels.contains(id)) {
                            channels.add(id);
                        }
                    }
                    for (String channel : channels) {
                        poll(channel);
                    }
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "pelvador-signalling");
        mPoller.setDaemon(true);
        mPoller.start();
    }

    /** Fetches the channel's messages after the last one seen and posts each to the main thread. */
    private void poll(final String channel) {
        Long since;
        synchronized (mSeen) {
            since = mSeen.get(channel);
        }
        if (since == null) {
            since = -1L; // first poll only learns where the channel stands
        }
        try {
            okhttp3.FormBody.Builder fb = VHAPI.getBaseBuilder("");
            fb.add("inav_id", channel);
            fb.add("since", String.valueOf(since));
            okhttp3.Response response = VHAPI.getOkHttpClient()
                    .newCall(VHAPI.getRequest("v2/inav/messages", fb.build())).execute();
            JSONObject data = new JSONObject(response.body().string()).optJSONObject("data");
            if (data == null) {
                return;
            }
            synchronized (mSeen) {
                mSeen.put(channel, data.optLong("last", since));
            }
            JSONArray list = data.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                final String message = list.getJSONObject(i).optString("message");
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(channel, message);
                    }
                });
            }
        } catch (Exception e) {
            com.pelvador.logmanager.L.e("PelvadorSDK", "poll " + channel + ": " + e);
        }
    }

    /** Delivers a signalling message to the services joined to channelId. */
    public void dispatch(String channelId, String message) {
        List<IVHService> targets = new ArrayList<>();
        for (IVHService s : mServices) {
            if (channelId != null && channelId.equals(s.getChannelId())) {
                targets.add(s);
            }
        }
        for (IVHService s : targets) {
            s.onMessage(message);
        }
    }
}
