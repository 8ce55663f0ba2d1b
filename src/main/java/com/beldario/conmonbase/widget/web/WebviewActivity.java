/*
 * Hosts a web page whose address and toolbar text arrive as the "url" and "title" extras, and
 * gives the page's script bridge public callbacks for toolbar changes, dialogs, sharing,
 * navigation, result returns and sound. initView builds an X5WebView in code, adds it to webLayout
 * and hands it to WebViewUitil along with this activity as its listener. Sound uses up to four
 * MediaPlayers chosen by asset name. Lifecycle methods pause them, and release() frees them before
 * back navigation and destruction. Back handling either steps back in the page history or tears
 * the view down and finishes. onDestroy applies the push-tag choice held in JPushInt.
 */
package com.beldario.conmonbase.widget.web;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.beldario.conmonbase.R;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.listenner.PageErrorInterface;
import com.beldario.conmonbase.manager.event.MessageEvent;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DialogShare;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.MapUtil;
import com.beldario.conmonbase.util.ShareParams;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * H5加载界面
 */
@Route(path = "/widget/web/WebviewActivity")
public class WebviewActivity extends BaseMVPActivity implements PageErrorInterface {
    /**
     * Filled from the "url" extra by the generated injector, then passed to WebViewUitil as the
     * page to load.
     */
    @Autowired(name = "url")
    String h5Url;

    /**
     * Created in initView and set to null by each teardown path, after which the null checks skip
     * it.
     */
    X5WebView webView;
    private FrameLayout webLayout;
    /**
     * Push tags that onDestroy either sets or deletes; initView puts a single tag in it.
     */
    Set<String> days;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is used; the page is driven by the web content and the callbacks below.
        return null;
    }

    /**
     * Label for the confirm button in the dialogs raised by gobackTK, msgTK and chooseTK.
     */
    String textQueding = "确定";
    private MediaPlayer commenPlayer;//普通执行的音频
    private MediaPlayer clickPlayer;//点击执行的音频
    private MediaPlayer bgPlayer;//背景音频,一直循环
    private MediaPlayer winningResultPlayer;//开奖结果的音频
    /**
     * When false, playmusic does nothing; prohibitmusic can clear it and openmusic sets it.
     */
    private boolean musicEnabled = true;//音频是否执行
    /**
     * Starts at 1 and playmusic increments it, so onResume restarts background sound only after at
     * least one playmusic call.
     */
    private int num = 1;
    /**
     * Push-tag action for onDestroy: 2 sets the tags in days, 3 deletes them, and 1 (the default)
     * or any other value does neither.
     */
    private int JPushInt = 1;

    /**
     * playmusic plays names in this list on bgPlayer, looping. Names in resultList go to
     * winningResultPlayer, names in clickList to clickPlayer, and anything else to commenPlayer.
     */
    ArrayList<String> bgList = new ArrayList<String>() {{
        add("jwyj_bg.mp3");//背景
        add("msyj_bg.mp3");//背景
    }};
    ArrayList<String> clickList = new ArrayList<String>() {{
        add("msyj_guajiang.mp3");//刮奖
        add("jwyj_gameready.mp3");
        add("jwyj_qiangjiang.mp3");//抢
        add("jwyj_gameover.mp3");
        add("jwyj_chuqiu.mp3");//出球
    }};
    ArrayList<String> resultList = new ArrayList<String>() {{
        add("msyj_win.mp3");
        add("msyj_winfail.mp3");
        add("jwyj_win.mp3");
        add("jwyj_fail.mp3");
    }};
    /**
     * Current position, read once in initView and used as the start point in showNavMapDialog.
     */
    private String longitude = "";
    private String latitude = "";

    /**
     * Last looping asset started by playmusic; openmusic reloads it when bgPlayer has been
     * released.
     */
    private String bgMusicName;
    private String playMusicName = "";

    @Override
    protected void initView() {
        longitude = BaseApplication.getInstance().getLongitude();
        latitude = BaseApplication.getInstance().getLatitude();
        webLayout = findViewById(R.id.webLayout);
        days = new HashSet<>();
        days.add("appSignRemindTag");

        // The injected title is null when the extra is absent; TextUtils.isEmpty covers both null
        // and empty.
        if (TextUtils.isEmpty(title)) {
            title = "返回";
        }
        setToolbarLeftText(title);
        Logger.i("webUrl: " + h5Url);

        // The view is built in code rather than inflated, so each teardown path removes it from
        // its parent itself.
        webView = new X5WebView(this);
        webLayout.addView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Shows the activity title, falling back to the back label only when the page
                // reports an empty title.
                setToolbarLeftText(title.isEmpty() ? "返回" : WebviewActivity.this.title);
            }
        });
        // Returns true so every long click is consumed here and goes no further.
        webView.setOnLongClickListener(v -> {
            return true;
        });
        WebViewUitil viewUitil = new WebViewUitil();
        // WebViewUitil loads h5Url into the view, and setMyInterface registers this activity as
        // its PageErrorInterface listener.
        viewUitil.ClientWebView(this, webView, h5Url);
        viewUitil.setMyInterface(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history, this goes back one step, clears the cache, stops all sound and
        // consumes the key. Without history, it tears down the view and lets the superclass handle
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                webView.clearCache(true);
                release();
                return true;
            }
            if (webView != null) {
                webView.clearCache(true);
            }
            if (webView != null) {
                // Detach, blank and destroy the view, then drop the reference; black() and
                // onDestroy() repeat the same sequence.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.setVisibility(View.GONE);
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.loadDataWithBaseURL(null, "", "text[表情]ml", "utf-8", null);
                webView.clearHistory();
                webView.destroy();
                webView = null;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onToolbarBack() {
        // Toolbar back stops all sound first. It then either goes back one page or, with no
        // history, returns result code 1005 with a "result" extra and finishes.
        black();
    }

    public void black() {
        release();
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            // Both branches run through webView.post, so they execute from the view's message
            // queue after the current event.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.goBack();
                    webView.clearCache(true);
                }
            });
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.putExtra("result", "店铺详情");
                    setResult(1005, intent);
                    finish();
                    // Re-checked because the field can be cleared between posting and running.
                    if (webView != null) {
                        webView.clearCache(true);
                    }
                    if (webView != null) {
                        ViewParent parent = webView.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeView(webView);
                        }
                        webView.setVisibility(View.GONE);
                        webView.setWebViewClient(null);
                        webView.setWebChromeClient(null);
                        webView.loadDataWithBaseURL(null, "", "text[表情]ml", "utf-8", null);
                        webView.clearHistory();
                        webView.destroy();
                        webView = null;
                    }
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // Background sound restarts only if the page has asked for sound before (num != 1) and
        // sound has not been disabled.
        if (num != 1) {
            if (musicEnabled) {
                openmusic();
            }
        }
        // A "share" or "zing" preference of 1 asks for a refresh on return. Both flags are reset
        // to 0 before reloading, so each flag set causes one reload.
        if (SharedPreferencesUtil.getInstance().getPreferences("share", 0) == 1 || SharedPreferencesUtil.getInstance().getPreferences("zing", 0) == 1) {
            SharedPreferencesUtil.getInstance().putPreferences("share", 0);
            SharedPreferencesUtil.getInstance().putPreferences("zing", 0);
            webView.reload();
        }
        // Registration is checked first because onResume runs on every return to the screen;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {

        // Only pauses, so openmusic can resume bgPlayer later; release() is what frees the
        // players.
        super.onPause();
        if (bgPlayer != null && bgPlayer.isPlaying()) {
            bgPlayer.pause();
        }
        if (commenPlayer != null && commenPlayer.isPlaying()) {
            commenPlayer.pause();
        }
        if (clickPlayer != null && clickPlayer.isPlaying()) {
            clickPlayer.pause();
        }
        if (winningResultPlayer != null && winningResultPlayer.isPlaying()) {
            winningResultPlayer.pause();
        }
    }

    /**
     * Called with false, it also pauses any playing player. Called with true, it only lifts the
     * block and starts nothing until the next playmusic or onResume.
     */
    public void prohibitmusic(boolean isf) {
        musicEnabled = isf;
        if (!musicEnabled) {
            if (bgPlayer != null && bgPlayer.isPlaying()) {
                bgPlayer.pause();
            }
            if (commenPlayer != null && commenPlayer.isPlaying()) {
                commenPlayer.pause();
            }
            if (clickPlayer != null && clickPlayer.isPlaying()) {
                clickPlayer.pause();
            }
            if (winningResultPlayer != null && winningResultPlayer.isPlaying()) {
                winningResultPlayer.pause();
            }
        }
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // Same fallback to the back label as initView uses for an empty title.
        if (title.isEmpty()) {
            title = "返回";
        }
        return ToolbarConfig.builder().setHasBack(true).setBackText(title).setToolbarLitener(this).build();
    }

    @Override
    protected void onToolbarSettingText() {

    }

    protected void setToolbarTabg() {

    }

    protected void setBadgeText(String count) {

    }

    /**
     * Result listener for setTags in onDestroy. It only logs, treating 0 as success, 6002 as its
     * own case, and any other code as failure with the code appended.
     */
    TagAliasCallback mCallBack = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            String logs;
            switch (i) {
                case 0:
                    logs = "设置jiguang成功";
                    Logger.logjxx(logs);
                    break;
                case 6002:
                    logs = "设置jiguang失败 60S后重试";
                    Logger.logjxx(logs);
                    break;
                default:
                    logs = "设置jiguang失败  失败 code ：" + i;
                    Logger.logjxx(logs);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Tag changes are sent on the way out, according to the last value given to setJPushInt.
        if (JPushInt == 2) {
            JPushInterface.setTags(mContext, days, mCallBack);
        }
        if (JPushInt == 3) {
            JPushInterface.deleteTags(mContext, 1, days);
        }
        // Frees the players and unregisters before the view is destroyed, so no event or sound
        // outlives the screen.
        release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.setVisibility(View.GONE);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text[表情]ml", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        // Posts event 14 when the title matches the same text that black() returns in its result
        // extra.
        if ("店铺详情".equals(title)) {
            EventBus.getDefault().post(new MessageEvent(14));
        }
        super.onDestroy();
    }

    /**
     * Main-thread subscriber: event tag 11 reloads the page, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getEventTag() == 11) {
            if (webView != null) {
                webView.reload();
            }
        }
    }

    /**
     * Stops, releases and nulls each player, so playmusic and openmusic build fresh ones
     * afterwards. Calling it again does nothing, because every field is already null.
     */
    private void release() {
        if (bgPlayer != null) {
            bgPlayer.stop();
            bgPlayer.release();
            bgPlayer = null;
        }
        if (winningResultPlayer != null) {
            winningResultPlayer.stop();
            winningResultPlayer.release();
            winningResultPlayer = null;
        }
        if (commenPlayer != null) {
            commenPlayer.stop();
            commenPlayer.release();
            commenPlayer = null;
        }
        if (clickPlayer != null) {
            clickPlayer.stop();
            clickPlayer.release();
            clickPlayer = null;
        }

    }

    public void finishWebActivity() {
        this.finish();
    }

    /**
     * Shows a share dialog. Callback values 1 and 2 send a link share (type 1, with the share_logo
     * drawable as image) through WeChatUtils' two share methods; 3 sends nothing.
     */
    public void wxShare(String url, String title, String text) {
        new DialogShare(mContext).showDiaLogOne(i -> {
            if (i != 3) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(1);
                shareParams.setLocalBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo));
                shareParams.setLinkUrl(url);
                shareParams.setTitle(title);
                shareParams.setText(text);
                WeChatUtils wcu = new WeChatUtils(mContext);
                if (i == 1) {
                    wcu.shareWeChat(shareParams);
                } else if (i == 2) {
                    wcu.shareWeChatFriendshipCircle(shareParams);
                }
            }
        });
    }

    @Override
    public void onPagerError() {
        showError();
    }

    @Override
    public void changeTitle(String title) {
        // An empty title from the page keeps the current activity title.
        setToolbarLeftText(title.isEmpty() ? this.title : title);
    }

    /**
     * Toolbar and status-bar modes requested by the page, applied only when useToolBar() is true.
     * Mode 1 hides the toolbar with fitsSystemWindows off; 2 shows it again with fitsSystemWindows
     * on; 3 and 5 only hide it; 4 shows it, clears webLayout padding and resets the back text. Any
     * other value only logs.
     */
    public void voidJSHidetitle(int type) {
        Logger.i("type:" + type);
        if (type == 1) {
            if (useToolBar()) {
                immersionBar.reset().statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).init();
                toolbar.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            if (useToolBar()) {
                immersionBar.reset().statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
                ImmersionBar.showStatusBar(getWindow());
                toolbar.setVisibility(View.VISIBLE);
            }
        } else if (type == 5) {
            if (useToolBar()) {
                toolbar.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            if (useToolBar()) {
                toolbar.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            if (useToolBar()) {
                toolbar.setVisibility(View.VISIBLE);
                setToolbarTabg();
                webLayout.setPadding(0, 0, 0, 0);
                setToolbarLeftText("返回");
            }
        }
    }

    /**
     * Returns the chosen coordinates with result code -1, the platform's RESULT_OK, and closes the
     * screen.
     */
    public void getShooseValues(String longitude, String latitude) {
        Intent intent = new Intent();
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        setResult(-1, intent);
        finish();
    }

    /**
     * On confirm, steps the page back one entry and clears the cache.
     */
    public void gobackTK(String contents) {
        ShowDialogUtils.showTwoDialog(this, contents, textQueding, new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickDefinite(CustomDialog dialog, View view) {
                webView.goBack();
                webView.clearCache(true);
            }
        });
    }

    public void msgTK(String contents) {
        ShowDialogUtils.showOneDialog(this, contents, textQueding, null);
    }

    /**
     * On confirm, runs the page's del() function.
     */
    public void chooseTK(String contents) {
        ShowDialogUtils.showTwoDialog(this, contents, textQueding, new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickDefinite(CustomDialog dialog, View view) {
                webView.loadUrl("javascript:del()");
            }
        });
    }

    public void voidJStitle(String title) {
        setToolbarLeftText(title);
    }

    /**
     * Opens another route. type must be an integer string, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    public void navZouShiTuPush(String title, String url, String type) {
        ARouter.getInstance()
                .build("/main/WebActivity")
                .withInt("baseweb_type", Integer.parseInt(type))
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }

    private String goTitle = "";
    private String gourl = "";

    /**
     * Injection replaces this default with the "title" extra, which is null if absent; initView
     * then restores the back label.
     */
    @Autowired(name = "title")
    String title = "返回";

    public void voidJSSettingShow(String h,
                                  String fwd,
                                  String fwdbgc,
                                  String fillet,
                                  String url,
                                  String name) {
        Logger.logLYS("jinl");
        webView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        goTitle = name;
        gourl = url;
        Logger.logLYS("jinl1");
    }

    /**
     * Enables sound and resumes background audio. A paused bgPlayer just restarts, while a
     * released (null) one is rebuilt from bgMusicName at volume 0.7 and looped. Nothing plays
     * until playmusic has recorded a background asset.
     */
    public void openmusic() {
        musicEnabled = true;
        if (!TextUtils.isEmpty(bgMusicName)) {
            if (bgPlayer == null) {
                bgPlayer = new MediaPlayer();
                try {
                    bgPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    bgPlayer.reset();
                    // The descriptor is closed right after setDataSource, once the player has
                    // taken its offset and length.
                    AssetFileDescriptor file = getAssets().openFd(bgMusicName);
                    try {
                        bgPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    } finally {
                        file.close();
                    }
                    bgPlayer.prepare();
                    bgPlayer.start();
                    bgPlayer.setVolume(0.7f, 0.7f);
                    bgPlayer.setLooping(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                bgPlayer.start();
            }
        }
    }

    /**
     * Increments num even when the name is empty or sound is disabled. Example: "jwyj_bg.mp3" goes
     * to bgPlayer, loops and becomes bgMusicName; "msyj_win.mp3" goes to winningResultPlayer;
     * "x.mp3" goes to commenPlayer. All play at volume 0.5.
     */
    public void playmusic(String name) {
        num++;
        if (!TextUtils.isEmpty(name)) {
            if (musicEnabled) {
                float volume = 0.5f;
                if (bgList.contains(name)) {
                    if (bgPlayer == null) {
                        bgPlayer = new MediaPlayer();
                    }
                    bgMusicName = name;
                    startMusic(bgPlayer, true, bgMusicName, volume);
                } else if (resultList.contains(name)) {
                    if (winningResultPlayer == null) {
                        winningResultPlayer = new MediaPlayer();
                    }
                    playMusicName = name;
                    startMusic(winningResultPlayer, false, name, volume);
                } else if (clickList.contains(name)) {
                    if (clickPlayer == null) {
                        clickPlayer = new MediaPlayer();
                    }
                    playMusicName = name;
                    startMusic(clickPlayer, false, name, volume);
                } else {
                    if (commenPlayer == null) {
                        commenPlayer = new MediaPlayer();
                    }
                    playMusicName = name;
                    startMusic(commenPlayer, false, name, volume);
                }
            }
        }
    }

    /**
     * Reloads mp from the asset named mname and plays it, preparing synchronously. reset returns
     * the player to the idle state so a new data source can be set. Any failure, such as a missing
     * asset, is only printed.
     */
    public void startMusic(MediaPlayer mp, boolean isloop, String mname, float v) {
        try {
            mp.stop();
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.reset();
            AssetFileDescriptor file = getAssets().openFd(mname);
            try {
                mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            mp.prepare();
            mp.setVolume(v, v);
            if (isloop) {
                mp.setLooping(true);
            }
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getJPushInt() {
        return JPushInt;
    }

    /**
     * Read by onDestroy to decide the push-tag action.
     */
    public void setJPushInt(int jPushInt) {
        JPushInt = jPushInt;
    }

    /**
     * Confirm runs the page's submit() function; cancel shows a toast.
     */
    public void onSubmitDialog(String contents) {
        ShowDialogUtils.showTwoDialog(this, contents, null, new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickDefinite(CustomDialog dialog, View view) {
                webView.loadUrl("javascript:submit()");
            }

            @Override
            public void pickCancel() {
                ToastUtils.show("取消荐号");
            }
        });
    }

    /**
     * Posts event 7, opens the honor screen by route and closes this one.
     */
    public void onSSQSubmitSuccess() {
        EventBus.getDefault().post(new MessageEvent(7));
        StartActUtils.startAct("/interaction/activity/MyHonorActivity");
        finish();
    }

    /**
     * Closes the screen once the message is acknowledged.
     */
    public void onSSQSubmitError(String contents) {
        ShowDialogUtils.showOneDialog(this, contents, null, new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickDefinite(CustomDialog dialog, View view) {
                finish();
            }
        });
    }

    /**
     * 用高德地图导航，未安装则用百度地图导航，起点为当前位置
     */
    public void showNavMapDialog(String name,String destLongitude,String destLatitude) {

        // The start point is the position read in initView. Every coordinate goes through
        // Double.parseDouble, so empty or non-numeric strings throw. The first installed of the
        // two map apps MapUtil checks is used; with neither installed, nothing happens.
        if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(this, Double.parseDouble(latitude), Double.parseDouble(longitude), "", Double.parseDouble(destLatitude), Double.parseDouble(destLongitude), name);
        } else if (MapUtil.isBaiduMapInstalled()) {
            MapUtil.openBaiDuNavi(this, Double.parseDouble(latitude), Double.parseDouble(longitude), "", Double.parseDouble(destLatitude), Double.parseDouble(destLongitude), name);
        }
    }
}
