/*
 * Shows a game screen whose city grid, city activity list, usage counters and activity links are
 * filled in by CityListPresenter callbacks. Requests run only when a login token is saved; without
 * one, taps lead to the login screen instead. Buttons open web pages, the share screen or the
 * ticket scanner, or ask the presenter for an exchange, after checking the period limit and the
 * remaining chances. Scrolling shrinks the scan button and the container's drawing padding, using
 * sizes measured once after the first layout. Background music follows a saved on/off state, and
 * needReloadOnResume is set before leaving for another screen so data reloads on return.
 */
package com.beldario.module.main.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPFragment;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.PermissionCameraUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.DrawQuadLinearLayout;
import com.beldario.module.main.adapter.CityActionAdapter;
import com.beldario.module.main.adapter.GameGridAdapter;
import com.beldario.module.main.adapter.listener.CityActionClickListener;
import com.beldario.module.main.adapter.listener.GridClickListener;
import com.beldario.module.main.bean.CityActivityBean;
import com.beldario.module.main.bean.GameCityBean;
import com.beldario.module.main.contract.GameCityContract;
import com.beldario.module.main.presenter.CityListPresenter;
import com.beldario.sdfc.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Description :游戏
 */

public class GameFragment extends BaseMVPFragment implements View.OnLayoutChangeListener,//监听左边区域布局变化
        CityActionClickListener, GridClickListener, GameCityContract.GameCityView {
    @BindView(R.id.false_ll)
    LinearLayout false_ll;
    @BindView(2131493667)
            LinearLayout right_ll;
    @BindView(2131493400)
            LinearLayout left_ll;
    @BindView(2131493657)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cityName_tv)//显示活动
            TextView cityName_tv;
    @BindView(2131493445)
    DrawQuadLinearLayout ll_container;
    @BindView(2131493855)
    ImageView true_btn;
    @BindView(2131493700)
    ScrollView scrollView;

    @BindView(2131493996)
    LinearLayout voiceLl;
    @BindView(2131493997)
    TextView voiceTitle;
    @BindView(2131493995)
    ImageView voice_img;
    @BindDrawable(R.drawable.voice)
    Drawable drwMusicPlay;
    @BindDrawable(R.drawable.voice_off)
    Drawable drwMusicStop;
    @BindView(R.id.all_limit_tv)
    TextView allLimitTv;
    @BindView(2131493535)
    TextView mryjLimitTv;
    @BindView(2131493389)
    TextView jwyjTimeTv;
    @BindView(2131493538)
    TextView msyjTimeTv;
    @BindView(2131493726)
    TextView selloffAuto;
    @BindView(2131493727)
    TextView selloffNumber;
    @BindView(2131493728)
    TextView selloffOnetime;
    @BindView(2131493729)
    TextView selloffThreetime;
    @BindView(2131493738)
    LinearLayout shareTimeLl;
    @BindView(2131493998)
    TextView fucaiEndFourTv;
    @BindView(2131493687)
    LinearLayout ruleLl;
    @BindView(2131493646)
    LinearLayout recordLl;

    @BindView(R.id.action_recyclerView)
    RecyclerView action_recyclerView;//城市活动
    @BindView(2131493650)
    RecyclerView cityRecyclerView;
    private GameGridAdapter gridAdapter;//城市列表
    private CityActionAdapter actionAdapter;//城市活动
    /**
     * 100dp in pixels; it is the button size restored at the top and the size the scroll shrinking
     * starts from.
     */
    private int collapsedSize;//扫票按钮完整尺寸
    /**
     * Container height minus minDrawPaddingTop, computed after the first layout and restored when
     * the scroll returns to the top.
     */
    private int drawPaddingTop;//绘制padding
    /**
     * Height of left_ll plus smallGap. It is the smallest button size while collapsing, and it
     * stays 0 until the first layout change.
     */
    private int minDrawPaddingTop;
    private int sideMargin;
    private int smallGap;
    private int paddingGap;
    private int screenHeight;
    /**
     * Screen width minus the 20dp margin, split over 4 columns. For example, a 1080px screen at
     * density 3 gives (1080 - 60) / 4 = 255px per grid item.
     */
    private int gridItemWidth;
    Animation rotateAnimation;
    private MediaPlayer mediaPlayer;
    /**
     * Set before opening another screen, and by onStop; onResume reloads only when it is true,
     * then clears it.
     */
    boolean needReloadOnResume = false;
    private boolean firstLoad = true;
    private ArrayList<CityActivityBean> actionList = new ArrayList<>();
    /**
     * Set after content changes so the one scroll event caused by the new content does not
     * collapse the button; the scroll listener clears it again.
     */
    private boolean skipScrollEvent = false;
    /**
     * An empty token means no login; it is read again from preferences on each resume and whenever
     * the page becomes visible.
     */
    String token = "";
    String cityId = "";
    private String city;
    private ArrayList<GameCityBean.AreaDataBean> cityList = new ArrayList<>();
    private CityListPresenter gamePresenter;
    private boolean isRefreshing = false;
    private boolean canRefresh = true;
    /**
     * Divisor from scroll distance to shrink amount: a 400px scroll shrinks the button by 100px.
     */
    int scrollFactor = 4;

    /**
     * Remaining game chances; it must be positive before any exchange or share is allowed.
     */
    private int surplusCount;
    private int totalCount;
    /**
     * Period limit for jw plus ms exchanges combined, checked by isLimitReached.
     */
    private int countLimit;

    private int jwCountLimit = 0;
    private int msCountLimit = 0;
    private int jwChangedCount;//已换取的次数
    private int msChangedCount;//已换取的次数
    /**
     * With 0 only exchanged counts are shown, with 1 the per-kind limits are shown too; other
     * values leave those two texts unchanged.
     */
    private int limitType;//次数显示类型
    private String jwUrl;//今晚有奖
    private String msUrl;//马上有奖

    @Override
    protected IPresenter createPresenter() {
        // Goes through newPresenter so gamePresenter holds the same instance that the base class
        // uses.
        return newPresenter();
    }

    protected CityListPresenter newPresenter() {
        gamePresenter = new CityListPresenter();
        return gamePresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_game;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        // Looks up the system status bar height; when it is found (non-zero), voiceTitle gets it
        // as a top margin.
        int height = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        if (height != 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) voiceTitle.getLayoutParams(); //取控件textView当前的布局参数
            linearParams.setMargins(0, height, 0, 0);// 顶部留出状态栏高度
            voiceTitle.setLayoutParams(linearParams);
        }
        // Must run before setupRecyclerViews, because gridItemWidth is passed to the grid adapter
        // there.
        initDimensions();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // With a token, the refresh reloads cities, and showGameCity or
                // showCityNoticeError ends the spinner. Without one, the spinner stops after
                // 2000ms and the login screen opens.
                if (!TextUtils.isEmpty(token)) {
                    gamePresenter.loadGameCities(token, cityId);
                } else {
                    refreshLayout.finishRefresh(2000);
                    gotoLogin();
                }


            }
        });
        // Both views report to onLayoutChange, which unregisters itself on its first call, so the
        // measurements are taken only once.
        left_ll.addOnLayoutChangeListener(this);
        true_btn.addOnLayoutChangeListener(this);
        // The selected state marks the expanded button; collapseByScroll clears it once the
        // padding reaches 0.
        true_btn.setSelected(true);
        //获取滚轮高度  控制图标的变化
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top the full sizes come back. A flagged event caused by a content change
                // is consumed once. Any other scroll shrinks the button.
                if (scrollY <= 0) {//说明到了顶部
                    resetLayoutSizes();
                } else if (skipScrollEvent) {
                    skipScrollEvent = false;
                } else {
                    collapseByScroll(scrollY);

                }
            }

        });
        setupRecyclerViews();


    }

    private void loadLocalSettings() {
        token = SharedPreferencesUtil.getToken();
        cityId = SharedPreferencesUtil.getCityID();
        // Falls back to a fixed default city name; showGameCity uses this name to pick the city
        // shown first.
        city = SharedPreferencesUtil.getInstance().getPreferences("city", "济南市");
    }


    private void setupRecyclerViews() {
        // Four spans, to match the division by 4 used for gridItemWidth.
        cityRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridAdapter = new GameGridAdapter(getContext());
        gridAdapter.setWidth(gridItemWidth);
        gridAdapter.setOnClickListener(this::onItemGridClickLitener);
        cityRecyclerView.setAdapter(gridAdapter);

        action_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//城市活动
        actionAdapter = new CityActionAdapter(getActivity());//城市活动
        actionAdapter.setClickListener(this);
        action_recyclerView.setAdapter(actionAdapter);
        actionAdapter.setClickListener(this::OnCityActionClickListener);
    }

    private void initDimensions() {
        screenHeight = DensitysUtil.getScreenHeight(getActivity());
        // The linear interpolator keeps the voice icon spinning at a steady speed while music
        // plays.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fcdjl_music_bg);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        sideMargin = DensitysUtil.dip2px(getActivity(), 20);//设置四边的空隙大小
        smallGap = DensitysUtil.dip2px(getActivity(), 10);
        paddingGap = DensitysUtil.dip2px(getActivity(), 10);
        collapsedSize = DensitysUtil.dip2px(getActivity(), 100);

        gridItemWidth = (DensitysUtil.getScreenWidth(getActivity()) - sideMargin) / 4;

    }


    /**
     * 随滚动距离缩小扫票按钮并调整绘制区域
     */
    private void collapseByScroll(int scrollY) {
        // Example with collapsedSize 300 and minDrawPaddingTop 150. scrollY 400 gives scroll 100,
        // so the size is 200 and the padding 50. scrollY 800 gives 300 - 200 = 100, which is at or
        // below 150, so the size is clamped to 150, the padding becomes 0 and the button is
        // deselected.
        int scroll = scrollY / scrollFactor;
        int viewSize = collapsedSize - scroll <= minDrawPaddingTop ? minDrawPaddingTop : collapsedSize - scroll;
        int padding = collapsedSize - scroll <= minDrawPaddingTop ? 0 : collapsedSize - scroll - minDrawPaddingTop;
        ViewGroup.LayoutParams layoutParams = true_btn.getLayoutParams();
        layoutParams.width = viewSize;
        layoutParams.height = viewSize;
        true_btn.setLayoutParams(layoutParams);
        // While collapsing, the placeholder takes the full container height; resetLayoutSizes
        // shrinks it back to the button height plus paddingGap.
        ViewGroup.LayoutParams params = false_ll.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ll_container.getHeight();
        false_ll.setLayoutParams(params);
        ll_container.setDrawPaddingTop(padding);
        if (padding == 0) {
            true_btn.setSelected(false);
        } else {
            true_btn.setSelected(true);
        }
    }

    /**
     * 重置尺寸
     */
    private void resetLayoutSizes() {
        // Restores the full button size and the drawing padding saved in onLayoutChange. Before
        // the first layout that padding is still 0.
        ViewGroup.LayoutParams layoutParams = true_btn.getLayoutParams();
        layoutParams.width = collapsedSize;
        layoutParams.height = collapsedSize;
        true_btn.setLayoutParams(layoutParams);
        ll_container.setDrawPaddingTop(drawPaddingTop);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) ll_container.getLayoutParams();
        ViewGroup.LayoutParams params = false_ll.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = collapsedSize + paddingGap;
        false_ll.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLocalSettings();
        // Reloads only after leaving for another screen or stopping, and only when this page is
        // the visible one; the flag is cleared either way.
        if (needReloadOnResume && getUserVisibleHint()) {
            int playState = getPlayState();
            // getPlayState defaults to 1, so music plays unless the user turned it off; any stored
            // value other than 0 or 1 changes nothing.
            if (playState == 1) {
                startBgMusic();
            } else if (playState == 0) {
                release();
            }
            if (!TextUtils.isEmpty(token)) {
                gamePresenter.loadGameCities(token, cityId);
            }
        }
        needReloadOnResume = false;
    }

    @OnClick({2131493537, 2131493388, 2131493996, 2131493687, 2131493646, 2131493738, 2131493726, 2131493727,
            2131493728, 2131493729, 2131493855})
    @ClickLimit
    public void onViewClicked(View view) {
        // The login check comes before every button, so no request runs without a token.
        int id = view.getId();
        if (TextUtils.isEmpty(token)) {
            gotoLogin();
            return;
        }
        if (id == R.id.voice_ll) {
            int playState = getPlayState();
            // Toggles playback and saves the new state, so resume and visibility changes keep the
            // user's choice.
            if (playState == 1) {
                release();
                savePlayState(0);
            } else {
                startBgMusic();
                savePlayState(1);
            }
        } else if (id == R.id.msyj_iv) {
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-mashangyoujiang");
            //进入活动
            if (!TextUtils.isEmpty(msUrl)) {
                needReloadOnResume = true;
                StartActUtils.startActWebView(Utils.getAddTokenUrl(msUrl, token), "马上有奖");
            }

        } else if (id == R.id.jwyj_iv) {
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-jinwanyoujiang");
            //进入活动
            if (!TextUtils.isEmpty(jwUrl)) {
                needReloadOnResume = true;
                StartActUtils.startActWebView(Utils.getAddTokenUrl(jwUrl, token), "今晚有奖");
            }
        } else if (id == R.id.rule_ll) {//游戏规则
            needReloadOnResume = true;
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-huodongguize");
            StartActUtils.startActWebView(Utils.getAddTokenUrl(ApiUrls.ACTIVITY_RULE_URL, token), "活动规则");
        } else if (id == R.id.record_ll) {
            needReloadOnResume = true;
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-zhongjiangmingdan");
            StartActUtils.startActWebView(Utils.getAddTokenUrl(ApiUrls.WINNER_LIST_URL, token), "中奖名单");
        } else if (id == R.id.share_time_ll) {
            needReloadOnResume = true;
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-fenxiangcishu");
            // Sharing needs at least one remaining chance.
            if (surplusCount >= 1) {
                needReloadOnResume = true;
                ARouter.getInstance().build("/main/HomeShareNumActivity")
                        .withString("", "")
                        .navigation();
            } else {
                showToast("剩余游戏机会不足，请先去扫票");
            }
        } else if (id == R.id.selloff_auto) {//机选兑换
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-jinwanyoujiang-jixuanduihuan");
            // Each exchange checks the period limit first, then the remaining chances, so a
            // used-up period shows the limit message even when chances remain.
            if (isLimitReached()) {
                showToast("本期游戏次数已达上限，请下期再来吧");
                return;
            }
            if (surplusCount > 0) {
                // The auto-pick exchange goes to the presenter with a count of 1; number picking
                // opens a web page instead.
                gamePresenter.loadCityInfo(token, 1);
            } else {
                showToast("剩余游戏机会不足，请先去扫票");
            }

        } else if (id == R.id.selloff_number) {//选号兑换
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-jinwanyoujiang-xuanhaoduihuan");
            if (isLimitReached()) {
                showToast("本期游戏次数已达上限，请下期再来吧");
                return;
            }
            if (surplusCount > 0) {
                needReloadOnResume = true;
                StartActUtils.startActWebView(Utils.getAddTokenUrl(ApiUrls.SELECT_NUMBER_URL, token), "选号兑换");
            } else {
                showToast("剩余游戏机会不足，请先去扫票");
            }

        } else if (id == R.id.selloff_onetime) {//一次兑换
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-mashangyoujiang-duihuanyici");
            if (isLimitReached()) {
                showToast("本期游戏次数已达上限，请下期再来吧");
                return;
            }
            if (surplusCount > 0) {
                // The one-time and three-time exchanges differ only in the count passed, 1 or 3.
                gamePresenter.loadCityDetail(token, 1);
            } else {
                showToast("剩余游戏机会不足，请先去扫票");
            }
        } else if (id == R.id.selloff_threetime) {//三次兑换
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-mashangyoujiang-duihuansanci");
            if (isLimitReached()) {
                showToast("本期游戏次数已达上限，请下期再来吧");
                return;
            }
            if (surplusCount > 0) {
                gamePresenter.loadCityDetail(token, 3);
            } else {
                showToast("剩余游戏机会不足，请先去扫票");
            }
        } else if (id == R.id.true_btn) {
            UmengAgentUtil.onEvent(getActivity(), "button_fucaidajiale-saopiao");
            // Request code 100 is matched in onRequestPermissionsResult, which opens the scanner
            // once permission is granted.
            if (!PermissionCameraUtils.hasCameraPermissions(getActivity())) {
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA}, 100);
            } else {
                needReloadOnResume = true;
                StartActUtils.startZxingActivity("3", "扫一扫", "0", "");
            }
        }
    }

    private void showToast(String content) {
        ToastUtils.showBackGroud(getActivity(), content);
    }

    /**
     * 如果没登录，去登录界面
     */
    private void gotoLogin() {
        // Returning from login triggers a reload in onResume with the newly saved token.
        needReloadOnResume = true;
        ARouter.getInstance().build("/main/LoginActivity").navigation();//去登录
    }

    private void savePlayState(int play) {
        // Stored as 1 for play and 0 for off, which are the values the callers compare against.
        SharedPreferencesUtil.getInstance().putPreferences("gamePlay", play);
    }

    private int getPlayState() {
        return SharedPreferencesUtil.getInstance().getPreferences("gamePlay", 1);
    }

    @Override
    public void onItemGridClickLitener(int position) {

        // Position 0 is already the chosen city, so tapping it does nothing. Otherwise the tapped
        // city moves to the front: tapping 2 in [A, B, C] gives [C, A, B].
        if (position != 0) {
            GameCityBean.AreaDataBean areaDataBean = cityList.get(position);
            cityList.remove(position);
            cityList.add(0, areaDataBean);
            gridAdapter.setData(cityList);
            // This local cityId shadows the field, so pull-to-refresh still sends the saved city
            // id, not the tapped one.
            String cityId = cityList.get(0).getCityId();
            String cityName = cityList.get(0).getCityName();
            cityName_tv.setText(String.format("%s活动", cityName));
            gamePresenter.loadCityActivities(token, cityId);
            skipScrollEvent = true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Music stops whenever the fragment pauses; onResume or the visibility hint starts it
        // again.
        release();
    }

    @Override
    public void onStop() {
        super.onStop();
        needReloadOnResume = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //切换后当前切换到当前页面时
            loadLocalSettings();
            int playState = getPlayState();
            if (playState == 1) {
                startBgMusic();
            } else if (playState == 0) {
                release();
            }
            if (!TextUtils.isEmpty(token)) {
                gamePresenter.loadGameCities(token, cityId);
            } else {
                clearCityData();
            }
        } else {
            release();
        }
    }

    private void clearCityData() {
        // Clears the lists in place and zeroes all counters, so the screen shows no chances and a
        // limit of 0 after logout.
        if (cityList != null && cityList.size() != 0) {
            cityList.clear();
            gridAdapter.setData(cityList);
        }
        if (actionList != null && actionList.size() != 0) {
            actionList.clear();
            actionAdapter.setData(actionList);
        }
        jwCountLimit = 0;
        msCountLimit = 0;
        surplusCount = 0;
        totalCount = 0;
        countLimit = 0;
        jwChangedCount = 0;
        msChangedCount = 0;
        cityName_tv.setText("活动");
        updateLimitTexts();
    }


    private void startBgMusic() {
        // Creates a player only when none exists, so repeated calls do not start a second track.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor fileDescriptor = null;
            try {
                voice_img.startAnimation(rotateAnimation);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                mediaPlayer.reset();
                // The asset is read through a descriptor with an offset and a length, because the
                // file sits inside the package; the descriptor is closed in finally once the
                // source is set.
                fileDescriptor = getContext().getAssets().openFd("fcdjl_bg.mp3");
                voice_img.setBackground(drwMusicPlay);
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());

                mediaPlayer.prepare();
                mediaPlayer.start();
                // Plays at 70% volume on both channels and loops until it is released.
                mediaPlayer.setVolume(0.7f, 0.7f);
                mediaPlayer.setLooping(true);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileDescriptor != null) {
                    try {
                        fileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void release() {
        // Stops and frees the player only while it is playing, then nulls it so startBgMusic can
        // create a new one; otherwise it only switches the icon to off.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            voice_img.clearAnimation();
            mediaPlayer.stop();
            mediaPlayer.release();
            voice_img.setBackground(drwMusicStop);
            mediaPlayer = null;
        } else {
            if (voice_img != null) {
                voice_img.setBackground(drwMusicStop);
            }
            TextView fucaiEndFourTv = this.fucaiEndFourTv;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100://相机权限
                // Only a granted camera permission opens the scanner; a denial leaves the screen
                // as it is.
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA)
                        && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    needReloadOnResume = true;
                    StartActUtils.startZxingActivity("3", "扫一扫", "0", "");

                }
                break;
        }
    }

    @Override
    public void OnCityActionClickListener(int position, int id) {
        // The position indexes actionList, which holds the same items that showCityActivities gave
        // the adapter.
        String url = actionList.get(position).getUrl();
        String title = actionList.get(position).getName();
        StartActUtils.startActWebView(Utils.getAddTokenUrl(url, token), title);
    }


    @Override
    public void showCityFailure(String failureTime) {

    }

    @Override
    public void showCityBannerError(String message) {

    }

    @Override
    public void showGameCity(String noticeTime, GameCityBean gameCityBean) {//城市列表
        // Replaces cityList with the server list. A null or empty list hides the grid and skips
        // loading activities, but the counters below are still copied.
        cityList = gameCityBean.getCityMatch();
        if (cityList == null || cityList.size() == 0) {
            cityRecyclerView.setVisibility(View.GONE);
        } else {
            cityRecyclerView.setVisibility(View.VISIBLE);
        }
        if (cityList != null && cityList.size() != 0) {
            int position = 0;//当前城市所在的位置
            // There is no break, so the last city whose name contains the saved name wins; with no
            // match, the first city stays at position 0.
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getCityName().contains(city)) {
                    position = i;
                }
            }

            GameCityBean.AreaDataBean areaDataBean = cityList.get(position);
            cityList.remove(position);
            cityList.add(0, areaDataBean);


            String cityName = cityList.get(0).getCityName();
            cityName_tv.setText(String.format("%s活动", cityName));
            // The grid learns the current city before it gets the reordered list, and activities
            // are then loaded for whatever city is now first.
            gridAdapter.setCurrentCity(city);
            gridAdapter.setData(cityList);
            String cityId = cityList.get(0).getCityId();
            gamePresenter.loadCityActivities(token, cityId);//刷新活动

        }
        // All counters, URLs and the limit type are copied from the response before the texts are
        // redrawn and the refresh spinner ends.
        skipScrollEvent = true;
        surplusCount = gameCityBean.getSurplusCount();
        totalCount = gameCityBean.getTotalCount();
        countLimit = gameCityBean.getCountLimit();
        jwChangedCount = gameCityBean.getJwChangedCount();
        msChangedCount = gameCityBean.getMsChangedCount();
        jwCountLimit = gameCityBean.getJwCountLimit();
        msCountLimit = gameCityBean.getMsCountLimit();

        jwUrl = gameCityBean.getJwUrl();
        msUrl = gameCityBean.getMsUrl();
        limitType = gameCityBean.getLimitType();
        updateLimitTexts();
        finishRefreshing();
    }

    private void updateLimitTexts() {
        // Example: 4 chances left, jw 2 and ms 1 exchanged, limit 5 shows "4次" and "3/5".
        allLimitTv.setText(String.format("%s次", surplusCount));
        mryjLimitTv.setText(String.format("%s/%s", (jwChangedCount + msChangedCount), countLimit));
        if (limitType == 0) {
            jwyjTimeTv.setText(String.format("已兑换：%s次", jwChangedCount));
            msyjTimeTv.setText(String.format("已兑换：%s次", msChangedCount));
        } else if (limitType == 1) {
            jwyjTimeTv.setText(String.format("已兑换：%s次+\n 上限: %s次", jwChangedCount, jwCountLimit));
            msyjTimeTv.setText(String.format("已兑换：%s次\n 上限: %s次", msChangedCount, msCountLimit));
        }
    }

    @Override
    public void showCityNoticeError(String errorTime) {
        finishRefreshing();
    }

    private void finishRefreshing() {
        isRefreshing = false;
        // The null check covers a callback that arrives when the view is not bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

    }

    @Override
    public void showCityActivityError(String errorTime, int jifen, String errorCount) {
        // Adds the exchanged amount to the jw count and takes it from the chances: with 5 left and
        // jifen 1, 4 remain; the server message is then shown as a toast.
        jwChangedCount += jifen;
        surplusCount -= jifen;
        updateLimitTexts();
        ToastUtils.show(errorTime);
    }


    /**
     * 是否达到上限 自动兑换  选号兑换  一次兑换 三次兑换 是否达到上限
     *
     * @return 已兑换次数是否达到本期上限
     */
    public boolean isLimitReached() {
        // Example: 3 jw plus 2 ms with a limit of 5 gives 5 >= 5, so further exchanges are
        // blocked.
        return (jwChangedCount + msChangedCount) >= countLimit;
    }

    @Override
    public void showCityActivityPage(String failureTime, int jifen, String surplus) {
        // Same bookkeeping as showCityActivityError, but for the ms count.
        msChangedCount += jifen;
        surplusCount -= jifen;
        updateLimitTexts();
        ToastUtils.show(failureTime);
    }

    @Override
    public void showCityActivities(String errorTime, ArrayList<CityActivityBean> cityActivityBeans) {
        if (cityActivityBeans != null && cityActivityBeans.size() != 0) {
            action_recyclerView.setVisibility(View.VISIBLE);
            cityName_tv.setVisibility(View.VISIBLE);
            // Fills the existing list in place, so the click handler reads the same items the
            // adapter shows.
            if (actionList != null && actionList.size() != 0) {
                actionList.clear();
            }
            actionList.addAll(cityActivityBeans);
            actionAdapter.setData(actionList);
            skipScrollEvent = true;
        } else {
            // An empty result hides only the list; the title stays visible.
            action_recyclerView.setVisibility(View.GONE);
        }

        finishRefreshing();
    }

    @Override
    public void showCityEmpty(String errorTime) {
        finishRefreshing();
        // Hides both the list and its title and resets the title to the plain label.
        action_recyclerView.setVisibility(View.GONE);
        cityName_tv.setVisibility(View.GONE);
        cityName_tv.setText("活动");

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs on the first layout change of either watched view and unregisters itself so the
        // sizes stay fixed.
        left_ll.removeOnLayoutChangeListener(this);
        ll_container.removeOnLayoutChangeListener(this);
        true_btn.removeOnLayoutChangeListener(this);
        // 布局完成后根据左侧区域高度计算绘制起点
        minDrawPaddingTop = left_ll.getHeight() + smallGap;
        int height = ll_container.getHeight();
        ll_container.setMinbeginY(minDrawPaddingTop + smallGap);
        drawPaddingTop = height - minDrawPaddingTop;
        ll_container.setDrawPaddingTop(drawPaddingTop);
    }
}
