/*
 * Shows an account amount with a withdraw control and two record lists under tabs, all filled from
 * one presenter request. createPresenter goes through newPresenter, which also stores the
 * presenter in a field; initView later uses that field, so createPresenter must run before
 * initView. initView reads the token, sets up the list and tabs, and then calls loadCollection.
 * The result arrives in showCollection, which keeps both lists. Both showCollection and the tab
 * listener read selectedTab to choose which list the adapter shows. Tapping the empty view sends
 * the same request again.
 */
package com.beldario.module.user.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.listenner.OnBaseClickListener;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.user.adapter.ColleacionAdapter;
import com.beldario.module.user.bean.CollectionBean;
import com.beldario.module.user.view.CollectionContract;
import com.beldario.module.user.presenter.CollectionPresenter;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款提现
 */
@Route(path = "/user/CollectionActivity")
public class CollectionActivity extends BaseMVPActivity implements OnBaseClickListener, CollectionContract.View2 {
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.contentRecycleview)
    RecyclerView contentRecycleview;
    @BindView(R.id.empty_retry_view)
    RelativeLayout empty_retry_view;
    @BindView(R.id.back_left_ll)
    LinearLayout backLeftLl;
    @BindView(R.id.cstv_badge)
    CustomShapTextView cstvBadge;
    @BindView(R.id.ibtn_bar_left)
    ImageButton ibtnBarLeft;
    @BindView(R.id.ibtn_bar_right)
    ImageButton ibtnBarRight;
    @BindView(R.id.titlebar_line)
    View titlebarLine;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bar_left)
    TextView tvBarLeft;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;

    /**
     * Tab titles in index order, and the index is the selectedTab value: tab 0 shows coupons and
     * tab 1 shows orders.
     */
    private String[] titles = new String[]{"收款明细", "提现记录"};
    /**
     * Read once in initView and reused for every reload, including the retry in onViewClicked.
     */
    private String token = "";
    /**
     * Both lists start empty, so switching tabs before the first response shows the empty view
     * instead of passing null to the adapter; showCollection replaces both lists.
     */
    private List<CollectionBean.RecordBean> coupons = new ArrayList<>();
    private List<CollectionBean.RecordBean> orders = new ArrayList<>();
    private ColleacionAdapter adapter;
    private CollectionPresenter presenter;
    /**
     * Shared by the tab listener and showCollection, so a response that arrives after a tab switch
     * still fills the visible tab.
     */
    private int selectedTab = 0;

    @Override
    protected IPresenter createPresenter() {
        // Delegates so that the presenter field is set as a side effect.
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.user.R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        token = SharedPreferencesUtil.getToken();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ColleacionAdapter(mContext);
        contentRecycleview.setAdapter(adapter);
        // Item clicks come back to OnBaseItemClickListener, which does nothing.
        adapter.setOnClickListener(this);

        //为TabLayout添加tab名称
        for (int i = 0; i < titles.length; i++) {
            // Each tab is added first and then labelled by index, so getTabAt(i) finds the tab
            // that was just added.
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(titles[i]);
        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs only swaps already loaded data into the adapter and sends no new
                // request.
                selectedTab = tab.getPosition();
                if (selectedTab == 0) {
                    adapter.setData(coupons);
                    updateContentVisibility(coupons);
                } else if (selectedTab == 1) {
                    adapter.setData(orders);
                    updateContentVisibility(orders);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The request is sent after the listener is attached, so later tab switches read whatever
        // showCollection has stored.
        presenter.loadCollection(token);
    }

    /**
     * A null or empty list hides the list and shows the empty view, which also works as the retry
     * button.
     */
    private void updateContentVisibility(List<CollectionBean.RecordBean> data) {
        if (data == null || data.size() == 0) {
            contentRecycleview.setVisibility(View.GONE);
            empty_retry_view.setVisibility(View.VISIBLE);
        } else {
            contentRecycleview.setVisibility(View.VISIBLE);
            empty_retry_view.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps a reference for loadCollection calls in initView and onViewClicked.
     */
    protected CollectionPresenter newPresenter() {
        presenter = new CollectionPresenter();
        return presenter;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setBackText("业主收款提现")
                .setToolbarLitener(this)
                .setHasBack(true)
                .setHasSetting(false)
                .setHasSettingText(true)
                .build();
    }

    @Override
    public void OnBaseItemClickListener(int position, int clickType, int viewType) {

    }

    @Override
    public void showCollection(String msg, CollectionBean bean) {
        // The amount string is shown with the unit appended; for example, "12.50" becomes
        // "12.50元".
        number.setText(String.format("%s元", bean.getAmount()));
        // Only the exact strings "0.00" and "0" disable tixian; any other text leaves it enabled.
        if (bean.getAmount().equals("0.00") || bean.getAmount().equals("0")) {
            tixian.setEnabled(false);
        } else {
            tixian.setEnabled(true);
        }
        // Both lists are replaced by reference; if either is null, updateContentVisibility shows
        // the empty view for that tab.
        this.coupons = bean.getCoupons();
        this.orders = bean.getOrders();
        if (selectedTab == 0) {
            adapter.setData(coupons);
            updateContentVisibility(coupons);
        } else if (selectedTab == 1) {
            adapter.setData(orders);
            updateContentVisibility(orders);
        }
    }


    @Override
    public void showCollectionError(String msg) {
        // Failures only show a toast and leave the current lists and amount unchanged.
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Of the three bound views, only empty_retry_view has an action; taps on number and tixian do
     * nothing.
     */
    @OnClick({R.id.number, R.id.tixian, R.id.empty_retry_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.beldario.module.user.R.id.number) {
        } else if (id == com.beldario.module.user.R.id.tixian) {
        } else if (id == com.beldario.module.user.R.id.empty_retry_view) {
            presenter.loadCollection(token);
        }
    }


}
