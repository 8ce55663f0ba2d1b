/*
 * Builds and sends the interactive-room HTTP calls as static helpers. Each method starts from
 * VHAPI.getBaseBuilder with the access token, adds its form fields and builds a request for a
 * relative path with VHAPI.getRequest. It then enqueues the request on VHAPI's shared OkHttp
 * client, so every call is asynchronous and returns at once. When the caller gives no Callback,
 * VHAPI.DefaultCallback is used instead, and onLeave always uses it. Results arrive on an OkHttp
 * worker thread, which is why VHInteractive.init re-posts its handling to the main thread.
 */
package com.pelvador.ilss;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 互动直播简单API封装
 */
public class VHInteractiveApi {
    /**
     * Compared with the event field of incoming messages in VHInteractive.onMessage to pick out
     * interactive-room events.
     */
    public final static String TYPE_INAV = "Inav";

    /**
     * 获取单个权限
     *
     * @param resourceId
     * @param token
     * @param permission
     * @param callback
     */
    protected static void getPermission(String resourceId, String token, String permission, Callback callback) {
        // The resource id goes under the key resourse_id, next to the requested permission name.
        FormBody.Builder fb = VHAPI.getBaseBuilder(token);
        fb.add("resourse_id", resourceId);
        fb.add("permission", permission);
        Request request = VHAPI.getRequest("v2/inav/get-access-token-permission", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        // A null callback falls back to the default handler; most methods below repeat this
        // choice.
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取房间信息 用于获取权限 状态
     *
     * @param roomId
     * @param accessToken
     * @param callback
     */
    protected static void getRoomInfo(String roomId, String accessToken, Callback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        // The response holds the inav_token and permission fields that VHInteractive.init reads.
        Request request = VHAPI.getRequest("v2/inav/get-inav-info", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取房间成员列表
     *
     * @param roomId
     * @param accessToken
     * @param callback
     */
    protected static void getRoomMember(String roomId, String accessToken, Callback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        // Same form as getRoomInfo with a different path; VHInteractive.getMembers passes the
        // caller's callback straight through.
        Request request = VHAPI.getRequest("v2/inav/inav-user-list", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 离开房间
     *
     * @param roomId
     * @param accessToken
     */
    protected static void onLeave(String roomId, String accessToken) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        Request request = VHAPI.getRequest("v2/inav/leave-inav", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);

        //不处理任何逻辑
        call.enqueue(new VHAPI.DefaultCallback());
    }

    /**
     * 推流状态
     *
     * @param roomId
     * @param accessToken
     * @param streamId
     * @param type        1 publish 2 unpublish
     */
    protected static void onStateChanged(String roomId, String accessToken, String streamId, int type, Callback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        fb.add("stream_id", streamId);
        // Type is 1 for publish and 2 for unpublish, and VHInteractive.refusePublish also sends 3
        // here.
        fb.add("type", String.valueOf(type));
        Request request = VHAPI.getRequest("v2/inav/user-publish-callback", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 推广播流
     *
     * @param roomId
     * @param accessToken
     * @param inavId
     * @param type        1视频 2音频 3音视频
     * @param callback
     */
    protected static void onBrocast(final String roomId, String accessToken, String inavId, int type, String dpi, int frame_rate, int bitrate, String layout, String maxScreenUserId, Callback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        // The roomId argument goes under inav_id, and the inavId argument goes under room_id.
        fb.add("inav_id", roomId);
        fb.add("room_id", inavId);
        fb.add("type", String.valueOf(type));
        // Optional fields: an empty dpi or layout, or a frame_rate or bitrate of -1, is left out.
        // For example, broadcastRoom(id, 3, cb) sends only inav_id, room_id, type=3 and
        // max_screen_stream beyond the base fields.
        if (!TextUtils.isEmpty(dpi)) {
            fb.add("dpi", dpi);
        }
        if (frame_rate != -1) {
            fb.add("frame_rate", String.valueOf(frame_rate));
        }
        if (bitrate != -1) {
            fb.add("bitrate", String.valueOf(bitrate));
        }
        if (!TextUtils.isEmpty(layout)) {
            fb.add("layout", layout);
        }
        // Always added, even when empty; VHInteractive passes a stream id here.
        fb.add("max_screen_stream",maxScreenUserId);
        Request request = VHAPI.getRequest("v2/inav/publish-inav-another", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 申请上麦
     *
     * @param roomId
     * @param accessToken
     * @param callback
     */
    protected static void reqPush(String roomId, String accessToken, Callback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        Request request = VHAPI.getRequest("v2/inav/apply-inav-publish", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 审核上麦
     *
     * @param roomId
     * @param accessToken
     * @param userId
     * @param audit_status 1 通过 2 拒绝
     * @param callback
     */
    protected static void checkPushReq(String roomId, String accessToken, String userId, int audit_status, Callback callback) {

        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        fb.add("audit_user_id", userId);
        // audit_status is sent under the key audit_type.
        fb.add("audit_type", String.valueOf(audit_status));
        Request request = VHAPI.getRequest("v2/inav/audit-inav-publish", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 邀请上麦
     *
     * @param roomId
     * @param accessToken
     * @param asserUserId
     * @param callback
     */
    protected static void invitePush(String roomId, String accessToken, String asserUserId, Callback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        // The invited user goes under askfor_third_user_id.
        fb.add("askfor_third_user_id", asserUserId);
        Request request = VHAPI.getRequest("v2/inav/askfor-inav-publish", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 踢流
     *
     * @param roomId
     * @param accessToken
     * @param userId
     * @param callback
     */
    protected static void kickoutPush(String roomId, String accessToken, String userId, int type, Callback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        fb.add("kick_user_id", userId);
        // VHInteractive always passes type 1.
        fb.add("type", String.valueOf(type));
        Request request = VHAPI.getRequest("v2/inav/kick-inav-stream", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 踢人
     *
     * @param roomId
     * @param accessToken
     * @param userId
     * @param callback
     */
    protected static void kickoutRoom(String roomId, String accessToken, String userId, int type, Callback callback) {
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        fb.add("kick_user_id", userId);
        fb.add("type", String.valueOf(type));
        Request request = VHAPI.getRequest("v2/inav/kick-inav", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 强制用户离开房间
     * @param roomId
     * @param accessToken
     * @param userId
     * @param callback
     */
    public static void forceLeaveRoom(String roomId, String accessToken, String userId, Callback callback){
        // Public, unlike most helpers here; it sends the target user under kick_user_id with no
        // type field, to its own force-leave path.
        FormBody.Builder fb = VHAPI.getBaseBuilder(accessToken);
        fb.add("inav_id", roomId);
        fb.add("kick_user_id", userId);
        Request request = VHAPI.getRequest("v2/inav/leave-room-force-inav", fb.build());
        Call call = VHAPI.getOkHttpClient().newCall(request);
        // Same fallback as the other helpers, with the branches reversed.
        if (callback != null) {
            call.enqueue(callback);
        } else {
            call.enqueue(new VHAPI.DefaultCallback());
        }
    }


}
