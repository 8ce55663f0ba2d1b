/*
 * Fragment that shows the exchange orders of one account entry taken from a list the caller passes
 * in, switching between a recycler of orders and an empty view. initData must run first to build
 * the list, divider and adapter; showOrders is then called with the full result list and an index
 * to replace the adapter's data. Whole-row clicks go through ClickLimitAspect before
 * handleItemClick opens the order screen, while the logistics button inside a row opens the
 * logistics screen directly from onItemChildClick.
 */
package com.beldario.module.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.base.BaseMVPFragment;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.DividerListItemDecoration;
import com.beldario.module.user.adapter.MaterialExchangeAdapter;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.presenter.SilentPresenter;
import com.beldario.module.user.view.BasicView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class MaterialExchangeFragment extends BaseMVPFragment<SilentPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BasicView {
    /**
     * Static description of the onItemClick execution, built once in the static block and reused
     * to create a new join point on every click.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Registers onItemClick's signature details with an AspectJ Factory; the static block runs
     * this before any instance can receive a click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialExchangeFragment.java", MaterialExchangeFragment.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.beldario.module.user.fragment.MaterialExchangeFragment", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 99);
    }

    @BindView(R2.id.materialex_Refresh)
    SmartRefreshLayout materialexRefresh;
    @BindView(R2.id.recycler_materialex)
    RecyclerView materialexRecycler;
    @BindView(R2.id.empty_retry_view)
    RelativeLayout emptyView;
    @BindView(R2.id.no_data_redtv)
    TextView noRedtv;
    /**
     * Created in initData; showOrders and both click callbacks use it, so initData must have run
     * before them.
     */
    MaterialExchangeAdapter exchangeAdapter;
    /**
     * Backing list handed to the adapter; showOrders refills this same instance rather than
     * replacing it.
     */
    List<UserAccoutDetailsBean.OrdersBean> orders = new ArrayList<>();

    @Override
    protected SilentPresenter createPresenter() {
        return createExchangePresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can override this method to supply a different
     * SilentPresenter.
     */
    protected SilentPresenter createExchangePresenter() {
        return new SilentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_waterial_exchange;
    }

    @Override
    protected void initData() {
        // Refresh and load-more gestures are off, so the refresh layout acts only as a container
        // whose visibility showOrders toggles.
        materialexRefresh.setEnableRefresh(false);
        materialexRefresh.setEnableLoadMore(false);
        materialexRefresh.setEnableLoadMore(false);
        materialexRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        materialexRecycler.addItemDecoration(new DividerListItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        exchangeAdapter = new MaterialExchangeAdapter();
        // The fragment itself receives both child-view clicks and whole-row clicks from the
        // adapter.
        exchangeAdapter.setOnItemChildClickListener(this);
        exchangeAdapter.setOnItemClickListener(this);
        materialexRecycler.setAdapter(exchangeAdapter);
        orders.clear();
    }

    /**
     * Example: with a result of three entries and position 1, where entry 1 holds two orders, the
     * adapter gets those two orders and the empty view is hidden.
     */
    public void showOrders(List<UserAccoutDetailsBean> result, int position) {
        // The checks stop at the first true one, so a null or empty result never reaches get;
        // position itself is not range-checked and must be a valid index when result is non-empty.
        if (result == null || result.size() == 0 || result.get(position) == null || result.get(position).getOrders() == null || result.get(position).getOrders().size() == 0) {
            // Both branches hide noRedtv; only the empty view and the refresh layout swap
            // visibility.
            noRedtv.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            materialexRefresh.setVisibility(View.GONE);
        } else {
            // The order references are copied into the fragment's own list, so later changes to
            // the result list do not alter what the adapter holds.
            orders.clear();
            orders.addAll(result.get(position).getOrders());
            exchangeAdapter.setNewData(orders);
            emptyView.setVisibility(View.GONE);
            noRedtv.setVisibility(View.GONE);
            materialexRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row item is cast to OrdersBean, so the adapter must hold only that type.
        UserAccoutDetailsBean.OrdersBean item = (UserAccoutDetailsBean.OrdersBean) adapter.getItem(position);
        // Only the logistics button starts an activity here, passing the row's order id.
        if (view.getId() == R.id.tb_view_wuliu) {//查看物流
            StartActUtils.startActLogisticss(getActivity(), item.getOrderId());
        } else {
            int confirmReceipt = R.id.tb_confirm_receipt;
        }
    }

    /**
     * Static body of a row click that takes the fragment explicitly as its first parameter; it
     * opens the order screen for the clicked row's order id.
     */
    static final void handleItemClick(MaterialExchangeFragment fragment, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        UserAccoutDetailsBean.OrdersBean item = (UserAccoutDetailsBean.OrdersBean) adapter.getItem(position);
        StartActUtils.startActrder(fragment.getActivity(), item.getOrderId());
    }

    // 点击交由 ClickLimitAspect 处理后再执行 handleItemClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Each click gets a fresh join point carrying this fragment as both this and target,
            // plus the adapter, view and boxed position.
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The order here matches handleItemClick's parameters: fragment, adapter, view, boxed
            // position, join point.
            Object[] closureArgs = {this, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.processJoinPoint(new MaterialExchangeItemClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the handler, checked ones included, is rethrown
            // unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(...), since the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
