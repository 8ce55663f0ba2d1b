/*
 * Hosts the SDK's web page in an X5WebView and connects it to native camera, gallery, video
 * recording and OCR results. Setup waits for the permission request made in initAfterCreate.
 * initSdkAndViews then builds the views once, and initData posts message 0. The handler then
 * creates the web view and its JsBridge, which is given the same handler. A web page file chooser
 * request stays in uploadCallbackArray until a popup choice, activity result, dismissal or back
 * key answers it. OCR results left in shared preferences are pushed into the page as JavaScript
 * calls.
 */
package com.se.zhcw.collegesdk;

import com.beldario.sdfc.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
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

import com.se.zhcw.common.base.AppConfig;
import com.se.zhcw.common.base.BaseActivity;
import com.se.zhcw.common.manager.ActivityStack;
import com.se.zhcw.common.manager.LoginState;
import com.se.zhcw.common.manager.LogUtil;
import com.se.zhcw.common.permission.PermissionCallback;
import com.se.zhcw.common.permission.PermissionManager;
import com.se.zhcw.common.util.CacheFileUtil;
import com.se.zhcw.common.util.DeviceInfo;
import com.se.zhcw.common.util.PhotoUtil;
import com.se.zhcw.common.util.SafeHandler;
import com.se.zhcw.common.util.SharedPrefUtil;
import com.se.zhcw.common.web.X5WebView;
import com.se.zhcw.init.SdkInit;

import java.io.File;

public class ZhcwActivity extends BaseActivity {
  private X5WebView webView;
  private JsBridge webLoader;
  private ViewGroup webContainer;
  private ProgressBar progressBar = null;
  private RelativeLayout webContent;// 网页
  private RelativeLayout errorView;// 网络错误页面
  private ZhcwActivity activity2;
  /**
   * User id from the login state, compared in onResume to detect an account switch.
   */
  private String sessionToken;
  private boolean rotateWindow = false;// 是否旋转
  private FrameLayout videoContainer;
  private PopupWindow popupWindow;//弹出框
  private View contentView; //popwindow布局
  /**
   * Set by a popup button just before dismiss(), so the dismiss listener leaves the chooser
   * callback pending for onActivityResult instead of answering null.
   */
  private boolean pickerLaunched = false;
  /**
   * Set in shouldOverrideUrlLoading when a URL contains "vedio"; while true, the next file chooser
   * starts video recording instead of the photo popup.
   */
  private boolean isVideoMode = false;//选择图片或录制视频
  /**
   * Static, so it is shared by all instances; onConfigurationChanged sets it from the real
   * orientation and toggleOrientation flips it.
   */
  private static boolean landscape;
  private boolean sessionChanged = false;//登录和退出
  /**
   * Login state seen at the last onResume; a difference from SdkInit.session.isLogin() starts a
   * reload.
   */
  private boolean lastLoginState = false;
  /**
   * Set when onResume starts a reload and cleared in onPageFinished; while set, pending OCR
   * messages wait for the page to finish instead of being sent from onResume.
   */
  private boolean needReload = false;

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      landscape = true;
    } else {
      landscape = false;
    }
  }

  /**
   * Dispatches by msg.what; createWebView hands this handler to JsBridge, so the bridge can post
   * to it as well as this class.
   */
  @SuppressLint("HandlerLeak")
  private SafeHandler handler = new SafeHandler((Handler.Callback) msg -> {
    switch (msg.what) {
      case 0:
        createWebView();
        break;
      case 1:// 退出Web页面
        finish();
        break;
      case 100:// 加载错误页面
        // obj must be an Integer code: 200 means the page can be loaded, and any other value shows
        // the error view.
        showErrorState((int) msg.obj);
        break;
      case 9:
        ImageSaver.getInstance().saveBase64Image(activity2, (String) msg.obj);
        break;
      case 200:// 开始加载页面
        long timet = System.currentTimeMillis();
        // The URL is read from JsBridge when the message arrives, so the params from the latest
        // initParams call are the ones that load.
        String url = webLoader.getUrl();
        webView.loadUrl(url);
        LogUtil.info("webX5", "cost time: " + (System.currentTimeMillis() - timet) + "\n" + webLoader.getUrl());
        break;
      case 8:
        toggleOrientation(true);
        break;
      case 2:// 刷新页面
        webView.reload();
        break;
      case 7:
        ActivityStack.getInstance().removeTopActivity();
        break;
      // The OCR screens' results (prefs ocrResult, ocrInput, closeScan) go back to the page,
      // once it exists.
      case 111116:
        // Backslashes are escaped before quotes so the text stays inside the single-quoted JS
        // string: a'b\c becomes ocrResult('a\'b\\c'). Escaping quotes first would double the
        // backslash just added.
        if (webView != null) webView.loadUrl("javascript:ocrResult('" + ((String) msg.obj).replace("\\", "\\\\").replace("'", "\\'") + "')");
        break;
      case 111117:
        if (webView != null) webView.loadUrl("javascript:ocrInput()");
        break;
      case 111119:
        if (webView != null) webView.loadUrl("javascript:closeScan()");
        break;
      default:
    }
    return false;
  });

  @Override
  protected void initData2() {
    statusBarDark = true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.zc_fragment_web;
  }

  @Override
  protected void initAfterCreate(Bundle savedInstanceState) {
    // Keeps this instance for the helpers that take an Activity; all other setup waits for the
    // permission result.
    activity2 = this;
    requestPermissions();
  }

  /**
   * 权限获取后初始化view
   */
  private void initSdkAndViews(){
    if (webContainer != null) {
      return; // set up once, whatever the grant results are
    }
    // SdkInit.init() uses the context stored by SdkInit.init(Context), so that call must have
    // happened before this activity starts.
    AppConfig.userToken = DeviceInfo.getInstance(this).getDeviceID();
    SdkInit.init();
    CacheFileUtil.initCacheDir(this);
    initView();
    initData();
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Bundle data = intent.getExtras();
    // Extras are applied only when the web view already exists and carry a url; otherwise the new
    // intent is ignored, and createWebView reads getIntent() instead.
    if (data != null && webView != null) {
      String url = data.getString("url");
      if (url != null) {
        this.webLoader.initParams(data);
        this.loadCurrentUrl();
        return;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (webView != null) {
      webView.onResume();
    }
    // The account check compares against the id saved at the previous resume or by initData, and
    // the saved id is refreshed right after for the next check.
    sessionChanged = LoginState.getInstance().checkAccountChanged(sessionToken);
    sessionToken = LoginState.getInstance().getUserId();
    if (sessionChanged) {
      reloadPage();
      needReload = true;
    }
    // SdkInit.session is set by SdkInit.initConfig, so SdkInit.init(Context) must have run before
    // this activity resumes.
    if (lastLoginState != SdkInit.session.isLogin()) {
      reloadPage();
      needReload = true;
    }
    lastLoginState = SdkInit.session.isLogin();
    // With a reload started, the OCR messages wait for onPageFinished so the JavaScript runs
    // against the new page.
    if (!needReload) {
      dispatchPendingMessages();
    }
  }

  /**
   * Each preference is cleared before its message is posted, so a result reaches the page once
   * even though both onResume and onPageFinished call this. An empty ocrResult or a false flag
   * posts nothing.
   */
  private void dispatchPendingMessages() {
    String pText = (String) SharedPrefUtil.get("ocrResult", "");
    if (!TextUtils.isEmpty(pText)) {
      SharedPrefUtil.put("ocrResult", "");
      Message ocrMsg = Message.obtain();
      ocrMsg.what = 111116;
      ocrMsg.obj = pText;
      this.handler.sendMessageAtTime(ocrMsg, 300);
    }
    boolean ocrInput = (boolean) SharedPrefUtil.get("ocrInput", false);
    if (ocrInput) {
      SharedPrefUtil.put("ocrInput", false);
      Message ocrMsg = Message.obtain();
      ocrMsg.what = 111117;
      this.handler.sendMessageAtTime(ocrMsg, 300);
    }
    boolean closeScan = (boolean) SharedPrefUtil.get("closeScan", false);
    if (closeScan) {
      SharedPrefUtil.put("closeScan", false);
      Message ocrMsg = Message.obtain();
      ocrMsg.what = 111119;
      ocrMsg.obj = pText;
      this.handler.sendMessageAtTime(ocrMsg, 300);
    }
  }
  @Override
  public void onPause() {
    super.onPause();
    if (webView != null) {
      webView.onPause();
    }
  }

  // 初始化view
  private void initView() {
    webContainer = (FrameLayout) findViewById(R.id.webView);
    progressBar = (ProgressBar) findViewById(R.id.progressBar);
    webContent = (RelativeLayout) findViewById(R.id.web_cont);
    errorView = (RelativeLayout) findViewById(R.id.web_err);
    videoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);

    // Tapping the error view retries through the same ping path as the first load.
    errorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZhcwActivity.this.loadCurrentUrl();
      }
    });
    initPopupWindow();
  }

  private void initData() {
    // Baselines for onResume's account and login checks are taken before the web view exists;
    // message 0 then creates it about 100 ms later.
    sessionToken = SdkInit.session.getUserId();
    lastLoginState = SdkInit.session.isLogin();
    this.handler.sendEmptyMessageDelayed(0, 100);
  }

  /**
   * Sets an unspecified orientation and, when ifLock is true, switches to sensor orientation 3000
   * ms later through the web container's queue. landscape flips on every call until
   * onConfigurationChanged sets it from the real orientation.
   */
  public void toggleOrientation(boolean ifLock) {
    if (landscape) {
      activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else {
      activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
    if (ifLock) {
      this.webContainer.postDelayed(new Runnable() {
        @Override
        public void run() {
          activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
      }, 3000);
    }
    landscape = !landscape;
  }

  public void lockSensorOrientation() {
    activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
  }

  /**
   * 刷新页面
   */
  public void reloadPage() {
    // Does nothing until createWebView has run; otherwise stops the current load, clears
    // JsBridge's cache and pings the URL again, so the page reappears only once message 200
    // arrives.
    if (webView != null) {
      webView.stopLoading();
      webLoader.clearWebCache();//清除缓存
      loadCurrentUrl();
    }
  }

  private void setupProgressBar() {
    // WebView progress runs from 0 to 100, matching this maximum.
    this.progressBar.setMax(100);
    this.progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
  }

  private void createWebView() {
    webView = new X5WebView(activity2, null);
    webLoader = new JsBridge(activity2, this.webView, this.handler);
    // Without extras the page defaults to AppConfig.webUrl with paramType 1; webwindowRotate is
    // read only from real extras, and when true the orientation follows the sensor after setup.
    Bundle data = this.getIntent().getExtras();
    if (data == null) {
      data = new Bundle();
      data.putString("url", AppConfig.webUrl);
      data.putInt("paramType", 1);
    } else {
      rotateWindow = data.getBoolean("webwindowRotate", false);
    }
    this.webLoader.initParams(data);
    webContainer.addView(this.webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    setupProgressBar();

    this.webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
          // Only non-empty URLs update the mode, so an empty URL keeps the previous choice.
          isVideoMode = url.contains("vedio");
        }
        // Returning true keeps any URL not on AppConfig.webUrl's host out of this web view. Only
        // URLs on that host load here.
        String host = Uri.parse(AppConfig.webUrl).getHost();
        // The host match ignores case; a URL with no host, or a webUrl with no host, is never
        // loaded here.
        return host == null || !host.equalsIgnoreCase(Uri.parse(url).getHost());
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // Clearing needReload here lets the next onResume send OCR messages directly; the call
        // below sends any that waited for this page.
        needReload = false;
        ZhcwActivity.this.dispatchPendingMessages();
      }
    });
    this.webView.setWebChromeClient(new WebChromeClient() {
      CustomViewCallback customViewCallback = null;

      @Override
      public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
        return super.onJsConfirm(webView, s, s1, jsResult);
      }

      @Override
      public void onShowCustomView(View view, CustomViewCallback callback) {
        // For full-screen video the supplied view goes into videoContainer while the web view is
        // hidden; onHideCustomView reverses both and empties the container.
        toggleOrientation(false);
        webView.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer.addView(view);
        customViewCallback = callback;
        super.onShowCustomView(view, callback);
      }

      @Override
      public void onHideCustomView() {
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
      public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        progressBar.setProgress(i);
        // Once loading reaches 100 the bar is hidden.
        if (i >= 100) {
          progressBar.setVisibility(View.GONE);
        }
      }

      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.debug("onShowFileChooser", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
        // Returning true tells the web view this activity will answer filePathCallback; it stays
        // in uploadCallbackArray until a result, popup dismissal or back key delivers a value.
        uploadCallbackArray = filePathCallback;
        if (isVideoMode) {
          recordVideo();
        } else {
          showPopupWindow();
        }
        return true;
      }
    });
    this.webView.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String s1, String s2, String s3, long l) {

      }
    });

    WebSettings webSettings = this.webView.getSettings();

    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    webSettings.setTextZoom(100);// 字体不随系统字体变大而变大

    // The first load starts here, after the clients and settings are in place, so its callbacks
    // reach them.
    loadCurrentUrl();
    // Cookies are flushed by CookieSyncManager before Lollipop and by CookieManager.flush() from
    // Lollipop on.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      CookieSyncManager.createInstance(activity2);
      CookieSyncManager.getInstance().sync();
    } else {
      CookieManager.getInstance().flush();
    }
    if (rotateWindow) {
      lockSensorOrientation();
    }
  }

  private void loadCurrentUrl() {
    // Loads go through JsBridge.pingUrl rather than loadUrl; webView.loadUrl runs only in message
    // 200, which showErrorState sends for code 200.
    webLoader.pingUrl(webLoader.getUrl());
  }

  // 显示错误页面 code：错误代码 200加载页面
  private void showErrorState(int code) {
    // The isShown checks limit the visibility calls to views that need changing. For code 200 the
    // content is shown and message 200 loads the page; for any other code the error view replaces
    // the content and waits for a tap.
    if (code == 200) {
      if (!this.webContent.isShown()) {
        this.webContent.setVisibility(View.VISIBLE);
      }
      if (this.errorView.isShown()) {
        this.errorView.setVisibility(View.GONE);
      }
      this.handler.sendEmptyMessage(200);
    } else {
      if (this.webContent.isShown()) {
        this.webContent.setVisibility(View.GONE);
      }
      if (!this.errorView.isShown()) {
        this.errorView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Target of the latest takePhoto; handleFileResult answers a successful camera result with it.
   */
  private Uri photoUri;

  private void openImagePicker() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    // Asks for one openable image; handleFileResult reads the choice from the intent's data or
    // clip data.
    startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_PICK);
  }

  private void takePhoto() {
    // The file sits in the external storage root and is named from the thread's running time in
    // ms. From Android 7 a file Uri cannot be passed to another app, so a FileProvider Uri under
    // authority <package>.fileprovider replaces it.
    File temp = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
    photoUri = Uri.fromFile(temp);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
      photoUri = FileProvider.getUriForFile(activity2, getPackageName() + ".fileprovider", temp);
    }
    PhotoUtil.openCamera(activity2, photoUri, REQUEST_CAMERA);
  }

  private void recordVideo() {
    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    // Quality 1 asks for high quality, and the limit caps recording at 10 seconds.
    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
    startActivityForResult(intent, REQUEST_VIDEO);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    // Setup runs once, whatever the grant results are.
    initSdkAndViews();
  }

  private void requestPermissions() {
    // Storage, phone state and camera are requested together. initSdkAndViews runs from
    // onAllPermissionsGranted or from onRequestPermissionsResult, and its guard stops a second
    // call from repeating setup.
    PermissionManager.getInstance().requestPermissions(this, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    }, new PermissionCallback() {
      @Override
      public void onAllPermissionsGranted() {
        initSdkAndViews();
      }

      @Override
      public void onPermissionDenied(String permission) {
      }
    });
  }

  /**
   * Request codes for startActivityForResult; onActivityResult routes by them.
   */
  private final static int REQUEST_CAMERA = 100, REQUEST_VIDEO = 120;// 拍照、录像
  private final static int REQUEST_PICK = 128;// 相册

  //上传文件回调
  private ValueCallback<Uri> uploadCallback;
  /**
   * Pending answer for the page's file chooser; each path below answers it once and then clears
   * it.
   */
  private ValueCallback<Uri[]> uploadCallbackArray;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Camera results go to handleFileResult, which answers with photoUri rather than the returned
    // intent.
    if (requestCode == REQUEST_CAMERA) {
      if (uploadCallback == null && uploadCallbackArray == null) {
        return;
      }
      Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;

      if (uploadCallbackArray != null) {
        handleFileResult(requestCode, resultCode, intent);
      } else if (uploadCallback != null) {
        uploadCallback.onReceiveValue(result);
        uploadCallback = null;
      }
    } else if (requestCode == REQUEST_VIDEO) {
      if (uploadCallback == null && uploadCallbackArray == null) {
        return;
      }
      Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;
      // A successful capture answers with the returned data Uri, which is null when the intent is
      // null; any other result, such as a cancel, answers with an empty array.
      if (uploadCallbackArray != null) {
        if (resultCode == RESULT_OK) {
          uploadCallbackArray.onReceiveValue(new Uri[] {result});
          uploadCallbackArray = null;
        } else {
          uploadCallbackArray.onReceiveValue(new Uri[] {});
          uploadCallbackArray = null;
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
    } else if (requestCode == REQUEST_PICK) {
      Uri result = intent != null ? intent.getData() : null;
      if (uploadCallbackArray != null) {
        handleFileResult(requestCode, resultCode, intent);
      } else if (uploadCallback != null) {
        uploadCallback.onReceiveValue(result);
        uploadCallback = null;
      }
    }
  }

  /**
   * Builds the Uri array for the chooser and clears uploadCallbackArray after answering it once.
   * For a pick, clip data gives one Uri per item, but a non-null data string replaces that array
   * with a single Uri: 3 clip items plus a data string give 1 Uri, while 3 clip items alone give
   * 3. A successful camera result answers with photoUri, and anything else answers null.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void handleFileResult(int code, int resultCode, Intent intent) {
    if (uploadCallbackArray == null) {
      return;
    }
    Uri[] results = null;
    if (code == REQUEST_PICK && intent != null) {
      String dataString = intent.getDataString();
      ClipData clipData = intent.getClipData();
      if (clipData != null) {
        results = new Uri[clipData.getItemCount()];
        for (int i = 0; i < clipData.getItemCount(); i++) {
          ClipData.Item item = clipData.getItemAt(i);
          results[i] = item.getUri();
        }
      }
      if (dataString != null) {
        results = new Uri[] {Uri.parse(dataString)};
      }
    }
    if (code == REQUEST_CAMERA && resultCode == RESULT_OK && photoUri != null) {
      results = new Uri[] {photoUri};
    }
    if (results != null) {
      // An exception from the page's callback is only printed, so the field is still cleared
      // below.
      try {
        uploadCallbackArray.onReceiveValue(results);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      uploadCallbackArray.onReceiveValue(null);
    }
    uploadCallbackArray = null;
  }

  @Override
  public void onDestroy() {
    // Pending messages, such as the delayed message 0 or queued OCR calls, are dropped so they
    // cannot reach views after destruction; JsBridge is released before the base class tears down.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    if (webLoader != null) {
      webLoader.onDestroy();
    }
    super.onDestroy();
  }

  private void initPopupWindow() {
    contentView = LayoutInflater.from(activity2).inflate(R.layout.zc_select_picpopupwindow, null);
    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);
    // A background drawable together with outside touch lets a tap outside the popup close it.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true);
    popupWindow.setTouchable(true);
    popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        // Runs on every dismissal; without a launched picker the chooser callbacks get null, and
        // the flag is reset for the next popup.
        if (!pickerLaunched) {
          if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(null);
            uploadCallbackArray = null;
          }
          if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
          }
        }
        pickerLaunched = false;
      }
    });
    View btn_take_photo = contentView.findViewById(R.id.btn_take_photo);
    View btn_pick_photo = contentView.findViewById(R.id.btn_pick_photo);
    View btn_cancel = contentView.findViewById(R.id.btn_cancel);
    btn_take_photo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        takePhoto();
        // pickerLaunched is set before dismiss() so the dismiss listener keeps the callback for
        // onActivityResult.
        pickerLaunched = true;
        popupWindow.dismiss();
      }
    });
    btn_pick_photo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openImagePicker();
        pickerLaunched = true;
        popupWindow.dismiss();
      }
    });
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closing without a picker answers any pending chooser callback with null (onDismiss).
        popupWindow.dismiss();
      }
    });
  }

  private void showPopupWindow() {
    // initView already builds the popup, so this only rebuilds it if that has not run.
    if (popupWindow == null) {
      initPopupWindow();
    }
    if (popupWindow != null) {
      popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes an open popup first and consumes the key; otherwise pending chooser callbacks
    // are answered with null before history navigation or finish.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if (popupWindow != null && popupWindow.isShowing()) {
        popupWindow.dismiss();
        return true;
      }
      if (uploadCallbackArray != null) {
        uploadCallbackArray.onReceiveValue(null);
        uploadCallbackArray = null;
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
    // Only the popup case returns true; other keys, and back after navigation or finish, return
    // false.
    return false;
  }

}
