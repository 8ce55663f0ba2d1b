/*
 * Shows a list of lottery videos and, above it, one live stream with a player or a countdown to
 * when it starts. loadData asks the presenter for both the list and the live entry, and the
 * results come back in showLotteryVideo and showLotteryVideoRefresh. A live entry rebuilds the
 * shared player and starts it if the fragment is visible. An entry that is not live shows a
 * blurred cover and a CountDownTimer, which switches to the player and starts playback when it
 * reaches zero. Pausing, hiding and destroying all go through releasePlayer and set needsReload,
 * so that onResume or the next visibility change reloads the data.
 */
package com.beldario.module.information.mvp.fragment;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPLazyFragment;
import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.EventBusHelper;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.player.VideoPlayerView;
import com.beldario.module.information.R2;
import com.beldario.module.information.mvp.adapter.LottrtyVideoAdapter;
import com.beldario.module.information.mvp.adapter.listener.LotteryVideoClickListener;
import com.beldario.module.information.mvp.bean.LotteryVideoBean;
import com.beldario.module.information.mvp.presenter.LotteryVideoPresenter;
import com.beldario.module.information.mvp.view.LotteryVideoContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the adapter's click listener, so list results, live results
 * and item taps all arrive in this one object.
 */
public class LotteryVideoFragment extends BaseMVPLazyFragment implements LotteryVideoClickListener, LotteryVideoContract.LotteryVideoView {
    /**
     * Set true when the fragment is paused or hidden, and cleared by loadData and on destroy;
     * onResume reloads only while it is true.
     */
    public boolean needsReload = false;
    @BindView(R2.id.btn_double_ball)
    Button btnDoubleBall;
    @BindView(R2.id.btn_3D)
    Button btn3D;
    @BindView(R2.id.btn_7lot)
    Button btn7lot;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.live_player)
    VideoPlayerView player;
    @BindView(R2.id.video_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.video_recycler)
    RecyclerView recycler;
    @BindView(R2.id.face_layout)
    LinearLayout faceLayout;
    @BindView(R2.id.iv_video_empty)
    ImageView ivVideoEmpty;
    @BindView(R2.id.countdown_rl)
    RelativeLayout countdown_rl;
    @BindView(R2.id.tian1_tv)
    TextView tian1_tv;
    @BindView(R2.id.hour1_tv)
    TextView hour1_tv;
    @BindView(R2.id.minute1_tv)
    TextView minute1_tv;
    @BindView(R2.id.soncond1_tv)
    TextView soncond1_tv;
    @BindView(R2.id.tian2_tv)
    TextView tian2_tv;
    @BindView(R2.id.hour2_tv)
    TextView hour2_tv;
    @BindView(R2.id.minute2_tv)
    TextView minute2_tv;
    @BindView(R2.id.soncond2_tv)
    TextView soncond2_tv;
    @BindView(R2.id.prizetype_tv)
    TextView prizetypeTv;
    @BindView(R2.id.qitime_tv)
    TextView qitimeTv;
    @BindDrawable(R.drawable.shape_video_select)
    Drawable draSelect;
    @BindDrawable(R.drawable.shape_video_unselect)
    Drawable draUnSelect;
    /**
     * Inflated once in initData and reused as the thumbnail on every player build; Glide loads the
     * blurred cover image into it each time.
     */
    private ImageView thumbView;
    /**
     * The same list instance is handed to the adapter, so each response clears and refills it,
     * replacing the old items rather than appending to them.
     */
    private List<LotteryVideoBean.ItemsBean> mData;
    private LotteryVideoPresenter lotteryPresenter;
    private LottrtyVideoAdapter lotteryAdapter;
    /**
     * Reset to 1 by loadData before the list request.
     */
    private int page = 1;
    /**
     * Read once from shared preferences in initData and reused by every loadData call.
     */
    private String cityId;

    @Override
    protected IPresenter createPresenter() {
        // Delegates to newLotteryPresenter so that the typed lotteryPresenter reference and the
        // base class's presenter are the same object.
        return newLotteryPresenter();
    }

    protected LotteryVideoPresenter newLotteryPresenter() {
        lotteryPresenter = new LotteryVideoPresenter();
        return lotteryPresenter;
    }

    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static LotteryVideoFragment newInstance(String param1, String param2) {
        LotteryVideoFragment fragment = new LotteryVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lotteryvideo;
    }

    /**
     * One builder is kept for the fragment's whole life, so each later setUrl(...).build(player)
     * keeps the callbacks and flags set in initData.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;
    private OrientationUtils orientationUtils;

    /**
     * The adapter gets the empty list before any data arrives, and orientationUtils is created
     * before the builder because the builder's callbacks and the lock listener read it.
     */
    @Override
    protected void initData() {
        mData = new ArrayList<>();
        cityId = SharedPreferencesUtil.getCityID();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        lotteryAdapter = new LottrtyVideoAdapter(getActivity());
        lotteryAdapter.setOnClickListener(this);
        recycler.setAdapter(lotteryAdapter);
        lotteryAdapter.setData(mData);

        // Inflated with no parent and then passed to the player as its thumbnail view, which
        // becomes its container.
        thumbView = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.image_face, null);
        ImgGlideUtil.imgLoadeResourceBlur(getActivity(), 50, R.drawable.bg_lotteryvideo_empty, ivVideoEmpty);
        player.getBackButton().setVisibility(View.GONE);
        // Created with system rotation off and disabled, so the screen turns only through the
        // fullscreen button or when the lock listener re-enables it.
        orientationUtils = new OrientationUtils(getActivity(), player);
        orientationUtils.setRotateWithSystem(false);
        //设置横向竖屏
        orientationUtils.setEnable(false);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        videoOptionBuilder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)//启动时是否禁止横竖屏切换 每次都是锁竖屏，禁止自动旋转
                .setCacheWithPlay(false)//是否边播放边缓存
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String s, Object... objects) {
                        super.onStartPrepared(s, objects);
                        videoOptionBuilder.setAutoFullWithSize(true);
                        playerStarted = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, b) -> updateOrientationEnable(view, b))
                .build(player);
        player.getFullscreenButton().setVisibility(View.VISIBLE);
        player.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(view));
        // Pull-to-refresh is off, so the list changes only through loadData.
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Inverts the lock flag: for example b = true calls setEnable(false).
     */
    private void updateOrientationEnable(View view, boolean b) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(!b);
        }
    }

    /**
     * Rotates to landscape first and then opens the fullscreen window with the action bar and the
     * status bar both kept; it needs the orientationUtils created in initData.
     */
    private void onFullscreenClick(View view) {
        //直接横屏
        orientationUtils.resolveByClick();
        //第一个参数是否需要隐藏actionBar，第二个参数是否需要隐藏statusBar
        player.startWindowFullscreen(getActivity(), false, false);
    }

    @Override
    public void onItemClick(int position, LotteryVideoBean.ItemsBean itemsBean) {
        // Opens the details screen with the item's id, the fixed arguments "2" and 2, and the
        // tapped position.
        Logger.logLYS("点击了第几个" + position);
        StartActUtils.startActVideoDetails(getActivity(), itemsBean.getId(), "2", 2, position);
    }

    /**
     * Replaces the list with the response items, or empties it when items are null or empty. page
     * goes up once at the top and once more when items are present: from 1 it becomes 3 with items
     * and 2 without.
     */
    @Override
    public void showLotteryVideo(LotteryVideoBean bean) {
        page++;
        List<LotteryVideoBean.ItemsBean> beans = bean.getItems();
        if (beans != null && !beans.isEmpty()) {
            page++;
            mData.clear();
            mData.addAll(beans);
            lotteryAdapter.setData(mData);
        } else {
            mData.clear();
            lotteryAdapter.setData(mData);
        }
    }

    /**
     * In landscape the status bar becomes transparent and content is not fitted to system windows.
     * In portrait, event messages 23 and 24 are posted on the event bus. Exceptions are only
     * printed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            //这里主要是通过来回旋转屏幕去改变状态栏的模式
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .fitsSystemWindows(false)
                        .init();
            } else {
                EventBusHelper.post(new BsaeEventMessage(23));
                EventBusHelper.post(new BsaeEventMessage(24));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first lotteryLive entry is used. The whole body runs inside a catch of Throwable,
     * so a failure part-way leaves the views as far as they got.
     */
    @Override
    public void showLotteryVideoRefresh(LotteryVideoBean bean) {
        try {
            List<LotteryVideoBean.LotteryLiveBean> beans = bean.getLotteryLive();
            if (beans != null && !beans.isEmpty()) {
                LotteryVideoBean.LotteryLiveBean liveBean = beans.get(0);
                if (liveBean != null) {
                    String title = liveBean.getTitle();
                    tvContent.setText(liveBean.getIntroduction());
                    prizetypeTv.setText("" + liveBean.getTodayLottery());
                    qitimeTv.setText("" + liveBean.getQh());
                    // Kept in a field so the not-live branch can also hand the URL to the builder.
                    url = liveBean.getLiveUrl();
                    boolean islive = liveBean.isIsLive();
                    Logger.logLYS("直播isLive：" + islive);
                    if (islive) {
                        // Cleared so that the start check below passes for this new stream.
                        playerStarted=false;
                        faceLayout.setVisibility(View.GONE);
                        ivVideoEmpty.setVisibility(View.GONE);
                        player.setVisibility(View.VISIBLE);
                        countdown_rl.setVisibility(View.GONE);
                        // The old playback is released before the builder points the player at the
                        // new URL.
                        player.release();
                        ImgGlideUtil.imgLoadeBlur(BaseApplication.getInstance(), 50, liveBean.getImageUrl(), thumbView);
                        videoOptionBuilder.setUrl(url).setThumbImageView(thumbView).setAutoFullWithSize(true).build(player);
                        // Starts only while the user visible hint is true. Otherwise the player is
                        // built but stays idle until a later loadData. Once started, the entry id
                        // and the token are sent to the presenter.
                        if (player != null && !playerStarted && getUserVisibleHint()) {
                            playerStarted = true;
                            Logger.logLYS("DEBUG-Player----" + "startPlay");
                            player.startPlayLogic();
                            String id = liveBean.getId();
                            ((LotteryVideoPresenter) presenter).submitLotteryVideoRequest(id, SharedPreferencesUtil.getToken());
                        }
                    } else {
                        //未开播
                        String imgUrl = liveBean.getImageUrl();
                        // Not live: the player is hidden but still built with the URL and title,
                        // so the countdown can call startPlayLogic without building it again.
                        ImgGlideUtil.imgLoadeBlur(BaseApplication.getInstance(), 50, imgUrl, thumbView);
                        ivVideoEmpty.setVisibility(View.VISIBLE);
                        faceLayout.setVisibility(View.VISIBLE);
                        player.setVisibility(View.GONE);
                        player.release();
                        videoOptionBuilder.setUrl(url).setVideoTitle(title).setThumbImageView(thumbView)
                                .setAutoFullWithSize(true).build(player);
                        // The start button is hidden so the stream cannot be started before the
                        // countdown ends.
                        player.getStartButton().setVisibility(View.GONE);
                        // leftTime is multiplied by 1000 below, so it is taken as seconds. A
                        // negative value hides the countdown, while zero or more shows it.
                        long leftTime = liveBean.getLeftTime();
                        countdown_rl.setVisibility(View.GONE);
                        if (leftTime < 0) {
                            countdown_rl.setVisibility(View.GONE);
                        } else {
                            countdown_rl.setVisibility(View.VISIBLE);
                            this.time = leftTime * 1000;
                            // If a timer already exists no new one is made. The running one keeps
                            // ticking, and because onTick reads the time field just reset above,
                            // it shows the new remaining time.
                            if (timer == null) {
                                timer = new CountDownTimer(this.time, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        // Splits the time field, not millisUntilFinished. For
                                        // example, 90061000 ms gives day 1, hour 1, minute 1 and
                                        // sond 1.
                                        long day = time / (24 * 60 * 60 * 1000);
                                        long hour = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                                        long minute = (time % (60 * 60 * 1000)) / (60 * 1000);
                                        long sond = (time % (60 * 1000)) / 1000;
                                        // Counts down the field by one second per tick, whatever
                                        // the timer reports.
                                        time = time - 1000;
                                        // When the time field reaches zero it does the same switch
                                        // to the player as onFinish, and nulls timer so the next
                                        // not-live response can create a new one.
                                        if (time <= 0) {
                                            faceLayout.setVisibility(View.GONE);
                                            ivVideoEmpty.setVisibility(View.GONE);
                                            countdown_rl.setVisibility(View.GONE);
                                            player.setVisibility(View.VISIBLE);
                                            timer.cancel();
                                            timer=null;
                                            playerStarted = true;
                                            player.startPlayLogic();
                                            String id = liveBean.getId();
                                            ((LotteryVideoPresenter) presenter).submitLotteryVideoRequest(id, SharedPreferencesUtil.getToken());
                                        } else {
                                            // Each unit is split across two digit views, and
                                            // values below 10 get a leading "0". For example, day
                                            // 7 shows "0" and "7", and day 12 shows "1" and "2".
                                            if (day < 10) {
                                                tian1_tv.setText("0");
                                                tian2_tv.setText("" + day);
                                            } else {
                                                tian1_tv.setText("" + day / 10);
                                                tian2_tv.setText("" + day % 10);
                                            }
                                            if (hour < 10) {
                                                hour1_tv.setText("0");
                                                hour2_tv.setText("" + hour);
                                            } else {
                                                hour1_tv.setText("" + hour / 10);
                                                hour2_tv.setText("" + hour % 10);
                                            }
                                            if (minute < 10) {
                                                minute1_tv.setText("0");
                                                minute2_tv.setText("" + minute);
                                            } else {
                                                minute1_tv.setText("" + minute / 10);
                                                minute2_tv.setText("" + minute % 10);
                                            }
                                            if (sond < 10) {
                                                soncond1_tv.setText("0");
                                                soncond2_tv.setText(sond + "");
                                            } else {
                                                soncond1_tv.setText("" + sond / 10);
                                                soncond2_tv.setText("" + sond % 10);
                                            }
                                        }
                                    }

                                    // Reached when the timer's own duration runs out before the
                                    // time field hits zero. It zeroes time, shows the player,
                                    // starts playback and submits the id with the token.
                                    public void onFinish() {
                                        // 倒计时结束
                                        time = 0;
                                        faceLayout.setVisibility(View.GONE);
                                        ivVideoEmpty.setVisibility(View.GONE);
                                        countdown_rl.setVisibility(View.GONE);
                                        player.setVisibility(View.VISIBLE);
                                        timer.cancel();
                                        timer=null;
                                        playerStarted = true;
                                        player.startPlayLogic();
                                        String id = liveBean.getId();
                                        ((LotteryVideoPresenter) presenter).submitLotteryVideoRequest(id, SharedPreferencesUtil.getToken());
                                    }
                                };
                                timer.start();
                            }
                        }
                    }

                }
            }
        } catch (Throwable error) {

        }

    }

    /**
     * Marks the data for reload and stops playback and the countdown while the fragment is in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        needsReload = true;
        releasePlayer();
    }

    /**
     * Clears needsReload because the views are going away and nothing should be reloaded into
     * them.
     */
    @Override
    public void onDestroyView() {
        needsReload = false;
        super.onDestroyView();
        releasePlayer();
    }

    /**
     * Besides releasing the player and the timer, it detaches the orientation listener created in
     * initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        needsReload = false;
        releasePlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Reloads only when all of these hold: the current player is not fullscreen, a reload is
     * pending, the user visible hint was last true, and the application's isPlayer flag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (player != null && !player.getCurrentPlayer().isIfCurrentIsFullscreen()
                && needsReload && userVisible && BaseApplication.getInstance().isPlayer()) {
            loadData();
        }
        Logger.logLYS("onResume");
    }

    /**
     * Mirrors the last value passed to setUserVisibleHint, for onResume to read.
     */
    private boolean userVisible;

    /**
     * Loads only when both the argument and the user visible hint are true; any other combination
     * releases the player and the countdown.
     */
    public void onVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser && getUserVisibleHint()) {
            loadData();
        } else {
            releasePlayer();
        }
        this.visibleToUser = isVisibleToUser;
        Logger.logLYS("onVisibleHint:" + isVisibleToUser + "---getUserVisibleHint:" + getUserVisibleHint());
    }

    /**
     * Hiding marks the data for reload and releases the player and the timer; showing changes only
     * userVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            needsReload = true;
            releasePlayer();
        }
        Logger.logLYS("setUserVisibleHint:" + isVisibleToUser);
    }

    /**
     * Clears needsReload, resets page to 1 and requests the list and the live entry for cityId.
     * Nothing is requested while presenter is null.
     */
    @Override
    protected void loadData() {
        needsReload = false;
        page = 1;
        if (presenter != null) {
            ((LotteryVideoPresenter) presenter).loadLotteryVideos(cityId, page);
            ((LotteryVideoPresenter) presenter).loadLotteryVideoById(cityId);
        }
    }

    //彻底销毁
    private void releasePlayer() {
        // Releases the current player only if playback was marked started. playerStarted itself is
        // not cleared here. The timer is cancelled and nulled so the next not-live response builds
        // a fresh one.
        if (playerStarted && player != null) {
            player.getCurrentPlayer().release();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private boolean visibleToUser;
    private String url;
    /**
     * Set true when playback starts or the stream is prepared; cleared only in the live branch
     * before the player is rebuilt.
     */
    private boolean playerStarted;
    /**
     * Remaining countdown time in milliseconds, read and decremented by onTick.
     */
    private long time;
    /**
     * At most one countdown at a time; null means none is running.
     */
    private CountDownTimer timer;
}
