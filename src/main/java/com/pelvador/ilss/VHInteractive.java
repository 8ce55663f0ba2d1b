/*
 * Wraps PelvadorRTC for an interactive room, adding server-side room info, a permission set and
 * signalling handling. init fetches room info through VHInteractiveApi. On code 200 it stores the
 * room id, the access token, the RTC token and the granted permissions, and enterRoom needs that
 * token to enter the RTC room. Each publishing or moderation action checks a permission string in
 * mPermissions before calling VHInteractiveApi. onMessage changes the same set from signalling
 * events, granting or revoking publish_inav_stream, and may unpublish or leave the room by itself.
 */
package com.pelvador.ilss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;
import com.pelvador.rtc.PelvadorRTC;
import com.pelvador.vhallrtc.client.Room;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微吼互动直播外层封装
 * 方法集合：
 * {@link VHInteractive#init init(String, String,InitCallback)}
 * {@link VHInteractive#enterRoom enterRoom(String)}
 * {@link VHInteractive#publish publish()}
 * {@link VHInteractive#unpublish unpublish()}
 * {@link VHInteractive#leaveRoom leaveRoom()}
 * {@link VHInteractive#release release()}
 * {@link VHInteractive#requestPublish requestPublish(Callback)}
 * {@link VHInteractive#checkPublishRequest checkPublishRequest(String,int,Callback)}
 * {@link VHInteractive#invitePublish invitePublish(String,Callback)}
 * {@link VHInteractive#refusePublish refusePublish()}
 * {@link VHInteractive#kickoutStream kickoutStream(String,Callback)}
 * {@link VHInteractive#kickoutRoom kickoutRoom(String,Callback)}
 * {@link VHInteractive#broadcastRoom broadcastRoom(String,int,Callback)}
 * {@link VHInteractive#getMembers getMembers(Callback)}
 * {@link VHInteractive#isKickoutStreamAvailable isKickoutStreamAvailable()}
 * {@link VHInteractive#isKickoutRoomAvailable isKickoutRoomAvailable()}
 * {@link VHInteractive#isBrocastRoomAvailable isBrocastRoomAvailable()}
 * {@link VHInteractive#isReqPushAvailable isReqPushAvailable()}
 * {@link VHInteractive#isPushAvailable isPushAvailable()}
 * {@link VHInteractive#isInviteAvailable isInviteAvailable()}
 * {@link VHInteractive#isCheckReqAvailable isCheckReqAvailable()}
 * {@link VHInteractive#setOnConnectChangedListener setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener)}
 * {@link VHInteractive#setOnMessageListener setOnMessageListener(OnMessageListener)}
 */
public class VHInteractive extends PelvadorRTC implements IVHService{
    //topic
    public final static String apply_inav_publish = "apply_inav_publish";
    /**
     * These topic names are the switch cases in onMessage; several are also the literal permission
     * strings that the is...Available methods check, such as kick_inav_stream.
     */
    public final static String audit_inav_publish = "audit_inav_publish";
    public final static String user_publish_callback = "user_publish_callback";
    public final static String publish_inav_another = "publish_inav_another";
    public final static String kick_inav_stream = "kick_inav_stream";
    public final static String askfor_inav_publish = "askfor_inav_publish";
    public final static String kick_inav = "kick_inav";
    public final static String inav_close = "inav_close";
    //mpermission
    public static final String publish_inav_stream = "publish_inav_stream";
    private static final String TAG = "VHInteractive";
    private String mRoomId = "";
    private String mAccessToken = "";
    /**
     * RTC room token taken from the inav_token field of the room info; it stays empty until init
     * succeeds, and enterRoom skips the RTC room while it is empty.
     */
    private String TOKEN = "";
    /**
     * Holds the permission strings from init plus the changes made by onMessage. init adds to the
     * set without clearing it, so entries from an earlier successful init remain. Because the set
     * is copy-on-write, iterating the set returned by getPermissions sees a snapshot while
     * onMessage changes it.
     */
    private CopyOnWriteArraySet<String> mPermissions = new CopyOnWriteArraySet<>();
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
    /**
     * Bound to the main looper so init delivers its results on the UI thread, even though OkHttp
     * calls back on its own thread.
     */
    private Handler mHandler;
    private OnMessageListener mMessageListener;

    /**
     * 构造方法
     *
     * @param context_param
     * @param delegate_param
     */
    public VHInteractive(Context context_param, Room.RoomDelegate delegate_param) {
        // Passes true for channelable; the three-argument constructor lets the caller choose this
        // flag.
        super(context_param,true);
        setListener(delegate_param);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public VHInteractive(Context context_param, Room.RoomDelegate delegate_param,boolean channelable) {
        super(context_param,channelable);
        setListener(delegate_param);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 设置监听
     * @param mMessageListener 消息监听
     */
    public void setOnMessageListener(OnMessageListener mMessageListener) {
        this.mMessageListener = mMessageListener;
    }

    /**
     * 设置互动流网络变化监听
     * @param onConnectChangedListener 网络变化监听类
     */
    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener onConnectChangedListener) {
        this.mOnConnectChangedListener = onConnectChangedListener;
    }


    /**
     * 初使化,获取token，房间状态，房间权限
     *
     * @param roomid      互动直播房间号
     * @param accessToken token
     * @param callback    回调
     */
    public void init(final String roomid, final String accessToken, final InitCallback callback) {
        VHInteractiveApi.getRoomInfo(roomid, accessToken, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,e.getMessage());
                // A network failure is reported with code -1, both to the log reporter under event
                // 2007 and to the callback.
                LogReporter.getInstance().setErr("-1");
                LogReporter.getInstance().onCollection("2007",false,null);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(-1, "error network,please try later！");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread; parsing and every state change
                // happen in the posted runnable on the main thread.
                final String content = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            String msg = jsonObject.optString("msg");
                            int code = jsonObject.optInt("code");
                            // The room id and access token are stored only on code 200, so a
                            // failed init leaves the earlier values in place for the other
                            // requests.
                            if (code == 200) {
                                mRoomId = roomid;
                                mAccessToken = accessToken;
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                // getString throws when inav_token is absent, which lands in the
                                // catch below as failure -1 with logged error -2.
                                TOKEN = dataObject.getString("inav_token");
                                JSONArray permissionArray = dataObject.optJSONArray("permission");
                                if (permissionArray != null && permissionArray.length() > 0) {
                                    for (int i = 0; i < permissionArray.length(); i++) {
                                        mPermissions.add((String) permissionArray.get(i));
                                    }
                                }
                                // The room id is copied into LogInfo before its JSON form goes to
                                // setDataReport, so the report carries this room.
                                com.pelvador.logmanager.LogInfo.getInstance().roomId = mRoomId;
                                setDataReport(new JSONObject(LogInfo.getInstance().toString()));
                                if (callback != null) {
                                    callback.onSuccess();
                                }

                                LogReporter.getInstance().onCollection("2007",null);
                            } else {
                                // Any other server code reaches the callback unchanged, together
                                // with the server's msg text.
                                if (callback != null) {
                                    callback.onFailure(code, msg);
                                }
                                LogReporter.getInstance().setErr(code + ":" + msg);
                                LogReporter.getInstance().onCollection("2007",false,null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure(-1, "Request data exception");
                            }

                            LogReporter.getInstance().setErr("-2");
                            LogReporter.getInstance().onCollection("2007",false,null);
                        }
                    }
                });
            }
        });

    }


    /**
     * 加入房间 实现{enterRoom(String token,String streamId)} {join(IVHService service) }功能
     * 内部保留,初始化不能为空使用
     *
     * @param userStreamId 用户互动时的streamid
     */
    public void enterRoom(String userStreamId) {
        // Without a token from init, only the SDK join below runs and the RTC room is not entered.
        if (!TextUtils.isEmpty(TOKEN)) {
            super.enterRoom(TOKEN, userStreamId);
        }
        // Registers this instance, an IVHService, with the shared SDK; leaveRoom and release later
        // call leave with the same instance.
        PelvadorSDK.getInstance().join(this);
    }

    /**
     * 开始推流 实现{@link com.pelvador.ilss.VHInteractive#publish()} {publish}功能
     */
    @Override
    public void publish() {
        // Without publish_inav_stream nothing is published and only a log line is written.
        if (isPushAvailable()) {
            super.publish();
            // Type 1 tells the server this stream started publishing; mLocalStream is dereferenced
            // here, so it must exist by now.
            VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), 1, null);
        } else {
            Log.e(TAG,"Do not have publish permission.");
        }
    }


    /**
     * 停止推流 实现{@link com.pelvador.ilss.VHInteractive#unpublish()} {unpublish}功能
     */
    @Override
    public void unpublish() {
        super.unpublish();
        // Always reports type 2 without a permission check, so it still runs after onMessage has
        // handled a kick.
        VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), 2, null);
    }


    /**
     * 离开房间 实现{@link com.pelvador.ilss.VHInteractive#leaveRoom()} {leaveRoom}功能
     */
    @Override
    public void leaveRoom() {
        // Leaves the RTC room first, then the SDK, then notifies the server; the server call uses
        // the default callback, so its result is never seen here.
        super.leaveRoom();
        PelvadorSDK.getInstance().leave(this);
        VHInteractiveApi.onLeave(mRoomId, mAccessToken);
    }

    /**
     * 申请上麦
     *
     * @param callback 请求回调 正常时code 200
     */
    public void requestPublish(Callback callback) {
        // When the permission is missing, no request is sent and the callback is never invoked;
        // the moderation methods below behave the same way.
        if (isReqPushAvailable()) {
            VHInteractiveApi.reqPush(mRoomId, mAccessToken, callback);
        }
    }

    /**
     * 审核上麦 根据申请接口返回的数据 userId 进行审核
     *
     * @param userId       用户id
     * @param audit_status 审核状态 1通过 2 不通过
     * @param callback     回调
     */
    public void checkPublishRequest(String userId, int audit_status, Callback callback) {
        // audit_status is forwarded as the audit_type form field without any range check.
        if (isCheckReqAvailable()) {
            VHInteractiveApi.checkPushReq(mRoomId, mAccessToken, userId, audit_status, callback);
        }
    }

    /**
     * 发出邀请上麦
     *
     * @param userId   用户id
     * @param callback 回调
     */
    public void invitePublish(String userId, Callback callback) {
        if (isInviteAvailable()) {
            VHInteractiveApi.invitePush(mRoomId, mAccessToken, userId, callback);
        }
    }

    /**
     * 拒绝上麦
     */
    public void refusePublish() {
        // Reports type 3 through the same publish-state call, using the local stream id if one exists.
        String streamId = mLocalStream != null ? String.valueOf(mLocalStream.streamId) : "";
        VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, streamId, 3, null);
    }

    /**
     * 踢流 下麦
     *
     * @param userId   用户id
     * @param callback 回调
     */
    public void kickoutStream(String userId, Callback callback) {
        if (isKickoutStreamAvailable()) {
            // The kick type is fixed at 1.
            VHInteractiveApi.kickoutPush(mRoomId, mAccessToken, userId, 1, callback);
        }
    }

    /**
     * 踢出房间
     *
     * @param userId   用户id
     * @param callback 回调
     */
    public void kickoutRoom(String userId, Callback callback) {
        if (isKickoutRoomAvailable()) {
            // The kick type is fixed at 1, as in kickoutStream.
            VHInteractiveApi.kickoutRoom(mRoomId, mAccessToken, userId, 1, callback);
        }
    }

    /**
     * 推第三方流至房间共享桌面
     *
     * @param room_id  第三方流id
     * @param type     1 视频流 2 音频流 3 音视频流
     * @param callback 回调
     */
    public void broadcastRoom(String room_id, int type, Callback callback) {
        // Returns without calling the callback when there is no local stream. Otherwise this
        // stream goes out as max_screen_stream, with dpi null and fps and bitrate at -1, which
        // onBrocast leaves out of the request.
        if (mLocalStream == null) {
            return;
        }
        broadcastRoom(room_id, type, null, -1, -1, null, String.valueOf(mLocalStream.streamId), callback);
    }

    /**
     * 推第三方流至房间共享桌面
     *
     * @param room_id  第三方流id
     * @param type     1 视频流 2 音频流 3 音视频流
     * @param layout   布局属性
     * @param callback 回调
     */
    public void broadcastRoom(String room_id, int type, String layout, Callback callback) {
        if (mLocalStream == null) {
            return;
        }
        broadcastRoom(room_id, type, null, -1, -1, layout, String.valueOf(mLocalStream.streamId), callback);
    }

    /**
     * 推第三方流至房间共享桌面
     *
     * @param room_id  第三方流id
     * @param type     1 视频流 2 音频流 3 音视频流
     * @param layout   布局属性
     * @param callback 回调
     */
    public void broadcastRoom(String room_id, int type, String layout, String streamId, Callback callback) {
        // Still requires a local stream, even though the stream id here comes from the caller.
        if (mLocalStream == null) {
            return;
        }
        broadcastRoom(room_id, type, null, -1, -1, layout, streamId, callback);
    }

    /**
     * 推第三方流至房间共享桌面
     *
     * @param room_id  第三方流id
     * @param type     1 视频流 2 音频流 3 音视频流
     * @param dpi      分辨率
     * @param bitrate  码率
     * @param layout   布局属性
     * @param callback 回调
     */
    public void broadcastRoom(String room_id, int type, String dpi, int fps, int bitrate, String layout, String streamId, Callback callback) {
        // Needs the publish_inav_another permission; without it the call does nothing.
        if (isBrocastRoomAvailable()) {
            VHInteractiveApi.onBrocast(mRoomId, mAccessToken, room_id, type, dpi, fps, bitrate, layout, streamId, callback);
        }
    }

    /**
     * 获取权限集合
     */
    public Set<String> getPermissions() {
        // Returns the live set, not a copy, so adding or removing entries changes what the
        // is...Available checks allow.
        return mPermissions;
    }

    /**
     * 获取房间ID
     */
    @Override
    public String getChannelId() {
        // Empty until init succeeds.
        return mRoomId;
    }

    /**
     * 连接状态回调
     */
    @Override
    public void onConnectStateChanged(ConnectServer.State state, int code) {
        if (mOnConnectChangedListener != null) {
            mOnConnectChangedListener.onStateChanged(state, code);
        }
    }

    /**
     * 互动流订阅消息回调，返回的数据需要自行处理
     */
    @Override
    public void onMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.i(TAG, "onMsg:" + message);
        try {
            JSONObject messageJson = new JSONObject(message);
            String eventString = messageJson.optString("event");
            if (mMessageListener != null) {
                // Fires for every parsed message before the event type is examined, so listeners
                // refresh member state on any signalling traffic.
                mMessageListener.onRefreshMemberState();
            }

            // Messages whose event is not Inav carry URL-encoded JSON in text; it is decoded,
            // parsed and handed to onRefreshMembers, and the topic switch is skipped.
            if (!eventString.equals(VHInteractiveApi.TYPE_INAV)) {
                JSONObject textJson = new JSONObject(URLDecoder.decode(messageJson.optString("text")));
                if (mMessageListener != null) {
                    mMessageListener.onRefreshMembers(textJson);
                }
                return;
            }
            JSONObject dataJson = messageJson.getJSONObject("data");
            // getString throws when inav_event is missing; like any other JSON error, the message
            // is then dropped after the stack trace is printed.
            String topic = dataJson.getString("inav_event");
            String thridId = dataJson.optString("third_party_user_id");
            // Topics not listed below are ignored.
            switch (topic) {
                case apply_inav_publish://申请上麦
                    // Apply requests are forwarded only to users who may audit them.
                    if (isCheckReqAvailable()) {
                        if (mMessageListener != null)
                            mMessageListener.onMessage(dataJson);
                    }
                    break;
                case audit_inav_publish://审核上麦
                    // The audit, invite, kick-stream and kick-room events apply only when
                    // third_party_user_id equals this SDK user; for anyone else they are ignored.
                    if (thridId.equals(PelvadorSDK.getInstance().mUserId)) {
                        // A status of 1 grants publish permission; any other value removes it.
                        if (dataJson.getInt("status") == 1) {//同意
                            mPermissions.add(VHInteractive.publish_inav_stream);
                        } else {//拒绝
                            mPermissions.remove(VHInteractive.publish_inav_stream);
                        }
                        if (mMessageListener != null)
                            mMessageListener.onMessage(dataJson);
                    }
                    break;
                case askfor_inav_publish://邀请上麦
                    if (thridId.equals(PelvadorSDK.getInstance().mUserId)) {
                        //有权限
                        mPermissions.add(VHInteractive.publish_inav_stream);
                        if (mMessageListener != null)
                            mMessageListener.onMessage(dataJson);
                    }
                    break;
                case kick_inav_stream://踢流
                    if (thridId.equals(PelvadorSDK.getInstance().mUserId)) {
                        // Unpublishes while the permission is still present; unpublish reports
                        // type 2 to the server.
                        unpublish();
                        //无权限
                        mPermissions.remove(VHInteractive.publish_inav_stream);
                        if (mMessageListener != null)
                            mMessageListener.onMessage(dataJson);
                    }
                    break;
                case kick_inav://踢出房间
                    if (thridId.equals(PelvadorSDK.getInstance().mUserId)) {
                        //无权限
                        mPermissions.remove(VHInteractive.publish_inav_stream);
                        // The permission is removed before leaveRoom, which also notifies the
                        // server of the leave.
                        leaveRoom();
                        if (mMessageListener != null)
                            mMessageListener.onMessage(dataJson);
                    }
                    break;
                case user_publish_callback://其他人推流用于大小流切换
                    // Forwarded for every user, not only this one.
                    if (mMessageListener != null)
                        mMessageListener.onMessage(dataJson);
                    break;
                case inav_close://房间关闭
                    // Room close applies to everyone, so it leaves without a user check.
                    leaveRoom();
                    if (mMessageListener != null)
                        mMessageListener.onMessage(dataJson);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取房间成员列表
     *
     * @param callback
     */
    public void getMembers(Callback callback) {
        // Returns with no request and no callback until init has stored a room id.
        if (TextUtils.isEmpty(mRoomId)) {
            return;
        }
        VHInteractiveApi.getRoomMember(mRoomId, mAccessToken, callback);
    }

    /**
     * 是否拥有踢流权限
     */
    public boolean isKickoutStreamAvailable() {
        // Each check is a plain membership test on mPermissions, using strings equal to the topic
        // constants above.
        return mPermissions != null && mPermissions.contains("kick_inav_stream");
    }

    /**
     * 是否拥有踢出房间权限
     */
    public boolean isKickoutRoomAvailable() {
        return mPermissions != null && mPermissions.contains("kick_inav");
    }

    /**
     * 是否广播
     */
    public boolean isBrocastRoomAvailable() {
        return mPermissions != null && mPermissions.contains("publish_inav_another");
    }

    /**
     * 是否可申请上麦
     */
    public boolean isReqPushAvailable() {
        return mPermissions != null && mPermissions.contains("apply_inav_publish");
    }

    /**
     * 是否可上麦
     */
    public boolean isPushAvailable() {
        return mPermissions != null && mPermissions.contains("publish_inav_stream");
    }

    /**
     * 是否可邀请上麦
     */
    public boolean isInviteAvailable() {
        return mPermissions != null && mPermissions.contains("askfor_inav_publish");
    }

    /**
     * 是否可审核上麦
     */
    public boolean isCheckReqAvailable() {
        return mPermissions != null && mPermissions.contains("audit_inav_publish");
    }

    /**
     * 释放资源 在onActivityDestroy中调用
     */
    @Override
    public void release() {
        super.release();
        // Sends the same server leave as leaveRoom, but after super.release instead of
        // super.leaveRoom; calling both sends two leave requests.
        PelvadorSDK.getInstance().leave(this);
        VHInteractiveApi.onLeave(mRoomId,mAccessToken);
    }

    /**
     * 监听初始化结果
     */
    public interface InitCallback {
        /**
         * Both methods are called on the main thread; onFailure gets -1 for network or parse
         * errors and the server code otherwise.
         */
        void onSuccess();

        void onFailure(int code, String message);
    }

    /**
     * 信令消息监听
     */
    public interface OnMessageListener {

        /**
         * 收到系统通知消息事件
         *
         * @param data
         */
        void onMessage(JSONObject data);

        /**
         * 收到成员广播
         *
         * @param memberList
         */
        void onRefreshMembers(JSONObject memberList);

        /*
       * 房间成员变动，如加入和退出消息，刷新列表
       */
        void onRefreshMemberState();
    }
}
