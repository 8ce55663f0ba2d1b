/*
 * Shows the user's shipping addresses in a list with swipe actions and pull-to-refresh, and lets
 * the user delete, edit or add an address, or pick one. ShippingListPresenter reloads the list on
 * every onResume, on each refresh, and when the empty image is tapped to retry. It answers through
 * showAddresses, which marks the entry whose id equals selectedId and hands the list to the
 * adapter. A swipe delete asks the presenter to delete the address and then removes the row
 * locally. When state is "ShippingAddresActivity", tapping a row returns that address to the
 * caller with result code 1009.
 */
package com.beldario.module.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.ShippingAddresAdapter;
import com.beldario.module.user.bean.ShippingAddresBean;
import com.beldario.module.user.presenter.ShippingListPresenter;
import com.beldario.module.user.view.ShippingAddressEditContract;
import com.beldario.sdfc.R;

import java.util.List;

/**
 * description ：收货地址
 */
@Route(path = "/user/activity/ShippingAddresActivity")
public class ShippingAddresActivity extends BaseMVPActivity implements BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemClickListener, OnRefreshListener, ShippingAddressEditContract.View2 {


    @BindView(R2.id.bt_add_addres)
    TextView btAddAddres;

    @BindView(R2.id.recycler_shipping_addre)
    SwipeRecyclerView mRecyclerAddre;

    @BindView(R2.id.refresh)
    SmartRefreshLayout mRefresh;
    private ShippingAddresAdapter addressAdapter;
    /**
     * Last list passed to showAddresses, or null before the first load, so the adapter built in
     * initView starts with null data.
     */
    private List<ShippingAddresBean.DataBean> addressList;
    /**
     * Must be empty, null or a decimal integer string, because showAddresses runs Integer.parseInt
     * on any other value.
     */
    @Autowired(name = "id")
    String selectedId = "";
    @BindView(R.id.img_undata)
    ImageView imgUndata;
    /**
     * Only the value "ShippingAddresActivity" turns on selection mode in onItemClick; any other
     * value leaves row taps inert.
     */
    @Autowired(name = "type")
    String state = "";

    @Override
    protected IPresenter createPresenter() {
        return createAddressPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setTitleSize(20)
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setToolbarLitener(this)
                .setBackText("收货地址")
                .build();
    }


    @Override
    protected int getLayoutResId() {
        return com.beldario.module.user.R.layout.activity_shipping_addres;
    }

    protected ShippingListPresenter createAddressPresenter() {
        return new ShippingListPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ShippingListPresenter) presenter).loadShippingList();
    }

    @Override
    protected void initView() {
        Logger.i("实物奖发来贺电  state:" + state + " ---- " + selectedId);
        mRecyclerAddre.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置条目的侧滑菜单
        initSwipeMenu();
        // Pull-down refresh is the only gesture, because load-more is switched off.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(this);
        // At this point addressList is normally still null, so rows only appear after
        // showAddresses calls setNewData.
        addressAdapter = new ShippingAddresAdapter(addressList);
        addressAdapter.setOnItemChildClickListener(this);
        addressAdapter.setOnItemClickListener(this);
        mRecyclerAddre.setAdapter(addressAdapter);
    }

    /**
     * description ：侧滑菜单设置
     */
    private void initSwipeMenu() {
        //创建侧滑链表布局
        mRecyclerAddre.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            createSwipeMenu(leftMenu, rightMenu, position);
        });
        //设置滑动侧滑菜单监听
        mRecyclerAddre.setOnItemMenuClickListener((menuBridge, position) -> {
            onSwipeMenuItemClick(menuBridge, position);//点击侧滑菜单条目的事件处理
        });
    }

    /**
     * description ：创建侧滑菜单
     *
     * @param leftMenu  左侧滑菜单布局
     * @param rightMenu 右侧滑菜单布局
     * @param position  条目位置
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        /**
         * 每创建一个条目创建一个滑动菜单，
         * 也就是MenuItem，但是一个完整的侧滑菜单会有Menu布局，及允许有多个是MenuItem，
         */
        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        deleteItem.setText("删除")
                .setBackgroundColor(getResources().getColor(com.beldario.module.user.R.color.red_600))
                .setTextColor(Color.WHITE)
                .setTextSize(15)
                .setWidth(250)
                .setHeight(-1);
        // Only one item is added, on the right, so the delete item is menu position 0 in
        // onSwipeMenuItemClick.
        rightMenu.addMenuItem(deleteItem);
    }

    /**
     * description ：侧滑菜单的点击实现
     */
    private void onSwipeMenuItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // menuBridge.getPosition() is the index of the tapped item inside the swipe menu, while
        // adapterPosition is the row index. With one menu item, only branch 0 is reachable.
        menuBridge.closeMenu();
        if (menuBridge.getPosition() == 0) {
            // ds is the adapter's own list. The id is read before the row is removed. For example,
            // with rows [A, B, C], deleting position 1 sends B's id, leaves [A, C], and shows the
            // add button again because 2 is below 3.
            List<ShippingAddresBean.DataBean> ds = addressAdapter.getData();
            ((ShippingListPresenter) presenter).deleteShippingAddress(String.valueOf(ds.get(adapterPosition).getId()));
            //删除数据源
            ds.remove(adapterPosition);
            updateAddButton(ds.size());
            // When the last row is deleted, setNewData is skipped and the empty image, which also
            // serves as the retry button, takes the list's place.
            if (ds.size() > 0) {
                imgUndata.setVisibility(View.GONE);
                mRecyclerAddre.setVisibility(View.VISIBLE);
                addressAdapter.setNewData(ds);
            } else {
                imgUndata.setVisibility(View.VISIBLE);
                mRecyclerAddre.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.show("点击编辑第:" + adapterPosition + "条");
        }
    }


    @OnClick({R.id.bt_add_addres, R.id.img_undata})
    @ClickLimit
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The add button opens the edit screen with no extras, which the existing comment marks as
        // adding a new address.
        if (viewId == com.beldario.module.user.R.id.bt_add_addres) {
            //新增收获地址
            StartActUtils.startAct("/user/activity/EditAddresActivity");

        } else if (viewId == com.beldario.module.user.R.id.img_undata) {
            //数据加载失败，点击重新加载
            ((ShippingListPresenter) presenter).loadShippingList();
        }
    }

    @Override
    @ClickLimit
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == com.beldario.module.user.R.id.tv_edit) {
            ShippingAddresBean.DataBean addresBean = (ShippingAddresBean.DataBean) adapter.getItem(position);
            String address = addresBean.getUserAddress();
            // The address is split at its first "-". The part before becomes "mTrim" (the region)
            // and the part after becomes "mAddress" (the detail). For example, "A B C-Road 1"
            // gives "A B C" and "Road 1". Without a "-", both values are "".
            int trim = addresBean.getUserAddress().indexOf("-");
            ARouter.getInstance()
                    .build("/user/activity/EditAddresActivity")
                    .withString("nameUser", addresBean.getUserName())
                    .withString("mNumber", addresBean.getUserPhone())
                    .withString("mAddress", trim != -1 ? address.substring(trim + 1) : "")//详细地址
                    .withString("mTrim", trim != -1 ? address.substring(0, trim) : "")//省市区
                    .withString("mId", String.valueOf(addresBean.getId()))
                    .withBoolean("isSelect", addresBean.getState() == 1 ? true : false)
                    .withBoolean("isShowdelete", true)
                    .navigation();

        }
    }

    @Override
    @ClickLimit
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //选择地址模式下返回所选条目
        if ("ShippingAddresActivity".equals(state)) {
            ShippingAddresBean.DataBean item = (ShippingAddresBean.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key", item);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(1009, intent);
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((ShippingListPresenter) presenter).loadShippingList();
    }

    @Override
    public void showAddresses(List<ShippingAddresBean.DataBean> addressList) {
        // Kept even when null or empty, so the field always mirrors the last load.
        this.addressList = addressList;
        if (addressList != null && addressList.size() > 0) {
            imgUndata.setVisibility(View.GONE);
            mRecyclerAddre.setVisibility(View.VISIBLE);
            updateAddButton(addressList.size());
            // A null or empty selectedId becomes -1, so no entry is marked unless an id equals -1.
            // For example, "12" selects only the entry with id 12 and clears every other entry's
            // flag.
            int id = selectedId != null && !selectedId.isEmpty() ? Integer.parseInt(selectedId) : -1;
            for (ShippingAddresBean.DataBean da : addressList) {
                if (da.getId() == id) {
                    da.setSelect(true);
                } else {
                    da.setSelect(false);
                }
            }
            addressAdapter.setNewData(addressList);
        } else {
            imgUndata.setVisibility(View.VISIBLE);
            mRecyclerAddre.setVisibility(View.GONE);
            updateAddButton(0);
        }
    }

    /**
     * description ：添加新地址的条目  最多只有三条数据
     */
    private void updateAddButton(int size) {
        // Three or more addresses hide the add button, so a count of 3 hides it and a count of 2
        // shows it.
        if (size >= 3) {
            btAddAddres.setVisibility(View.GONE);
        } else {
            btAddAddres.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showSetDefaultError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showDeleteError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends any pull-to-refresh started in onRefresh, after the base class's own handling.
        mRefresh.finishRefresh();
    }
}
