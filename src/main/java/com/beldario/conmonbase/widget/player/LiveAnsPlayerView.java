/*
 * Video player view that overlays a live quiz panel and a red-packet web page on top of the base
 * player. Callers push quiz data, a state code, the chosen option and the remaining time through
 * updateDate, then call showAnswer or updateUIshow to draw the quiz. The panel is opened from a
 * small entry button, and choices go back to the caller through the landscape listener. On
 * entering fullscreen the view fields are pointed at the fullscreen player's views, and
 * clearFullscreenLayout points them back again. The web view shows a page that script can close
 * through a bridge named "android".
 */
package com.beldario.conmonbase.widget.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.beldario.conmonbase.R;
import com.beldario.conmonbase.json.GuessingBean;
import com.beldario.conmonbase.json.LiveDetailsBean;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.widget.timer.CountDownView;
import com.beldario.conmonbase.widget.timer.OnCountDownTimerCallback;
import com.beldario.conmonbase.widget.web.X5WebView;

import java.util.List;

public class LiveAnsPlayerView extends StandardGSYVideoPlayer {

    /**
     * Built new in createAdapter on each expand of the panel, so showSub and updateUIshow need the
     * panel to have been opened once first.
     */
    LiveAnswerAdapter answerAdapter;
    X5WebView redquan_web;
    /**
     * 直播答题布局
     */
    RelativeLayout livevieAnsrl, liveViewplyerAnsbgrl;
    LinearLayout liveviewAnswerll, livekongbaiAnsrl, liveviewDeltrophyRight;
    RecyclerView liverecyclerView;
    TextView tvAnswer, tvPrize, tvSubmitDes, tvCountDescribe;
    TextView tvSubmit;
    CountDownView liveviewCountLyout;
    /**
     * Screen width read in initView, used as both sides of the square answer panel in
     * createAdapter.
     */
    int withs;
    /**
     * Cast to Activity when the trophy button opens the competition list, so this view must be
     * built with an Activity context.
     */
    Context mcontext;
    //全屏播放布局
    private LinearLayout llFullPlayer, llFullPlayerNext, llFullPlayerRestart;
    OnLandscapePlayClickListener listener;
    OnLiveDetailsListClickListener onLiveDetailsListClickListener;

    /**
     * Option string of the selected item; an empty string means nothing is chosen, and the submit
     * click then shows a toast instead of calling the listener.
     */
    String option = "";

    /**
     * Remaining quiz time in milliseconds as last passed to updateDate; the running countdown does
     * not change it, so a value of 0 here is what makes updateUIshow show the "ended" text.
     */
    long millisTime;
    /**
     * Quiz state code from updateDate: 0 keeps the entry hidden, 1 lets the user answer, and any
     * other value shows the result text and blocks clicks.
     */
    int states;
    /**
     * Starts as an empty bean in initView; only the first quiz item in it is ever read.
     */
    GuessingBean datas;

    public LinearLayout getLiveviewDeltrophyRight() {
        return liveviewDeltrophyRight;
    }

    public void setLiveviewDeltrophyRight(LinearLayout liveviewDeltrophyRight) {
        this.liveviewDeltrophyRight = liveviewDeltrophyRight;
    }

    public TextView getTvSubmit() {
        return tvSubmit;
    }

    public void setClick(OnLiveDetailsListClickListener onLiveDetailsListClickListener) {
        this.onLiveDetailsListClickListener = onLiveDetailsListClickListener;
    }

    public void setTvSubmit(TextView tvSubmit) {
        this.tvSubmit = tvSubmit;
    }

    public String getOption() {
        return option;
    }

    public GuessingBean getDatas() {
        return datas;
    }

    public void setDatas(GuessingBean datas) {
        this.datas = datas;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * initView looks views up by id, so it must run after super.init has set up the layout.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        mcontext = context;
        initView(context);
    }

    public LiveAnsPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveAnsPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveAnsPlayerView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Fullscreen and normal use different layouts, so some ids may not exist in one of them,
        // which is why initView checks views for null.
        return mIfCurrentIsFullscreen ? R.layout.layout_live_land : R.layout.layout_live_standard;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Until fullscreen ends the fields point at the fullscreen player's views, so calls such as
        // showAnswer, updateUIshow and showSub change the fullscreen layout, not this one.
        LiveAnsPlayerView gsyBaseVideoPlayer = (LiveAnsPlayerView) super.startWindowFullscreen(context, actionBar, statusBar);
        // 使用全屏播放器中的控件
        liveviewAnswerll = gsyBaseVideoPlayer.liveviewAnswerll;
        livekongbaiAnsrl = gsyBaseVideoPlayer.livekongbaiAnsrl;
        livevieAnsrl = gsyBaseVideoPlayer.livevieAnsrl;
        liverecyclerView = gsyBaseVideoPlayer.liverecyclerView;
        liveViewplyerAnsbgrl = gsyBaseVideoPlayer.liveViewplyerAnsbgrl;
        redquan_web = gsyBaseVideoPlayer.redquan_web;
        tvAnswer = gsyBaseVideoPlayer.tvAnswer;
        tvPrize = gsyBaseVideoPlayer.tvPrize;
        // The listeners are copied onto the fullscreen player so that its clicks still reach the
        // caller; set them before going fullscreen.
        gsyBaseVideoPlayer.listener = listener;
        tvSubmitDes = gsyBaseVideoPlayer.tvSubmitDes;
        tvSubmit = gsyBaseVideoPlayer.tvSubmit;
        tvCountDescribe = gsyBaseVideoPlayer.tvCountDescribe;
        liveviewCountLyout = gsyBaseVideoPlayer.liveviewCountLyout;
        gsyBaseVideoPlayer.onLiveDetailsListClickListener = onLiveDetailsListClickListener;
        //UI效果
        initWebview();
        // The submit button gets its click handler only here, so in the normal layout this code
        // leaves it without one. The handler reads this player's option, not the fullscreen
        // player's.
        if (tvSubmit != null) {
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(option)) {
                        ToastUtils.show("请选择");
                    } else {
                        if (listener != null) {
                            listener.onLandscapeSumitLitener(option);
                        }
                    }
                }
            });
        }
        return gsyBaseVideoPlayer;
    }

    private void initView(Context context) {
        // Gives datas a non-null start value so the data checks in showAnswer and updateUIshow do
        // not hit null before updateDate runs.
        datas = new GuessingBean();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        llFullPlayer = (LinearLayout) findViewById(R.id.ll_play_full);
        llFullPlayerNext = (LinearLayout) findViewById(R.id.ll_play_full_next);
        llFullPlayerRestart = (LinearLayout) findViewById(R.id.ll_play_full_restart);
        //直播答题
        liveviewAnswerll = (LinearLayout) findViewById(R.id.liveview_answerll);
        livekongbaiAnsrl = (LinearLayout) findViewById(R.id.livekongbai_ansrl);
        livevieAnsrl = (RelativeLayout) findViewById(R.id.livevie_ansrl);
        liverecyclerView = (RecyclerView) findViewById(R.id.live_answerview_recycler);
        tvAnswer = (TextView) findViewById(R.id.liveview_answer);
        tvPrize = (TextView) findViewById(R.id.liveview_prize);
        tvSubmitDes = (TextView) findViewById(R.id.liveview_submit_des);
        tvSubmit = (TextView) findViewById(R.id.liveview_submit);
        tvCountDescribe = (TextView) findViewById(R.id.liveview_count_describe);
        liveviewCountLyout = (CountDownView) findViewById(R.id.liveview_count_down);
        // Slide-out animation used when the user taps the blank area to close the answer panel.
        final Animation animations = AnimationUtils.loadAnimation(mcontext, R.anim.out_toright);
        animations.setFillAfter(false);
        liveViewplyerAnsbgrl = (RelativeLayout) findViewById(R.id.live_viewplyer_ansbgrl);
        liveviewDeltrophyRight = (LinearLayout) findViewById(R.id.liveview_deltrophy_right);
        redquan_web = (X5WebView) findViewById(R.id.redquan_web);
        withs = width;
        initWebview();
        if (livekongbaiAnsrl != null) {
            // Tapping the blank area hides the panel at once and plays the slide-out animation;
            // only when the animation ends does the entry button come back.
            livekongbaiAnsrl.setOnClickListener(v -> {
                //隐藏答题框
                livevieAnsrl.setVisibility(View.GONE);
                livevieAnsrl.startAnimation(animations);
                animations.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //显示答题入口
                        liveViewplyerAnsbgrl.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            });
        }
        if (llFullPlayerNext != null)
            llFullPlayerNext.setOnClickListener(v -> {
            });

        // Opens the competition list, casting the context to Activity.
        if (liveviewDeltrophyRight != null)
            liveviewDeltrophyRight.setOnClickListener(v -> {
                //弹出奖杯列表界面
                StartActUtils.startActCompetitionList((Activity) mcontext);

            });
        if (llFullPlayerRestart != null) {
            llFullPlayerRestart.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Called from initView and again from startWindowFullscreen, each time for the web view the
     * field points at right then.
     */
    private void initWebview() {
        WebViewClient webClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both a finished page and a failed load hide the progress bar, so it never stays
                // up after a failed load.
                redquan_web.hideProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                redquan_web.hideProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in the same view. A file link loads only when the
                // current page is also a file page, and any other scheme is dropped. Returning
                // true stops the system from opening any link outside this view.
                if (url.startsWith("https") || url.startsWith("http")) {
                    view.loadUrl(url);
                } else if (url.startsWith("file")) {
                    String currentUrl = view.getUrl();
                    if (currentUrl != null && currentUrl.startsWith("file")) {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        };
        if (redquan_web != null) {
            WebSettings webSettings = redquan_web.getSettings();
            webSettings.setJavaScriptEnabled(true); // 如果访问的页面中有JavaScript，则webview必须设置支持 Javascript
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存

            webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//api21以上
            }
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
            WebChromeClient wvcc = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress below 100 shows the bar and 100 hides it, so each reload shows the
                    // bar again.
                    if (newProgress >= 100) {
                        redquan_web.hideProgress();
                    } else {
                        redquan_web.showProgress();
                    }
                }
            };
            redquan_web.setWebViewClient(webClient);
            redquan_web.setWebChromeClient(wvcc);
            // Page script calls this as window.android.closeRedPaper(), on the bridge's thread. It
            // hides the red packet page and clears its history and cache on the view's thread.
            redquan_web.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void closeRedPaper() {// 供页面JS调用，关闭红包页面
                    Log.e("jxx", "   closeRedPaper    ");
                    // The bridge method runs off the UI thread, so the view changes are posted to
                    // the web view.
                    redquan_web.post(() -> {
                        redquan_web.setVisibility(View.GONE);
                        clearHistoryWeb();
                    });
                }
            }, "android");
        }
    }

    /**
     * Clears history and cache so the next showRed does not keep the old page's back stack or
     * cached files.
     */
    private void clearHistoryWeb() {
        if (redquan_web != null) {
            redquan_web.clearHistory();
            redquan_web.clearCache(true);
        }
    }

    //===============红包============================================================================
    //===============答题============================================================================
    public void showSub(String text) {
        // Called after a submit: blocks further choices and replaces the submit button with the
        // given message.
        answerAdapter.setOnClickIs(false);//设置不能点击
        tvSubmitDes.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.GONE);
        tvSubmitDes.setText(text);
    }

    /**
     * types 为 true 且 states 不为 0 时显示答题入口并开始倒计时，
     * 否则在答题框已展开时刷新答题框
     */
    public void showAnswer(boolean types, Long countDown) {
        if (types && states != 0) {
            if (liveViewplyerAnsbgrl == null || livevieAnsrl == null)
                return;
            // Only acts when the panel is closed, so repeated calls while it is open do not reset
            // the countdown or the entry button.
            if (livevieAnsrl.getVisibility() == View.GONE) {
                liveViewplyerAnsbgrl.setVisibility(View.VISIBLE);
                livevieAnsrl.setVisibility(View.GONE);
                if (liveViewplyerAnsbgrl != null) {
                    //点击隐藏动画
                    dealWithCountdown(countDown);
                    final Animation animations = AnimationUtils.loadAnimation(mcontext, R.anim.out_toleft);
                    animations.setFillAfter(false);
                    // Each tap on the entry opens the panel, builds a new adapter and fills it
                    // when the first quiz item is present.
                    liveViewplyerAnsbgrl.setOnClickListener(v -> {
                        //展开答题框
                        liveViewplyerAnsbgrl.setVisibility(View.GONE);
                        livevieAnsrl.setVisibility(View.VISIBLE);
                        livevieAnsrl.startAnimation(animations);
                        createAdapter();
                        if (datas!=null&&datas.getQuiz()!=null&&datas.getQuiz().size() != 0)
                            updateUIshow();
                    });
                }
            }
        } else {
            // When the entry should not show (types false or states 0), an open panel is still
            // refreshed with the current data.
            if (liveViewplyerAnsbgrl != null && livevieAnsrl != null) {
                if (livevieAnsrl.getVisibility() == View.VISIBLE) {
                    //有数据时刷新答题框
                    if (datas!=null&&datas.getQuiz()!=null&&datas.getQuiz().size() != 0)
                        updateUIshow();
                }
            }
        }
    }

    public void updateUIshow() {
        if (datas != null && datas.getQuiz() != null && datas.getQuiz().size() != 0) {
            //数据正确更新数据
            LiveDetailsBean.ItemsBean quizBean = datas.getQuiz().get(0);
            // Nothing is drawn while the panel is closed; the data waits until the entry is
            // tapped.
            if (livevieAnsrl != null && livevieAnsrl.getVisibility() == View.VISIBLE) {
                //弹出界面
                if (states == 1) {
                    //答题未结束,正常回答，正确错误不隐藏
                    answerAdapter.setOnClickIs(true);//设置可以点击
                    tvSubmitDes.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    if (millisTime == 0) {
                        tvCountDescribe.setText("竞猜已经结束");
                    } else {
                        tvCountDescribe.setText("距离竞猜结束还有");
                    }
                } else {
                    tvSubmitDes.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                    tvSubmitDes.setText(quizBean.getResultText());
                    answerAdapter.setOnClickIs(false);//设置不能点击
                    // For state 2 the countdown text is left as it is unless time has run out, so
                    // a timer that is still running keeps its label.
                    if (states == 2) {
                        if (millisTime == 0) {
                            tvCountDescribe.setText("竞猜已经结束");
                        }
                    } else {
                        tvCountDescribe.setText("竞猜已经结束");
                    }
                }
                //更新数据
                tvAnswer.setText(quizBean.getQuestion());
                tvPrize.setText(quizBean.getPrize());
                // The adapter gets the state, the user's past choice and the correct answer, so it
                // can mark right and wrong options.
                answerAdapter.setData(datas.getQuiz().get(0).getOptions(), states, datas.getQuiz().get(0).getUserChoice(), datas.getQuiz().get(0).getAnswer());
            }
        } else {
            // With no quiz data, showAnswer(true, ...) is called. That call does not come back
            // here, since its refresh branch also needs data, so the two methods cannot loop.
            showAnswer(true, millisTime);
        }
    }

    //创建答题选项列表
    private void createAdapter() {
        // Makes the answer panel a square as wide as the screen.
        RelativeLayout.LayoutParams parames1 = (RelativeLayout.LayoutParams) liveviewAnswerll.getLayoutParams();
        parames1.width = withs;
        parames1.height = withs;
        answerAdapter = new LiveAnswerAdapter(mcontext);
        liverecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        liverecyclerView.setAdapter(answerAdapter);
        liveviewAnswerll.setLayoutParams(parames1);
        answerAdapter.setOnClickListener(new OnLiveDetailsAnswerClickListener() {
            @Override
            public void onLiveItemClickLitener(int position) {
                List<LiveDetailsBean.ItemsBean.OptionsBean> beans = datas.getQuiz().get(0).getOptions();
                // Example: tapping position 1 of three options stores that option's string and
                // sets the selected flags to false, true, false. The list is then passed back so
                // only that item shows as picked.
                option = beans.get(position).getOption();
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setSelk(i == position ? true : false);
                }
                if (listener != null) {
                    listener.onLandscapeItemClickLitener(position);
                }
                answerAdapter.setData(beans, states, datas.getQuiz().get(0).getUserChoice(), datas.getQuiz().get(0).getAnswer());
            }
        }, true);
    }
    //===============答题============================================================================
    //===============倒数计时============================================================================

    /**
     * 初始化倒计时数字
     */
    private void dealWithCountdown(long millisUntilFinished) {
        if (millisUntilFinished == 0) {
            liveviewCountLyout.setVisibility(View.GONE);
        } else {
            // Stops any running timer before starting, so calling this again restarts from the new
            // time rather than running two timers.
            liveviewCountLyout.stop();
            liveviewCountLyout.start(millisUntilFinished);
            liveviewCountLyout.setVisibility(View.VISIBLE);
            liveviewCountLyout.setOnCallback(new OnCountDownTimerCallback() {
                @Override
                public void onTick(long time) {
                }

                @Override
                public void onTimerEnd() {
                    // When the timer ends the label changes to "ended", but millisTime and states
                    // stay as they were until the next updateDate.
                    tvCountDescribe.setText("竞猜已经结束");
                }
            });
        }
    }

//===============倒数计时============================================================================

    public void showRed(String url) {
        redquan_web.loadUrl(url);
        //设置Web视图
        redquan_web.setBackgroundColor(0);
        redquan_web.setVisibility(View.VISIBLE);
        redquan_web.getBackground().setAlpha(50);
    }

    /**
     * Does the same as the page's closeRedPaper but on the caller's thread, so call it from the UI
     * thread.
     */
    public void hideRed() {
        redquan_web.setVisibility(View.GONE);
        clearHistoryWeb();
    }


    @Override
    public void onPrepared() {
        super.onPrepared();
        // The fullscreen end-of-play overlay is hidden whenever a video is ready to play.
        if (llFullPlayer != null) {
            llFullPlayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // The replay overlay only shows in fullscreen; the start button is hidden so the two do
        // not overlap.
        if (isIfCurrentIsFullscreen()) {
            if (llFullPlayer != null) {
                llFullPlayer.setVisibility(View.VISIBLE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null) {
                getCurrentPlayer().getStartButton().setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void resolveFullVideoShow(Context context, final GSYBaseVideoPlayer gsyBaseVideoPlayer, final FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyBaseVideoPlayer, frameLayout);
        // The overlay is looked up in the fullscreen frame, not in this view, because the
        // fullscreen player has its own copy.
        LinearLayout llFullPlayer = (LinearLayout) frameLayout.findViewById(R.id.ll_play_full);

        // Playing hides the overlay and shows the start button; any other state shows the overlay
        // and hides the button.
        if (isInPlayingState()) {
            if (llFullPlayer != null) {
                llFullPlayer.setVisibility(View.GONE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null) {
                getCurrentPlayer().getStartButton().setVisibility(View.VISIBLE);
            }
        } else {
            if (llFullPlayer != null) {
                llFullPlayer.setVisibility(View.VISIBLE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null) {
                getCurrentPlayer().getStartButton().setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void clearFullscreenLayout() {
        super.clearFullscreenLayout();
        // Back in this player: the fields point at its own views again.
        liveviewAnswerll = (LinearLayout) findViewById(R.id.liveview_answerll);
        livekongbaiAnsrl = (LinearLayout) findViewById(R.id.livekongbai_ansrl);
        livevieAnsrl = (RelativeLayout) findViewById(R.id.livevie_ansrl);
        liverecyclerView = (RecyclerView) findViewById(R.id.live_answerview_recycler);
        liveViewplyerAnsbgrl = (RelativeLayout) findViewById(R.id.live_viewplyer_ansbgrl);
        redquan_web = (X5WebView) findViewById(R.id.redquan_web);
        tvAnswer = (TextView) findViewById(R.id.liveview_answer);
        tvPrize = (TextView) findViewById(R.id.liveview_prize);
        tvSubmitDes = (TextView) findViewById(R.id.liveview_submit_des);
        tvSubmit = (TextView) findViewById(R.id.liveview_submit);
        tvCountDescribe = (TextView) findViewById(R.id.liveview_count_describe);
        liveviewCountLyout = (CountDownView) findViewById(R.id.liveview_count_down);
        // Takes back this player's own adapter so that clicks and refreshes go to the list on
        // screen. If the list has no adapter yet, answerAdapter keeps its old value.
        if (liverecyclerView.getAdapter() != null) {
            answerAdapter = (LiveAnswerAdapter) liverecyclerView.getAdapter();
        }
    }

    /**
     * Gets item clicks and submits; it is copied onto the fullscreen player when fullscreen
     * starts.
     */
    public void setLandscapePlayClickListener(OnLandscapePlayClickListener listener) {
        this.listener = listener;
    }


    /**
     * 更新数据
     */
    public void updateDate(GuessingBean datas, int states, String option, long millisTime) {
        // Only stores the values and draws nothing; follow it with showAnswer or updateUIshow to
        // update the panel.
        this.states = states;
        this.datas = datas;
        this.option = option;
        this.millisTime = millisTime;
    }
}
