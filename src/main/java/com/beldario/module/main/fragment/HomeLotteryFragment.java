/*
 * Shows one lottery's latest draw inside a home-screen tab and opens the lottery screen when it is
 * tapped. initData reads a HomeLotteryBean and a tab index from the fragment arguments, fills the
 * description and date text, and turns the draw numbers into LotteryItemBean items for a 10-column
 * grid adapter. Tapping an item calls HomelotteryItemClickListener, which logs an event chosen by
 * the tab index. That path and the layout click both open the login route when no token is stored,
 * and the lottery screen otherwise.
 */
package com.beldario.module.main.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseFragment;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.module.main.adapter.HomelotteryItemTextAdpter;
import com.beldario.module.main.adapter.listener.HomeLotteryClickListener;
import com.beldario.module.main.bean.HomeLotteryBean;
import com.beldario.module.main.bean.LotteryItemBean;
import com.beldario.sdfc.R;

import java.util.ArrayList;

public class HomeLotteryFragment extends BaseFragment implements HomeLotteryClickListener {

    @BindView(R.id.fra_home_lottery_ll)
    LinearLayout fra_home_lottery_ll;

    @BindView(2131493915)
    TextView tv_miaoshu;

    @BindView(2131493888)
    TextView tv_date;
    @BindView(R.id.home_text_ll)
    RecyclerView text_ll;

    HomeLotteryBean homeLotteryBean;

    HomelotteryItemTextAdpter lotteryAdapter;

    /**
     * Tab index read from the arguments in initData; it chooses which event name an item tap logs.
     */
    int Tab;

    /**
     * Returns an instance with no arguments, so the bundle that initData reads must be attached
     * before the fragment's view is set up.
     */
    public static HomeLotteryFragment newInstance() {
        HomeLotteryFragment fragment = new HomeLotteryFragment();
        return fragment;
    }

    @OnClick(2131493155)
    @ClickLimit(1000)
    public void onViewClicked(View view) {
        // The stored token is checked on each click. An empty token sends the user to the login
        // route and nothing else happens.
        if(view.getId() == R.id.fra_home_lottery_ll){
            if (TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
                StartActUtils.startAct("/main/LoginActivity");
                return;
            }
            StartActUtils.startLuckyLottery();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lottery;
    }

    @Override
    protected void initData() {
        // Ten spans per row, so with the default span of one per item, up to ten numbers fit on a
        // row before wrapping.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 10);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        text_ll.setLayoutManager(gridLayoutManager);

        // The adapter gets this fragment's handler as its callback, so a tap on any number runs
        // HomelotteryItemClickListener.
        lotteryAdapter = new HomelotteryItemTextAdpter(getContext(), this::HomelotteryItemClickListener);
        text_ll.setAdapter(lotteryAdapter);

        homeLotteryBean = (HomeLotteryBean) getArguments().getSerializable("key");
        // If the bundle has no "Tab" entry, getInt returns 0, which logs the same event as the
        // first tab.
        Tab = getArguments().getInt("Tab");

        // With no bean, no name or no draw data, the method returns after setting up the empty
        // grid, and the text views keep their layout values.
        if (homeLotteryBean == null || homeLotteryBean.getName() == null || homeLotteryBean.getKj() == null) {
            return;
        }
        text_ll.removeAllViews();
        HomeLotteryBean.KjBean kjBean = homeLotteryBean.getKj();
        if (kjBean.getKjIssue() != null && kjBean.getKjDate() != null) {
            // Fills the description with the lottery name and issue number from the format string;
            // the text is set only when both issue and date are present.
            tv_miaoshu.setText(String.format("%s第%s期开奖数据", homeLotteryBean.getName(), kjBean.getKjIssue()));
            tv_date.setText(kjBean.getKjDate());
        }

        ArrayList<LotteryItemBean> beans = new ArrayList<>();
        // Main numbers arrive as one space-separated string; for example "03 11 25" becomes three
        // type-1 items. Two spaces in a row would give an empty item between them.
        if (kjBean.getKjZNum() != null && !"".equals(kjBean.getKjZNum())) {
            for (String index : kjBean.getKjZNum().split(" ")) {
                LotteryItemBean bean = new LotteryItemBean();
                bean.setText(index);
                bean.setType(1);
                beans.add(bean);
            }
        }

        // The extra number is never split: the whole string becomes a single type-2 item placed
        // after the main numbers.
        if (kjBean.getKjTNum() != null && !"".equals(kjBean.getKjTNum())) {
            for (String index : new String[]{kjBean.getKjTNum()}) {
                LotteryItemBean bean = new LotteryItemBean();
                bean.setText(index);
                bean.setType(2);
                beans.add(bean);
            }
        }
        lotteryAdapter.setData(beans);
    }


    @Override
    public void HomelotteryItemClickListener() {
        // Tabs 2 and 3 log the same event name; any index outside 0 to 3 logs nothing but still
        // goes on to the login check below.
        switch (Tab) {
            case 0:
                UmengAgentUtil.onEvent(getActivity(), "button_index-shuangseqiu");
                break;
            case 1:
                UmengAgentUtil.onEvent(getActivity(), "button_index-3d");
                break;
            case 2:
                UmengAgentUtil.onEvent(getActivity(), "button_index-qilecai");
                break;
            case 3:
                UmengAgentUtil.onEvent(getActivity(), "button_index-qilecai");
                break;
        }
        if (TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
            StartActUtils.startAct("/main/LoginActivity");
            return;
        }
        StartActUtils.startLuckyLottery();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs each visibility change after the base class has handled it.
        Logger.logjxxline(143, isVisibleToUser + "    ");
    }
}
