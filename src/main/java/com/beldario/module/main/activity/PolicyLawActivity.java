/*
 * Shows policy and regulation content for the stored city: a banner plus grouped item lists,
 * loaded once by PolicyLawPresenter and drawn by PolicyLawAdapter. Pull-to-refresh and load-more
 * are both off, so the only loads are the first call in initView and the retry in loadingClick.
 * The adapter reports taps through an anonymous PolicyLawListener. Banner and content taps open a
 * web article with the token added to the URL, and a category's "more" action opens a list screen
 * built from that category's item titles.
 */
package com.beldario.module.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.util.ViewClickUitil;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.main.adapter.PolicyLawAdapter;
import com.beldario.module.main.bean.PolicyLawBean;
import com.beldario.module.main.bean.PolicyLawTitleBean;
import com.beldario.module.main.contract.PolicyLawContract;
import com.beldario.module.main.listener.PolicyLawListener;
import com.beldario.module.main.presenter.PolicyLawPresenter;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策法规
 */
@Route(path = "/main/PolicyLawActivity")
public class PolicyLawActivity extends BaseMVPActivity implements PolicyLawContract.PolicyLawView {
    @BindView(R.id.cstv_badge)
    CustomShapTextView cstvBadge;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ibtn_bar_left)
    ImageButton ibtnBarLeft;
    @BindView(R.id.tv_bar_left)
    TextView tvBarLeft;
    @BindView(R.id.back_left_ll)
    LinearLayout backLeftLl;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.ibtn_bar_right)
    ImageButton ibtnBarRight;
    @BindView(R.id.titlebar_line)
    View titlebarLine;
    @BindView(R.id.policylaw_recycler)
    RecyclerView recycler;
    @BindView(R.id.policylaw_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Assigned in createPolicyLawPresenter; initView and loadingClick call it directly.
     */
    private PolicyLawPresenter policyLawPresenter;

    private PolicyLawAdapter policyLawAdapter;

    /**
     * Both are read from shared preferences in initView. token goes into article URLs; cityId goes
     * into load requests and the "more" screen.
     */
    String token;
    String cityId;

    @Override
    protected IPresenter createPresenter() {
        return createPolicyLawPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_policy_law;
    }

    @Override
    protected void initView() {
        cityId = SharedPreferencesUtil.getCityID();
        token = SharedPreferencesUtil.getToken();

        // Both gestures are turned off because the whole screen loads in one request, with no
        // paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        policyLawAdapter = new PolicyLawAdapter(this);

        recycler.setAdapter(policyLawAdapter);
        policyLawAdapter.setOnClickListener(new PolicyLawListener() {
            @Override
            @ClickLimit
            public void onBannerClick(PolicyLawBean.BannerBean bean) {
                // The tap goes on only when ViewClickUitil.isFastClick() returns true.
                if (!ViewClickUitil.isFastClick()) {
                    return;
                }
                // The plain URL is kept for the fifth argument, while the first argument gets the
                // token added by Utils.getAddTokenUrl. For example, id "7" gives
                // POLICY_ARTICLE_URL + "7" as the base.
                String url = ApiUrls.POLICY_ARTICLE_URL + bean.getId();
                String title = bean.getTitle();
                String imgUrl = bean.getImageUrl();
                String articleId = bean.getId();
                StartActUtils.startActWebViewArticle(
                        Utils.getAddTokenUrl(
                                url,token),
                        title,
                        imgUrl,
                        articleId,
                        url, 101);
            }

            @Override
            public void onItemsLoaded(int categoryId, List<PolicyLawBean.ItemsBean> data) {
                if (!ViewClickUitil.isFastClick()) {
                    return;
                }
                // With a null or empty list there are no titles to pass, so nothing opens.
                if (data == null || data.isEmpty()) {
                    return;
                }
                // Each item becomes one title bean built from its name and config id, in the same
                // order, so three items give three titles. The list then goes to the "more" screen
                // with the category id and the stored cityId.
                ArrayList<PolicyLawTitleBean> titleBeans = new ArrayList<>(data.size());
                for (PolicyLawBean.ItemsBean itemsBean : data) {
                    titleBeans.add(new PolicyLawTitleBean(itemsBean.getName(), itemsBean.getConfigId()));
                }
                // 更多
                StartActUtils.startPolicyLawMoreActivity(categoryId, cityId, titleBeans);
            }

            @Override
            public void onContentClick(PolicyLawBean.ItemsBean.ContentBean item) {
                if (!ViewClickUitil.isFastClick()) {
                    return;
                }
                // 具体内容
                String url = ApiUrls.POLICY_ARTICLE_URL + item.getId();
                String title = item.getTitle();
                String imgUrl = item.getImageUrl();
                String articleId = item.getId();
                // Uses the same URL handling as a banner tap, with the content item's id, title
                // and image.
                StartActUtils.startActWebViewArticle(
                        Utils.getAddTokenUrl(
                                url,token),
                        title,
                        imgUrl,
                        articleId,
                        url, 101);
            }
        });
        // A single load for the stored city. The result comes back through showPolicyLaw or
        // showPolicyLawError.
        policyLawPresenter.loadPolicyLaw(cityId);
    }

    protected PolicyLawPresenter createPolicyLawPresenter() {
        policyLawPresenter = new PolicyLawPresenter();
        return policyLawPresenter;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true)
                .setBackText("政策法规")
                .setToolbarLitener(this)
                .build();
    }

    @Override
    public void showPolicyLaw(String adCityId, PolicyLawBean data) {
        // Data, banner and items must all be present. If any is missing, the whole screen shows
        // the empty state instead of part of the content.
        if (data == null || data.getBanner() == null || data.getItems() == null) {
            showEmpty();
            return;
        }
        policyLawAdapter.setData(data);

    }

    @Override
    public void showPolicyLawError(String error) {
        // Any load failure falls back to the empty state.
        showEmpty();
    }

    @Override
    public void loadingClick() {
        super.loadingClick();
        // The retry reloads with the cityId read in initView, not a freshly read one.
        policyLawPresenter.loadPolicyLaw(cityId);
    }
}
