/*
 * Runs a live-room screen with several parts: a stream player, an introduction panel with a paged
 * history list, a quiz tab, and a red-packet web overlay, all fed by a presenter and a websocket.
 * initView sets up adapters, the socket, the web view, tabs, the player and the quiz countdown,
 * then asks the presenter for the room detail, the first history page and the quiz. Results come
 * back through the LiveDetailsView callbacks, which update the views and the shared quiz fields
 * (guessingBean, state, option, millisTime, quizActive, selectedIndex). Socket text is handed to a
 * main-thread Handler, which reloads the quiz or shows and hides the red-packet page. Whenever
 * quiz state changes or the orientation flips, it is pushed into the full-screen player through
 * updateDate and showAnswer so both layouts stay in step.
 */
package com.beldario.module.information.mvp.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.http.BaseApiUrl;
import com.beldario.conmonbase.http.JWebSocketClient;
import com.beldario.conmonbase.json.GuessingBean;
import com.beldario.conmonbase.json.LiveDetailsBean;
import com.beldario.conmonbase.listenner.PageErrorInterface;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.ShareParams;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.conmonbase.widget.player.LiveAnsPlayerView;
import com.beldario.conmonbase.widget.player.LiveAnswerAdapter;
import com.beldario.conmonbase.widget.player.OnLandscapePlayClickListener;
import com.beldario.conmonbase.widget.player.OnLiveDetailsAnswerClickListener;
import com.beldario.conmonbase.widget.timer.CountDownView;
import com.beldario.conmonbase.widget.timer.OnCountDownTimerCallback;
import com.beldario.conmonbase.widget.web.X5WebView;
import com.beldario.module.information.R;
import com.beldario.module.information.R2;
import com.beldario.module.information.mvp.adapter.LiveDetailsAdapter;
import com.beldario.module.information.mvp.bean.LiveDeBean;
import com.beldario.module.information.mvp.bean.LiveTabEntityBean;
import com.beldario.module.information.mvp.presenter.LiveDetailsPresenter;
import com.beldario.module.information.mvp.view.LiveDetailsContract;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Registered under this ARouter path; the generated LiveDetailsActivity$$ARouter$$Autowired class
 * fills liveId from the "liveId" intent extra.
 */
@Route(path = "/information/LiveDetailsActivity")
public class LiveDetailsActivity extends BaseMVPActivity
        implements OnTabSelectListener,
        PageErrorInterface,
        OnLandscapePlayClickListener,
        OnLiveDetailsAnswerClickListener, LiveDetailsContract.LiveDetailsView {

    @BindView(R2.id.ll_up)
    LinearLayout llUp;
    @BindView(R2.id.tv_up_num)
    TextView tvUpNum;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.t_up_icon)
    ImageView ivUp;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindString(R2.string.live_share_num)
    String shareNum;
    @BindView(R2.id.player)
    LiveAnsPlayerView player;
    @BindView(R2.id.liveanswerRecycler)
    RecyclerView liveanswerRecycler;
    @BindView(R2.id.livehistry_nodata)
    LinearLayout livehistryNodata;
    @BindView(R2.id.jingcai_ll)
    LinearLayout jingcaiLl;
    @BindView(R2.id.liveTab)
    CommonTabLayout liveTab;
    @BindView(R2.id.liveac_deltrophy_right)
    LinearLayout liveac_deltrophy_right;
    @BindView(R2.id.live_deltrophy)
    LinearLayout liveDeltrophy;
    @BindView(R2.id.tv_liveTitle)
    TextView tvLiveTitle;
    @BindView(R2.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.tv_live_content)
    TextView tvLiveContent;
    @BindView(R2.id.live_submit)
    TextView tvSubmit;
    @BindView(R2.id.live_submit_des)
    TextView tvSubmitDes;
    @BindView(R2.id.root_unlive)
    RelativeLayout rootUnLive;
    @BindView(R2.id.tv_player_back)
    TextView tvPlayerBack;
    @BindView(R2.id.un_live)
    LinearLayout unLive;
    @BindView(R2.id.tv_livecountDescribe)
    TextView tvliveCountDescribe;
    @BindView(R2.id.liveCountDown)
    CountDownView liveCountDown;
    @BindView(R2.id.gus_data)
    LinearLayout gusData;
    @BindView(R2.id.gus_nodata)
    LinearLayout gusNodata;
    @BindView(R2.id.tv_question)
    TextView tvQuestion;
    @BindView(R2.id.tv_prize)
    TextView tvPrize;
    @BindView(R2.id.red_web)
    X5WebView redWeb;
    @BindDrawable(R2.drawable.ic_viedogood_default)
    Drawable draDefault;
    @BindDrawable(R2.drawable.ic_viedogood_pressed)
    Drawable draPressed;
    @BindString(R2.string.live_good_num)
    String goodStr;
    /**
     * 视频播放
     */
    private OrientationUtils orientationUtils;
    /**
     * Set once playback has been started or prepared; onDestroy releases the player only when this
     * is true.
     */
    private boolean videoStarted;
    private boolean paused;
    private LiveDetailsAdapter detailsAdapter;
    private LiveAnswerAdapter answerAdapter;
    /**
     * 分享模块
     */
    @BindView(R2.id.ll_share)
    LinearLayout llShare;
    @BindString(R2.string.live_play_num)
    String playNum;
    @BindString(R2.string.live_guessing_nostart)
    String liveGuessingNostart;
    @BindString(R2.string.live_guessing_start)
    String liveGuessingStart;
    @BindString(R2.string.live_guessing_end)
    String liveGuessingEnd;
    @BindString(R2.string.live_guessing_result)
    String resultText;
    Timer pollTimer;
    JWebSocketClient webSocketClient;
    String imageURL;
    @BindView(R2.id.iv_unlive)
    ImageView ivUnLive;
    /**
     * Local copy of the thumbs-up total, so onLiveStarted can add one and redraw without another
     * request.
     */
    private int thumbUpCount;
    private int shareCount;
    private ImageView thumbImage;
    private GSYVideoOptionBuilder videoBuilder;
    /**
     * Gates the ll_up click; it starts from the server's flag and becomes false after a successful
     * thumbs-up.
     */
    boolean canThumbUp;

    private String title;
    private String url;

    /**
     * Tab order matters: index 0 is the introduction and index 1 is the quiz, matching the switch
     * in onTabSelect.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private String liveTitle = "";
    private String liveIntroduction = "";
    private String cityId = "";
    @Autowired(name = "liveId")
    String liveId = "";
    /**
     * Read once when the activity object is built and reused for every presenter call.
     */
    private String token = SharedPreferencesUtil.getToken();
    /**
     * Accumulates every history page loaded; showLiveDetails clears it and showLiveDetailsRefresh
     * appends to it.
     */
    private List<LiveDetailsBean.ItemsBean> mData = new ArrayList();
    /**
     * Never reassigned in this class, so every isLive branch runs.
     */
    private boolean isLive = true;
    /**
     * Next history page to request; it goes up by one only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Option text of the current answer choice; it is sent on submit and exchanged with the
     * landscape player.
     */
    private String option = "";
    GuessingBean guessingBean = new GuessingBean();
    /**
     * Index of the answer the user tapped, with -1 meaning none; quiz reloads reapply it while the
     * quiz is open.
     */
    int selectedIndex = -1;
    /**
     * The tab showGuessing switches to: 0 on the first quiz load, so the screen opens on the
     * introduction, and 1 on every later load, such as after a QUIZ_START push.
     */
    int pendingTab = 0;
    /**
     * Quiz state from the server; the code treats 0 as no quiz yet, 1 as open for answers and any
     * other value as ended.
     */
    int state;
    /**
     * Remaining quiz time in milliseconds, updated by countdown ticks and handed to the player so
     * its panel can show the same timer.
     */
    long millisTime = 0L;
    //true 已经开始  false未开始
    boolean quizActive = false;
    /**
     * Built in initAdapters from the token and liveId, then loaded whenever a red-packet rain
     * starts.
     */
    String redPacketUrl = "";

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // msg.obj carries the raw socket text, which is compared against the push command
            // strings.
            if (msg != null && msg.obj != null) {
                //表示竞猜活动开始
                if (msg.obj.equals("QUIZ_START")) {
                    // A new quiz starts with no remembered pick; the reload reaches showGuessing,
                    // which also switches to the quiz tab after the first load.
                    selectedIndex = -1;
                    ((LiveDetailsPresenter) presenter).loadGuessing(liveId, token);
                } else if (msg.obj.equals("QUIZ_START")) {
                    selectedIndex = -1;
                    ((LiveDetailsPresenter) presenter).loadGuessing(liveId, token);

                } else if (msg.obj.equals("RED_PACKET_RAIN_START")) {
                    // In full screen the inline web view is hidden behind the player, so the
                    // red-packet page is shown inside the player instead.
                    if (GSYVideoManager.isFullState(LiveDetailsActivity.this)) {
                        player.showRed(redPacketUrl);

                    } else {
                        redWeb.loadUrl(redPacketUrl);
                        redWeb.setBackgroundColor(getResources().getColor(R.color.grey_50));
                        // An alpha of 50 out of 255 leaves the grey backdrop mostly see-through
                        // over the stream.
                        redWeb.getBackground().setAlpha(50);
                        redWeb.setVisibility(View.VISIBLE);
                    }
                } else if (msg.obj.equals("RED_PACKET_RAIN_END")) {

                    if (GSYVideoManager.isFullState(LiveDetailsActivity.this)) {
                        player.hideRed();
                    } else {
                        redWeb.setVisibility(View.GONE);
                        // History and cache are wiped so the next rain loads the page fresh.
                        redWeb.clearHistory();
                        redWeb.clearCache(true);
                    }

                } else {
                    // Any other push text is only logged.
                    Log.e("jxx", "" + msg.obj.toString());

                    //消息处理
                }
            }
        }
    };
    private String placeholderText = "";

    //定时检查websocket连接，断开则重连
    private Runnable socketCheckTask = new Runnable() {
        @Override
        public void run() {
            if (webSocketClient != null) {
                Log.e("jxx Socket", "websocket有没有关闭  >  " + webSocketClient.isClosed());
                if (webSocketClient.isClosed()) {
                    reconnectSocket();
                }
            } else {
                Log.e("jxx Socket", "websocket  >      null");
                webSocketClient = null;
                initWebSocket();
            }
            // Reposts itself after any reconnectSocket call, whose removeCallbacks has already
            // run, so the cycle keeps going until onDestroy clears the Handler.
            messageHandler.postDelayed(socketCheckTask, 10000);
        }
    };

    /**
     * Dispatches on the clicked view id; each id matches exactly one branch below.
     */
    @OnClick({R2.id.ll_share, R2.id.liveac_deltrophy_right, R2.id.ll_up, R2.id.live_submit, R2.id.livehistry_nodata})
    @ClickLimit(value = 1000)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.liveac_deltrophy_right) {
            StartActUtils.startActCompetitionList(this);
        }

        // Retries the history list from page 1 through the load-more request; its result arrives
        // in showLiveDetailsRefresh.
        if(view.getId()==R.id.livehistry_nodata){
            page=1;
            ((LiveDetailsPresenter) presenter).loadLiveDetailsRefresh(cityId,liveId,page,token);

        }

        // Only sends the thumbs-up request while canThumbUp holds; success comes back in
        // onLiveStarted.
        if (view.getId() == R.id.ll_up && canThumbUp) {
            ((LiveDetailsPresenter) presenter).notifyLiveStarted(liveId, token);
        }
        if (view.getId() == R.id.ll_share) {
            ShowDialogUtils.showShareDialog(this, false, new ShowDialogUtils.ShareDialogClickListener() {
                @Override
                public void pickCancel() {

                }

                @Override
                public void pickShareDefinite(CustomDialog dialog, View view, int position) {
                    Logger.logLYS("分享到" + position);
                    // With no cover image the bundled logo is shared; otherwise the cover is
                    // loaded as a bitmap, and the logo is used again if that load fails.
                    if (TextUtils.isEmpty(imageURL)) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
                        shareToPlatform(position, bitmap);
                    } else {
                        Glide.with(LiveDetailsActivity.this).asBitmap().load(imageURL).into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The shared thumbnail is always 100 by 100 pixels, whatever the
                                // size of the source image.
                                Bitmap bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true);
                                shareToPlatform(position, bitmap);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
                                shareToPlatform(position, bitmap);
                            }

                            @Override
                            public void onDestroy() {
                                super.onDestroy();
                            }
                        });
                    }
                }

            });
        }

        // Submits the current option; acceptance arrives in showLiveProgress and failure in
        // onLiveRoomStateError.
        if (view.getId() == R.id.live_submit) {
            ((LiveDetailsPresenter) presenter).loadLiveRoomState(liveId, token, option);
        }
    }

    /**
     * Builds the share parameters from the live title, a link formed as SHARE_URL + liveId +
     * "&module=2" (for liveId "42" that ends in "42&module=2") and a text, then shares for types 1
     * and 3 only; types 2, 4 and any other value do nothing.
     */
    final void shareToPlatform(int type, Bitmap bitmap) {
        WeChatUtils weChatUtils = new WeChatUtils(LiveDetailsActivity.this);
        ShareParams params = new ShareParams();
        params.setShareType(0);
        params.setLocalBitmap(bitmap);

        params.setTitle(liveTitle);

        params.setLinkUrl(ApiUrls.SHARE_URL + liveId + "&module=2");

        // Falls back to a fixed promotional line when no share text is set.
        if(TextUtils.isEmpty(shareText)){

            shareText="点击打开查看更多精彩内容，更多惊喜等您来发现！";
        }

        params.setText(shareText);

        switch (type) {
            case 1:
                weChatUtils.shareWeChat(params);

                ((LiveDetailsPresenter) presenter).followLive(liveId, token);
                break;
            case 2:
                break;
            case 3:
                weChatUtils.shareWeChatFriendshipCircle(params);
                ((LiveDetailsPresenter) presenter).followLive(liveId, token);

                break;
            case 4:
                break;
            default:
                break;
        }
    }

    private String shareText="";

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_details;
    }


    /**
     * initAdapters must come first because it reads liveId into redPacketUrl and creates
     * answerAdapter, which the countdown callback below uses; the three loads are issued only
     * after every listener is in place.
     */
    @Override
    protected void initView() {
        initAdapters();
        initWebSocket();
        initWebview();

        initTabs();
        initPlayer();
        liveCountDown.setOnCallback(new OnCountDownTimerCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                millisTime = millisUntilFinished;
                quizActive = true;
                // Polls quiz detail whenever the whole seconds left are a multiple of ten; for
                // example 50,400 ms gives 50 s, so it polls, while 59,999 ms gives 59 s and does
                // not.
                if (millisUntilFinished / 1000 % 10 == 0) {
                    ((LiveDetailsPresenter) presenter).loadGuessingDetail(liveId, token);
                }
            }

            @Override
            public void onTimerEnd() {
                // When time runs out, answering is locked and the detail is reloaded to fetch the
                // result.
                tvliveCountDescribe.setText(liveGuessingEnd);
                liveCountDown.setVisibility(View.GONE);
                quizActive = false;
                millisTime = 0;

                answerAdapter.setOnClickIs(false);
                ((LiveDetailsPresenter) presenter).loadGuessingDetail(liveId, token);
            }
        });
        ((LiveDetailsPresenter) presenter).loadLiveDe(liveId, token);
        ((LiveDetailsPresenter) presenter).loadLiveDetails(cityId, liveId, page, token);
        ((LiveDetailsPresenter) presenter).loadGuessing(liveId, token);

    }

    /**
     * Sets up the inline player; the top bar and the back button both close the screen.
     */
    private void initPlayer() {


        player.getBackButton().setVisibility(View.VISIBLE);
        player.setLandscapePlayClickListener(LiveDetailsActivity.this);

        if (!TextUtils.isEmpty(title)) {
            tvPlayerBack.setText(title);
        }
        // layout_top is looked up inside the player's own layout, not the activity's.
        player.findViewById(R.id.layout_top).setOnClickListener(v -> {

            finish();
        });
        player.getBackButton().setOnClickListener(v -> {
            finish();
        });
        // Automatic rotation is off, so only the fullscreen button rotates the screen, through
        // resolveByClick.
        orientationUtils = new OrientationUtils(this, player);
        orientationUtils.setRotateWithSystem(false);
        orientationUtils.setEnable(false);
    }

    /**
     * Builds the two tabs and gives tab 0 the selected style (16sp bold) that onTabSelect would
     * apply.
     */
    private void initTabs() {
        liveDeltrophy.setVisibility(View.GONE);
        tabEntities.clear();

        tabEntities.add(new LiveTabEntityBean("直播介绍"));
        tabEntities.add(new LiveTabEntityBean("竞猜"));
        liveTab.setTabData(tabEntities);
        liveTab.setTabSpaceEqual(false);
        liveTab.setIndicatorWidth(DensitysUtil.dip2px(mContext, 18));
        liveTab.setOnTabSelectListener(this);
        liveTab.getTitleView(0).setTextSize(16);
        liveTab.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    /**
     * Sets up redWeb, the web view that shows the red-packet page.
     */
    private void initWebview() {


        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                redWeb.hideProgress();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                redWeb.hideProgress();

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any SSL error cancels the load.
                handler.cancel();
            }

            // http, https and file URLs are reloaded in this same view; any other scheme is
            // dropped, and returning true keeps the system from handling any URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("https") || url.startsWith("http") || url.startsWith("file")) {
                    view.loadUrl(url);
                }
                return true;
            }
        };


        final WebSettings webSettings = redWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebChromeClient webChromeClient = new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar stays visible until loading reaches 100 percent.
                if (newProgress >= 100) {
                    redWeb.hideProgress();
                } else {
                    redWeb.showProgress();
                }
            }
        };


        redWeb.setWebViewClient(webViewClient);
        redWeb.setWebChromeClient(webChromeClient);
        // Exposes closeRedPaper to page scripts under the name "android"; JavaScript-interface
        // calls arrive off the UI thread, so the view work is posted to redWeb.
        redWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closeRedPaper() {
                Log.e("jxx","   closeRedPaper    ");
                redWeb.post(() -> {
                    if (GSYVideoManager.isFullState(LiveDetailsActivity.this)) {
                        player.hideRed();
                    } else {
                        redWeb.setVisibility(View.GONE);
                    }
                    clearHistoryWeb();
                });
            }


        }, "android");

    }

    /**
     * Besides the adapters, this reads cityId and builds redPacketUrl, so it needs liveId to be
     * set already.
     */
    private void initAdapters() {
        cityId = SharedPreferencesUtil.getCityID();
        redPacketUrl = ApiUrls.RED_PACKET_URL + "?token=" + SharedPreferencesUtil.getToken() + "&liveId=" + liveId;

        // Pull-to-refresh is off; only load-more is enabled, and it requests the current page
        // number.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) layout -> {
            ((LiveDetailsPresenter) presenter).loadLiveDetailsRefresh(cityId, liveId, page, token);
        });
        answerAdapter = new LiveAnswerAdapter(this);
        liveanswerRecycler.setLayoutManager(new LinearLayoutManager(this));
        liveanswerRecycler.setAdapter(answerAdapter);
        // Taps on answers in the portrait list go to onLiveItemClickLitener.
        answerAdapter.setOnClickListener(this::onLiveItemClickLitener, true);

        detailsAdapter = new LiveDetailsAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(detailsAdapter);

        detailsAdapter.setOnClickListener((int position, LiveDetailsBean.ItemsBean bean) -> {
            onItemClicked(position, bean);
        });
    }

    private void onItemClicked(int index, LiveDetailsBean.ItemsBean item) {
        // Opens video details for the tapped history item, passing its id and position.
        StartActUtils.startActVideoDetails(this, item.getId(), "1",2, index);
    }

    protected LiveDetailsPresenter newPresenter() {
        return new LiveDetailsPresenter();
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * * 直播播放
     */

    public void playLive(String url, LiveDetailsBean.ItemsBean item) {

        if (isLive) {
            if (player != null) {
                if (!TextUtils.isEmpty(url)) {
                    player.setVisibility(View.VISIBLE);
                    rootUnLive.setVisibility(View.GONE);
                    videoBuilder = new GSYVideoOptionBuilder();
                    videoBuilder.setUrl(url)
                            .setVideoTitle(liveTitle)
                            .setThumbImageView(thumbImage)
                            .setRotateViewAuto(false)
                            .setLockLand(true)
                            .setAutoFullWithSize(true)
                            .setShowFullAnimation(false)
                            .setNeedLockFull(true)
                            .setCacheWithPlay(false)
                            .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                                @Override
                                public void onStartPrepared(String url, Object... objects) {
                                    super.onStartPrepared(url, objects);

                                    // videoStarted is also set here, so a player that only got as
                                    // far as preparing is still released in onDestroy.
                                    videoBuilder.setAutoFullWithSize(true);
                                    videoStarted = true;
                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                    if (orientationUtils != null) {
                                        // Leaving full screen returns the orientation helper to
                                        // portrait.
                                        orientationUtils.backToProtVideo();
                                    }
                                }
                            })
                            .setLockClickListener((view, lock) -> {
                                // Locking the player also stops the orientation helper from
                                // reacting.
                                if (orientationUtils != null) {
                                    orientationUtils.setEnable(!lock);
                                }

                            })
                            .build(player);
                    ((LiveDetailsPresenter) presenter).subscribeLiveRoom(liveId, token);
                    // Fullscreen click rotates first, opens the player's full window, then pushes
                    // the current quiz state into it with the answer panel hidden.
                    player.getFullscreenButton().setOnClickListener(v -> {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        //参数依次为是否需要隐藏actionbar、是否需要隐藏statusbar
                        player.startWindowFullscreen(LiveDetailsActivity.this, false, false);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                player.updateDate(guessingBean, state, option, millisTime);
                                player.showAnswer(false,millisTime);
                            }
                        });

                    });
                    player.startPlayLogic();
                    videoStarted = true;

                }

            }
        }
    }

    /**
     * Gives the selected tab 16sp bold and the others 13sp normal, then switches panels: tab 0
     * shows the introduction block, and tab 1 shows the quiz block and reloads its detail.
     */
    @Override
    public void onTabSelect(int position) {

        for (int i = 0; i < tabEntities.size(); i++) {
            if (position == i) {
                liveTab.getTitleView(i).setTextSize(16);
                liveTab.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                liveTab.getTitleView(i).setTextSize(13);
                liveTab.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        switch (position) {
            //直播介绍
            case 0:
                jingcaiLl.setVisibility(View.VISIBLE);
                liveDeltrophy.setVisibility(View.GONE);
                break;
            //竞猜
            case 1:
                // Answers are clickable on the quiz tab only while the countdown reports the quiz
                // as running.
                answerAdapter.setOnClickIs(quizActive);
                jingcaiLl.setVisibility(View.GONE);
                liveDeltrophy.setVisibility(View.VISIBLE);
                ((LiveDetailsPresenter) presenter).loadGuessingDetail(liveId, token);

                break;
            default:
                break;
        }

    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void changeTitle(String s) {

    }

    /**
     * Resumes whichever player is active, the full window or the inline one.
     */
    @Override
    protected void onResume() {
        if (isLive) {
            currentPlayer().onVideoResume(false);
        }

        super.onResume();
        paused = false;
    }

    /**
     * Returns the full-window player while one exists, otherwise the inline player.
     */
    private GSYVideoPlayer currentPlayer() {
        if (player.getFullWindowPlayer() != null) {
            return player.getFullWindowPlayer();

        } else {
            return player;
        }

    }

    /**
     * Tears down the web view first, then stops the countdown, releases orientation listeners,
     * releases the player only if it ever started, and closes the socket.
     */
    @Override
    public void onDestroy() {
        redWeb.setVisibility(View.GONE);
        redWeb.setWebViewClient(null);
        redWeb.setWebChromeClient(null);
        redWeb.loadDataWithBaseURL(null, "", "text[表情]ml", "utf-8", null);
        redWeb.clearHistory();
        redWeb.destroy();
        redWeb = null;
        if (liveCountDown != null) {
            liveCountDown.stop();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
        if (videoStarted && player != null) {
            player.getCurrentPlayer().release();
        }
        closeSocket();
        // Removing with a null token drops all pending callbacks and messages, which stops
        // socketCheckTask and any queued socket text.
        messageHandler.removeCallbacksAndMessages(null);
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }

    }
    private void clearHistoryWeb() {
        redWeb.clearHistory();
        redWeb.clearCache(true);
    }

    /**
     * Configuration orientation 2 is landscape; there, when a quiz exists (state not 0), the state
     * is pushed to the player and its answer panel is shown.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try{

            if (player != null) {
                player.setLandscapePlayClickListener(this);
            }
            if (newConfig.orientation == 2) {
                if (state != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            player.updateDate(guessingBean, state, option, millisTime);
                            player.showAnswer(true, millisTime);
                        }
                    });
                }
            } else {
                // Returning to portrait hides the player's panel, takes the option picked there
                // and marks it in the portrait list; the catch absorbs failures such as
                // restoreOption running with no quiz loaded.
                player.updateDate(guessingBean, state, option, millisTime);
                player.showAnswer(false, millisTime);
                option = player.getOption();
                restoreOption(option);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Pauses the active player and drops out of window full screen before the activity pauses.
     */
    @Override
    protected void onPause() {

        if (isLive) {
            currentPlayer().onVideoPause();
        }
        if (GSYVideoManager.isFullState(this)) {
            GSYVideoManager.backFromWindowFull(this);
        }
        super.onPause();
        paused = true;
    }

    /**
     * In window full screen, back only returns to the normal layout when the orientation helper
     * reports screen type 0 and leaving full screen succeeds; otherwise the player callbacks are
     * cleared and the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (isLive) {
            // 横屏则变为竖屏
            if (orientationUtils.getScreenType() == 0 && GSYVideoManager.backFromWindowFull(this)) {
                return;
            }

            if (player != null) {
                player.setVideoAllCallBack(null);
            }

        }

        super.onBackPressed();
    }

    /**
     * Fills the screen from the first detail entry: a room that is not live shows the cover
     * placeholder, whose tap closes the screen, and a live room starts playback; the counts are
     * drawn with the format strings.
     */
    @Override
    public void showLiveDe(LiveDeBean bean) {
        LiveDetailsBean.ItemsBean item = bean.getDetail().get(0);
        if (!item.isIsLive()) {
            player.setVisibility(View.GONE);
            rootUnLive.setVisibility(View.VISIBLE);
            unLive.setOnClickListener(v -> {
                finish();

            });
        }

        if (item.isIsLive()) {
            playLive(item.getUrl(), item);
        }
        ImgGlideUtil.imgLoade(mContext, item.getImg(), ivUnLive);
        url = item.getUrl();
        imageURL = item.getImg();
        liveTitle = item.getTitle();
        tvLiveTitle.setText(liveTitle);
        liveIntroduction = item.getIntroduction();
        tvLookNum.setText(String.format(playNum, String.valueOf(item.getPageView())));
        shareCount = item.getShare();
        tvShare.setText(String.format(shareNum, String.valueOf(shareCount)));
        thumbUpCount = item.getThumbUp();
        tvUpNum.setText(String.format(goodStr, String.valueOf(thumbUpCount)));
        tvLiveContent.setText(liveIntroduction);
        canThumbUp = item.isCanThumbUp();
        // The default icon means a thumbs-up is still allowed; the pressed icon means it has been
        // given.
        if (canThumbUp) {
            ivUp.setBackground(draDefault);

        } else {
            ivUp.setBackground(draPressed);

        }
    }

    /**
     * Handles the first history page: it clears mData, and on a null or empty result shows the
     * no-data view with page unchanged; otherwise page goes up, so page 1 with items leaves page
     * at 2 for the next load-more.
     */
    @Override
    public void showLiveDetails(LiveDetailsBean bean) {
        mData.clear();
        if (bean == null || bean.getItems() == null || bean.getItems().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            livehistryNodata.setVisibility(View.VISIBLE);
            return;
        }
        page++;
        mData.addAll(bean.getItems());
        detailsAdapter.setData(mData);

        livehistryNodata.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLiveDetailsError(String msg) {
        refreshLayout.setVisibility(View.GONE);
        livehistryNodata.setVisibility(View.VISIBLE);
    }

    /**
     * Appends a load-more page; an empty or null page only stops the spinner and leaves page as it
     * was.
     */
    @Override
    public void showLiveDetailsRefresh(LiveDetailsBean bean) {

        hideRefresh();
        if (bean == null || bean.getItems() == null || bean.getItems().size() == 0) {
            return;
        }
        page++;
        mData.addAll(bean.getItems());
        detailsAdapter.setData(mData);
        livehistryNodata.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLiveError(String msg) {
        hideRefresh();

    }

    /**
     * A successful thumbs-up blocks further ones and adds one to the shown count, so 12 becomes
     * 13.
     */
    @Override
    public void onLiveStarted() {
        ivUp.setBackground(draPressed);
        canThumbUp = false;
        thumbUpCount += 1;
        tvUpNum.setText(String.format(goodStr, String.valueOf(thumbUpCount)));
    }

    @Override
    public void onGuessingError(String msg) {
        liveCountDown.setVisibility(View.GONE);
        tvliveCountDescribe.setText(liveGuessingNostart);
    }

    /**
     * On the first call this selects tab 0 and then sets pendingTab to 1, so every later quiz load
     * jumps to the quiz tab; it then stores the quiz, pushes it to the player and restarts the
     * countdown through refreshQuiz.
     */
    @Override
    public void showGuessing(GuessingBean bean) {
        liveTab.setCurrentTab(pendingTab);
        onTabSelect(pendingTab);
        pendingTab = 1;
        state = bean.getState();
        guessingBean = bean;
        player.updateDate(guessingBean, state, option, millisTime);
        player.showAnswer(true, millisTime);
        refreshQuiz();
    }

    /**
     * Submission accepted: answering is locked, the result text is shown and the detail is
     * reloaded; a score of 1 also shows the result inside the player.
     */
    @Override
    public void showLiveProgress(int score, int left) {
        answerAdapter.setOnClickIs(false);
        tvSubmit.setVisibility(View.GONE);
        tvSubmitDes.setVisibility(View.VISIBLE);
        tvSubmitDes.setText(resultText);
        ((LiveDetailsPresenter) presenter).loadGuessingDetail(liveId, token);
        if (1 == score) {
            player.showSub(resultText);
        }
    }

    /**
     * Submission failed, so answering and the submit button come back.
     */
    @Override
    public void onLiveRoomStateError() {
        answerAdapter.setOnClickIs(true);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmitDes.setVisibility(View.GONE);
    }

    @Override
    public void onGuessingDetailError(String msg) {
    }

    /**
     * Applies a polled quiz detail like refreshQuiz does, but keeps the running countdown instead
     * of restarting it, and reapplies the user's pending pick while the quiz is open.
     */
    @Override
    public void showGuessingDetail(GuessingBean bean) {

        state = bean.getState();
        guessingBean = bean;
        player.updateDate(guessingBean, state, option, millisTime);
        if (guessingBean == null || guessingBean.getQuiz() == null || guessingBean.getQuiz().size() == 0) {
            liveCountDown.setVisibility(View.GONE);
            tvliveCountDescribe.setText(liveGuessingNostart);
            gusNodata.setVisibility(View.VISIBLE);
            gusData.setVisibility(View.GONE);
            if (state == 1 && selectedIndex != -1) {
                selectOption(selectedIndex);
            }
            return;
        }
        LiveDetailsBean.ItemsBean item = guessingBean.getQuiz().get(0);
        if (GSYVideoManager.isFullState(LiveDetailsActivity.this)) {
            player.updateDate(guessingBean, state, option, millisTime);
            player.showAnswer(true, millisTime);
        }
        // State 0 shows the no-quiz view and returns before any question text is set.
        if (state == 0) {
            showNoQuiz();
            return;
        }

        if (state == 1) {
            showQuizInProgress();
        } else {
            showQuizEnded(item);
        }


        // A leftTime of 0 zeroes the player's timer and shows the ended label; the countdown
        // view's visibility is left as it is.
        if (item.getLeftTime() == 0) {
            millisTime = 0;
            tvliveCountDescribe.setText(liveGuessingEnd);
        } else {
            quizActive = true;
            liveCountDown.setVisibility(View.VISIBLE);
            tvliveCountDescribe.setText(liveGuessingStart);

        }
        tvQuestion.setText(item.getQuestion());
        tvPrize.setText(item.getPrize());
        answerAdapter.setData(item.getOptions(), state, item.getUserChoice(), item.getAnswer());

        // The freshly loaded options carry fresh flags, so the remembered pick is marked again;
        // otherwise a poll would clear the user's unsent choice.
        if (state == 1 && selectedIndex != -1) {
            selectOption(selectedIndex);
        }

    }


    /**
     * Shows the server's result text and locks the answers.
     */
    private void showQuizEnded(LiveDetailsBean.ItemsBean item) {
        tvSubmitDes.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.GONE);
        tvSubmitDes.setText(item.getResultText());

        answerAdapter.setOnClickIs(false);

        gusNodata.setVisibility(View.GONE);
        gusData.setVisibility(View.VISIBLE);
        liveCountDown.setVisibility(View.GONE);
        tvliveCountDescribe.setText(liveGuessingEnd);

    }

    /**
     * Even with no quiz, answer clicks are left enabled.
     */
    private void showNoQuiz() {

        answerAdapter.setOnClickIs(true);
        liveCountDown.setVisibility(View.GONE);
        tvliveCountDescribe.setText(liveGuessingNostart);
        gusNodata.setVisibility(View.VISIBLE);
        gusData.setVisibility(View.GONE);
    }

    private void hideRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Rebuilds the quiz panel from guessingBean and restarts the countdown from the server's
     * leftTime, given in seconds; for example leftTime 45 gives millisTime 45,000, and the
     * countdown is stopped before it is started so two timers never run at once.
     */
    public void refreshQuiz() {
        if (guessingBean == null || guessingBean.getQuiz() == null || guessingBean.getQuiz().size() == 0) {
            liveCountDown.setVisibility(View.GONE);
            tvliveCountDescribe.setText(liveGuessingNostart);
            gusNodata.setVisibility(View.VISIBLE);
            gusData.setVisibility(View.GONE);
            return;
        }
        LiveDetailsBean.ItemsBean item = guessingBean.getQuiz().get(0);
        if (GSYVideoManager.isFullState(LiveDetailsActivity.this)) {
            player.updateDate(guessingBean, state, option, millisTime);
            player.showAnswer(true, millisTime);
        }
        if (state == 0) {
            showNoQuiz();
            return;
        }

        if (state == 1) {
            showQuizInProgress();
        } else {
            showQuizEnded(item);
        }

        int leftTime = item.getLeftTime();
        if (leftTime == 0) {
            millisTime = 0;
            liveCountDown.setVisibility(View.GONE);
            tvliveCountDescribe.setText(liveGuessingEnd);
        } else {
            quizActive = true;
            millisTime = new Long(leftTime * 1000L);
            liveCountDown.stop();
            liveCountDown.start(new Long(leftTime * 1000L));
            liveCountDown.setVisibility(View.VISIBLE);
            tvliveCountDescribe.setText(liveGuessingStart);

        }
        tvQuestion.setText(item.getQuestion());
        tvPrize.setText(item.getPrize());
        // Passes the options together with the state, the user's saved choice and the correct
        // answer, so the adapter can mark them.
        answerAdapter.setData(guessingBean.getQuiz().get(0).getOptions(), state, guessingBean.getQuiz().get(0).getUserChoice(), guessingBean.getQuiz().get(0).getAnswer());

    }

    private void showQuizInProgress() {
        gusNodata.setVisibility(View.GONE);
        gusData.setVisibility(View.VISIBLE);

        answerAdapter.setOnClickIs(true);
        tvSubmitDes.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Connects to BaseApiUrl.WEBSOCKET + liveId + "/" + phone; every text frame is wrapped in a
     * Message for messageHandler, and the watchdog's first check is queued 10 seconds out.
     */
    private void initWebSocket() {

        URI uri = URI.create(BaseApiUrl.WEBSOCKET + liveId + "/" + SharedPreferencesUtil.getPhone());
        webSocketClient = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e("jxx    OkHttp", message + "  " + liveId);
                Message confirmedMsg = new Message();
                confirmedMsg.obj = message;
                messageHandler.sendMessage(confirmedMsg);
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {

                super.onOpen(handshakedata);
                Log.e("jxx", "websocket连接成功");
            }

            @Override
            public void close() {
                super.close();
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
            }
        };
        connect();
        messageHandler.postDelayed(socketCheckTask, 10000);
    }

    /**
     * connectBlocking waits for the handshake, so it runs on a fresh thread to keep the UI thread
     * free.
     */
    private void connect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    if (webSocketClient != null) {
                        webSocketClient.connectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Drops the pending watchdog run and reconnects on a background thread; the watchdog reposts
     * itself after this returns.
     */
    private void reconnectSocket() {
        messageHandler.removeCallbacks(socketCheckTask);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("jxx Socket", "开启重连");
                    webSocketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();


    }

    /**
     * The reference is cleared in finally, so it is null even when close throws.
     */
    private void closeSocket() {
        try {
            if (null != webSocketClient) {
                webSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            webSocketClient = null;
        }

    }

    /**
     * Remembers the tapped index so quiz polls can reapply it, then marks that option.
     */
    @Override
    public void onLiveItemClickLitener(int position) {
        selectedIndex = position;
        selectOption(position);
    }

    /**
     * Stores the chosen option text and flags only that index as selected; for example position 2
     * of 4 gives flags false, false, true, false. It does nothing when no quiz is loaded.
     */
    private void selectOption(int position) {
        if (guessingBean == null || guessingBean.getQuiz() == null || guessingBean.getQuiz().size() == 0) {
            return;
        }
        List<LiveDetailsBean.ItemsBean.OptionsBean> items = guessingBean.getQuiz().get(0).getOptions();

        option = items.get(position).getOption();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelk(i == position);
        }
        answerAdapter.setData(items, state, guessingBean.getQuiz().get(0).getUserChoice(), guessingBean.getQuiz().get(0).getAnswer());
    }

    /**
     * Marks the option whose text equals the given one; with no match, every option is cleared.
     */
    private void restoreOption(String option) {
        List<LiveDetailsBean.ItemsBean.OptionsBean> items = guessingBean.getQuiz().get(0).getOptions();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelk(items.get(i).getOption().equals(option));
        }
        answerAdapter.setData(items, state, guessingBean.getQuiz().get(0).getUserChoice(), guessingBean.getQuiz().get(0).getAnswer());

    }

    /**
     * The index is always recorded, but it is marked in the list only while the quiz is open and
     * the index is not -1.
     */
    @Override
    public void onLandscapeItemClickLitener(int position) {
        selectedIndex = position;
        if (state == 1 && position != -1) {
            selectOption(position);
        }
    }

    /**
     * The player's submit sends its own option through the same presenter call as the portrait
     * submit button.
     */
    @Override
    public void onLandscapeSumitLitener(String option) {
        ((LiveDetailsPresenter) presenter).loadLiveRoomState(liveId, token, option);
    }

    @Override
    public void onPagerError() {
    }

}
