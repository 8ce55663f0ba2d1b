// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
// With no network, a RemoteDevice is a media renderer simulated in memory: it has the AVTransport,
// RenderingControl and ConnectionManager services and answers each action from its own state
// (URI, transport state, play clock, volume, mute, the formats it accepts), as a UPnP renderer does.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.SeekMode;
import org.fourthline.cling.support.model.TransportState;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemoteDevice extends Device {

    private static final Pattern DURATION = Pattern.compile("duration=\"([0-9]+:[0-9]{2}:[0-9]{2})");

    private final String mSinkProtocolInfo;
    private String mCurrentURI;
    private String mCurrentURIMetaData;
    private TransportState mState = TransportState.NO_MEDIA_PRESENT;
    /** Play clock: ms played before mPlayingSince, and when the current stretch of playing began. */
    private long mElapsedMs;
    private long mPlayingSince;
    /** From the DIDL metadata's res@duration; -1 when the metadata gives none. */
    private long mDurationSeconds = -1;
    private int mVolume;
    private boolean mMute;

    /**
     * A renderer named friendlyName that accepts the given sink protocol infos (e.g.
     * "http-get:*:video/mp4:*"); its volume starts at initialVolume (0..100).
     */
    public RemoteDevice(UDN udn, String friendlyName, int initialVolume, String... sinkProtocolInfos) {
        // Cling builds a RemoteDevice's services from the description it fetched; this one always
        // carries these three.
        super(new DeviceIdentity(udn), new DeviceDetails(friendlyName), new Service[]{
                new Service(new UDAServiceType("AVTransport")),
                new Service(new UDAServiceType("RenderingControl")),
                new Service(new UDAServiceType("ConnectionManager"))});
        StringBuilder sink = new StringBuilder();
        for (String info : sinkProtocolInfos) {
            if (sink.length() > 0) {
                sink.append(',');
            }
            sink.append(info);
        }
        mSinkProtocolInfo = sink.toString();
        mVolume = Math.max(0, Math.min(100, initialVolume));
    }

    @Override
    public boolean isFullyHydrated() {
        return true;
    }

    public synchronized TransportState getTransportState() {
        tick();
        return mState;
    }

    public synchronized String getCurrentURI() {
        return mCurrentURI;
    }

    public synchronized long getElapsedSeconds() {
        tick();
        return elapsedMs() / 1000;
    }

    public synchronized int getVolume() {
        return mVolume;
    }

    public synchronized boolean isMute() {
        return mMute;
    }

    private long elapsedMs() {
        return mElapsedMs + (mState == TransportState.PLAYING ? System.currentTimeMillis() - mPlayingSince : 0);
    }

    /** The end of the media stops playback. */
    private void tick() {
        if (mState == TransportState.PLAYING && mDurationSeconds >= 0 && elapsedMs() >= mDurationSeconds * 1000) {
            mState = TransportState.STOPPED;
            mElapsedMs = 0;
        }
    }

    private void setElapsed(long ms) {
        mElapsedMs = ms;
        mPlayingSince = System.currentTimeMillis();
    }

    /** Runs the action on this renderer: fills the invocation's output, or sets its failure. */
    public synchronized void invoke(ActionInvocation invocation) {
        // Cling's RemoteDevice has no such method, because Cling sends actions over the network.
        // Here tick() runs first, so a track that has played to its end reads as STOPPED before
        // the action sees the state.
        tick();
        String service = invocation.getAction().getService().getServiceType().getType();
        String action = invocation.getAction().getName();
        try {
            if ("AVTransport".equals(service)) {
                avTransport(action, invocation);
            } else if ("RenderingControl".equals(service)) {
                renderingControl(action, invocation);
            } else if ("ConnectionManager".equals(service)) {
                connectionManager(action, invocation);
            } else {
                throw new ActionException(401, "Invalid Action");
            }
        } catch (ActionException e) {
            invocation.setFailure(e);
        }
    }

    private void avTransport(String action, ActionInvocation inv) throws ActionException {
        switch (action) {
            case "SetAVTransportURI": {
                String uri = string(inv.getInput("CurrentURI"));
                if (uri.isEmpty()) {
                    throw new ActionException(402, "Invalid Args");
                }
                mCurrentURI = uri;
                mCurrentURIMetaData = string(inv.getInput("CurrentURIMetaData"));
                Matcher m = DURATION.matcher(mCurrentURIMetaData);
                mDurationSeconds = m.find() ? ModelUtil.fromTimeString(m.group(1)) : -1;
                mState = TransportState.STOPPED;
                setElapsed(0);
                return;
            }
            case "Play":
                needMedia();
                if (mState != TransportState.PLAYING) {
                    setElapsed(mElapsedMs);
                    mState = TransportState.PLAYING;
                }
                return;
            case "Pause":
                if (mState != TransportState.PLAYING) {
                    throw new ActionException(701, "Transition not available");
                }
                mElapsedMs = elapsedMs();
                mState = TransportState.PAUSED_PLAYBACK;
                return;
            case "Stop":
                needMedia();
                mState = TransportState.STOPPED;
                setElapsed(0);
                return;
            case "Seek":
                needMedia();
                seek(string(inv.getInput("Unit")), string(inv.getInput("Target")));
                return;
            case "GetPositionInfo": {
                boolean media = mCurrentURI != null;
                long elapsed = elapsedMs() / 1000;
                inv.setOutput("Track", media ? "1" : "0");
                inv.setOutput("TrackDuration", ModelUtil.toTimeString(Math.max(mDurationSeconds, 0)));
                inv.setOutput("TrackMetaData", media ? mCurrentURIMetaData : "");
                inv.setOutput("TrackURI", media ? mCurrentURI : "");
                inv.setOutput("RelTime", ModelUtil.toTimeString(elapsed));
                inv.setOutput("AbsTime", ModelUtil.toTimeString(elapsed));
                inv.setOutput("RelCount", String.valueOf(elapsed));
                inv.setOutput("AbsCount", String.valueOf(elapsed));
                return;
            }
            case "GetTransportInfo":
                inv.setOutput("CurrentTransportState", mState.name());
                inv.setOutput("CurrentTransportStatus", "OK");
                inv.setOutput("CurrentSpeed", "1");
                return;
            case "GetMediaInfo":
                inv.setOutput("NrTracks", mCurrentURI != null ? "1" : "0");
                inv.setOutput("MediaDuration", ModelUtil.toTimeString(Math.max(mDurationSeconds, 0)));
                inv.setOutput("CurrentURI", mCurrentURI != null ? mCurrentURI : "");
                inv.setOutput("CurrentURIMetaData", mCurrentURIMetaData != null ? mCurrentURIMetaData : "");
                return;
            case "GetDeviceCapabilities":
                inv.setOutput("PlayMedia", "NETWORK");
                inv.setOutput("RecMedia", "NOT_IMPLEMENTED");
                inv.setOutput("RecQualityModes", "NOT_IMPLEMENTED");
                return;
            default:
                throw new ActionException(401, "Invalid Action");
        }
    }

    private void needMedia() throws ActionException {
        if (mState == TransportState.NO_MEDIA_PRESENT) {
            throw new ActionException(701, "Transition not available");
        }
    }

    /** Time units take H:MM:SS (or plain seconds); count units take a number of seconds. */
    private void seek(String unit, String target) throws ActionException {
        SeekMode mode;
        try {
            mode = SeekMode.valueOrExceptionOf(unit);
        } catch (IllegalArgumentException e) {
            throw new ActionException(402, "Invalid Args");
        }
        long seconds;
        switch (mode) {
            case REL_TIME:
            case ABS_TIME:
            case REL_COUNT:
            case ABS_COUNT:
                try {
                    seconds = target.contains(":") ? ModelUtil.fromTimeString(target) : Long.parseLong(target.trim());
                } catch (NumberFormatException e) {
                    throw new ActionException(711, "Illegal seek target");
                }
                break;
            default:
                throw new ActionException(710, "Seek mode not supported");
        }
        if (seconds < 0 || (mDurationSeconds >= 0 && seconds > mDurationSeconds)) {
            throw new ActionException(711, "Illegal seek target");
        }
        setElapsed(seconds * 1000);
    }

    private void renderingControl(String action, ActionInvocation inv) throws ActionException {
        switch (action) {
            case "GetVolume":
                inv.setOutput("CurrentVolume", String.valueOf(mVolume));
                return;
            case "SetVolume": {
                long volume;
                try {
                    volume = Long.parseLong(string(inv.getInput("DesiredVolume")));
                } catch (NumberFormatException e) {
                    throw new ActionException(402, "Invalid Args");
                }
                if (volume < 0 || volume > 100) {
                    throw new ActionException(601, "Argument Value Out of Range");
                }
                mVolume = (int) volume;
                return;
            }
            case "GetMute":
                inv.setOutput("CurrentMute", mMute ? "1" : "0");
                return;
            case "SetMute": {
                String mute = string(inv.getInput("DesiredMute"));
                mMute = "1".equals(mute) || "true".equalsIgnoreCase(mute);
                return;
            }
            default:
                throw new ActionException(401, "Invalid Action");
        }
    }

    private void connectionManager(String action, ActionInvocation inv) throws ActionException {
        switch (action) {
            case "GetProtocolInfo":
                inv.setOutput("Source", "");
                inv.setOutput("Sink", mSinkProtocolInfo);
                return;
            case "GetCurrentConnectionInfo":
                if (!"0".equals(string(inv.getInput("ConnectionID")))) {
                    throw new ActionException(706, "Invalid connection reference");
                }
                inv.setOutput("RcsID", "0");
                inv.setOutput("AVTransportID", "0");
                inv.setOutput("ProtocolInfo", "");
                inv.setOutput("PeerConnectionManager", "");
                inv.setOutput("PeerConnectionID", "-1");
                inv.setOutput("Direction", "Input");
                inv.setOutput("Status", mCurrentURI != null ? "OK" : "Unknown");
                return;
            default:
                throw new ActionException(401, "Invalid Action");
        }
    }

    private static String string(Object value) {
        return value == null ? "" : value.toString();
    }
}
