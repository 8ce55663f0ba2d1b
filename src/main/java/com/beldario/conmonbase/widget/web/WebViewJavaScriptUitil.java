/*
 * Bridge object whose annotated methods page JavaScript can call; WebViewUitil registers it under
 * the name android. Most methods forward to the hosting WebviewActivity, and many post their work
 * through runOnUiThread because bridge methods are invoked on a WebView background thread rather
 * than the main thread. The object also keeps state across calls: one reused APPItemBean for
 * native navigation, the current loading dialog, and the notice dialog built from JSON sent by the
 * page.
 */
package com.beldario.conmonbase.widget.web;

import com.beldario.conmonbase.R;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.module.main.bean.IntegralNotice;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.JumpIdActUitil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.PermissionCameraUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.widget.CustomBaseDialog;
import com.beldario.conmonbase.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class WebViewJavaScriptUitil {
    /**
     * Keeps the hosting activity, which is the target of the forwarded calls and the context for
     * dialogs and intents.
     */
    public WebViewJavaScriptUitil(WebviewActivity context, WebView mWebView) {
        mContext = context;
        this.mWebView = mWebView;
        appItemBean = new APPItemBean();
    }

    private WebviewActivity mContext;
    private WebView mWebView;

    @JavascriptInterface
    public void popToNavVC(String type) {//打开原生某个界面
        // Reuses the one bean created in the constructor, overwriting its native id on each call,
        // and runs the jump directly on the bridge thread with -1 as the third argument.
        appItemBean.setNativeId(type);
        JumpIdActUitil.startActId(mContext, appItemBean, -1);
    }

    @JavascriptInterface
    public void setTitie(String type) {
        // Posted to the main thread because view changes may not be made from the bridge thread.
        mContext.runOnUiThread(() -> {
            mContext.voidJStitle(type);
        });
    }

    @JavascriptInterface
    public void hiddenNav() {
        // Passes code 1 to the activity's shared title-visibility handler; hiddenNavNoStBar,
        // showNav and hiddenBackBtn pass 5, 2 and 3 to the same method.
        mContext.runOnUiThread(() -> {
            mContext.voidJSHidetitle(1);
        });

    }

    @JavascriptInterface
    public void hiddenNavNoStBar() {
        mContext.runOnUiThread(() -> {
            mContext.voidJSHidetitle(5);
        });
    }

    @JavascriptInterface
    public void showNav() {//显示标题
        mContext.runOnUiThread(() -> {
            mContext.voidJSHidetitle(2);
        });
    }

    @JavascriptInterface
    public void finishNavVC() {
        // Called straight from the bridge thread, without posting to the main thread.
        mContext.finishWebActivity();
    }

    /**
     * Current loading dialog; loading replaces it and removeLoading closes it, but the reference
     * is kept after closing.
     */
    LoadingDialog dialog;

    @JavascriptInterface
    public void wxShareWeb(String shareUrl, String title, String description) {//shareUrl 跳转的H5链接  title 标题 description描述
        Logger.i(String.format("H5调用本地分享:shareUrl=%s, title=%s, description=%s",shareUrl,title,description));
        mContext.runOnUiThread(() -> {
            mContext.wxShare(shareUrl, title, description);
        });
    }

    @JavascriptInterface
    public void showCommendNumberDialog(String code) {//编号确认弹窗
        mContext.runOnUiThread(() -> {
            mContext.onSubmitDialog(code);
        });
    }

    @JavascriptInterface
    public void showSubmitDialog(String code, String codenum) {//编号确认结果
        //code 为 1 表示成功，为 2 表示失败
        mContext.runOnUiThread(() -> {
            // Null or empty codes do nothing; 1 reports success, 2 reports failure with the
            // returned number, and any other value is ignored.
            if(!TextUtils.isEmpty(code)) {
                if (TextUtils.equals("1", code)) {
                    mContext.onSSQSubmitSuccess();
                }
                else if (TextUtils.equals("2", code)) {
                    mContext.onSSQSubmitError(codenum);
                }
            }
        });

    }

    @JavascriptInterface
    public void showSetting(String ysStatus, String tcStatus, String addCard, String ssqJx, String ssqLs, String pjSum) {//显示设置界面
        // Forwards the six strings unchanged, directly on the bridge thread.
        mContext.voidJSSettingShow(ysStatus, tcStatus, addCard, ssqJx, ssqLs, pjSum);
    }

    @JavascriptInterface
    public void navZouShiTuPush(String dlt, String ssq, String docode) {
        mContext.navZouShiTuPush(dlt, ssq, docode);
    }

    @JavascriptInterface
    public void umActionCollect(String type) {
        //统计ID: button_fucaikaijiang-zoushitu1
        UmengAgentUtil.onEvent(mContext,"button_fucaikaijiang-zoushitu1");
    }

    @JavascriptInterface
    public void hiddenBackBtn() {
        mContext.runOnUiThread(() -> {
            mContext.voidJSHidetitle(3);
        });
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void showBackBtn() {
    }

    @JavascriptInterface
    public void callWechat() {
        // Starts an explicit launcher activity of another installed app by package and class name;
        // FLAG_ACTIVITY_NEW_TASK lets it start in its own task.
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public void stopmusic(String musicout) {
        // Only 0 and 1 are acted on: 0 calls prohibitmusic(false), 1 calls prohibitmusic(true),
        // and anything else, including null, is ignored.
        if ("0".equals(musicout)) {
            mContext.prohibitmusic(false);
        } else if ("1".equals(musicout)) {
            mContext.prohibitmusic(true);
        }
    }

    @JavascriptInterface
    public void playmusic(String musicout) {
        // Checks the activity for null here, unlike the neighbouring music methods.
        if (mContext != null) {
            mContext.playmusic(musicout);
        }

    }

    @JavascriptInterface
    public void prohibitmusic() {
        // Same effect as stopmusic with 0.
        mContext.prohibitmusic(false);
    }

    @JavascriptInterface
    public void openmusic() {
        mContext.openmusic();
    }

    public void shareDialog(String title1, String title2, String shareurl) {

    }

    @JavascriptInterface
    public void openSignScanCamera(String signId,String istran, String address, String take) {
        // Without camera permission only a toast is shown; this method does not request the
        // permission itself.
        if (!PermissionCameraUtils.hasCameraPermissions(mContext)) {
            ToastUtils.show(mContext.getResources().getText(R.string.camera_no));
        } else {
            SharedPreferencesUtil.getInstance().putPreferences("zing",1);//扫描签到
            StartActUtils.startZxingActivity(signId,istran, address, take);
        }
    }
    @JavascriptInterface
    public void login(){
        // Navigates by ARouter route path, so the target activity must be registered under that
        // path.
        ARouter.getInstance().build("/main/LoginActivity").navigation();
    }
    @JavascriptInterface
    public void back() {
        mContext.black();
    }

    @JavascriptInterface
    public void loading() {
        mContext.runOnUiThread(() -> {
            // Any earlier dialog is closed first so only one loading dialog is tracked at a time.
            if(dialog!=null) {
                dialog.close();
            }
            dialog = new LoadingDialog(mContext,"玩命加载中...");
            dialog.show();
        });
    }

    @JavascriptInterface
    public void removeLoading() {
        mContext.runOnUiThread(() -> {
            // Does nothing when no loading dialog was ever shown.
            if(dialog!=null) {
                dialog.close();
            }
        });
    }

    //选择收货地址（H5）
    @JavascriptInterface
    public void getShooseValue(String location, String longitude, String latitude, String address) {
        // Location, longitude and latitude must all be non-empty for anything to happen; address
        // may be empty. When they are, the four strings go back as RESULT_OK extras to the
        // activity that started this one, and the web activity finishes.
        if (mContext != null && !TextUtils.isEmpty(location) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent();
                    i.putExtra("specific_address", address);
                    i.putExtra("location", location);
                    i.putExtra("longitude", longitude);
                    i.putExtra("latitude", latitude);
                    mContext.setResult(Activity.RESULT_OK, i);
                    mContext.finish();
                }
            });
        }
    }

    @JavascriptInterface
    public void getShooseValues(String type, String ID, String name) {
        mContext.getShooseValues(ID,name);
    }

    @JavascriptInterface
    public void gobackTK(String url) {
        // gobackTK, msgTK and chooseTK each pass their single string straight to the activity on
        // the bridge thread.
        mContext.gobackTK(url);

    }

    @JavascriptInterface
    public void msgTK(String msg) {
        mContext.msgTK(msg);
    }

    @JavascriptInterface
    public void chooseTK(String isok) {
        mContext.chooseTK(isok);
    }

    @JavascriptInterface
    public void showNavMapDialog(String endName, String endLon, String endLat) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContext.showNavMapDialog(endName,endLon,endLat);
            }
        });
    }


    @JavascriptInterface
    public void popRootSelectTabItem() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Bean shared across popToNavVC calls; created once in the constructor and never replaced.
     */
    private final APPItemBean appItemBean;
    @JavascriptInterface
    public void integralTask(String item) {
        Logger.logLYS("积分任务跳转"+item);
        Gson gson = new Gson();
        // Gson builds a fresh bean from the page's JSON, and malformed JSON throws
        // JsonSyntaxException on the bridge thread; the jump uses -3 as its third argument, unlike
        // the -1 used elsewhere.
        APPItemBean items = gson.fromJson(item, APPItemBean.class);
        JumpIdActUitil.startActId(mContext,items, -3);
    }

    /**
     * Notice dialog; kept in a field so its close button and banner listener can cancel it.
     */
    CustomBaseDialog myProvinivesDialog;
    @JavascriptInterface
    public void showIntegralAlert(String url) {
        Logger.logLYS(url);
        Gson gson = new Gson();
        // JSON is parsed on the bridge thread; only building the dialog is posted to the main
        // thread.
        IntegralNotice notice = gson.fromJson(url, IntegralNotice.class);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onfindAppNoticeSuccess(notice);
            }
        });
    }
    public void onfindAppNoticeSuccess( IntegralNotice item) {
        ArrayList<String> images = new ArrayList<>();
        // Returns before building anything when the notice has no items, so an empty notice shows
        // no dialog.
        if (item.getItems() == null || item.getItems().size() == 0) {
            return;
        }
        List<APPItemBean> items = item.getItems();
        // Image URLs are collected in list order, so a banner position is also the index of its
        // item.
        for (int i = 0; i < items.size(); i++) {
            images.add(items.get(i).getImg());
        }
        // Dialog width is 80% of the screen width cut to an int, e.g. 1080 px gives 864 px; the
        // close button cancels the dialog.
        myProvinivesDialog = new CustomBaseDialog.Builder(mContext)
                .view(R.layout.dialog_notice_image)
                .setAnim(R.style.dialog_bottom_anim)
                .setIsCancel(true)
                .setStyle(R.style.LoginDialog)
                .setHeightPX(0)
                .setWidthPX((int) (DensitysUtil.getScreenWidth(mContext) * 0.8))
                .setGravity(Gravity.CENTER)
                .addBanner(R.id.banner, images)
                .addViewOnclick(R.id.img_close, view -> {
                    myProvinivesDialog.cancel();
                }).build();

        Banner mbanner = myProvinivesDialog.findView(R.id.banner);
        mbanner.setOnBannerListener(position -> {
            // A position beyond the item count only closes the dialog; otherwise auto-play stops,
            // the matching item is opened with -1 and the dialog closes.
            if (position > items.size()) {
                myProvinivesDialog.cancel();
                return;
            }
            mbanner.stopAutoPlay();
            APPItemBean itemBean = items.get(position);
            Logger.logLYS("积分数据回调"+itemBean.getType());
            JumpIdActUitil.startActId(mContext, itemBean, -1);
            myProvinivesDialog.cancel();
        });
        myProvinivesDialog.show();
    }

    @JavascriptInterface
    public void signRemind(String signRemind) {
        // 1 maps to 2 and every other value, including null, maps to 3.
        if("1".equals(signRemind)){
            mContext.setJPushInt(2);
        }else{
            mContext.setJPushInt(3);
        }
    }

    @JavascriptInterface
    public void wechatBind() {

    }
}
