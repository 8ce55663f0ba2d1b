package com.pelvador.business_support.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvador.business.data.WebinarInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.TransportState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** P4: casting to a TV through DMCControl and the Cling stand-in's renderer. */
@RunWith(RobolectricTestRunner.class)
public class DMCControlTest {

    private final List<String> heard = new CopyOnWriteArrayList<>();
    private RemoteDevice tv;
    private AndroidUpnpService upnp;

    @Before
    public void renderer() {
        AndroidUpnpServiceImpl service = Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get();
        upnp = (AndroidUpnpService) service.onBind(new Intent());
        tv = new RemoteDevice(new UDN("uuid:tv-1"), "客厅电视", 30, "http-get:*:video/mp4:*");
        upnp.getRegistry().addDevice(tv);
    }

    private DMCControl control(int castScreen, String uri) {
        WebinarInfo info = new WebinarInfo();
        info.cast_screen = castScreen;
        DMCControl c = new DMCControl(new DeviceDisplay(tv), upnp, uri, info);
        c.setDMCControlListener(new DMCControlListener() {
            public void onStart() { heard.add("start"); }
            public void onPause() { heard.add("pause"); }
            public void onStop() { heard.add("stop"); }
            public void currentPosition(long position, long duration) { heard.add("at " + position); }
            public void onError(int code, String msg) { heard.add("error " + code); }
        });
        return c;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void expect(String event) throws InterruptedException {
        await(() -> heard.contains(event));
        assertTrue(heard + " lacks " + event, heard.contains(event));
        heard.clear();
    }

    // P4: set URI and play, pause, seek, volume, mute, position, stop, then play again after stop.
    @Test
    public void castsAndControlsTheRenderer() throws Exception {
        DMCControl c = control(1, "http://127.0.0.1/files/w1002.mp4");
        c.play(); // protocol check, transport info, set URI, then play
        expect("start");
        assertEquals("http://127.0.0.1/files/w1002.mp4", tv.getCurrentURI());
        assertEquals(TransportState.PLAYING, tv.getTransportState());

        c.pause();
        expect("pause");
        c.seekToPosition("30");
        await(() -> tv.getElapsedSeconds() == 30);
        c.getPositionInfo();
        expect("at 30");

        c.volumeUp(60);
        c.volumeUp(60); // past the top it stops at 100
        await(() -> tv.getVolume() == 100);
        assertEquals(100, tv.getVolume());
        c.setVolume(60);
        c.setMute(true);
        await(() -> tv.getVolume() == 60 && tv.isMute());
        c.setMute(false); // mute toggles back
        await(() -> !tv.isMute());
        assertEquals(60, tv.getVolume());
        assertTrue(!tv.isMute());

        c.stop();
        expect("stop");
        assertEquals(TransportState.STOPPED, tv.getTransportState());
        c.play(); // already connected: plays straight away
        expect("start");
        assertEquals(TransportState.PLAYING, tv.getTransportState());
    }

    // P4 rule: a seek outside the media is refused and reported (50005); the clock stays.
    @Test
    public void seekOutOfBoundsIsReported() throws Exception {
        DMCControl c = control(1, "http://127.0.0.1/files/w1002.mp4");
        c.play();
        expect("start");
        c.pause();
        expect("pause");
        long at = tv.getElapsedSeconds();
        c.seekToPosition("-5");
        expect("error 50005");
        assertEquals(at, tv.getElapsedSeconds());
    }

    // P4 rule: without casting permission or without a URI nothing reaches the TV.
    @Test
    public void refusalsSendNothing() throws Exception {
        control(0, "http://127.0.0.1/files/w1002.mp4").play();
        assertEquals("[error 50006]", heard.toString());
        heard.clear();
        control(1, "").play();
        assertEquals("[error 50001]", heard.toString());
        Thread.sleep(200);
        assertEquals(TransportState.NO_MEDIA_PRESENT, tv.getTransportState());
    }
}
