// Stand-in for the RTC SDK's base (com.pelvador.rtc.PelvadorRTC): one user's side of an interactive
// room. enterRoom joins the in-memory Room the token opens with a local stream; publish/unpublish
// put that stream into the room or take it out; leaveRoom/release leave it.
package com.pelvador.rtc;

import android.content.Context;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import org.json.JSONObject;

public abstract class PelvadorRTC {

    private static int sStreamSeq;

    protected Context mContext;
    protected boolean mChannelable;
    protected Room mRoom;
    /** The local camera stream; its id is set when the room is entered. */
    protected Stream mLocalStream;
    protected Room.RoomDelegate mDelegate;
    protected JSONObject mDataReport;

    protected PelvadorRTC(Context context, boolean channelable) {
        mContext = context;
        mChannelable = channelable;
        mLocalStream = new Stream("", "", true);
    }

    public void setListener(Room.RoomDelegate delegate) {
        mDelegate = delegate;
    }

    public void setDataReport(JSONObject report) {
        mDataReport = report;
    }

    public JSONObject getDataReport() {
        return mDataReport;
    }

    public Room getRoom() {
        return mRoom;
    }

    public Stream getLocalStream() {
        return mLocalStream;
    }

    /** Joins the room that token opens; an empty streamId gets one made up. */
    public void enterRoom(String token, String streamId) {
        String userId = PelvadorSDK.getInstance().mUserId;
        String id = streamId == null || streamId.isEmpty() ? "stream-" + userId + "-" + nextSeq() : streamId;
        mLocalStream = new Stream(id, userId, true);
        mRoom = Room.obtain(token);
        mRoom.connect(userId, mDelegate);
    }

    private static synchronized int nextSeq() {
        return ++sStreamSeq;
    }

    public void publish() {
        if (mRoom != null && mLocalStream != null) {
            mRoom.publish(mLocalStream);
        }
    }

    public void unpublish() {
        if (mRoom != null && mLocalStream != null) {
            mRoom.unpublish(mLocalStream);
        }
    }

    public void leaveRoom() {
        if (mRoom != null) {
            mRoom.disconnect(mLocalStream.userId);
            mRoom = null;
        }
    }

    public void release() {
        leaveRoom();
        mDelegate = null;
    }
}
