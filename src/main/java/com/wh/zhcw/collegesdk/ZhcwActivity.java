/*
 * Hosts a web page in an X5WebView and connects it to native features on Android. Setup waits for
 * the permission request: initAfterPermission builds the views and posts message 0, which creates
 * the web view and its WebViewJsBridge and then pings the start URL. showLoadResult, reached
 * through message 100, posts message 200 to load the page only on HTTP 200. The single Handler is
 * the hub: numbered messages switch orientation, save images, start WatchActivity or call
 * JavaScript functions on the page. File inputs are served by a bottom popup that starts the
 * camera or gallery; results return through onActivityResult into the stored ValueCallback fields,
 * each answered once and then cleared.
 */
package com.wh.zhcw.collegesdk;

import com.beldario.sdfc.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.watch.WatchActivity;
import com.wh.zhcw.common.base.AppConfig;
import com.wh.zhcw.common.base.BaseActivity;
import com.wh.zhcw.common.util.FileUtils;
import com.wh.zhcw.common.util.PhotoCapture;
import com.wh.zhcw.common.manager.ActivityStack;
import com.se.zhcw.common.manager.LogUtil;
import com.wh.zhcw.common.permission.PermissionCallback;
import com.wh.zhcw.common.permission.PermissionManager;
import com.wh.zhcw.common.web.X5WebView;
import com.beldario.conmonbase.util.Logger;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/collegesdkwh/MainActivity", extras = 120000)
public class ZhcwActivity extends BaseActivity {

    /**
     * Static, so every instance of this activity shares it. onConfigurationChanged sets it from
     * the real orientation, and toggleOrientation flips it right after requesting the opposite
     * orientation.
     */
    private static boolean isLandscape;
    private ViewGroup webContainer;     //webview 容器 网页内容
    private ProgressBar progressBar = null;
    /**
     * contentLayout and errorLayout are switched against each other by showLoadResult, so only one
     * of them is visible after a status arrives.
     */
    private RelativeLayout contentLayout, errorLayout;    //webview 外边容器
    private FrameLayout videoContainer;//视频播放容器
    /**
     * Read from the "webwindowRotate" extra in setupWebView; when true, the activity is left free
     * to follow the sensor once setup finishes.
     */
    private boolean rotateWindow = false;
    private ZhcwActivity activity;
    private WebViewJsBridge webLoader;

    private PopupWindow pickPopup;
    private View contentView;
    /**
     * Pending page file-chooser callback; every path that ends a chooser (result, popup dismiss,
     * back key) answers it and sets it to null.
     */
    private ValueCallback<Uri> uploadCallback;//5.0以下
    /**
     * Set by onShowFileChooser and answered in handleFileResult, in the video branch of
     * onActivityResult, on popup dismiss or on back, then cleared so the page can open another
     * chooser.
     */
    private ValueCallback<Uri[]> filePathCallback;//5.0+
    /**
     * Set by takePhoto before the camera starts; handleFileResult returns it for a successful
     * photo because that branch does not read the returned intent's data.
     */
    private Uri cameraImageUri;
    /**
     * Recomputed on each navigation that shouldOverrideUrlLoading sees; when true, a file chooser
     * goes straight to video recording and skips the popup.
     */
    private boolean isVideoUpload = false;
    /**
     * Set by the camera and gallery buttons just before they dismiss the popup, so onDismiss knows
     * a picker result is coming and leaves the pending callback open.
     */
    private boolean pickerLaunched = false;

    /**
     * Built by setWatchParams and passed as the "param" extra to WatchActivity in startWatch.
     */
    private Param param = null;
    private Timer timer;
    /**
     * Seconds between JavaScript position submissions. Message 11 overwrites it, and
     * handlePosition reads it only when it schedules, so a change takes effect at the next video
     * start.
     */
    private int broadcastInterval = 30;
    boolean firstLoad = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Keeps isLandscape in step with the actual screen orientation, which toggleOrientation
        // relies on to choose the next one.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.logjxxline(169, msg.what + "    ");

            switch (msg.what) {
                // Posted 100 ms after initData, so the web view is created after the views from
                // initView exist.
                case 0:
                    setupWebView();
                    break;
                case 1:
                    finish();
                    break;
                case 2:
                    webView.reload();
                    break;
                case 7:
                    ActivityStack.getInstance().finishCurrentActivity();
                    break;
                case 8:
                    toggleOrientation(true);
                    break;
                case 100:
                    // msg.obj must be an Integer status code; the cast unboxes it.
                    showLoadResult((int) msg.obj);
                    break;
                case 200:
                    // Measures only the loadUrl call, which returns before the page has loaded,
                    // not the full page load.
                    long elapsedTime = System.currentTimeMillis();
                    webView.loadUrl(webLoader.getUrl());
                    LogUtil.info("webX5", "cost time: " + (System.currentTimeMillis() - elapsedTime) + "\n" + webLoader.getUrl());
                    break;


                case 9:
                    String imageFile = (String) msg.obj;
                    ImageSaver.getInstance().saveBase64Image(activity, imageFile);
                    break;
                case 10:
                    String videoStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(videoStr)) {
                        try {
                            // Splits on a literal dollar sign, since split takes a regex. Index 0
                            // is ignored and indices 1 to 6 are required; for example
                            // "x$0$w1$2$r9$T$N" gives 7 parts, so video_type is "0", watchId "w1",
                            // liveType "2", room_id "r9", title "T", nickName "N", and the
                            // remaining five keep "0".
                            String[] split = videoStr.split("\\$");
                            //0去上课   1回放
                            String video_type = split[1];
                            String watchId = split[2];
                            String liveType = split[3];
                            String room_id = split[4];
                            String title = split[5];
                            String nickName = split[6];
                            String token = "0";
                            String user_id = "0";
                            String area = "0";
                            String utm_source = "0";
                            String user_type = "0";
                            // Fields 7 to 11 are optional and each is read only if present; a
                            // shorter string leaves the rest at "0", while fewer than 7 parts
                            // throws an index error that the catch below absorbs, skipping the
                            // whole action.
                            if (split.length > 7) {
                                token = split[7];
                                if (split.length > 8) {
                                    user_id = split[8];
                                }
                                if (split.length > 9) {
                                    area = split[9];
                                }
                                if (split.length > 10) {
                                    utm_source = split[10];
                                }
                                if (split.length > 11) {
                                    user_type = split[11];
                                }

                            }

                            // liveType and room_id are passed as account id and password. Param is
                            // then built before startWatch, because startWatch reads the param
                            // field.
                            loginPelvador(liveType, room_id);
                            setWatchParams(watchId, title, nickName, user_id, area, utm_source, token, user_type);
                            startWatch(video_type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 11:
                    String broadcastIntervalStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(broadcastIntervalStr)) {
                        try {
                            // A message such as "x$45" sets the interval to 45 seconds; a missing
                            // index or a non-numeric value is caught and leaves the previous
                            // interval in place.
                            String[] split = broadcastIntervalStr.split("\\$");
                            String interval = split[1];
                            broadcastInterval = Integer.parseInt(interval);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 12:
                    // Posted by the timer in handlePosition only while isWatching is true; it
                    // hands the current interval to the page's submitBroadcast function.
                    webView.loadUrl("javascript:submitBroadcast('" + broadcastInterval + "')");
                    System.out.println("111111111 333> javascript:submitBroadcast('" + broadcastInterval + "')");
                    break;

                case 13:
                    String grade = (String) msg.obj;
                    // 转义后再拼入 JS 字符串，防止脚本注入
                    if (grade != null) {
                        grade = grade.replace("\\", "\\\\").replace("'", "\\'");
                    }
                    // A null grade is concatenated as the text null.
                    webView.loadUrl("javascript:watchGrade('" + grade + "')");
                    System.out.println("111111111 444> javascript:watchGrade('" + grade + "')");
                    break;
                case 14:
                    String video_grade_result = (String) msg.obj;
                    if (!TextUtils.isEmpty(video_grade_result)) {
                        try {
                            String[] split = video_grade_result.split("\\$");
                            // Relays field 1 of the "$"-split string as the "resCode" extra of a
                            // broadcast; a string without a second field is caught and nothing is
                            // sent.
                            String resCodeStr = split[1];
                            Intent intent = new Intent("com.wh.zhcw.collegesdk.video_grade_result");
                            intent.putExtra("resCode", resCodeStr);
                            sendBroadcast(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;


                default:
                    break;
            }
        }
    };
    /**
     * Written by videoReceiver on the main thread and read by the timer task on the timer thread
     * to decide whether to post message 12.
     */
    public boolean isWatching = false;

    @Override
    protected int getLayoutId() {
        return R.layout.wh_zc_fragment_web;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        // Kept so anonymous classes and postDelayed runnables can reach the activity.
        activity = this;
        // The rest of setup runs from the permission callbacks, not from here.
        requestPermissions();
    }


    private void initAfterPermission() {
        // initAfterPermission can be reached from both onAllPermissionsGranted and
        // onRequestPermissionsResult; webContainer is set in initView and serves as the
        // already-initialised marker.
        if (webContainer != null) {
            return;//只初始化一次，无论权限是否授予
        }
        // Order matters: initView must set the views before initData's delayed message 0 builds
        // the web view into webContainer.
        FileUtils.init(this);
        initView();
        initData();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        initReceiver();
    }


    @Override
    protected void initViews() {
        lightStatusIcons = true;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // Reloads only when the new intent carries a "url" extra and the web view already exists;
        // otherwise the intent is ignored.
        if (bundle != null && webView != null && bundle.getString("url") != null) {
            webLoader.loadArguments(bundle);
            loadInitialUrl();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Cancels any existing timer first, so repeated video_start broadcasts do not stack timers.
     * With the default 30 s, the first tick and each later tick fall 30000 ms apart.
     */
    private void handlePosition() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so it only posts message 12; after
                // video_stop the timer keeps ticking but posts nothing.
                if (isWatching) {
                    handler.sendEmptyMessage(12);
                }
            }
        }, broadcastInterval * 1000, broadcastInterval * 1000);
    }

    private BroadcastReceiver videoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // video_start begins periodic submissions, video_stop pauses them, and video_grade
            // forwards the "grade" extra to the page through message 13.
            if (action.equals("com.wh.zhcw.collegesdk.video_start")) {

                //开始播放
                isWatching = true;
                handlePosition();
            } else if (action.equals("com.wh.zhcw.collegesdk.video_stop")) {

                //停止播放
                isWatching = false;
            } else if (action.equals("com.wh.zhcw.collegesdk.video_grade")) {

                Message msg = Message.obtain();
                msg.what = 13;
                msg.obj = intent.getStringExtra("grade");
                handler.sendMessage(msg);
            }
        }
    };

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("com.wh.zhcw.collegesdk.video_start");
        filter.addAction("com.wh.zhcw.collegesdk.video_stop");
        filter.addAction("com.wh.zhcw.collegesdk.video_grade");

        // Registered only after permissions resolve; onDestroy catches the
        // IllegalArgumentException raised if the activity is destroyed before this ran.
        registerReceiver(videoReceiver, filter);
    }

    private void initView() {
        // The view with id webView is a FrameLayout container; the actual X5WebView is created in
        // code and added to it in setupWebView.
        webContainer = (FrameLayout) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        contentLayout = (RelativeLayout) findViewById(R.id.web_cont);
        errorLayout = (RelativeLayout) findViewById(R.id.web_err);
        videoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);
        // Tapping the error screen repeats the status ping, and a 200 result then swaps the
        // content back in.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInitialUrl();
            }
        });

        initPopupWindow();
    }


    private void initData() {
        // Defers setupWebView to message 0, 100 ms later.
        handler.sendEmptyMessageDelayed(0, 100);
    }


    //切换横竖屏
    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleOrientation(boolean toggleBack) {
        // Requests the opposite of the orientation recorded in isLandscape. With toggleBack true
        // (message 8), it returns to sensor control after 3 s; the flag flips immediately rather
        // than waiting for onConfigurationChanged.
        if (isLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (toggleBack) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }, 3000);
        }
        isLandscape = !isLandscape;
    }

    /**
     * 设置sensor方向可变
     */
    public void setSensorOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Progress runs 0 to 100 to match the values onProgressChanged reports.
     */
    private void setupProgressBar() {
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.wh_color_progressbar));
    }

    private X5WebView webView;

    private void setupWebView() {
        // Built in code with a null attribute set and handed to the bridge together with the
        // Handler, so the bridge can post the numbered messages above.
        webView = new X5WebView(activity, null);
        webLoader = new WebViewJsBridge(activity, webView, handler);

        // With no extras the page defaults to AppConfig.h5BaseUrl and rotateWindow stays false.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString("url", AppConfig.h5BaseUrl);
        } else {
            rotateWindow = bundle.getBoolean("webwindowRotate", false);
        }

        // The bridge takes the URL from the bundle; loadInitialUrl and message 200 later read it
        // back through getUrl.
        webLoader.loadArguments(bundle);
        webContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setupProgressBar();

        webView.setWebChromeClient(new WebChromeClient() {
            CustomViewCallback customViewCallback;


            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Entering fullscreen video hides the web view and moves the supplied view into
                // videoContainer; onHideCustomView reverses this and empties the container. Both
                // calls flip orientation without the delayed return to sensor.
                toggleOrientation(false);
                webView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                videoContainer.addView(view);
                customViewCallback = callback;


                super.onShowCustomView(view, callback);

            }

            @Override
            public void onHideCustomView() {//视频播放结束后回调用这个方法退出全屏

                toggleOrientation(false);
                webView.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                videoContainer.removeAllViews();
                super.onHideCustomView();

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(null, url, message, result);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                LogUtil.debug("onShowFileChooser", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                // Returning true tells the WebView that this callback will be answered later;
                // recording, the popup, or cancelling the popup must call it exactly once.
                ZhcwActivity.this.filePathCallback = filePathCallback;
                if (isVideoUpload) {
                    recordVideo();
                } else {
                    showPopup();
                }
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String overrideUrl) {
                Logger.logjxxline(529, overrideUrl);
                if (!TextUtils.isEmpty(overrideUrl)) {
                    // Any URL containing the substring "vedio" switches the next file chooser to
                    // video capture; any other non-empty URL switches it back.
                    if (overrideUrl.contains("vedio")) {
                        isVideoUpload = true;
                    } else {
                        isVideoUpload = false;
                    }
                }

                // The WebView loads a URL itself only when its host equals the host of
                // AppConfig.h5BaseUrl, ignoring case; a host that differs only in letter case
                // still loads. Any other host, or a null URL, returns true and the navigation is
                // dropped with no other action.
                String trustedHost = Uri.parse(AppConfig.h5BaseUrl).getHost();
                String host = overrideUrl == null ? null : Uri.parse(overrideUrl).getHost();
                if (trustedHost != null && trustedHost.equalsIgnoreCase(host)) {
                    return false;
                } else {
                    return true;
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {

            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        //字体是否随网页 进行缩放
        webSettings.setTextZoom(100);
        // Starts the status ping; the page itself is loaded only once message 200 arrives.
        loadInitialUrl();


        // Below API 21 cookies are synced through CookieSyncManager; from API 21
        // CookieManager.flush writes them out.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(activity);
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

        if (rotateWindow) {
            setSensorOrientation();
        }
    }

    private void loadInitialUrl() {
        // Pings the bridge's current URL instead of loading it, so the error screen can be shown
        // before any page load is attempted.
        webLoader.pingUrl(webLoader.getUrl());
    }

    //根据请求状态处理页面
    private void showLoadResult(int resultCode) {
        // HTTP_OK (200) shows the content, hides the error screen and posts message 200 to load
        // the page; any other code, such as 404, shows the error screen, whose tap retries.
        if (resultCode == HttpURLConnection.HTTP_OK) {    //处理请求成功界面
            if (!contentLayout.isShown()) {
                contentLayout.setVisibility(View.VISIBLE);
            }
            if (errorLayout.isShown()) {
                errorLayout.setVisibility(View.GONE);
            }
            handler.sendEmptyMessage(200);
        } else {//处理错误界面
            if (contentLayout.isShown()) {
                contentLayout.setVisibility(View.GONE);
            }

            if (!errorLayout.isShown()) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 128 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 128);
    }

    private void takePhoto() {
        // The file name comes from the thread's CPU time in milliseconds and sits in the external
        // storage root.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock
                .currentThreadTimeMillis() + ".jpg");
        cameraImageUri = Uri.fromFile(file);
        // From Android N a file URI cannot be shared with the camera app, so a content URI is
        // built through the FileProvider authority packageName plus ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", file);
        }

        // 100 matches the photo branch of onActivityResult.
        PhotoCapture.takePicture(activity, cameraImageUri, 100);
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high-quality capture, the limit is 10 seconds, and request code 120
        // selects the video branch of onActivityResult.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, 120);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
        // Runs whatever the user answered; the guard in initAfterPermission keeps this from
        // initialising twice when onAllPermissionsGranted also fires.
        initAfterPermission();
    }

    /**
     * 使用PermissionManager请求权限
     */
    private void requestPermissions() {
        PermissionManager.getInstance().requestPermissions(
                this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                },
                new PermissionCallback() {
                    @Override
                    public void onAllPermissionsGranted() {
                        // When all four permissions are granted, setup can begin here before the
                        // results callback.
                        initAfterPermission();
                    }

                    @Override
                    public void onPermissionDenied(String deniedPermission) {
                    }
                }
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Returns at once when no chooser is waiting. With a 5.0+ callback present,
        // handleFileResult answers it with cameraImageUri; otherwise the legacy callback gets the
        // intent's data, or null on cancel.
        if (requestCode == 100) {//拍照
            if (uploadCallback == null && filePathCallback == null) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            if (filePathCallback != null) {
                handleFileResult(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {

                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }

        } else if (requestCode == 120) {//录视频
            if (uploadCallback == null && filePathCallback == null) {
                return;
            }

            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            // On success the 5.0+ callback gets the recorded video's URI, which may itself be null
            // inside the array; on cancel it gets an empty array, and the legacy callback gets
            // Uri.EMPTY.
            if (filePathCallback != null) {
                if (resultCode == RESULT_OK) {
                    filePathCallback.onReceiveValue(new Uri[]{result});
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{});
                    filePathCallback = null;
                }
            } else if (uploadCallback != null) {
                if (resultCode == RESULT_OK) {
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                } else {
                    uploadCallback.onReceiveValue(Uri.EMPTY);
                    uploadCallback = null;
                }
            }
        } else if (requestCode == 128) {//相册选择
            // Gallery results go through handleFileResult for the 5.0+ callback; the legacy
            // callback gets the intent's data, or null.
            Uri result = intent != null ? intent.getData() : null;
            if (filePathCallback != null) {
                handleFileResult(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }

    }

    /**
     * Builds the URIs for the 5.0+ callback from the request code, then always clears it so the
     * page can open another chooser. For example, a cancelled photo leaves results null and the
     * callback receives null.
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult(int requestCode, int resultCode, Intent intent) {
        if (filePathCallback == null) {
            return;
        }

        Uri[] results = null;
        if (requestCode == 128 && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // A multi-item ClipData is copied item by item, but a non-null data string replaces
            // that array with its single URI.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // A successful photo returns the URI that takePhoto prepared.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (cameraImageUri != null) {
                results = new Uri[]{cameraImageUri};
            }
        }
        if (results != null) {
            try {
                filePathCallback.onReceiveValue(results);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    @Override
    public void onDestroy() {
        // Pending messages, the bridge and the timer are stopped before super.onDestroy, so no
        // queued message or tick reaches the web view during teardown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (webLoader != null) {
            webLoader.onDestroy();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
        // Ends the login that message 10 may have started through loginPelvador.
        PelvadorSDK.logout();
        if (null != videoReceiver) {
            try {
                unregisterReceiver(videoReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void initPopupWindow() {
        // Built once from initView; showPopup rebuilds it only if pickPopup is still null.
        contentView = LayoutInflater.from(activity).inflate(
                R.layout.wh_zc_select_picpopupwindow, null);
        // 设置宽度
        // 设置高度
        pickPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置焦点锁定
        pickPopup.setFocusable(true);
        pickPopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        pickPopup.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        pickPopup.setTouchable(true);
        // 设置popWindow的显示和消失动画
        pickPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Closing the popup without choosing a picker (cancel, outside touch, back) answers the
        // pending chooser callbacks with null so the page's file input is released. The flag
        // resets after every dismissal.
        pickPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!pickerLaunched) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(null);
                        uploadCallback = null;
                    }
                }
                pickerLaunched = false;
            }
        });

        // 设置按钮监听
        contentView.findViewById(R.id.btn_take_photo)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pickerLaunched is set before dismiss so onDismiss leaves the callback
                        // for onActivityResult.
                        takePhoto();
                        pickerLaunched = true;
                        pickPopup.dismiss();
                    }
                });

        contentView.findViewById(R.id.btn_pick_photo)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery();
                        pickerLaunched = true;
                        pickPopup.dismiss();
                    }
                });


        contentView.findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onDismiss answers any pending chooser callback with null
                        pickPopup.dismiss();
                    }
                });
    }

    private void showPopup() {
        // Builds the popup lazily if it does not exist yet, then shows it anchored at the bottom
        // of the decor view.
        if (pickPopup == null) {
            initPopupWindow();
        }
        if (pickPopup != null) {
            // 设置layout在PopupWindow中显示的位置
            pickPopup.showAtLocation(getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open popup and returns true; otherwise it cancels any pending
        // chooser callbacks, then goes back in the web history or finishes. Every path except the
        // popup case returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (pickPopup != null && pickPopup.isShowing()) {
                pickPopup.dismiss();
                return true;
            } else {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        }
        return false;
    }


    /**
     * video_type "0" sends type 1 and "1" sends type 2; any other value starts WatchActivity with
     * no type extra.
     */
    public void startWatch(String video_type) {
        Intent intent = new Intent(this, WatchActivity.class);
        intent.putExtra("param", param);
        if ("0".equals(video_type)) {
            intent.putExtra("type", 1);
        } else if ("1".equals(video_type)) {
            intent.putExtra("type", 2);
        }
        startActivity(intent);
    }

    private void setWatchParams(String watchId, String title, String nickName,
                                String user_id, String area, String utm_source, String token, String user_type) {
        // Each call replaces the previous param. The fixed playback values are set here, and
        // filters receives eight entries in a fixed order that differs from the parameter order.
        param = new Param();
        param.watchId = watchId;// 观看id
        param.broId = "";// 直播id
        param.broToken = "";// 直播token
        param.pixel_type = 1;// 直播比例
        param.videoBitrate = 500;// 比特率
        param.videoFrameRate = 15;// 帧率
        param.key = "";
        param.bufferSecond = 6;// 播放前缓冲的时间长度(秒)
        param.filters.add(title);
        param.filters.add(nickName);
        param.filters.add(area);
        param.filters.add(utm_source);
        param.filters.add(token);
        param.filters.add(user_id);
        param.filters.add(watchId);
        param.filters.add(user_type);
    }


    /**
     * Does nothing unless both values are non-empty; success and failure are only logged, and the
     * watch activity starts regardless of the outcome.
     */
    public void loginPelvador(String accountId, String accountPwd) {
        if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(accountPwd)) {

            PelvadorSDK.login(accountId, accountPwd, new UserInfoDataSource.UserInfoCallback() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    LogUtil.error("webX5", "登录成功");
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    LogUtil.error("webX5222", errorCode + "    " + errorMsg);
                }
            });
        }
    }

}
