/*
 * Shows a paged honor ranking inside RecomHallActivity, filtered by a drop-down menu item, a city
 * or province toggle and the "type" argument. A request is sent by loadData, reloadData, a menu
 * pick or a toggle, each with page reset to 1. The presenter answers through showHonorInfo or
 * showHonorDetail for a first page and showHonorList for each later page. The page, areaType and
 * selectedId fields are shared by all of these paths, so every request carries the current filter.
 * The countdown view runs only while the server time is inside the config window, and onTimerEnd
 * or an out-of-window result switches the header to the end tip.
 */
package com.beldario.module.interaction.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.ViewClickUitil;
import com.beldario.conmonbase.widget.timer.CountDownView;
import com.beldario.conmonbase.widget.timer.OnCountDownTimerCallback;
import com.beldario.module.interaction.R2;
import com.beldario.module.interaction.activity.MyHonorActivity;
import com.beldario.module.interaction.activity.RecomHallActivity;
import com.beldario.module.interaction.adapter.HonorAdapter;
import com.beldario.module.interaction.adapter.MenuSSQAdapter;
import com.beldario.module.interaction.bean.HonorBean;
import com.beldario.module.interaction.bean.HonorSSQDropBean;
import com.beldario.module.interaction.listener.DropDataListener;
import com.beldario.module.interaction.presenter.HonorPresenter;
import com.beldario.module.interaction.view.HonorContract;
import com.beldario.conmonbase.widget.spinner.ShopRecomSpinner;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the presenter's view callback, the click handler for the hall button and area toggles,
 * and the countdown callback for onTick and onTimerEnd.
 */
public class HonorFragment extends BaseLazyFragment implements View.OnClickListener, HonorContract.HonorView, OnCountDownTimerCallback {

    @BindView(R.id.honor_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.honor_recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.head_honor_count_down)
    CountDownView countHonorDownView;
    @BindString(R2.string.text_honortip)
    String textHonorTip;

    @BindView(R2.id.progressBar)
    ProgressBar progressBar;

    private HonorAdapter honorAdapter;
    /**
     * Read from the "type" argument in initData and passed unchanged to every presenter request.
     */
    private int type;
    /**
     * Rows shown by the adapter: a first-page result clears it, and each load-more page is
     * appended to it.
     */
    private List<HonorBean.DataBeanX.DataBean> mData;
    /**
     * Next page to request: set to 1 before each first-page request and raised by one after each
     * page that has rows, so after the first page load-more asks for page 2.
     */
    private int page = 1;
    /**
     * 1 selects city scope and 2 selects province scope; under 2 the city id is sent as null.
     */
    private int areaType = 1;

    @BindView(R.id.foot_btn_hall)
    Button btnHall;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.honor_root_head)
    LinearLayout rootHead;
    @BindView(R.id.honor_root_foot)
    LinearLayout rootFoot;
    @BindView(R.id.foot_tv_content)
    TextView tvFootContent;
    @BindView(R.id.foot_tv_current)
    TextView tvFootCurrent;


    @BindView(R2.id.tv_empty_msg)
    TextView tvEmptyMsg;
    @BindView(R.id.honor_empty)
    RelativeLayout honorEmpty;


    /**
     * Text color for the selected area toggle.
     */
    @BindColor(R.color.color_hometab_bg)
    int white;

    /**
     * Text color for the unselected area toggle.
     */
    @BindColor(R.color.colorTabTextUnSelect)
    int black;

    @Override
    public IPresenter createPresenter() {
        return createHonorPresenter();
    }
    /**
     * initData reads "type" back from the arguments bundle, so instances should be built through
     * this factory.
     */
    public static HonorFragment newInstance(int type) {
        HonorFragment fragment = new HonorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter is cast to HonorPresenter throughout the class, so it must be of this type.
     */
    public HonorPresenter createHonorPresenter() {
        return new HonorPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.interaction.R.layout.fragment_honor;
    }

    @Override
    protected void initData() {
        progressBar.setVisibility(View.GONE);
        type = getArguments().getInt("type");
        Logger.i("双色球2 荣誉榜 type:" + type);
        mData = new ArrayList<>();
        // Pull-down refresh is off, and only load-more at the bottom triggers paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the current page value, which the previous result already advanced,
                // with the same menu item and area filter as the first page.
                Logger.i("page:=" + page);
                ((HonorPresenter) presenter).loadHonorList(selectedId, type, page, areaType == 2 ? null : RecomHallActivity.getCityId(),
                        areaType);
            }
        });
        // Routes countdown ticks and the end event to onTick and onTimerEnd here.
        countHonorDownView.setOnCallback(this);
        honorAdapter = new HonorAdapter(getActivity());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(honorAdapter);
        btnHall.setOnClickListener(this);

        // 城市
        tvCity.setOnClickListener(this);
        // 省一级
        tvProvince.setOnClickListener(this);

        menuAdapter = new MenuSSQAdapter(getActivity());
        menuAdapter.setOnClickListener(new DropDataListener() {
            @Override
            public void onDropDataReceived(HonorSSQDropBean.DataBean dataBean) {
                // The handler goes on only when ViewClickUitil.isFastClick() returns true.
                if (!ViewClickUitil.isFastClick()) {
                    return;
                }
                page = 1;
                // The choice is kept so that later load-more, toggle and reload requests keep
                // filtering by this item.
                selectedId = dataBean.getId();
                ((HonorPresenter) presenter).loadHonorData(dataBean.getId(),type, page, areaType == 2 ? null : RecomHallActivity.getCityId(),
                        areaType);

                shopSpinner.dismiss();
            }
        });
        // The popup is shown below rootHead when the week header is tapped, and it lists the items
        // set by showDropDown.
        shopSpinner = new ShopRecomSpinner(getActivity(), menuAdapter);
        shopSpinner.setPopupWindowFullScreen(false);
        shopSpinner.setPopupGravity(Gravity.BOTTOM);
        shopSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        ((HonorPresenter) presenter).loadDropList();
    }

    private MenuSSQAdapter menuAdapter;
    @BindView(R.id.all_city)
    TextView tvCity;
    @BindView(R.id.all_province)
    TextView tvProvince;
    @BindDrawable(R.drawable.btn_province_false_text_bg)
    Drawable tvProvinceFalseDra;
    @BindDrawable(R.drawable.btn_city_text_bg)
    Drawable tvCityDra;// 全市选中
    @BindDrawable(R.drawable.btn_city_text_false_bg)
    Drawable tvCityFalseDra;// 全市非选中
    @BindDrawable(R.drawable.btn_province_text_bg)
    Drawable tvProvinceDra;
    ShopRecomSpinner shopSpinner;
    /**
     * Stays null until a menu item is picked and is passed as is to the presenter.
     */
    private String selectedId;


    /**
     * Handles a first-page result: it fills the footer rank line and the week header with its
     * countdown, then replaces the list rows.
     */
    @Override
    public void showHonorInfo(HonorBean.DataBeanX dataEntity) {
        rootHead.setVisibility(View.VISIBLE);
        rootFoot.setVisibility(View.VISIBLE);
        String userRank = dataEntity.getUserRank();
        // A null or empty rank shows the no-rank text instead of the formatted one.
        if (TextUtils.isEmpty(userRank)) {
            tvFootContent.setText(textUnContent);
        } else {
            String format = String.format(textContent, userRank);
            Spannable sp = new SpannableString(format);
            // Colors from the sixth character to the end in red, so the formatted text must be at
            // least five characters long or setSpan throws.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 5, format.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFootContent.setText(sp);
        }
        HonorBean.DataBeanX.ConfigBean config = dataEntity.getConfig();
        if (config != null) {
            tvWeek.setText(String.format(textHonorTip, config.getName()));
            ivHeadIcon.setVisibility(View.VISIBLE);
            tvFootCurrent.setText("周周有奖励，最高可中万元大奖，详情请见活动规则。");
            // The listener is set again on each result, and the new one replaces the previous one.
            rootHeadWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopSpinner.showPopupWindow(rootHead);
                }
            });

            //将服务器传回来的数据转换成毫秒，然后再进行倒计时
            //当前时间转成毫秒
            long dateMillis = TimeUtils.string2Millis(dataEntity.getServerDate());
            //开始时间转成毫秒
            long beginTimeMillis = TimeUtils.string2Millis(config.getBeginTime());

            //得到结束时间的毫秒数
            long endTimeMillis = TimeUtils.string2Millis(config.getEndTime());
            // The window includes its start and excludes its end: with begin 1000, end 5000 and
            // server time 3000, the countdown runs with totalDuration 4000.0 and starts at 2000
            // ms.
            if (dateMillis >= beginTimeMillis && dateMillis < endTimeMillis) {
                countHonorDownView.setVisibility(View.VISIBLE);

                headTipText = textHead;
                totalDuration = Long.valueOf(endTimeMillis - beginTimeMillis).doubleValue();
                // Any earlier run is stopped first so the view counts from this result's remaining
                // time.
                countHonorDownView.stop();
                countHonorDownView.start(endTimeMillis - dateMillis);
            } else {
                // The server time is before the start or at or past the end, so the header shows
                // the end tip and the timer is hidden.
                headTipText = textTipEnd;
                countHonorDownView.setVisibility(View.GONE);
            }
            tvHeadTip.setText(headTipText);
        }
        List<HonorBean.DataBeanX.DataBean> data = dataEntity.getData();
        // Old rows are dropped even when the new page is empty, and in that case the list area is
        // hidden instead of updated.
        mData.clear();
        if (data != null && !data.isEmpty()) {
            refreshLayout.setVisibility(View.VISIBLE);
            honorEmpty.setVisibility(View.GONE);
            page++;
            mData.addAll(data);
            honorAdapter.setData(mData);
        } else {
            refreshLayout.setVisibility(View.GONE);
            honorEmpty.setVisibility(View.VISIBLE);
        }
    }


    private String headTipText;
    private String kjZNum;
    private String kjTNum;
    /**
     * Set only when the server time is inside the window; onTick divides by it.
     */
    Double totalDuration;

    /**
     * Lazy-load entry: it casts the host to RecomHallActivity and does nothing if there is no
     * activity or presenter yet.
     */
    @Override
    protected void loadData() {
        RecomHallActivity hallActivity = (RecomHallActivity) getActivity();
        if (hallActivity != null) {
            Logger.i("荣誉榜");
            // The two values are copied from the host activity on each load.
            kjZNum = hallActivity.getKjZNum();
            kjTNum = hallActivity.getKjTNum();
            if (presenter != null) {
                page = 1;
                ((HonorPresenter) presenter).loadHonorData(selectedId, type, page, areaType == 2 ? null : RecomHallActivity.getCityId(),
                        areaType);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The header is left as it is, and only the list and footer give way to the empty view.
        refreshLayout.setVisibility(View.GONE);
        honorEmpty.setVisibility(View.VISIBLE);
        rootFoot.setVisibility(View.GONE);
    }

    /**
     * Runs the same steps as showHonorInfo for a first-page result, so a change to one usually
     * needs the same change in the other.
     */
    @Override
    public void showHonorDetail(HonorBean.DataBeanX data) {
        rootHead.setVisibility(View.VISIBLE);
        rootFoot.setVisibility(View.VISIBLE);

        String userRank = data.getUserRank();
        if (TextUtils.isEmpty(userRank)) {
            tvFootContent.setText(textUnContent);
        } else {
            String format = String.format(textContent, userRank);
            Spannable sp = new SpannableString(format);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 5, format.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFootContent.setText(sp);
        }
        HonorBean.DataBeanX.ConfigBean config = data.getConfig();
        if (config != null) {
            tvWeek.setText(String.format(textHonorTip, config.getName()));
            ivHeadIcon.setVisibility(View.VISIBLE);
            tvFootCurrent.setText("周周有奖励，最高可中万元大奖，详情请见活动规则。");
            rootHeadWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopSpinner.showPopupWindow(rootHead);
                }
            });

            //将服务器传回来的数据转换成毫秒，然后再进行倒计时
            //当前时间转成毫秒
            long dateMillis = TimeUtils.string2Millis(data.getServerDate());
            //开始时间转成毫秒
            long beginTimeMillis = TimeUtils.string2Millis(config.getBeginTime());

            //得到结束时间的毫秒数
            long endTimeMillis = TimeUtils.string2Millis(config.getEndTime());
            if (dateMillis >= beginTimeMillis && dateMillis < endTimeMillis) {
                countHonorDownView.setVisibility(View.VISIBLE);

                headTipText = textHead;
                totalDuration = Long.valueOf(endTimeMillis - beginTimeMillis).doubleValue();
                countHonorDownView.stop();
                countHonorDownView.start(endTimeMillis - dateMillis);
            } else {
                headTipText = textTipEnd;
                countHonorDownView.setVisibility(View.GONE);
            }
            tvHeadTip.setText(headTipText);
        }
        List<HonorBean.DataBeanX.DataBean> dataBeans = data.getData();
        mData.clear();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            refreshLayout.setVisibility(View.VISIBLE);
            honorEmpty.setVisibility(View.GONE);
            page++;
            mData.addAll(dataBeans);
            honorAdapter.setData(mData);
        } else {
            refreshLayout.setVisibility(View.GONE);
            honorEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Load-more result: rows are appended without clearing, and the page is advanced for the next
     * request.
     */
    @Override
    public void showHonorList(List<HonorBean.DataBeanX.DataBean> datas) {
        page++;
        mData.addAll(datas);
        honorAdapter.setData(mData);
    }

    @Override
    public void showNotice(String msg) {

    }

    /**
     * Replaces the drop-down menu items with the list from loadDropList.
     */
    @Override
    public void showDropDown(List<HonorSSQDropBean.DataBean> list) {
        Logger.i("onDropDownDataSuccess:" + list.size());
        menuAdapter.setData(list);
    }

    /**
     * The hall button opens MyHonorActivity. Each area toggle swaps the two buttons' backgrounds
     * and text colors, then reloads page 1 through loadHonorInfo.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.beldario.module.interaction.R.id.foot_btn_hall) {
            startActivity(new Intent(getActivity(), MyHonorActivity.class));
        }else   if (id == com.beldario.module.interaction.R.id.all_city) {
            areaType = 1;
            tvCity.setBackground(tvCityDra);
            tvCity.setTextColor(white);
            tvProvince.setTextColor(black);
            tvProvince.setBackground(tvProvinceFalseDra);
            page = 1;
            ((HonorPresenter) presenter).loadHonorInfo(selectedId,type, page, RecomHallActivity.getCityId(),
                    areaType);
        } else if (id == com.beldario.module.interaction.R.id.all_province) {
            areaType = 2;
            tvCity.setBackground(tvCityFalseDra);
            tvCity.setTextColor(black);
            tvProvince.setTextColor(white);
            tvProvince.setBackground(tvProvinceDra);
            page = 1;
            ((HonorPresenter) presenter).loadHonorInfo(selectedId,type, page, null,
                    areaType);
        }
    }
    @BindView(R2.id.root_head_week)
    LinearLayout rootHeadWeek;
    @BindDrawable(R.drawable.ic_menu_down)
    Drawable drwDowm;

    /**
     * Ends both the refresh and load-more animations after any request; the null check covers
     * calls made when the view is not bound.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before the superclass teardown runs.
        if (countHonorDownView != null) {
            countHonorDownView.stop();
        }
        super.onDestroy();

    }

    /**
     * Called when the countdown reaches zero: it hides the timer and shows the end tip; the null
     * checks cover views that are no longer bound.
     */
    @Override
    public void onTimerEnd() {
        if (tvHeadTip != null && countHonorDownView != null) {
            countHonorDownView.setVisibility(View.GONE);
            headTipText = textTipEnd;
            tvHeadTip.setText(headTipText);
        }
    }

    /**
     * Reloads page 1 with the current menu item, area and type; needRefresh and phone do not
     * affect the request.
     */
    public void reloadData(boolean needRefresh, String phone) {
        if (presenter != null) {
            page = 1;
            ((HonorPresenter) presenter).loadHonorData(selectedId, type, page, areaType == 2 ? null : RecomHallActivity.getCityId(),
                    areaType);
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time as a percentage of the whole window, rounded up: 2000 ms left of
        // 4000.0 gives ceil(50.0) = 50.
        Double aDouble = Double.valueOf(Long.valueOf(millisUntilFinished).doubleValue());
        double ceil = Math.ceil(aDouble / totalDuration * 100);
    }

    /**
     * Header line that shows either the running tip or the end tip.
     */
    @BindView(R2.id.tv_head_tip)
    TextView tvHeadTip;
    @BindString(R2.string.text_sep_head_tip)
    String textHead;
    @BindString(R2.string.text_sep_end_tip)
    String textTipEnd;
    @BindString(R2.string.text_honor_uncontent)
    String textUnContent;
    /**
     * Format string that receives the user's rank in the footer.
     */
    @BindString(R2.string.text_sep_content)
    String textContent;
    @BindString(R2.string.text_sep_dateDesc)
    String textDateDesc;
}
