/*
 * Shows policy and law categories as swipeable tabs, with one list page per category. Router
 * injection supplies the category list, the city id and the start tab, and view binding supplies
 * the tab strip and pager. initView then builds one PlawListFragment per category from its config
 * id and the shared city id. It hands the titles and fragments to the pager adapter, links the tab
 * strip to the pager and selects the start tab. The toolbar shows a back control with a fixed
 * label and a size-20 title.
 */
package com.beldario.module.main.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.module.main.adapter.FlycoTabPagerAdapter;
import com.beldario.module.main.bean.PolicyLawTitleBean;
import com.beldario.module.main.fragment.PlawListFragment;
import com.beldario.module.main.presenter.PolicyLawPresenter;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/PolicyLawMoreActivity")
public class PolicyLawMoreActivity extends BaseMVPActivity {
    private FlycoTabPagerAdapter pagerAdapter;
    private PolicyLawPresenter presenter;
    @Autowired(name = "obj")
    ArrayList<PolicyLawTitleBean> titleBeans;
    @Autowired(name = "cityId")
    String cityId;
    @Autowired(name = "index")
    int index;
    @BindView(R.id.ibtn_bar_left)
    ImageButton ibtnBarLeft;
    @BindView(2131493839)
    TextView toolbarTitle;
    @BindView(2131493867)
    TextView tvBarLeft;
    @BindView(2131493868)
    TextView tvBarRight;
    @BindView(R.id.cstv_badge)
    CustomShapTextView cstvBadge;
    @BindView(R.id.ibtn_bar_right)
    ImageButton ibtnBarRight;
    @BindView(2131493835)
    View titlebarLine;
    @BindView(R.id.back_left_ll)
    LinearLayout backLeftLl;
    @BindView(2131493801)
    SlidingTabLayout tabLayout;
    @BindView(2131493590)
    SwitchSlideViewPager pager;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_policy_law_more;
    }
    @Override
    protected void initView() {
        // With a null or empty category list nothing is built, so the pager gets no adapter and
        // the tab strip is never linked.
        if (titleBeans==null||titleBeans.isEmpty()){
            return;
        }
        // titles[i] and mFragments.get(i) come from the same bean on each pass, so both have the
        // same length and tab i opens the page for category i.
        String[] titles = new String[titleBeans.size()];
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < titleBeans.size(); i++) {
            titles[i] = titleBeans.get(i).getName();
            mFragments.add(PlawListFragment.newInstance(titleBeans.get(i).getConfigId(), cityId));
        }
        // Few tabs share the width evenly; more tabs scroll
        if (titleBeans.size() < 5) {
            // For example, four categories get equal-width tabs, while five or more fail the size
            // < 5 test and keep their natural widths.
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        pagerAdapter = new FlycoTabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitlesAndFragments(titles, mFragments);
        pager.setAdapter(pagerAdapter);
        // The strip is linked only after the pager has its adapter, and the titles array passed
        // here sets the tab labels.
        tabLayout.setViewPager(pager, titles);
        // index is passed on as received from the Intent, with no check against titleBeans.size().
        tabLayout.setCurrentTab(index);
    }
    /**
     * Stores the new presenter in the field as well as returning it, so the base class gets it
     * through createPresenter and this activity keeps its own typed reference.
     */
    protected PolicyLawPresenter newPresenter() {
        presenter = new PolicyLawPresenter();
        return presenter;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true).setHasTitleSize(true).setTitleSize(20).setBackText("政策法规更多")
                .setToolbarLitener(this)
                .build();
    }

}
