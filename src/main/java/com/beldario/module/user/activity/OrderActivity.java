/*
 * Shows one order's details. initView sets up the prize list and asks the presenter to load the
 * order for the stored token and orderId. The presenter answers through showOrder, which fills the
 * text views and the list, and getStatusText turns the numeric status into display text.
 */
package com.beldario.module.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.OrderAdapter;
import com.beldario.module.user.adapter.SelectAddresAdapter;
import com.beldario.module.user.bean.OrderBean;
import com.beldario.module.user.presenter.OrderPresenter;
import com.beldario.module.user.view.OrderContract;

/**
 * Route path through which other modules open this screen; the caller supplies the order id as the
 * "id" extra.
 */
@Route(path = "/user/OrderActivity")
public class OrderActivity extends BaseMVPActivity implements SelectAddresAdapter.SelectionListener,OrderContract.View2 {

    @BindView(R2.id.tv_order_id)
    TextView tvNumbering;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_status_lo)
    TextView tvStatus;
    @BindView(R2.id.tv_brand)
    TextView tvBrand;
    @BindView(R2.id.tv_mailno)
    TextView tvNumber;
    @BindView(R2.id.tv_name_lo)
    TextView tvName;
    @BindView(R2.id.tv_phone_lo)
    TextView tvPhone;
    @BindView(R2.id.tv_addres_lo)
    TextView tvAddres;

    @BindView(R2.id.recycler_select_addre)
    RecyclerView mRecycler;

    private OrderAdapter adapter;
    /**
     * The order to load. It must hold the routed "id" extra before initView runs, because initView
     * passes it straight to the presenter.
     */
    @Autowired(name = "id")
    String orderId="";

    /**
     * Delegates to createOrderPresenter, so presenter is an OrderPresenter, which the cast in
     * initView requires.
     */
    @Override
    protected IPresenter createPresenter() {
        return createOrderPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        String s = SharedPreferencesUtil.getToken();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        // The adapter must be attached before loadOrder, because showOrder writes the prizes into
        // it.
        adapter = new OrderAdapter();
        mRecycler.setAdapter(adapter);

        ((OrderPresenter)presenter).loadOrder(s,orderId);
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setBackText("订单详情")
                .setToolbarLitener(OrderActivity.this)
                .setHasBack(true)
                .build();
    }


    protected OrderPresenter createOrderPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void inquireSelectNum() {

    }


    @Override
    public void showOrder(OrderBean m) {
        adapter.setNewData(m.getPrizes());

        tvNumbering.setText(m.getOrderid());
        tvTime.setText(m.getCreateTime());
        tvStatus.setText(getStatusText(m.getStatus()));
        // An empty courier name or tracking number shows the placeholder "暂无" instead of a blank.
        tvBrand.setText(m.getMailname().isEmpty()?"暂无":m.getMailname());
        tvNumber.setText(m.getMailno().isEmpty()?"暂无":m.getMailno());
        tvName.setText(m.getUsername());
        tvPhone.setText(m.getPhone());
        tvAddres.setText(m.getAddress());
        adapter.setNewData(m.getPrizes());
    }

    /**
     * Maps status codes 0 to 4 to fixed labels; for example, 2 gives "已取件". Any other value, such
     * as -1 or 5, falls through to "异常".
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return "客服受理中";
            case 1:
                return "已发货";
            case 2:
                return "已取件";
            case 3:
                return "已收货";
            case 4:
                return "已完成";
            default:
                return "异常";
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

}
