/*
 * Base fragment that inflates a shared status layout, places the subclass layout inside its
 * MultipleStatusView as the content state, binds views with ButterKnife and applies ImmersionBar
 * title and status bar views before calling initData. It keeps the context from onAttach and, when
 * isRegisteredEventBus allows, calls EventBusHelper in onCreate and again in onDestroy. onClick
 * wraps the click in a BaseFragmentOnClickClosure with a join point and hands it to
 * ClickLimitAspect; the closure's run reaches onClick_aroundBody0, which turns a retry click into
 * the loading state. The show and set methods drive the status view, so they need onCreateView to
 * have run first.
 */
package com.beldario.conmonbase.base;

import com.beldario.conmonbase.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.util.EventBusHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Built once by initJoinPoints when the class loads, and reused for every join point that
     * onClick creates.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    protected Context mContext;
    private Unbinder mUbinder;
    private MultipleStatusView multipleStatusView;

    static {
        initJoinPoints();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is called with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.layout_fra_base, container, false);
        multipleStatusView = view.findViewById(R.id.multiple_status_view);
        // The subclass layout becomes the content view and fills the status view. This runs before
        // ButterKnife.bind so the subclass's views are already in the tree when the bindings are
        // looked up.
        multipleStatusView.showContent(getLayoutResId(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Retry clicks in the status view come back to onClick and from there reach
        // onClick_aroundBody0.
        multipleStatusView.setOnRetryClickListener(this);
        mUbinder = ButterKnife.bind(this, view);
        View titleBar = view.findViewById(setTitleBar());
        // mContext is cast to Activity, so the fragment must be attached to an Activity.
        // setTitleBar and setStatusBarView return 0 unless a subclass overrides them to name its
        // own views.
        ImmersionBar.setTitleBar((Activity) mContext, new View[]{titleBar});
        View statusBar = view.findViewById(setStatusBarView());
        ImmersionBar.setStatusBarView((Activity) mContext, new View[]{statusBar});
        // initData runs last, after binding, so subclasses can use their bound views in it.
        initData();
        return view;
    }

    protected abstract int getLayoutResId();

    protected int setTitleBar() {
        return 0;
    }

    protected int setStatusBarView() {
        return 0;
    }

    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the context, so mContext is set before onCreate and
        // onCreateView use it.
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        mUbinder.unbind();
        if (isRegisteredEventBus()) {
            // Matches the call in onCreate, this time passing false. isRegisteredEventBus must
            // return the same value at both points for the two calls to pair up.
            EventBusHelper.register(this, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisteredEventBus()) {
            EventBusHelper.register(this, true);
        }
    }

    /**
     * Subclasses return true to have onCreate and onDestroy call EventBusHelper for this fragment.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    /**
     * An empty subscriber on the MAIN thread gives a registered fragment a subscriber method even
     * if it declares none. Subclasses override it to receive BsaeEventMessage events on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BsaeEventMessage event) {

    }

    public void showEmpty() {
        // Uses multipleStatusView, so it only works after onCreateView has run.
        multipleStatusView.showEmpty();
    }

    // Clicks are routed through ClickLimitAspect before reaching onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            // The state array holds this, v and the join point in the order that
            // BaseFragmentOnClickClosure.run reads them. The linked closure is what
            // ClickLimitAspect receives.
            ClickLimitAspect.aspectOf().processJoinPoint(new BaseFragmentOnClickClosure(new Object[]{this, v,
                    Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect passes out unchanged through rethrow and is not
            // wrapped.
            throw BaseFragment.<RuntimeException>rethrow(throwable);
        }
    }

    public void loadingClick() {
        // Switches the status view to its loading state. It is reached from a retry click or
        // called directly.
        multipleStatusView.showLoading();
    }

    static final void onClick_aroundBody0(BaseFragment baseFragment, View view, JoinPoint joinPoint) {
        // Only the retry view of the empty state does anything here; any other click routed to
        // this method is ignored.
        if (view.getId() == R.id.empty_retry_view) {
            baseFragment.loadingClick();
        }
    }

    private static void initJoinPoints() {
        // Describes onClick's execution signature for join point creation. It is called only from
        // the static initializer.
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.beldario.conmonbase.base.BaseFragment", "android.view.View", "v", "", "void"), 131);
    }

    public void showNoNetwork() {
        multipleStatusView.showNoNetwork();
    }

    protected void setEmptyBg(Drawable drawable) {
        ImageView emptyImg = multipleStatusView.findViewById(R.id.empty_retry_image);
        // If the status view holds no view with this id, the background is left as it is.
        if (emptyImg != null) {
            emptyImg.setBackground(drawable);
        }
    }

    protected void setEmptyText(String value) {
        TextView emptyImg = multipleStatusView.findViewById(R.id.empty_retry_tv);
        // If no text view with this id is found, nothing changes.
        if (emptyImg != null) {
            emptyImg.setText(value);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast to T is erased, so a
        // checked Throwable is thrown as it is without a throws clause. The RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
