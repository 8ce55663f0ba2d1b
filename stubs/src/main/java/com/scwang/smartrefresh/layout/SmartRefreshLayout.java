// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not serve: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Wraps one content view with a header above it and a footer below it. Pulling the content down
 * past the header height (or calling autoRefresh) starts a refresh and calls the
 * OnRefreshListener; pulling up past the footer, scrolling a RecyclerView to its end, or
 * calling autoLoadMore starts a load-more and calls the OnLoadMoreListener. finishRefresh and
 * finishLoadMore end them. A header or footer declared as a child is used as is; otherwise the
 * default creators make them when the layout is attached (or first used).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    /** Content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mDefaultHeight = SmartUtil.dp2px(60);

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    /** Current offset of the content: above 0 the header shows, below 0 the footer. */
    private float mSpinner;

    private float mDownY;
    private boolean mDragging;
    private boolean mDragDown;
    private RecyclerView mHookedList;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
        if (attrs != null) {
            // The library's own attributes, read by name (srlEnableRefresh, srlEnableLoadMore,
            // srlEnableAutoLoadMore) for layouts that declare them.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("srlEnableRefresh".equals(name)) {
                    mEnableRefresh = attrs.getAttributeBooleanValue(i, mEnableRefresh);
                } else if ("srlEnableLoadMore".equals(name)) {
                    mEnableLoadMore = attrs.getAttributeBooleanValue(i, mEnableLoadMore);
                    mManualLoadMore = true;
                } else if ("srlEnableAutoLoadMore".equals(name)) {
                    mEnableAutoLoadMore = attrs.getAttributeBooleanValue(i, mEnableAutoLoadMore);
                }
            }
        }
    }

    // ---- default creators ----

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any number of children is accepted here, whereas the library throws when the layout
        // holds more than three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
                applyColors(mHeader);
            } else if (mFooter == null && child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
                applyColors(mFooter);
                mFooter.setNoMoreData(mNoMoreData);
            }
        }
        updateEdgeVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderFooter();
        hookAutoLoadMore();
    }

    private void ensureHeaderFooter() {
        // With no creator set, this stub falls back to the classic header and footer, whereas the
        // library's own fallbacks are a bezier radar header and a ball pulse footer.
        if (mHeader == null) {
            setRefreshHeader(sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext()));
        }
    }

    private View headerView() {
        return mHeader == null ? null : mHeader.getView();
    }

    private View footerView() {
        return mFooter == null ? null : mFooter.getView();
    }

    /** The first child that is neither the header nor the footer. */
    private View contentView() {
        View header = headerView();
        View footer = footerView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The view inside the content that scrolls vertically, or the content itself. */
    private View scrollTarget() {
        View content = contentView();
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Loads more by itself when a RecyclerView content is scrolled to its end. */
    private void hookAutoLoadMore() {
        View target = scrollTarget();
        if (!(target instanceof RecyclerView) || target == mHookedList) {
            return;
        }
        mHookedList = (RecyclerView) target;
        mHookedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (dy > 0 && mEnableAutoLoadMore && mEnableLoadMore && !mNoMoreData
                        && mLoadMoreListener != null && mState == RefreshState.None
                        && !list.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    // ---- measure and layout ----

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int edgeHeight(View edge) {
        LayoutParams lp = edge.getLayoutParams();
        return lp != null && lp.height > 0 ? lp.height : mDefaultHeight;
    }

    private int headerHeight() {
        View v = headerView();
        return v == null ? mDefaultHeight : Math.max(v.getMeasuredHeight(), edgeHeight(v));
    }

    private int footerHeight() {
        View v = footerView();
        return v == null ? mDefaultHeight : Math.max(v.getMeasuredHeight(), edgeHeight(v));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = contentView();
        int contentW = 0;
        int contentH = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentW = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentH = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentW + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentH + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
                int w = lp.width == LayoutParams.MATCH_PARENT
                        ? width - padH - lp.leftMargin - lp.rightMargin : content.getMeasuredWidth();
                int h = lp.height == LayoutParams.MATCH_PARENT
                        ? height - padV - lp.topMargin - lp.bottomMargin : content.getMeasuredHeight();
                content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
            }
        }
        int edgeWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        View header = headerView();
        if (header != null) {
            header.measure(edgeWidth, MeasureSpec.makeMeasureSpec(edgeHeight(header), MeasureSpec.EXACTLY));
        }
        View footer = footerView();
        if (footer != null) {
            footer.measure(edgeWidth, MeasureSpec.makeMeasureSpec(edgeHeight(footer), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = contentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        View header = headerView();
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        View footer = footerView();
        if (footer != null) {
            int bottom = getMeasuredHeight() - getPaddingBottom();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        moveSpinner(mSpinner);
    }

    // ---- spinner and state ----

    private void moveSpinner(float spinner) {
        // The offset takes effect at once, so each release or finish snaps the content into place
        // instead of animating it as the library does. Header, footer and content always move
        // together, whatever spinner style the edge asks for. The edges hear only of state
        // changes, the finish, colours and the no-more-data flag, and are never told how far they
        // were pulled.
        mSpinner = spinner;
        View content = contentView();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        View header = headerView();
        if (header != null) {
            header.setTranslationY(spinner);
        }
        View footer = footerView();
        if (footer != null) {
            footer.setTranslationY(spinner);
        }
        updateEdgeVisibility();
    }

    /** The header and footer sit outside the bounds at rest; they are shown only when pulled in. */
    private void updateEdgeVisibility() {
        View header = headerView();
        if (header != null) {
            header.setVisibility(mSpinner > 0 ? VISIBLE : INVISIBLE);
        }
        View footer = footerView();
        if (footer != null) {
            footer.setVisibility(mSpinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void resetSpinner() {
        moveSpinner(0);
        setState(RefreshState.None);
    }

    private void startRefresh() {
        ensureHeaderFooter();
        moveSpinner(headerHeight());
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // Nobody will finish it, so it ends on its own.
            finishRefresh(3000);
        }
    }

    private void startLoadMore() {
        ensureHeaderFooter();
        moveSpinner(-footerHeight());
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000, true, false);
        }
    }

    private void runDelayed(Runnable action, int delayed) {
        if (delayed > 0) {
            mHandler.postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    // ---- touch: pull down to refresh, pull up to load more ----

    private boolean canStartDrag(float dy) {
        if (!isEnabled() || mState != RefreshState.None) {
            return false;
        }
        View target = scrollTarget();
        if (dy > 0) {
            return mEnableRefresh && (target == null || !target.canScrollVertically(-1));
        }
        return mEnableLoadMore && !mNoMoreData && (target == null || !target.canScrollVertically(1));
    }

    private boolean tryStartDrag(float y) {
        float dy = y - mDownY;
        if (Math.abs(dy) > mTouchSlop && canStartDrag(dy)) {
            mDragging = true;
            mDragDown = dy > 0;
            mDownY += mDragDown ? mTouchSlop : -mTouchSlop;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the first pointer's Y is followed, and no nested scrolling is offered to or taken
        // from children, whereas the library tracks every pointer and takes part in nested
        // scrolling.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    tryStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return isEnabled() && (mEnableRefresh || mEnableLoadMore);
            case MotionEvent.ACTION_MOVE:
                if (mDragging || tryStartDrag(ev.getY())) {
                    onDrag((ev.getY() - mDownY) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onDrag(float offset) {
        if (mDragDown) {
            // The offset is always half the finger's travel, with none of the extra damping the
            // library applies once the pull passes the header or footer height.
            float spinner = Math.max(0, offset);
            moveSpinner(spinner);
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh
                    : RefreshState.PullDownToRefresh);
        } else {
            float spinner = Math.min(0, offset);
            moveSpinner(spinner);
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad
                    : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            resetSpinner();
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        applyColors(mHeader);
        applyColors(mFooter);
        return this;
    }

    private void applyColors(com.scwang.smartrefresh.layout.api.RefreshInternal edge) {
        if (edge != null && mPrimaryColors != null) {
            edge.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        View old = headerView();
        if (old != null && old.getParent() == this) {
            removeView(old);
        }
        mHeader = header;
        View view = header.getView();
        LayoutParams lp = view.getLayoutParams();
        addView(view, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                lp != null && lp.height > 0 ? lp.height : mDefaultHeight));
        applyColors(header);
        updateEdgeVisibility();
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        View old = footerView();
        if (old != null && old.getParent() == this) {
            removeView(old);
        }
        mFooter = footer;
        View view = footer.getView();
        LayoutParams lp = view.getLayoutParams();
        addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                lp != null && lp.height > 0 ? lp.height : mDefaultHeight));
        applyColors(footer);
        footer.setNoMoreData(mNoMoreData);
        updateEdgeVisibility();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Setting a listener turns load-more on unless setEnableLoadMore chose otherwise.
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        runDelayed(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            setState(RefreshState.RefreshFinish);
            int stay = mHeader != null ? mHeader.onFinish(this, success) : 0;
            runDelayed(() -> {
                if (mState == RefreshState.RefreshFinish) {
                    resetSpinner();
                }
            }, stay);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        runDelayed(() -> {
            if (noMoreData) {
                setNoMoreData(true);
            }
            if (mState != RefreshState.Loading) {
                return;
            }
            setState(RefreshState.LoadFinish);
            int stay = mFooter != null ? mFooter.onFinish(this, success) : 0;
            runDelayed(() -> {
                if (mState == RefreshState.LoadFinish) {
                    int shown = (int) -mSpinner;
                    resetSpinner();
                    // Scroll the newly loaded items into the place the footer took.
                    View target = scrollTarget();
                    if (success && shown > 0 && target != null && target.canScrollVertically(1)) {
                        target.scrollBy(0, shown);
                    }
                }
            }, stay);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // The header opens at once and the refresh listener runs within this same call, whereas
        // the library animates the header open before it starts refreshing.
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        // As with autoRefresh, the footer jumps open and the load-more listener runs at once, with
        // no opening animation.
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }
}
