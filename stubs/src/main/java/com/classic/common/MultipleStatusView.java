// Stand-in for multiple-status-view 1.7 (com.classic.common), which Maven Central does not serve: only the members this app calls.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that shows either its content or one of four status views (loading, empty,
 * error, no network). A status view is made the first time it is shown: from the layout named
 * by the emptyView / errorView / loadingView / noNetworkView attribute if the XML gives one,
 * otherwise a plain centred text (with a spinner for loading). Tapping the empty, error or
 * no-network view calls the retry listener.
 */
public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private static final int NO_LAYOUT = 0;

    private int mEmptyLayoutId = NO_LAYOUT;
    private int mErrorLayoutId = NO_LAYOUT;
    private int mLoadingLayoutId = NO_LAYOUT;
    private int mNoNetworkLayoutId = NO_LAYOUT;
    private int mContentLayoutId = NO_LAYOUT;

    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;
    private View mNoNetworkView;
    private View mContentView;
    /** The status views made so far; every other child counts as content. */
    private final List<View> mStatusViews = new ArrayList<>();

    private int mViewStatus = STATUS_CONTENT;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The library's layout attributes, read by name for layouts that declare them.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int value = attrs.getAttributeResourceValue(i, NO_LAYOUT);
                if ("emptyView".equals(name)) {
                    mEmptyLayoutId = value;
                } else if ("errorView".equals(name)) {
                    mErrorLayoutId = value;
                } else if ("loadingView".equals(name)) {
                    mLoadingLayoutId = value;
                } else if ("noNetworkView".equals(name)) {
                    mNoNetworkLayoutId = value;
                } else if ("contentView".equals(name)) {
                    mContentLayoutId = value;
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showContent();
    }

    /** STATUS_CONTENT, STATUS_LOADING, STATUS_EMPTY, STATUS_ERROR or STATUS_NO_NETWORK. */
    public int getViewStatus() {
        return mViewStatus;
    }

    /** Called when the empty, error or no-network view is tapped. */
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
        for (View view : new View[]{mEmptyView, mErrorView, mNoNetworkView}) {
            if (view != null) {
                view.setOnClickListener(onRetryClickListener);
            }
        }
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = makeStatusView(mLoadingLayoutId, "loading_view", "加载中...", true, false);
        }
        showStatus(STATUS_LOADING, mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = makeStatusView(mEmptyLayoutId, "empty_retry_view", "暂无数据", false, true);
        }
        showStatus(STATUS_EMPTY, mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = makeStatusView(mErrorLayoutId, "error_retry_view", "加载失败，点击重试", false, false);
        }
        showStatus(STATUS_ERROR, mErrorView);
    }

    public void showNoNetwork() {
        if (mNoNetworkView == null) {
            mNoNetworkView = makeStatusView(mNoNetworkLayoutId, "no_network_retry_view",
                    "网络异常，点击重试", false, false);
        }
        showStatus(STATUS_NO_NETWORK, mNoNetworkView);
    }

    /** Shows the content: every child that is not a status view. */
    public void showContent() {
        if (mContentView == null && mContentLayoutId != NO_LAYOUT) {
            mContentView = LayoutInflater.from(getContext()).inflate(mContentLayoutId, this, false);
            addView(mContentView, 0);
        }
        mViewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(mStatusViews.contains(child) ? GONE : VISIBLE);
        }
    }

    /** Inflates the layout as the new content (replacing the previous one) and shows it. */
    public void showContent(int layoutId, ViewGroup.LayoutParams layoutParams) {
        showContent(LayoutInflater.from(getContext()).inflate(layoutId, this, false), layoutParams);
    }

    public void showContent(View view, ViewGroup.LayoutParams layoutParams) {
        if (mContentView != null && mContentView != view) {
            removeView(mContentView);
        }
        mContentView = view;
        if (view.getParent() != this) {
            addView(view, 0, layoutParams);
        }
        showContent();
    }

    private void showStatus(int status, View shown) {
        mViewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    /**
     * Makes a status view from the given layout, or builds a plain one. Built views take their ids
     * from the resource names retry views use (idName, and for the empty view empty_retry_image
     * and empty_retry_tv) when the app defines them, so callers can find them by id.
     */
    private View makeStatusView(int layoutId, String idName, String text, boolean loading,
                                boolean withImage) {
        View view;
        if (layoutId != NO_LAYOUT) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        } else {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            setIdByName(box, idName);
            if (loading) {
                box.addView(new ProgressBar(getContext()));
            }
            if (withImage) {
                ImageView image = new ImageView(getContext());
                setIdByName(image, "empty_retry_image");
                box.addView(image);
            }
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(0xff999999);
            label.setGravity(Gravity.CENTER);
            if (withImage) {
                setIdByName(label, "empty_retry_tv");
            }
            box.addView(label);
            view = box;
        }
        if (!loading) {
            view.setOnClickListener(mOnRetryClickListener);
            if (mOnRetryClickListener == null) {
                view.setClickable(false);
            }
        }
        mStatusViews.add(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void setIdByName(View view, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        view.setId(id != 0 ? id : View.generateViewId());
    }
}
