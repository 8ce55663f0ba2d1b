package com.pelvador.ilss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldario.sdfc.host.StartApp;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P3: the interactive live room through VHInteractive, the RTC stand-in and the server's v2/inav. */
@RunWith(RobolectricTestRunner.class)
public class VHInteractiveTest {

    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    private VHInteractive join(String user, String token, String room) throws Exception {
        PelvadorSDK.init(RuntimeEnvironment.getApplication(), "YOUR_PELVADOR_APP_KEY", "secret");
        PelvadorSDK.login(user, "pwd", null);
        VHInteractive vh = new VHInteractive(RuntimeEnvironment.getApplication(), null);
        vh.setOnMessageListener(new VHInteractive.OnMessageListener() {
            public void onMessage(JSONObject data) { events.add(data.optString("inav_event")); }
            public void onRefreshMembers(JSONObject memberList) { events.add("members:" + memberList.optString("type")); }
            public void onRefreshMemberState() { }
        });
        vh.init(room, token, new VHInteractive.InitCallback() {
            public void onSuccess() { events.add("init"); }
            public void onFailure(int code, String message) { events.add("init:" + code + ":" + message); }
        });
        await(() -> events.stream().anyMatch(e -> e.startsWith("init")));
        return vh;
    }

    private Callback record() {
        return new Callback() {
            public void onFailure(Call call, IOException e) { bodies.add("failed"); }
            public void onResponse(Call call, Response r) throws IOException { bodies.add(r.body().string()); }
        };
    }

    /** The host acts from another device: straight to the server. */
    private static String host(String path, String... kv) throws IOException {
        FormBody.Builder fb = new FormBody.Builder().add("access_token", "at-host-1").add("inav_id", "inav_1001");
        for (int i = 0; i < kv.length; i += 2) {
            fb.add(kv[i], kv[i + 1]);
        }
        Request req = new Request.Builder().url(StartApp.SERVER.baseUrl() + path).post(fb.build()).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        }
    }

    private static String members() {
        try {
            return host("v2/inav/inav-user-list");
        } catch (IOException e) {
            return e.toString();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    // P3: join, ask to go on the mic, the host approves, publish, the host takes the stream off, leave.
    @Test
    public void coHostFlow() throws Exception {
        VHInteractive vh = join("stu_1", "at-stu-1", "inav_1001");
        assertEquals("init", events.get(0));
        assertTrue(vh.isReqPushAvailable());
        assertFalse(vh.isPushAvailable());
        vh.enterRoom("");
        Room room = vh.getRoom();
        assertEquals("[stu_1]", room.getMembers().toString());
        vh.publish(); // no permission yet
        assertTrue(room.getStreams().isEmpty());

        vh.requestPublish(record());
        await(() -> !bodies.isEmpty());
        assertTrue(host("v2/inav/audit-inav-publish", "audit_user_id", "stu_1", "audit_type", "1").contains("\"code\":200"));
        await(() -> events.contains("audit_inav_publish"));
        assertTrue(vh.isPushAvailable());

        vh.publish();
        Stream mine = vh.getLocalStream();
        assertEquals(1, room.getStreams().size());
        await(() -> members().contains("publishing")); // the publish report reaches the server
        bodies.clear();
        vh.getMembers(record());
        await(() -> !bodies.isEmpty());
        assertTrue(bodies.get(0).contains("publishing"));
        assertTrue(bodies.get(0).contains("\"stream_id\":\"" + mine.streamId + "\""));

        host("v2/inav/kick-inav-stream", "kick_user_id", "stu_1", "type", "1");
        await(() -> events.contains("kick_inav_stream"));
        assertTrue(room.getStreams().isEmpty());
        assertFalse(vh.isPushAvailable());

        vh.leaveRoom();
        assertTrue(room.getMembers().isEmpty());
        await(() -> !members().contains("stu_1"));
        assertFalse(members().contains("stu_1"));
    }

    // P3 rule: an unknown access token is refused and nothing is granted.
    @Test
    public void badTokenIsRefused() throws Exception {
        VHInteractive vh = join("stu_2", "at-nobody", "inav_1001");
        assertEquals("init:10401:access_token无效", events.get(0));
        assertTrue(vh.getPermissions().isEmpty());
        assertEquals("", vh.getChannelId());
    }

    // P3 rule: only the host may approve; a student's audit is refused by the server.
    @Test
    public void studentCannotAudit() throws Exception {
        VHInteractive vh = join("stu_2", "at-stu-2", "inav_1001");
        vh.checkPublishRequest("stu_1", 1, record()); // no audit permission: not even sent
        Thread.sleep(200);
        assertTrue(bodies.isEmpty());
        vh.getPermissions().add("audit_inav_publish"); // forced locally: the server still says no
        vh.checkPublishRequest("stu_1", 1, record());
        await(() -> !bodies.isEmpty());
        assertEquals(10403, new JSONObject(bodies.get(0)).getInt("code"));
        vh.leaveRoom();
    }
}
