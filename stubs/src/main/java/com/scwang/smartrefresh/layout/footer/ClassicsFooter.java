// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not serve: only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** The classic pull-up footer: arrow, spinner and a line of status text. */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    /**
     * These texts are fixed in this stub, while the library's ClassicsFooter also lets XML
     * attributes on the footer override them.
     */
    protected String mTextPulling = "上拉加载更多";
    protected String mTextRelease = "释放立即加载";
    protected String mTextLoading = "正在加载...";
    protected String mTextFinish = "加载完成";
    protected String mTextFailed = "加载失败";
    protected String mTextNothing = "没有更多数据了";
    protected int mFinishDuration = 500;
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showArrow(mTextPulling, 180);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                showArrow(mTextPulling, 180);
                break;
            case ReleaseToLoad:
                showArrow(mTextRelease, 0);
                break;
            case Loading:
                showProgress(mTextLoading);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            showText(success ? mTextFinish : mTextFailed);
        }
        // The stub returns mFinishDuration even in the no-more-data state, where the library's
        // footer returns 0 so the layout does not hold the finished state.
        return mFinishDuration;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                showText(mTextNothing);
            } else {
                showArrow(mTextPulling, 180);
            }
        }
        return true;
    }
}
