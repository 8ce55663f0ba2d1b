/*
 * Drives a DLNA media renderer as a UPnP control point: each public method looks up one of the
 * device's AVTransport, RenderingControl or ConnectionManager services and submits a matching
 * cling action callback to the control point. Results come back two ways, straight to the
 * DMCControlListener for play, pause, stop, seek and position, or as messages to mHandle for the
 * connect-and-start chain. Starting playback is a sequence: play() first sends a protocol query, a
 * CONNECTIONSUCESSED message marks the link connected and asks for transport info, that reply
 * triggers setAvURL(), and its success posts PLAY so play() runs again and sends Play. Playback
 * commands are refused with error 50006 unless the webinar's cast_screen flag is 1.
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.business.data.WebinarInfo;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;

/**
 * 控制类
 */

public class DMCControl {
    /**
     * Target renderer; every action looks its service up again from this device on each call
     * instead of caching it.
     */
    private DeviceDisplay executeDeviceItem;
    private AndroidUpnpService upnpService;
    /**
     * Media URI sent with SetAVTransportURI; play() stops with error 50001 when it is null or
     * empty.
     */
    private String uriString;
    private DMCControlListener listener;

    /**
     * Passed unchanged as the metadata argument of SetAVTransportURI; nothing in this class
     * assigns it.
     */
    private String metaData;
    public static final String TAG = "DMCControl";
    /**
     * Guard for rePlayControl(): true while a delayed setAvURL() is pending, so repeat calls in
     * that window return at once; the worker thread clears it after the sleep and setAvURL().
     */
    public boolean isGetNoMediaPlay = false;
    /**
     * Volume tracked locally for volumeUp/volumeDowm; -1 means not yet known, and only those two
     * methods change it.
     */
    private long currentVolume = -1;
    /**
     * Never null after construction, so the cast_screen checks need no null test.
     */
    private WebinarInfo webinarInfo;
    
    /**
     * Set only by mHandle: true on CONNECTIONSUCESSED, false on CONNECTIONFAILED or
     * PLAYVIDEOFAILED; play() uses it to choose between querying the renderer first and sending
     * Play.
     */
    private boolean isConnected = false;
    
    /**
     * Message codes posted to mHandle by the callbacks; GETMEDIA is handled as a no-op.
     */
    public static final int CONNECTIONSUCESSED = 1;
    public static final int CONNECTIONFAILED = 0;
    public static final int SETURL = 2;
    public static final int PLAY = 3;
    public static final int GETMEDIA = 4;
    public static final int PLAYVIDEOFAILED = 5;

    /**
     * The listener is read when each action is submitted and handed to its callback, so changing
     * it later does not reach callbacks already in flight.
     */
    public void setDMCControlListener(DMCControlListener listener) {
        this.listener = listener;
    }

    /**
     * A null webinarInfo is replaced with a fresh WebinarInfo, so the playback methods can read
     * cast_screen without a null check; what that default flag holds is up to WebinarInfo.
     */
    public DMCControl(DeviceDisplay dmrDevice, AndroidUpnpService upnpService, String uriString,
                      WebinarInfo webinarInfo) {
        executeDeviceItem = dmrDevice;
        this.upnpService = upnpService;
        this.uriString = uriString;
        if (null != webinarInfo){
            this.webinarInfo = webinarInfo;
        }else {
            this.webinarInfo = new WebinarInfo();
        }
    }

    /**
     * Queries the ConnectionManager for the given connection ID; the callback ignores both reply
     * and failure, and any exception from lookup or submit is printed and swallowed.
     */
    public void getCurrentConnectionInfo(int connectionID) {
        // 获取连接管理器
        try {
            Service avTransport = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("ConnectionManager"));

            if (null != avTransport) {
                upnpService
                        .getControlPoint()
                        .execute(new GetCurrentConnectionInfoCallback(avTransport,
                                upnpService.getControlPoint(), connectionID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests AVTransport capabilities; the callback discards the reply.
     */
    public void getDeviceCapability() {
        try {
            Service avTransport = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("AVTransport"));
            if (null != avTransport) {
                upnpService.getControlPoint().execute(
                        new GetDeviceCapabilitiesCallback(avTransport));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 2,获取视频信息
     */
    public void getMediaInfo() {
        try {
            Service avTransport = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("AVTransport"));
            // Nothing is sent when the renderer has no AVTransport service; GetMediaInfoCallback
            // discards the reply.
            if (null != avTransport) {
                upnpService.getControlPoint().execute(
                        new GetMediaInfoCallback(avTransport));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries mute state through RenderingControl; the result is not passed on.
     */
    public void getMute() {
        try {
            // DMR控制
            Service renderingControl = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("RenderingControl"));
            if (null != renderingControl) {

                upnpService.getControlPoint().execute(
                        new GetMuteCallback(renderingControl));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends SetMute; a failure is not reported to the listener.
     */
    public void setMute(boolean desiredMute) {
        try {
            Service renderingControl = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("RenderingControl"));
            if (null != renderingControl) {
                upnpService.getControlPoint().execute(
                        new SetMuteCallback(renderingControl, desiredMute));
            } else {
                Log.e("null", "null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     * 3,获取当前播放的进度
     */
    public void getPositionInfo() {
        try {
            Service avTransport = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("AVTransport"));
            if (null != avTransport) {
                // Position results go straight to the listener as elapsed and total seconds, or as
                // error 50004.
                upnpService.getControlPoint().execute(
                        new GetPositionInfoCallback(avTransport, listener));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getProtocolInfos(String mimeType) {
        try {
            Service connectionManager = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("ConnectionManager"));

            if (null != connectionManager) {
                upnpService.getControlPoint().execute(
                        new GetProtocolInfoCallback(connectionManager,
                                upnpService.getControlPoint(), mimeType, mHandle));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 4,获取播放状态
     */
    public void getTransportInfo(boolean  isOnlyGetState) {
        // isOnlyGetState is passed to the callback, which only logs it; any successful reply posts
        // SETURL and any failure posts PLAYVIDEOFAILED.
        try {
            Service avTransport = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("AVTransport"));
            if (null != avTransport) {
                upnpService.getControlPoint().execute(
                        new GetTransportInfoCallback(avTransport, mHandle,isOnlyGetState));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 5,获取音量大小
     */
    public void getVolume() {

        // Submits a volume query with mHandle; the callback posts nothing and does not update
        // currentVolume.
        try {
            Service renderingControl = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("RenderingControl"));
            if (null != renderingControl) {
                Log.e("get volume", "get volume");
                upnpService.getControlPoint().execute(
                        new GetVolumeCallback(renderingControl, mHandle));
            } else {
                Log.e("null", "null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * desiredVolume is sent as given, with no range check here; volumeUp and volumeDowm do the
     * clamping.
     */
    public void setVolume(long desiredVolume) {
        try {
            Service renderingControl = executeDeviceItem
                    .getDevice().findService(new UDAServiceType("RenderingControl"));

            if (null != renderingControl) {
                upnpService.getControlPoint().execute(
                        new SetVolumeCallback(renderingControl, desiredVolume));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps at 100. From 95, volumeUp(10) sends 100. Starting from -1, volumeUp(10) sends 9.
     */
    public void volumeUp(long volume) {
        if (currentVolume < 100) {
            currentVolume = currentVolume + volume;
            if (currentVolume > 100) currentVolume = 100 ;
        }
        setVolume(currentVolume);
    }

    /**
     * Mirror of volumeUp with a floor of 0: from 3, volumeDowm(5) gives -2, clamped to 0. When
     * currentVolume is already 0 or the initial -1 it is left as is and that value is sent again.
     */
    public void volumeDowm(long volume) {
        if (currentVolume > 0) {
            currentVolume = currentVolume - volume;
            if (currentVolume < 0) currentVolume = 0 ;
        }
        setVolume(currentVolume);
    }

    public void pause() {
        // The pause result reaches the listener as onPause() or error 50002.
        if (webinarInfo.getCast_screen() == 1) {
            try {
                Service avTransport = executeDeviceItem
                        .getDevice().findService(new UDAServiceType("AVTransport"));
                if (null != avTransport) {
                    Log.e("pause", "pause");
                    upnpService.getControlPoint().execute(
                            new PauseCallback(avTransport,listener));
                } else {
                    Log.e("null", "null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Without cast permission the listener, if set, gets 50006 and no request is sent.
            if (null != listener){
                listener.onError(50006,"无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }
    }

    public void play() {
        if (webinarInfo.getCast_screen() == 1) {
            // An empty URI fails fast with 50001 before any network call.
            if (!TextUtils.isEmpty(uriString)) {
                try {
                //没有连接先去连接 找不到对应的视频格式
                    if (!isConnected){
                        // DMR控制
                        getProtocolInfos("video/*");
                        // This call does not play; playback resumes when mHandle receives
                        // CONNECTIONSUCESSED, which leads through transport info and setAvURL()
                        // back to play() with isConnected true.
                        return;
                    }
                    // Reached only once connected: sends Play, reported as onStart() or error
                    // 50001.
                    Service avTransport = executeDeviceItem
                            .getDevice().findService(new UDAServiceType("AVTransport"));

                    if (null != avTransport) {
                        Log.e("start play", "start play");
                        upnpService.getControlPoint().execute(
                                new PlayerCallback(avTransport, listener));
                    } else {
                        Log.e("null", "null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                if (null != listener){
                    listener.onError(50001, "投屏失败，投屏前请确保当前视频正在播放!");
                }
            }
        }else {
            if (null != listener){
                listener.onError(50006,"无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }
    }
    /**
     * Schedules setAvURL() on a new thread after a 2-second delay, restarting the set-URI and play
     * chain; a second call inside that window returns without effect.
     */
    public void rePlayControl() {
        if (webinarInfo.getCast_screen() == 1) {
            if (isGetNoMediaPlay) {
                return;
            }
            isGetNoMediaPlay = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        setAvURL();
                        isGetNoMediaPlay = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }else {
            if (null != listener){
                listener.onError(50006,"无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }

    }

    /**
     * The stop result reaches the listener as onStop() or error 50003.
     */
    public void stop() {
        if (webinarInfo.getCast_screen() == 1) {
            try {
                Service avTransport = executeDeviceItem
                        .getDevice().findService(new UDAServiceType("AVTransport"));
                if (null != avTransport) {
                    upnpService.getControlPoint().execute(
                            new StopCallback(avTransport, listener));
                } else {
                    Log.e("null", "null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            if (null != listener){
                listener.onError(50006,"无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }

    }

    /**
     * target is the relative time string handed to SeekCallback; a failed seek reaches the
     * listener as 50005.
     */
    public void seekToPosition(String target) {
        if (webinarInfo.getCast_screen() == 1) {
            try {
                org.fourthline.cling.model.meta.Device device = executeDeviceItem
                        .getDevice();

                Log.e("control action", "seekBarPosition:" + target);
                Service avTransport = device.findService(new UDAServiceType("AVTransport"));

                if (null != avTransport) {
                    Log.e("seekBarPosition info", "get seekBarPosition info");
                    upnpService.getControlPoint().execute(
                            new SeekCallback(avTransport, target,listener));
                } else {
                    Log.e("null", "null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            if (null != listener){
                listener.onError(50006,"无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }
    }

    /**
     * Sends the URI and metadata with mHandle: success posts PLAY after a 2-second pause in the
     * callback, failure posts PLAYVIDEOFAILED.
     */
    public void setAvURL() {
        if (webinarInfo.getCast_screen() == 1) {
            try {
                Service avTransport = executeDeviceItem
                        .getDevice().findService(new UDAServiceType("AVTransport"));
                if (null != avTransport) {
                    Log.e("set url", "set url" + uriString);
                    upnpService
                            .getControlPoint()
                            .execute(new SetAVTransportURIActionCallback(avTransport,
                                    uriString, metaData, mHandle));

                } else {
                    Log.e("null", "null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            if (null != listener){
                listener.onError(50006,"无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }


    }

    private void setPlayErrorMessage() {
    }

    /**
     * Created in a field initializer, so it binds to the Looper of the thread that constructs
     * DMCControl, and that thread must have one; callbacks post here from whatever thread they run
     * on, which brings play() and setAvURL() back to the constructing thread.
     */
    private Handler mHandle = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECTIONSUCESSED:
                   // Connection established: record it, then query transport state, whose reply
                   // posts SETURL.
                   isConnected = true;
                    getTransportInfo(false);
                    break;
                case CONNECTIONFAILED:
                    isConnected = false;
                    if (null != listener){
                        listener.onError(50001,"play failed");
                    }
                    break;
                // Both failure codes clear isConnected, so the next play() starts over with a
                // protocol query.
                case PLAYVIDEOFAILED:
                    isConnected = false;
                    if (null != listener){
                        listener.onError(50001,"play failed");
                    }
                    break;
                case GETMEDIA:
                    break;
                case SETURL:
                    setAvURL();
                    break;
                case PLAY:
                    // With isConnected set by the earlier CONNECTIONSUCESSED, this play() sends
                    // the Play action instead of restarting the query.
                    play();
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well; it is not overridden here.
            return false;
        }
    });


}
