/*
 * Plays one video or live item at a time and lists more items below it, which the user can pick or
 * which play in turn. initView reads the routed id and type, asks the presenter for the item
 * detail and the first list page, and sets up the player's options and callbacks. The presenter
 * answers through showVideoDetail, showVideoDetailList and the other view methods. contentType
 * chooses the presenter calls throughout: 2 takes the video calls and 1 the live ones. A
 * Handler-driven runnable counts seconds of playback, started and stopped by player callbacks and
 * lifecycle methods, and loadGroupedVideoList sends the count when the page is left from the top
 * bar or by a back press in portrait.
 */
package com.beldario.module.information.mvp.activity;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.beldario.conmonbase.annotation.SingleClick;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.NetworkUtils;
import com.beldario.conmonbase.util.ShareParams;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.information.mvp.VideoPlayerView;
import com.beldario.module.information.mvp.adapter.VideoDetailsAdapter;
import com.beldario.module.information.mvp.adapter.listener.VideoDetailItemClickListener;
import com.beldario.module.information.mvp.bean.VideoDetailBean;
import com.beldario.module.information.mvp.bean.VideoDetailListBean;
import com.beldario.module.information.mvp.presenter.VideoDetailPresenter;
import com.beldario.module.information.mvp.view.VideoDetailContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through this router path, which injects the id, type, index and configId extras over the
 * field defaults below.
 */
@Route(path = "/information/VideoDetailsActivity")
public class VideoDetailsActivity extends BaseMVPActivity implements
        VideoDetailContract.VideoDetailView {
    /**
     * goodStr, playNum and shareNum are format strings, each filled with one string argument
     * holding a count.
     */
    @BindString(2132082873)
    String goodStr;
    @BindString(2132082890)
    String playNum;
    @BindString(2132082894)
    String shareNum;

    /**
     * Defaults to -1 when no "id" extra is given. playVideoItem replaces it with each picked
     * item's id, so later share links, thumbs-up calls and view reports refer to the item now
     * shown.
     */
    @Autowired(name = "id") int videoId = -1;

    @BindView(2131493559) VideoPlayerView player;
    @BindView(2131493558) FrameLayout videoFl;
    @BindView(2131493560) RecyclerView recycler;
    @BindView(2131493561) SmartRefreshLayout refreshLayout;
    @BindView(2131493548) TextView tvContent;
    @BindView(2131493549) TextView tvLookNum;
    @BindView(2131493551) TextView tvUpNum;
    @BindView(2131493550) TextView tvShare;
    @BindView(R.id.iv_videoup) ImageView ivUp;
    @BindView(R.id.ll_play_restart) LinearLayout llPlayRestart;//重播
    @BindView(R.id.ll_play_next) LinearLayout llPlayNext;
    @BindView(R.id.ll_videoup) LinearLayout llUp;//点赞
    @BindView(R.id.ll_videoshare) LinearLayout llShare;//分享
    @BindView(R.id.ll_play) LinearLayout llPlay;
    @BindDrawable(R.drawable.ic_viedogood_default) Drawable draDefault;
    @BindDrawable(R.drawable.ic_viedogood_pressed) Drawable draPressed;
    private VideoDetailsAdapter videoAdapter;
    private List<VideoDetailListBean.ItemsBean> mData;
    private String cityId, token;
    private GSYVideoOptionBuilder videoOptionBuilder;
    private OrientationUtils orientationUtils;
    private ImageView coverImage;
    /**
     * Gates the thumbs-up click and picks its icon. It is refreshed from each detail or item and
     * set false by onVideoDetailListError.
     */
    boolean canThumbUp;
    private int thumbUpCount, shareCount;
    private String categoryId = "";
    String imageURL;
    /**
     * Next list page to request, raised by one after each list page arrives.
     */
    int page = 1;
    private String videoTitle = "";
    private String introduction = "";
    /**
     * 2 means video and 1 means live; initView sends no load requests for any other value.
     */
    @Autowired(name = "type") int contentType = 2;
    private String liveId = "";
    /**
     * Position in mData of the item playing. showVideoDetailList sets it to -1 so that the first
     * playNext lands on 0.
     */
    @Autowired(name = "index") int index = 0;
    @Autowired(name = "configId") String configId;
    /**
     * Set when playback prepares or starts, and read by onPause and onDestroy.
     */
    private boolean isVideoStarted;
    private boolean isLoadMore;
    private int playSeconds = 0;
    /**
     * Playback seconds count up only while this flag holds. Callbacks and lifecycle methods clear
     * it to end the chain of ticks.
     */
    private boolean isTimerRunning = true;
    /**
     * Created during construction of the activity, so its runnables run on the main thread that
     * also touches the views.
     */
    Handler handler = new Handler();
    // counts the seconds of playback while the timer is running
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one and re-posts itself 1000 ms later, but only while the flag holds.
            // Clearing the flag lets the next pending tick end the chain, so three ticks after a
            // start leave playSeconds at 3.
            if (isTimerRunning) {
                playSeconds++;
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * The presenter built here is cast to VideoDetailPresenter everywhere in this class, so both
     * factory methods must keep returning that type.
     */
    protected VideoDetailPresenter createVideoPresenter() {
        return new VideoDetailPresenter();
    }

    @Override
    protected IPresenter createPresenter() {
        return createVideoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_videodetails;
    }

    @OnClick({2131493255
            , 2131493254
            , 2131493246
            , 2131493245})
    @SingleClick(1000L)
    public void onViewClicked(View view) {
        // One handler for the thumbs-up, share, restart and next rows, chosen by comparing the
        // clicked view's id.
        final int id = view.getId();
        if (id == R.id.ll_videoup) {
            // The thumbs-up request is sent only while canThumbUp holds. Type 2 uses
            // submitVideoCollect and every other type uses cancelVideoCollect.
            if (canThumbUp) {
                if (contentType == 2) {
                    ((VideoDetailPresenter) presenter).submitVideoCollect(videoId, token);
                } else {
                    ((VideoDetailPresenter) presenter).cancelVideoCollect(videoId, token);
                }
            }
        }

        if (id == R.id.ll_videoshare) {
            // The dialog reports the chosen target as which, and shareToWeChat acts on the values
            // 1 and 3.
            ShowDialogUtils.showShareDialog(this, false, new ShowDialogUtils.ShareDialogClickListener() {
                @Override
                public void pickShareDefinite(CustomDialog dialog, View v, int which) {
                    // Without an image URL the bundled logo becomes the thumbnail. Otherwise the
                    // image is loaded as a bitmap, and a failed load falls back to the logo, so
                    // either path still shares.
                    if (TextUtils.isEmpty(imageURL)) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
                        shareToWeChat(which, bitmap);
                    } else {
                        Glide.with(VideoDetailsActivity.this).asBitmap()
                                .load(imageURL)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // The thumbnail is forced to 100x100 pixels whatever the
                                        // source size, so a non-square image is stretched.
                                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true);
                                        shareToWeChat(which, bitmap);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
                                        shareToWeChat(which, bitmap);
                                    }

                                    @Override
                                    public void onDestroy() {
                                        super.onDestroy();
                                    }
                                });
                    }
                }

                @Override
                public void pickCancel() {

                }
            });
        }
        if (id == R.id.ll_play_restart) {
            restartPlayback();
        }
        if (id == R.id.ll_play_next) {
            playNext();
        }
    }

    /**
     * Builds the share from the current title, introduction and a link made of SHARE_URL, videoId
     * and a module suffix: module=3 for type 1 and module=1 otherwise. For example, videoId 42
     * with type 2 gives SHARE_URL + "42&module=1".
     */
    final void shareToWeChat(int which, Bitmap bitmap) {
        WeChatUtils weChatUtils = new WeChatUtils(VideoDetailsActivity.this);
        ShareParams params = new ShareParams();
        params.setShareType(0);
        params.setLocalBitmap(bitmap);
        params.setTitle(videoTitle);
        if (contentType == 1) {
            params.setLinkUrl(ApiUrls.SHARE_URL + videoId + "&module=3");
            Logger.logjxxline(260, ApiUrls.SHARE_URL + videoId + "&module=3");
        } else {
            params.setLinkUrl(ApiUrls.SHARE_URL + videoId + "&module=1");
            Logger.logjxxline(263, ApiUrls.SHARE_URL + videoId + "&module=1");
        }
        // An empty introduction is replaced by a fixed default text and stored back in the field,
        // so later shares of the same item reuse it.
        if (TextUtils.isEmpty(introduction)) {
            introduction = "点击打开查看更多精彩内容，更多惊喜等您来发现！";
        }
        params.setText(introduction);
        // 1 and 3 choose the two share targets. Either one then records the share through the
        // presenter, with submitVideoShare for type 2 and cancelVideoShare for type 1. Any other
        // value shares nothing and records nothing.
        switch (which) {
            case 1:
                weChatUtils.shareWeChat(params);
                if (contentType == 2) {
                    ((VideoDetailPresenter) presenter).submitVideoShare(videoId, token);
                } else if (contentType == 1) {
                    ((VideoDetailPresenter) presenter).cancelVideoShare(videoId, token);
                }
                break;
            case 3:
                weChatUtils.shareWeChatFriendshipCircle(params);
                if (contentType == 2) {
                    ((VideoDetailPresenter) presenter).submitVideoShare(videoId, token);
                } else if (contentType == 1) {
                    ((VideoDetailPresenter) presenter).cancelVideoShare(videoId, token);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the player or its current player is missing, so the restart row and replay
     * cannot fail before the player is set up.
     */
    private void restartPlayback() {
        if (player != null && player.getCurrentPlayer() != null) {
            player.getCurrentPlayer().startPlayLogic();
        }
    }

    /**
     * Loads a list item into the same fields and texts that showVideoDetail fills, then sets its
     * URL on the current player and starts playback at once. Unlike showVideoDetail, it does not
     * rebuild the option builder and shows no mobile-network prompt. It finishes by reporting a
     * view of the new videoId for the content type.
     */
    private void playVideoItem(VideoDetailListBean.ItemsBean itemsBean) {
        videoId = itemsBean.getId();
        videoTitle = itemsBean.getTitle();
        introduction = itemsBean.getIntroduction();
        tvContent.setText(introduction);
        tvLookNum.setText(String.format(playNum, String.valueOf(itemsBean.getPageView())));
        thumbUpCount = itemsBean.getThumbUp();
        tvUpNum.setText(String.format(goodStr, String.valueOf(thumbUpCount)));
        shareCount = itemsBean.getShare();
        tvShare.setText(String.format(shareNum,String.valueOf(shareCount)));
        canThumbUp = itemsBean.isCanThumbUp();
        // The default icon marks a thumbs-up that is still allowed; the pressed icon marks one
        // already given.
        if (canThumbUp) {
            ivUp.setBackground(draDefault);
        } else {
            ivUp.setBackground(draPressed);
        }
        imageURL = itemsBean.getImageUrl();
        // The cover view is reused for every item, so it is reloaded only when the item has an
        // image URL; an item without one keeps the previous cover.
        if (coverImage != null && !TextUtils.isEmpty(imageURL)) {
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(), imageURL, coverImage);
        }
        String url = itemsBean.getUrl();
        player.getCurrentPlayer().setUp(itemsBean.getUrl(),true, itemsBean.getTitle());
        player.getCurrentPlayer().startPlayLogic();
        if (contentType == 2) {

            ((VideoDetailPresenter) presenter).reportVideoView(videoId,SharedPreferencesUtil.getToken());
        } else {
            ((VideoDetailPresenter) presenter).reportLiveView(videoId,SharedPreferencesUtil.getToken());

        }
        thumbUpCount = itemsBean.getThumbUp();
    }

    @Override
    protected void initView() {
        // Reads the status bar height from the system "status_bar_height" dimen. When it is
        // non-zero, it becomes the top margin of the video frame so the player sits below the bar.
        // The cast requires the frame's parent to be a LinearLayout.
        int statusBarHeight = getResources().getDimensionPixelSize(
                getResources().getIdentifier("status_bar_height", "dimen", "android"));
        if (statusBarHeight != 0) {
            getResources().getDisplayMetrics();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoFl.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            videoFl.setLayoutParams(layoutParams);
        }
        Logger.logLYS("状态栏高度====" + statusBarHeight);
        // cityId and token are read once here. The thumbs-up and share calls use this token, while
        // the load and report calls read it again each time.
        cityId = SharedPreferencesUtil.getCityID();
        token = SharedPreferencesUtil.getToken();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        videoAdapter = new VideoDetailsAdapter(this);
        if (contentType == 2) {
            //视频
            ((VideoDetailPresenter) presenter).loadVideoDetail(videoId, SharedPreferencesUtil.getToken());
            ((VideoDetailPresenter) presenter).loadVideoDetailList(cityId, SharedPreferencesUtil.getToken(), page, configId);
        } else if (contentType == 1) {
            //直播
            ((VideoDetailPresenter) presenter).loadVideoDetailInfo(videoId, SharedPreferencesUtil.getToken());
            ((VideoDetailPresenter) presenter).loadVideoDetailPage(cityId, SharedPreferencesUtil.getToken(), page, configId);
        }
        videoAdapter.setOnClickListener(new VideoDetailItemClickListener() {
            @Override
            public void onItemClick(int position, VideoDetailListBean.ItemsBean itemsBean) {
                // Stores the clicked position minus one. Clicking position 3 sets index to 2, and
                // the next playNext then plays mData.get(3).
                index = position - 1;
                playVideoItem(itemsBean);
            }
        });
        recycler.setAdapter(videoAdapter);
        // Tapping the top bar sends the counted seconds before closing, the same report a portrait
        // back press makes.
        player.findViewById(R.id.layout_top).setOnClickListener((v) -> {
            Logger.logLYS(playSeconds + "==========");
            ((VideoDetailPresenter) presenter).loadGroupedVideoList(SharedPreferencesUtil.getToken(), "" + playSeconds);
            finish();
        });

        // Inflated without a parent. It serves as the player's thumbnail in showVideoDetail and is
        // refreshed with each item's image.
        coverImage = (ImageView) getLayoutInflater().inflate(R.layout.image_face, null);
        player.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        player.getBackButton().setOnClickListener((v) -> {
            finish();
        });
        // Rotation starts disabled and does not follow the system. onLockChanged toggles it, and
        // onFullscreenClick rotates on demand.
        orientationUtils = new OrientationUtils(this, player);
        orientationUtils.setRotateWithSystem(false);
        orientationUtils.setEnable(false);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        // Options include landscape-locked full screen, caching while playing and no built-in
        // Wi-Fi tip; showVideoDetail shows its own mobile-network prompt. showVideoDetail reuses
        // this builder, adding the URL, title and thumbnail.
        videoOptionBuilder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setNeedShowWifiTip(false)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        // Pending ticks are removed before posting, so a second start does not
                        // leave two chains running and counting each second twice. The end panel
                        // is hidden and the start button shown again.
                        super.onStartPrepared(url, objects);
                        isTimerRunning = true;
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);
                        videoOptionBuilder.setAutoFullWithSize(true);
                        isVideoStarted = true;
                        if (llPlay != null) llPlay.setVisibility(View.GONE);
                        if (player != null) player.getStartButton().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // Stops counting and swaps the start button for the end panel with its
                        // restart and next rows.
                        super.onAutoComplete(url, objects);
                        isTimerRunning = false;
                        if (player != null) player.getStartButton().setVisibility(View.GONE);
                        if (llPlay != null) llPlay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        if (llPlay != null) player.getStartButton().setVisibility(View.GONE);
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        // Counting resumes with a new tick chain one second after the user
                        // resumes.
                        super.onClickResume(url, objects);
                        isTimerRunning = true;
                        handler.postDelayed(runnable, 1000);
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        isTimerRunning = true;
                        handler.postDelayed(runnable, 1000);
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        // Pausing clears the flag, so the pending tick ends the chain without
                        // counting further.
                        super.onClickStop(url, objects);
                        isTimerRunning = false;
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        isTimerRunning = false;
                    }
                })
                .setLockClickListener((view, lock) -> {
                    onLockChanged(view, lock);
                })
                .build(player);
        player.getFullscreenButton().setOnClickListener((v) -> {
            onFullscreenClick(v);
        });
    }

    /**
     * Locking the screen disables rotation handling, and unlocking enables it again.
     */
    private void onLockChanged(View view, boolean lock) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(!lock);
        }
    }

    /**
     * Rotates through the orientation helper first, then opens the player in window full screen.
     */
    private void onFullscreenClick(View v) {
        orientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        player.startWindowFullscreen(this, true, true);
    }

    @Override
    public void showVideoDetail(VideoDetailBean videoDetailBean) {
        // Uses only the first entry of getDetail(), so the detail list must not be empty.
        VideoDetailBean.DetailBean detailBean = videoDetailBean.getDetail().get(0);
        videoTitle = detailBean.getTitle();
        introduction = detailBean.getIntroduction();
        tvContent.setText(introduction);
        tvLookNum.setText(String.format(playNum, String.valueOf(detailBean.getPageView())));
        shareCount = detailBean.getShare();
        tvShare.setText(String.format(shareNum, String.valueOf(shareCount)));
        thumbUpCount = detailBean.getThumbUp();
        tvUpNum.setText(String.format(goodStr, String.valueOf(thumbUpCount)));
        canThumbUp = detailBean.isCanThumbUp();
        if (canThumbUp) {
            ivUp.setBackground(draDefault);
        } else {
            ivUp.setBackground(draPressed);
        }
        imageURL = detailBean.getImageUrl();
        if (coverImage != null && !TextUtils.isEmpty(imageURL)) {
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(), imageURL, coverImage);
        }
        String url = detailBean.getUrl();
        // Playback is set up only for a non-empty URL. The old player state is released first,
        // then the shared builder is rebuilt with this item's URL, title and cover.
        if (player != null && !TextUtils.isEmpty(url)) {
            player.release();
            Logger.i("点击: setUrl(url)");
            videoOptionBuilder
                    .setUrl(url)
                    .setVideoTitle(videoTitle)
                    .setThumbImageView(coverImage)
                    .build(player);
            //是否是wifi或已经弹过提示弹框
            if (!NetworkUtils.isWifiConnected(this) && !BaseApplication.getInstance().isMobileNetWork()) {
                // Off Wi-Fi, the prompt appears only while the application-wide flag is unset, and
                // it sets that flag, so later details in the same process start playback directly.
                // While the prompt shows, playback is not started here.
                BaseApplication.getInstance().setMobileNetWork(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.text_not_wifi));
                builder.setPositiveButton(getResources().getString(R.string.text_know), (dialog, i) -> dialog.dismiss());
                builder.create().show();
            } else {
                isVideoStarted = true;
                player.startPlayLogic();
            }
        }
        // The view is reported whether or not a URL was present.
        if (contentType == 2) {
            ((VideoDetailPresenter) presenter).reportVideoView(videoId, SharedPreferencesUtil.getToken());
        } else {
            ((VideoDetailPresenter) presenter).reportLiveView(videoId, SharedPreferencesUtil.getToken());
        }
    }

    /**
     * Shows the thumbs-up as given: further thumbs-up clicks are blocked, the pressed icon is
     * shown and the displayed count is raised locally, for example from 7 to 8.
     */
    @Override
    public void onVideoDetailListError() {
        canThumbUp = false;
        ivUp.setBackground(draPressed);
        thumbUpCount = thumbUpCount + 1;
        tvUpNum.setText(String.format(goodStr, String.valueOf(thumbUpCount)));
    }

    /**
     * A first page replaces mData and advances page. index becomes -1, so the next playNext plays
     * item 0.
     */
    @Override
    public void showVideoDetailList(VideoDetailListBean videoDetailListBean) {
        index = -1;
        page = page + 1;
        mData.clear();
        mData.addAll(videoDetailListBean.getItems());
        videoAdapter.updateData(isLoadMore, mData);
    }

    /**
     * A further page replaces the current list rather than appending to it, then plays its first
     * item at once.
     */
    @Override
    public void showMoreVideoDetailList(VideoDetailListBean videoDetailListBean) {
        page = page + 1;
        mData.clear();
        mData.addAll(videoDetailListBean.getItems());
        videoAdapter.updateData(isLoadMore, mData);
        index = 0;
        playVideoItem(mData.get(index));
    }

    /**
     * Falls back to replaying the first item of the current list; mData.get(0) needs that list to
     * be non-empty.
     */
    @Override
    public void onMoreVideoDetailListError() {
        index = 0;
        playVideoItem(mData.get(index));
    }

    @Override
    public void initToolbar() {
        // Uses dark status bar icons for the light page.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        boolean isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape gets a transparent status bar that ignores system windows, and portrait
        // restores the base status bar color. Any exception is printed and swallowed, so a failed
        // bar update does not stop the configuration change.
        try {
            if (isLand) {
                ImmersionBar.with(this)
                        .transparentStatusBar()
                        .fitsSystemWindows(false)
                        .init();
            } else {
                setStatusBarColor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the press goes to GSYVideoManager.backFromWindowFull first, and when that returns true the activity
        // stays open. In portrait, the counted playSeconds are sent before leaving.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //先返回正常状态
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
        } else {
            Logger.logLYS(playSeconds + "==========");
            ((VideoDetailPresenter) presenter).loadGroupedVideoList(SharedPreferencesUtil.getToken(), "" + playSeconds);
        }
        // Removes the player's callbacks before closing, so they no longer change the timer or
        // views during teardown.
        if (player != null) {
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    private boolean isPaused;
    /**
     * Holds whether counting was active when the activity paused; onResume reads it and resets it.
     */
    private boolean timerWasRunning;

    @Override
    public void onPause() {
        super.onPause();
        // The pending tick is removed so the chain ends now. onResume starts a single new one
        // only if the timer was counting here.
        timerWasRunning = isTimerRunning && isVideoStarted;
        isTimerRunning = false;
        handler.removeCallbacks(runnable);
        if (player != null) {
            isPaused = true;
            // The player is paused along with the activity, and onResume resumes it.
            player.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            isPaused = false;
            player.onVideoResume();
        }
        // The timer is re-posted only if it was counting when the activity paused.
        if (timerWasRunning) {
            timerWasRunning = false;
            isTimerRunning = true;
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Every pending tick is removed first, so the runnable cannot run after destruction. The
        // player is then released only if playback had started.
        handler.removeCallbacksAndMessages(null);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
        if (isVideoStarted) {
            if (player != null) {
                player.getCurrentPlayer().release();
            }
        }
    }

    /**
     * Moves to the next list item. Past the end, index steps back to the last item and the next
     * page is requested with the type-specific call, and showMoreVideoDetailList then plays that
     * page's first item. With five items and index 4, index becomes 5, goes back to 4 and a page
     * request follows. With a null or empty list, index still rises but nothing plays.
     */
    public void playNext() {
        index++;
        Logger.logLYS(index + "视频播放");
        if (mData != null && mData.size() > 0) {
            if (index >= mData.size()) {
                index--;
                if (contentType == 2) {
                    ((VideoDetailPresenter) presenter).loadVideoDetailListOrEmpty(cityId, SharedPreferencesUtil.getToken(), page, configId);
                } else if (contentType == 1) {
                    ((VideoDetailPresenter) presenter).loadVideoDetailPageAlt(cityId, SharedPreferencesUtil.getToken(), page, configId);
                }
            } else {
                playVideoItem(mData.get(index));
            }
        }
    }

    /**
     * Public entry that restarts the current item, the same as the restart row.
     */
    public void replay() {
        restartPlayback();
    }

}
