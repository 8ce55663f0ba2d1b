package com.beldario.conmonbase.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.beldario.conmonbase.config.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat login and sharing through the WeChat SDK. Results come back to
 * com.beldario.sdfc.wxapi.WXEntryActivity (auth code under "weChar_code", share outcome under
 * "share").
 */
public class WeChatUtils {
    /** WeChat rejects thumbnails above 64 KB; this keeps them well under. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    private final IWXAPI api;

    /** Registers the app id with WeChat. */
    public WeChatUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, AppConfig.WECHAT_APP_ID, true);
        api.registerApp(AppConfig.WECHAT_APP_ID);
    }

    /** Asks WeChat for an auth code (scope snsapi_userinfo). */
    public void loginWechat() {
        if (!checkInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sdfc_wechat_login";
        api.sendReq(req);
    }

    /** Shares to a WeChat chat the user picks. */
    public void shareWeChat(ShareParams params) {
        share(params, SendMessageToWX.Req.WXSceneSession);
    }

    /** Shares to WeChat Moments. */
    public void shareWeChatFriendshipCircle(ShareParams params) {
        share(params, SendMessageToWX.Req.WXSceneTimeline);
    }

    private boolean checkInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /** Share types other than the three ShareType codes send nothing. */
    private void share(ShareParams params, int scene) {
        if (!checkInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        Bitmap bitmap = params.getLocalBitmap();
        String transaction;
        switch (params.getShareType()) {
            case ShareType.WXVIDEO:
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = params.getLinkUrl();
                msg.mediaObject = video;
                transaction = "video";
                break;
            case ShareType.WXWEBPAGE:
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = params.getLinkUrl();
                msg.mediaObject = webpage;
                transaction = "webpage";
                break;
            case ShareType.WXIMAGE:
                msg.mediaObject = new WXImageObject(bitmap);
                transaction = "img";
                break;
            default:
                return;
        }
        msg.title = params.getTitle();
        msg.description = params.getText();
        if (bitmap != null) {
            msg.thumbData = thumbData(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /** The bitmap scaled to fit 150x150 as JPEG, lowering the quality until it fits 32 KB. */
    private static byte[] thumbData(Bitmap bitmap) {
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return out.toByteArray();
    }
}
