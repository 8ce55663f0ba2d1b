/*
 * Shows a web page in an embedded web view and shapes the screen by the int baseWebType passed in
 * through the router. Types 101, 104 and 103 show a back row and start a one-second counter. The
 * counter's total goes to the presenter as stay time on stop or toolbar back. Any other type shows
 * a title selector: its entries come from the presenter through showWebSelects, and picking one
 * switches the page in onDataChanged. A share runs from the dialog's pick through
 * onItemClickLitener, an optional image download and the share helper, and each share to target 1
 * or 2 is reported to the presenter. The injected fields must be filled before initView reads
 * them.
 */
package com.beldario.module.main.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldario.conmonbase.annotation.SingleClick;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.listenner.OnShareItemClickListener;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.DialogShare;
import com.beldario.conmonbase.util.ShareParams;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.spinner.WebSpinner;
import com.beldario.conmonbase.widget.web.X5WebView;
import com.beldario.module.main.R;
import com.beldario.module.main.presenter.WebSelectPresenter;
import com.beldario.module.main.adapter.WebSelectonAdapter;
import com.beldario.module.main.adapter.listener.DataChangeListener;
import com.beldario.module.main.bean.WebSelectBean;
import com.beldario.module.main.contract.WebSelectContract;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/WebActivity")
public class WebActivity extends BaseMVPActivity implements
        OnShareItemClickListener,
        DataChangeListener,
        WebSelectContract.WebSelectView {

    @BindView(R.id.tv_web_back)
    TextView tvWebBack;
    @BindView(R.id.root_back)
    LinearLayout rootBack;

    @BindView(R.id.titleview_ll)
    LinearLayout titleview_ll;

    @BindView(R.id.share_bt)
    ImageButton shareBt;

    @BindView(R.id.tv_web_setting)
    TextView tvWebSetting;
    @BindView(R.id.root_setting)
    LinearLayout rootSetting;
    @BindView(R.id.x5WebView)
    X5WebView mWebView;
    @BindView(R.id.centerSelect)
    TextView centerSelect;
    @Autowired(name = "api")
    String apiPath;
    @Autowired(name = "url")    //在使用前，记得一定要调用ARouter.getInstance().inject(this)，或者在base中使用
    String url;
    @Autowired(name = "id")
    String id;
    @BindView(R.id.centerTitleTv)
    TextView centerTitleTv;
    @BindView(R.id.center_ll)
    RelativeLayout centerLl;
    @BindView(R.id.line)
    View line;
    private String shareLink;
    private WebSelectonAdapter selectAdapter;
    /**
     * Width in pixels given to each drop-down entry: a third of the screen width left after a 20
     * dp margin. It is computed in initView.
     */
    private int popupWidth;
    private WebSpinner dropDownSpinner;
    /**
     * The page now shown. It is set from url in initView, replaced by the picked entry's chart URL
     * in onDataChanged, and matched against entries in findSelectedIndex.
     */
    private String currentUrl;
    private WebSelectPresenter presenter;
    /**
     * Stays -1 when the extra is absent, which selects initView's last branch. The value, as text,
     * is also the key passed to loadWebSelectList.
     */
    @Autowired(name = "baseweb_type")
    int baseWebType = -1;
    String title1 = "返回";
    String title2 = "分享";
    String titleTxt = "示例应用";
    @Autowired(name = "title")
    String title = "";
    @Autowired(name = "img")
    String imageUrl = "";
    /**
     * Read from shared preferences in initView and sent with the info request and the share
     * reports. Stay-time reports read the token again instead.
     */
    String token = "";
    /**
     * Ticks counted by runnable while the screen is in the foreground. It is never reset, so each
     * report sends the running total.
     */
    private int stopApp = 0;
    /**
     * Set when a share target is picked. It lets a failed image download fall back to the bundled
     * logo once.
     */
    boolean isShare = false;
    /**
     * Body text of the share. When empty, it is replaced with a fixed message on the first share
     * and kept.
     */
    private String shareText="";


    @Override
    protected IPresenter createPresenter() {
        // Builds the presenter through createWebPresenter, so the typed presenter field is filled
        // as well.
        return createWebPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    protected WebSelectPresenter createWebPresenter() {
        presenter = new WebSelectPresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        // The token must be read before the 101 branch sends it with requestWebInfo.
        token = SharedPreferencesUtil.getToken();
        // Settings and clients go in before any loadUrl below. The next line replaces the
        // SINGLE_COLUMN layout algorithm set inside initWebViewSettings.
        initWebViewSettings();
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        int margin = DensitysUtil.dip2px(this, 20.0F);
        int width = DensitysUtil.getScreenWidth(this);
        // Example: if the screen is 1080 px wide and dip2px turns 20 dp into 60 px, each entry
        // gets (1080 - 60) / 3 = 340 px.
        popupWidth = (width - margin) / 3;
        Log.e("WebActivity  url ", url);
        tvWebBack.setText("返回");
        selectAdapter = new WebSelectonAdapter(mContext);
        selectAdapter.setOnClickListener(this);
        selectAdapter.setWidth(popupWidth);

        // Opened from centerSelect in onViewClicked and closed in onDataChanged once an entry is
        // picked.
        dropDownSpinner = new WebSpinner(this, selectAdapter);
        // Only this branch asks the presenter for page info by id and token. Types 101, 104 and
        // 103 all start the counter one second after the load begins. They differ in that request
        // and in the share button, which 103 hides.
        if (baseWebType == 101) {
            tvWebSetting.setVisibility(View.GONE);
            rootSetting.setVisibility(View.VISIBLE);
            centerLl.setVisibility(View.INVISIBLE);
            shareBt.setVisibility(View.VISIBLE);
            currentUrl = url;
            requestWebInfo(id, token);
            mWebView.loadUrl(currentUrl);
            handler.postDelayed(runnable, 1000); //每隔1s执行
        } else if (baseWebType == 104) {
            tvWebSetting.setVisibility(View.GONE);
            rootSetting.setVisibility(View.VISIBLE);
            centerLl.setVisibility(View.INVISIBLE);
            shareBt.setVisibility(View.VISIBLE);
            currentUrl = url;
            mWebView.loadUrl(currentUrl);
            handler.postDelayed(runnable, 1000); //每隔1s执行
        } else if (baseWebType == 103) {
            tvWebSetting.setVisibility(View.GONE);
            rootSetting.setVisibility(View.VISIBLE);
            centerLl.setVisibility(View.INVISIBLE);
            shareBt.setVisibility(View.INVISIBLE);
            currentUrl = url;
            mWebView.loadUrl(url);
            handler.postDelayed(runnable, 1000); //每隔1s执行
        } else {
            tvWebSetting.setVisibility(View.GONE);
            rootSetting.setVisibility(View.GONE);
            centerLl.setVisibility(View.VISIBLE);
            centerTitleTv.setVisibility(View.GONE);
            centerSelect.setVisibility(View.VISIBLE);
            currentUrl = url;
            mWebView.loadUrl(currentUrl);
            presenter.loadWebSelectList("" + baseWebType);
        }
    }


    /**
     * Clears the cache, applies JavaScript, zoom, viewport, DOM storage and mixed-content rules,
     * and installs the two clients declared further down.
     */
    private void initWebViewSettings() {
        mWebView.clearCache(true);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);  // 设置支持javascript脚本,必须写
        webSetting.setAllowFileAccess(true);
        // File pages may not reach other file URLs or any other origin from scripts, while file
        // access as such stays allowed.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存，只从网络获取数据
        webSetting.setLoadsImagesAutomatically(true);
        // 设置以下几个属性可以开启对网页的缩放功能
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);    // 让webview读取网页设置的viewport，pc版的网页
        // 使用localStorage则必须打开
        webSetting.setDomStorageEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= 21) {
            //  let WebView load only passive mixed content, requires the Android SDK version 21 or higher.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 支持插件
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // 支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(chromeClient);
    }


    @Override
    public void onDestroy() {
        // Clients are detached first so no callback reaches mWebView during teardown. The blank
        // page and cleared history drop the loaded content, and the view leaves its parent before
        // destroy is called.
        if (mWebView != null) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Drops any pending counter tick so runnable never fires after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Installed in initWebViewSettings. It hides the progress indicator when a page finishes or
     * fails to load.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.hideProgress();
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mWebView.hideProgress();
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any certificate error cancels the load instead of continuing it.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String pageUrl = view.getUrl();
            boolean fromLocalPage = pageUrl != null && pageUrl.startsWith("file");
            if (url.startsWith("https") || url.startsWith("http") || (url.startsWith("file") && fromLocalPage)) {
                view.loadUrl(url);
            }
            return true;
        }
    };
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress below 100 shows the indicator and 100 hides it, so it reappears for each
            // new load.
            if (newProgress >= 100) {
                mWebView.hideProgress();
            } else {
                mWebView.showProgress();
            }

        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Receives the pick from the share dialog opened in onViewClicked. The position is passed on
     * as the share target, and only 1 and 2 lead to a share.
     */
    @Override
    public void onItemClickLitener(int position) {
        isShare = true;
        loadImageAndShare(position);
    }

    /**
     * Needs a bitmap for the share card. With no imageUrl it decodes the bundled logo at once and
     * shares. Otherwise the download ends in onResourceReady or onLoadFailed, which share later.
     */
    private void loadImageAndShare(int type) {
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
            shareToWeChat(type, bitmap);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The download is scaled to 100 x 100 before sharing, whatever its
                            // original size.
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true);//压缩
                            shareToWeChat(type, bitmap);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Falls back to the logo only while isShare is set, then clears the
                            // flag so the fallback runs once per pick.
                            if (isShare) {
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
                                shareToWeChat(type, bitmap);
                                isShare = false;
                            }
                        }

                        @Override
                        public void onDestroy() {
                            super.onDestroy();
                        }
                    });
        }
    }

    /**
     * Fills the share parameters with share type 1, the bitmap, title, link and text, then calls
     * the share helper by target. Target 1 and target 2 each share and report; any other value
     * does neither.
     */
    private void shareToWeChat(int type, Bitmap bitmap) {
        WeChatUtils mWeChatUtils = new WeChatUtils(this);
        ShareParams shareEntity = new ShareParams();
        shareEntity.setShareType(1);
        shareEntity.setLocalBitmap(bitmap);
        shareEntity.setLinkUrl(shareLink);
        // An empty title is replaced by titleTxt and kept, so later shares reuse it.
        if (TextUtils.isEmpty(title))
            title = titleTxt;
        shareEntity.setTitle(title);
        shareEntity.setLinkUrl(url);
        if (TextUtils.isEmpty(shareText))
            shareText = " 点击打开查看更多精彩内容，更多惊喜等您来发现！";
        shareEntity.setText(shareText);
        switch (type) {
            case 1: //分享到微信好友
                mWeChatUtils.shareWeChat(shareEntity);
                reportShare();
                break;
            case 2://分享朋友圈
                mWeChatUtils.shareWeChatFriendshipCircle(shareEntity);
                reportShare();
                break;
        }

    }

    /**
     * Sends id, token and type to the presenter after each share call.
     */
    private void reportShare() {
        presenter.loadWebAction(id, token, baseWebType);
    }

    private void requestWebInfo(String id, String token) {
        presenter.loadWebSelect(id, token);
    }

    /**
     * Stores the entries and hands them to the adapter even when empty. For a non-empty list it
     * marks the entry whose chart URL matches currentUrl, or else the first one. Example: with
     * entries A at u1 and B at u2 and currentUrl u2, index 1 is chosen and centerSelect shows B.
     */
    @Override
    public void showWebSelects(String code, List<WebSelectBean> list) {
        this.list = list;
        selectAdapter.setData(this.list);
        if (list != null && list.size() != 0) {
            int iSelect = findSelectedIndex(list);
            if (iSelect != -1) {
                centerSelect.setText(list.get(iSelect).getName());
                selectAdapter.setSelectedPosition(iSelect);
            } else {
                centerSelect.setText(list.get(0).getName());
                selectAdapter.setSelectedPosition(0);
            }

        }
    }

    /**
     * Returns the index of the last entry whose chart URL equals currentUrl, or -1 when none does.
     * The scan does not stop at the first match.
     */
    private int findSelectedIndex(List<WebSelectBean> list) {
        int iSelect = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChartUrl().equals(currentUrl)) {
                iSelect = i;
            }
        }
        return iSelect;
    }

    @Override
    public void showWebSelectSuccess(String function, String message) {

    }

    @Override
    public void showWebSelectFailure(String function, String message) {
    }

    @Override
    public void showWebSelectError(String message) {
    }

    @Override
    public void showWebSelectEmpty(String message) {

    }

    @Override
    public void showWebSelectMessage(String message) {

    }

    /**
     * For 104, 103 and 101, reports stopApp as text with a freshly read token before the base back
     * handling.
     */
    @Override
    protected void onToolbarBack() {
        if (baseWebType == 104 ||
                baseWebType == 103 ||
                baseWebType == 101) {
            presenter.reportStayTime(SharedPreferencesUtil.getToken(), "" + stopApp);
        }
        super.onToolbarBack();
    }

    @SingleClick(1000L)
    @OnClick({R.id.root_back, R.id.share_bt, R.id.tv_web_setting, R.id.root_setting, R.id.centerSelect})
    public void onViewClicked(View view) {
        // This back row closes the screen without the report made in onToolbarBack. onStop still
        // reports for the timed types.
        if (view.getId() == R.id.root_back) {
            finish();
        } else if (view.getId() == R.id.share_bt) { //分享
            new DialogShare(this).showDiaLogOne(this);
        } else if (view.getId() == R.id.tv_web_setting) {// 设置
        } else if (view.getId() == R.id.root_setting) {// 设置
        } else if (view.getId() == R.id.centerSelect) {// 切换列表
            // The drop-down opens anchored below the line view.
            dropDownSpinner.showAsDropDown(line);

        }
    }

    /**
     * Created with the activity, so runnable ticks run on the activity's thread.
     */
    Handler handler = new Handler();
    /**
     * Cleared in onPause so the next tick stops rescheduling itself. onResume sets it again and
     * restarts the ticks.
     */
    private boolean mRepeat = true;

    /**
     * Each tick adds one to stopApp and reposts itself one second later. Example: about ten
     * seconds after the first post, with no pause, stopApp is near 10.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mRepeat) {
                stopApp++;
                handler.postDelayed(this, 1000); //调用本身，循环计数...
            }
        }
    };

    @Override
    protected void onPause() {
        mRepeat = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // Restarts only after a pause, so the first onResume keeps the ticks started in initView.
        // After any pause the counter runs for every type, though only 104, 103 and 101 report it.
        // removeCallbacks stops a tick still pending from before the pause, which would otherwise
        // start a second chain.
        if (!mRepeat) {
            mRepeat = true;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
        // Closes any soft keyboard left open when the screen comes back.
        runOnUiThread(WebActivity.this::hideKeyboard);
    }

    private void hideKeyboard() {
        // peekDecorView gives null before the window has a decor view, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so a stop after a toolbar back sends a second report carrying the
        // same or a higher total.
        if (baseWebType == 104
                || baseWebType == 103
                || baseWebType == 101)
            presenter.reportStayTime(SharedPreferencesUtil.getToken(), "" + stopApp);
    }

    /**
     * The last entries given to showWebSelects; it starts empty.
     */
    List<WebSelectBean> list = new ArrayList<>();

    @Override
    public void onDataChanged(Object object) {
        if (dropDownSpinner != null && dropDownSpinner.isShowing()) {
            dropDownSpinner.dismiss();
        }
        WebSelectBean bean = (WebSelectBean) object;
        currentUrl = bean.getChartUrl();
        mWebView.loadUrl(currentUrl);
        centerSelect.setText(bean.getName());
    }
}
