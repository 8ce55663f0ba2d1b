/*
 * Shows a vertical list of NewsInfoBean articles for a config id and the stored city, loaded in
 * pages through NewsInfoPresenter. Three header menus (likes, publish time, reads) each open a
 * popup list of two options. Choosing an option sets the single shared sortValue, resets the other
 * two headers and reloads from page 1. Refresh, load-more, retry and sort changes all send
 * sortValue with the page counter. The counter advances on each successful response and goes back
 * to 1 before any first-page request. Tapping an article opens a web view whose URL is built from
 * the article id and the stored token.
 */
package com.beldario.module.information.mvp.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.annotation.SingleClick;
import com.beldario.conmonbase.base.BaseMVPFragment;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.spinner.ShopRecomSpinner;
import com.beldario.module.information.R2;
import com.beldario.module.information.mvp.adapter.InfosAdapter;
import com.beldario.module.information.mvp.adapter.MenuInfoAdapter;
import com.beldario.module.information.mvp.adapter.listener.CompetitionItemClickListener;
import com.beldario.module.information.mvp.adapter.listener.MenuInfoClickListener;
import com.beldario.module.information.mvp.bean.MenuSortBean;
import com.beldario.module.information.mvp.bean.NewsInfoBean;
import com.beldario.module.information.mvp.presenter.NewsInfoPresenter;
import com.beldario.module.information.mvp.view.NewsInfoContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class InfosFragment extends BaseMVPFragment implements CompetitionItemClickListener ,NewsInfoContract.NewsInfoView {

    @BindView(R2.id.infos_recycler)
    RecyclerView recycler;
    @BindView(R2.id.infos_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.tv_give)
    TextView tvGive;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_read)
    TextView tvRead;
    @BindView(R2.id.iv_give)
    ImageView ivGive;
    @BindView(R2.id.iv_time)
    ImageView ivTime;
    @BindView(R2.id.iv_read)
    ImageView ivRead;
    /**
     * The normal color is applied when a popup closes, and the select color when an option in it
     * is chosen.
     */
    @BindColor(R.color.colorWidely)
    int colorMenuNormal;
    @BindColor(R.color.colorDividerLine)
    int colorMenuSelect;
    @BindDrawable(R.drawable.ic_menu_down)
    Drawable icDown;
    @BindDrawable(R.drawable.ic_menu_up)
    Drawable icUp;
    /**
     * These default header labels are put back on the other two headers whenever an option is
     * chosen in one menu.
     */
    @BindString(R2.string.discuss_hint_text)
    String textGive;
    @BindString(R2.string.discuss_hint_text2)
    String textTime;
    @BindString(R2.string.discuss_hint_text1)
    String textRead;

    @BindView(R2.id.view_line)
    View viewLine;
    /**
     * Each of the three menus has its own option list, adapter and popup, and all of them are
     * built in initData. The lists are kept so that choosing in one menu can clear the selection
     * flags of the other two.
     */
    private MenuInfoAdapter giveSortAdapter;//点赞数
    private MenuInfoAdapter timeSortAdapter;//发布时间
    private MenuInfoAdapter readSortAdapter;//阅读量
    private ShopRecomSpinner giveSpinner;
    private ShopRecomSpinner timeSpinner;
    private ShopRecomSpinner readSpinner;
    private List<MenuSortBean> giveSortItems;
    private List<MenuSortBean> timeSortItems;
    private List<MenuSortBean> readSortItems;

    private List<NewsInfoBean.ItemsBean> mData=new ArrayList<>();
    private InfosAdapter infosAdapter;
    /**
     * Next page to request. It starts at 1, a successful response adds 1, and refresh, retry or a
     * new sort set it back to 1.
     */
    private int page=1;
    private String configId;
    private String cityId;
    /**
     * Only one sort is active at a time, since each choice replaces this value. Until an option is
     * picked, requests send this initial value.
     */
    private String sortValue="";
    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    protected NewsInfoPresenter newPresenter() {
        return new NewsInfoPresenter();
    }

    public static InfosFragment newInstance(String id){
        InfosFragment fragment=new InfosFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.information.R.layout.fragment_infos;
    }

    @Override
    protected void initData() {
        configId=getArguments().getString("id");
        cityId= SharedPreferencesUtil.getCityID();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        infosAdapter=new InfosAdapter(getActivity());
        infosAdapter.setOnClickListener(this);
        recycler.setAdapter(infosAdapter);
        // The adapter receives mData before any response, so the list starts out empty.
        infosAdapter.setData(mData);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current sort and only starts the pages again.
                page=1;
                ((NewsInfoPresenter) presenter).loadNewsInfo(cityId,configId,page,sortValue);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((NewsInfoPresenter) presenter).loadNewsInfoDetail(cityId,configId,page,sortValue);
            }
        });

        ((NewsInfoPresenter) presenter).loadNewsInfo(cityId,configId,page,sortValue);

        giveSortItems = new ArrayList<>();
        // Each option has a label, which getKey returns and which the header shows once chosen,
        // and a code, which getValue returns and which is sent as sortValue.
        giveSortItems.add(new MenuSortBean(false,"从高到低","4"));
        giveSortItems.add(new MenuSortBean(false,"从低到高","3"));
        giveSortAdapter = new MenuInfoAdapter(getActivity());
        giveSortAdapter.setData(giveSortItems);
        giveSortAdapter.setOnClickListener(new MenuInfoClickListener() {

            @Override
            public void onItemClick(MenuSortBean sortBean) {
                // Steps: take the code, close this popup, clear the selection flags of the other
                // two menus and restore their default labels, reset the page, show the chosen
                // label in the select color, then reload. For example, choosing a like option
                // after a time option puts textTime back on the time header and replaces the time
                // code in sortValue.
                sortValue=sortBean.getValue();
                giveSpinner.dismiss();
                for (MenuSortBean timeBean:timeSortItems) {
                    timeBean.setSelect(false);
                }
                timeSortAdapter.notifyDataSetChanged();
                tvTime.setText(textTime);

                for (MenuSortBean readBean:readSortItems) {
                    readBean.setSelect(false);
                }
                readSortAdapter.notifyDataSetChanged();
                tvRead.setText(textRead);

                // A new sort must start from the first page rather than continue the counter left
                // by the old sort.
                page = 1;
                tvGive.setText(sortBean.getKey());
                tvGive.setTextColor(colorMenuSelect);
                ((NewsInfoPresenter) presenter).loadNewsInfo(cityId,configId,page,sortValue);
            }
        });

        timeSortItems = new ArrayList<>();
        timeSortItems.add(new MenuSortBean(false,"从近到远","6"));
        timeSortItems.add(new MenuSortBean(false,"从远到近","5"));
        timeSortAdapter = new MenuInfoAdapter(getActivity());
        timeSortAdapter.setData(timeSortItems);
        timeSortAdapter.setOnClickListener(new MenuInfoClickListener() {

            @Override
            public void onItemClick(MenuSortBean sortBean) {
                // Same steps as the like menu, with the time menu as the active one.
                sortValue=sortBean.getValue();
                timeSpinner.dismiss();
                for (MenuSortBean giveBean:giveSortItems) {
                    giveBean.setSelect(false);
                }
                giveSortAdapter.notifyDataSetChanged();
                tvGive.setText(textGive);

                for (MenuSortBean readBean:readSortItems) {
                    readBean.setSelect(false);
                }
                readSortAdapter.notifyDataSetChanged();
                tvRead.setText(textRead);

                page = 1;
                tvTime.setText(sortBean.getKey());
                tvTime.setTextColor(colorMenuSelect);
                ((NewsInfoPresenter) presenter).loadNewsInfo(cityId,configId,page,sortValue);
            }
        });

        readSortItems = new ArrayList<>();
        readSortItems.add(new MenuSortBean(false,"从高到低","2"));
        readSortItems.add(new MenuSortBean(false,"从低到高","1"));
        readSortAdapter = new MenuInfoAdapter(getActivity());
        readSortAdapter.setData(readSortItems);
        readSortAdapter.setOnClickListener(new MenuInfoClickListener() {

            @Override
            public void onItemClick(MenuSortBean sortBean) {
                // Same steps as the like menu, with the read menu as the active one.
                sortValue=sortBean.getValue();
                readSpinner.dismiss();
                for (MenuSortBean giveBean:giveSortItems) {
                    giveBean.setSelect(false);
                }
                giveSortAdapter.notifyDataSetChanged();
                tvGive.setText(textGive);

                for (MenuSortBean timeBean:timeSortItems) {
                    timeBean.setSelect(false);
                }
                timeSortAdapter.notifyDataSetChanged();
                tvTime.setText(textTime);

                page = 1;
                tvRead.setText(sortBean.getKey());
                tvRead.setTextColor(colorMenuSelect);
                ((NewsInfoPresenter) presenter).loadNewsInfo(cityId,configId,page,sortValue);
            }
        });

        // Opens below its anchor. The dismiss listener puts the header back to the normal color
        // and the down arrow whether the popup closes after a choice or without one.
        giveSpinner = new ShopRecomSpinner(getActivity(), giveSortAdapter);
        giveSpinner.setPopupGravity(Gravity.BOTTOM);
        giveSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvGive.setTextColor(colorMenuNormal);
                ivGive.setBackground(icDown);
            }
        });

        timeSpinner = new ShopRecomSpinner(getActivity(), timeSortAdapter);
        timeSpinner.setPopupGravity(Gravity.BOTTOM);
        timeSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTime.setTextColor(colorMenuNormal);
                ivTime.setBackground(icDown);
            }
        });

        readSpinner = new ShopRecomSpinner(getActivity(), readSortAdapter);
        readSpinner.setPopupGravity(Gravity.BOTTOM);
        readSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvRead.setTextColor(colorMenuNormal);
                ivRead.setBackground(icDown);
            }
        });
    }
    /**
     * The spinners are assigned only near the end of initData, so the null checks ignore taps that
     * come before that.
     */
    @OnClick({R2.id.ll_give, R2.id.ll_time, R2.id.ll_read})
    @SingleClick(2000L)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.beldario.module.information.R.id.ll_give) {//点赞数
            if (giveSpinner != null) {
                // The popup anchors on the divider line and the arrow turns up. The dismiss
                // listener turns it back down.
                giveSpinner.showPopupWindow(viewLine);
                ivGive.setBackground(icUp);
            }
        } else if (id == com.beldario.module.information.R.id.ll_time) {//发布时间
            if (timeSpinner != null) {
                timeSpinner.showPopupWindow(viewLine);
                ivTime.setBackground(icUp);
            }
        } else if (id == com.beldario.module.information.R.id.ll_read) {//阅读数
            if (readSpinner != null) {
                readSpinner.showPopupWindow(viewLine);
                ivRead.setBackground(icUp);
            }
        }


    }

    @Override
    public void onItemClick(NewsInfoBean.ItemsBean itemsBean) {
        // The article id is appended directly to ARTICLE_DETAIL_URL, followed by the token and
        // type parameters, so the constant must end where the id value belongs.
        String url= ApiUrls.ARTICLE_DETAIL_URL+itemsBean.getId()+"&token="+ SharedPreferencesUtil.getToken()+"&type=1";
        StartActUtils.startActWebViewArticle(url,itemsBean.getTitle(),itemsBean.getImageUrl(),itemsBean.getId()+"",url,104);
    }

    /**
     * Replaces the list with this page and advances the counter. For example, a first page of 10
     * articles leaves 10 rows and page at 2.
     */
    @Override
    public void showNewsInfo(NewsInfoBean infoBean) {
        finishRefresh();
        mData.clear();
        page++;
        mData.addAll(infoBean.getItems());
        infosAdapter.setData(mData);
    }

    /**
     * The page counter stays as it was, and the empty state takes the place of the list.
     */
    @Override
    public void onNewsInfoError(String msg) {
        finishRefresh();
        showEmpty();
    }

    /**
     * Appends the next page to the rows already shown. The counter advances only on success, so
     * after a failure the same page is requested again.
     */
    @Override
    public void showNewsInfoDetail(NewsInfoBean infoBean) {
        finishLoadMore();
        page++;
        mData.addAll(infoBean.getItems());
        infosAdapter.setData(mData);
    }

    /**
     * Ending both indicators stops whichever one is running.
     */
    @Override
    public void onNewsInfoDetailError(String msg) {
        finishLoadMore();
        finishRefresh();
    }

    /**
     * Callbacks can arrive after the views were unbound and set to null, so the indicator is ended
     * only while the layout is still bound.
     */
    private void finishRefresh(){
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore(){
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        // Retry reloads the first page and keeps the current sort.
        page=1;
        ((NewsInfoPresenter) presenter).loadNewsInfo(cityId,configId,page,sortValue);

    }
}
