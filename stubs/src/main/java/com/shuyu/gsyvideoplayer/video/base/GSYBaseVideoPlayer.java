// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer), which Maven Central does not serve: only the members this app calls.
// A FrameLayout player view: it inflates the subclass's getLayoutId(), finds (or adds) its controls,
// keeps URL, title and play state, fires VideoAllCallBack and switches to a fullscreen copy of itself.
// No media is decoded; GSYVideoManager stands in for the media player.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** True for the fullscreen copy; set before init() so getLayoutId() can read it. */
    protected boolean mIfCurrentIsFullscreen;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    /**
     * From mIsTouchWiget to mShowFullAnimation, these options are only set and copied by
     * cloneParams, and no code in these player classes reads them. In the library they drive touch
     * gestures, turning with the device, the landscape lock, choosing orientation by video size
     * and the fullscreen animation.
     */
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mPauseBeforePrepared;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;

    private boolean mOwnStartButton;
    /** On a fullscreen copy: the player it was made from. */
    private GSYBaseVideoPlayer mSmallPlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Layout inflated into the player; 0 means only the built-in controls. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
        findControls(context);
        setStateAndUi(mCurrentState);
    }

    // ---------------------------------------------------------------- controls

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    /** The view the layout gives under that id name, or the made one added to parent. */
    private <T extends View> T control(String name, Class<T> type, T made, ViewGroup parent,
                                       ViewGroup.LayoutParams params, int index) {
        int id = idOf(name);
        View found = id == 0 ? null : findViewById(id);
        if (type.isInstance(found)) {
            return type.cast(found);
        }
        if (found == null && id != 0) {
            made.setId(id);
        }
        parent.addView(made, index, params);
        return made;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private ImageView icon(Context context, int res) {
        ImageView view = new ImageView(context);
        view.setImageResource(res);
        view.setScaleType(ImageView.ScaleType.CENTER);
        return view;
    }

    /**
     * Unlike the library, which only looks these ids up in the inflated layout and leaves absent
     * controls null, this stub builds any control the layout lacks from platform icons and adds
     * it. As a result, the getters here never return null.
     */
    private void findControls(Context context) {
        mThumbImageViewLayout = control("thumb", ViewGroup.class, new FrameLayout(context), this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), 0);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mTopContainer = control("layout_top", View.class, top, this,
                new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP), -1);
        ViewGroup topParent = mTopContainer instanceof ViewGroup ? (ViewGroup) mTopContainer : this;

        mBackButton = control("back", ImageView.class,
                icon(context, android.R.drawable.ic_menu_revert), topParent,
                new LinearLayout.LayoutParams(dp(48), dp(48)), -1);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        mTitleTextView = control("title", TextView.class, title, topParent,
                new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f), -1);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mBottomContainer = control("layout_bottom", View.class, bottom, this,
                new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.BOTTOM), -1);
        ViewGroup bottomParent = mBottomContainer instanceof ViewGroup ? (ViewGroup) mBottomContainer : this;
        mFullscreenButton = control("fullscreen", ImageView.class,
                icon(context, android.R.drawable.ic_menu_zoom), bottomParent,
                new LinearLayout.LayoutParams(dp(48), dp(48)), -1);

        ImageView start = icon(context, android.R.drawable.ic_media_play);
        mStartButton = control("start", View.class, start, this,
                new LayoutParams(dp(56), dp(56), Gravity.CENTER), -1);
        mOwnStartButton = mStartButton == start;

        mLockScreen = control("lock_screen", ImageView.class,
                icon(context, android.R.drawable.ic_lock_lock), this,
                new LayoutParams(dp(48), dp(48), Gravity.CENTER_VERTICAL | Gravity.START), -1);
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lockTouchLogic(v);
            }
        });
    }

    private void lockTouchLogic(View v) {
        mLockCurScreen = !mLockCurScreen;
        int controls = mLockCurScreen ? GONE : VISIBLE;
        mTopContainer.setVisibility(controls);
        mBottomContainer.setVisibility(controls);
        mStartButton.setVisibility(controls);
        if (mLockClickListener != null) {
            mLockClickListener.onClick(v, mLockCurScreen);
        }
    }

    /** Sets the state and shows it: thumb when idle or done, pause/play image on the start button. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mThumbImageViewLayout != null) {
            boolean idle = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE
                    || state == CURRENT_STATE_ERROR;
            mThumbImageViewLayout.setVisibility(idle ? VISIBLE : INVISIBLE);
        }
        if (mOwnStartButton) {
            boolean running = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING;
            ((ImageView) mStartButton).setImageResource(
                    running ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        }
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---------------------------------------------------------------- options

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        setStateAndUi(mCurrentState);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    // ---------------------------------------------------------------- play state

    /** Sets the source; a source this player was playing is dropped. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /** Takes the media from whichever player had it and opens this player's source. */
    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        manager.setListener(this);
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(mUrl, mCache);
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        setStateAndUi(mPauseBeforePrepared ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
        mPauseBeforePrepared = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    /**
     * Only the shown state changes. Unlike the library, GSYVideoManager is not called, so no media
     * is paused and no position is saved.
     */
    public void onVideoPause() {
        if (!isCurrentMediaListener()) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** seek: whether to go back to the saved position; the stand-in keeps no position. */
    public void onVideoResume(boolean seek) {
        if (!isCurrentMediaListener()) {
            return;
        }
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback and frees the media if this player has it. */
    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    // ---------------------------------------------------------------- fullscreen

    /**
     * Shows a new player of the same class (built with fullFlag true) over the activity's content,
     * hands it this player's source, state and callbacks, and returns it.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.getActivityContext(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        hideBars(activity, actionBar, statusBar);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context, Boolean) constructor", e);
        }
        FrameLayout frame = new FrameLayout(context);
        frame.setId(GSYVideoManager.FULLSCREEN_ID);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(frame, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.mSmallPlayer = this;
        cloneParams(this, full);
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFullscreenLayout();
            }
        };
        full.getBackButton().setVisibility(VISIBLE);
        full.getBackButton().setOnClickListener(back);
        full.getFullscreenButton().setOnClickListener(back);
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setLastListener(this);
            GSYVideoManager.instance().setListener(full);
        }
        resolveFullVideoShow(context, full, frame);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Copies source, options, callbacks and play state from one player to the other. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(to.mTitle);
        }
        to.setStateAndUi(from.mCurrentState);
    }

    /** Shows the fullscreen player once it is in place. */
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        // In the library this step also sets up orientation handling and the entry animation for
        // the fullscreen copy. This stub only makes the views visible and repaints the state.
        frameLayout.setVisibility(VISIBLE);
        gsyVideoPlayer.setVisibility(VISIBLE);
        gsyVideoPlayer.setStateAndUi(gsyVideoPlayer.mCurrentState);
    }

    /** Removes the fullscreen copy and takes its state back. */
    protected void clearFullscreenLayout() {
        Activity activity = CommonUtil.getActivityContext(getContext());
        if (activity == null) {
            return;
        }
        // The frame is removed at once further down, with no turn back to portrait and no
        // animation or delay as in the library.
        View frame = activity.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (frame == null) {
            return;
        }
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full != null) {
            boolean fullHadMedia = full.isCurrentMediaListener();
            cloneParams(full, this);
            if (fullHadMedia) {
                GSYVideoManager.instance().setListener(this);
                GSYVideoManager.instance().setLastListener(null);
            }
        }
        ((ViewGroup) frame.getParent()).removeView(frame);
        showBars(activity);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    @Override
    public void onBackFullscreen() {
        if (mSmallPlayer != null) {
            mSmallPlayer.clearFullscreenLayout();
        } else {
            clearFullscreenLayout();
        }
    }

    /** The fullscreen player shown in this player's activity, or null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        Activity activity = CommonUtil.getActivityContext(getContext());
        View frame = activity == null ? null : activity.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (frame instanceof ViewGroup && ((ViewGroup) frame).getChildCount() > 0) {
            View child = ((ViewGroup) frame).getChildAt(0);
            if (child instanceof GSYVideoPlayer) {
                return (GSYVideoPlayer) child;
            }
        }
        return null;
    }

    private void hideBars(Activity activity, boolean actionBar, boolean statusBar) {
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                mHidActionBar = true;
            }
        }
        int flags = activity.getWindow().getAttributes().flags;
        if (statusBar && (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mHidStatusBar = true;
        }
    }

    private void showBars(Activity activity) {
        if (mHidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mHidActionBar = false;
        mHidStatusBar = false;
    }
}
