/*
 * Receives WeChat SDK callbacks: onCreate passes the launching intent to handleIntent, which calls
 * back onReq or onResp on this activity. onResp caches the code from an authorization result. For
 * a share result it stores 1 or 0 under the share preference. Both kinds show a toast and finish.
 * Responses of any other type are ignored and leave the activity open.
 */
package com.beldario.sdfc.wxapi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldario.conmonbase.config.AppConfig;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);//全屏显示
        // 创建微信API实例 接受微信投递的消息并自动回调处理后的消息
        WXAPIFactory.createWXAPI(this, AppConfig.WECHAT_APP_ID, false).handleIntent(getIntent(), this);
    }

    /**
     * Incoming requests from WeChat are left unhandled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        //微信返回授权或者分享 判断是哪个动作触发
        int type = baseResp.getType();
        //授权
        if (type == 1) {
            // errCode picks the toast, and every outcome ends in finish, success by way of
            // sendCode. The cast to SendAuth.Resp relies on type 1 being an authorization
            // response.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show("授权成功");
                    //用户同意授权 获取code
                    String code = ((SendAuth.Resp) baseResp).code;
                    //授权成功将code缓存进去
                    SharedPreferencesUtil.getInstance().putPreferences("weChar_code", code);
                    this.sendCode(code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show("授权失败");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.show("拒绝授权");
                    finish();
                    break;
                default:
                    ToastUtils.show("授权错误");
                    finish();
                    break;
            }
            //分享
        } else if (type == 2) {
            // Success stores share as 1, and cancel, failure or any other code store 0, so the
            // preference only tells whether the last share succeeded.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show("分享成功");
                    SharedPreferencesUtil.getInstance().putPreferences("share", 1);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show("取消分享");
                    SharedPreferencesUtil.getInstance().putPreferences("share", 0);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    ToastUtils.show("分享失败");
                    SharedPreferencesUtil.getInstance().putPreferences("share", 0);
                    finish();
                    break;
                default:
                    ToastUtils.show("未知原因");
                    SharedPreferencesUtil.getInstance().putPreferences("share", 0);
                    finish();
                    break;
            }
        }
    }

    /**
     * Whichever way the getIsAuthWechat check goes, the method ends by finishing the activity; the
     * branch only reads the value again.
     */
    private void sendCode(String code) {
        if (BaseApplication.getInstance().getIsAuthWechat() != 1) {
            BaseApplication.getInstance().getIsAuthWechat();
        }
        finish();
    }
}
