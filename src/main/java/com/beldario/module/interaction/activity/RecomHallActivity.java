/*
 * Screen that loads header data for a current and a previous issue, counts down to the current
 * issue's end, and hosts four fragment pages in a pager with a tab strip. initView asks the
 * presenter for the header and prepares the fragments, tab titles and adapter. The presenter then
 * answers through showHead or showHeadError, and both attach the pager through showResultTabs. The
 * header switch toggles flag between the current and previous issue and passes the chosen issue to
 * the visible fragment, which onRestart also does. The footer button's target follows userState,
 * which onTimerEnd and an EventBus message with tag 7 both set to 1.
 */
package com.beldario.module.interaction.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.http.BaseApiUrl;
import com.beldario.conmonbase.manager.event.MessageEvent;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.ViewClickUitil;
import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.conmonbase.widget.timer.CountDownView;
import com.beldario.conmonbase.widget.timer.OnCountDownTimerCallback;
import com.beldario.module.interaction.presenter.InteractHeadPresenter;
import com.beldario.module.interaction.adapter.FlycoTabPagerAdapter;
import com.beldario.module.interaction.bean.InteractHeadBean;
import com.beldario.module.interaction.view.InteractHeadContract;
import com.beldario.module.interaction.fragment.EightTwoFragment;
import com.beldario.module.interaction.fragment.HonorFragment;
import com.beldario.module.interaction.fragment.HotNumberFragment;
import com.beldario.module.interaction.widgets.tab.MySlidingTabLayout;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * RecomHallActivity$$ARouter$$Autowired fills type from the "id" extra when injection runs for
 * this route.
 */
@Route(path = "/interaction/activity/RecomHallActivity")
public class RecomHallActivity extends BaseMVPActivity implements OnCountDownTimerCallback, InteractHeadContract.InteractHeadView {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hepl)
    TextView tvHelp;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_issue)
    TextView tvHeadIssue;
    @BindView(R.id.tv_head_switch)
    TextView tvHeadSwitch;
    @BindView(R.id.iv_head_switch)
    LinearLayout rootHeadSwitch;
    @BindView(R.id.countDownView)
    CountDownView countDownView;
    @BindView(R.id.tv_head_tip)
    TextView tvHeadTip;
    @BindView(R.id.root_head)
    LinearLayout rootHead;
    @BindView(R.id.tv_content)
    TextView tvFootContent;
    @BindView(R.id.btn_hall)
    Button btnFootHall;
    @BindView(R.id.tv_current_issue)
    TextView tvFootCurrent;
    @BindView(R.id.root_foot)
    LinearLayout rootFoot;
    @BindView(R.id.root_honor)
    RelativeLayout rootHonor;
    @BindView(R.id.tv_tab_honor)
    TextView tvHonor;
    @BindView(R.id.view_honor)
    View honorLine;
    @BindView(R.id.root_layout)
    ViewStub layerView;
    @BindView(R.id.tabLayout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.pager)
    SwitchSlideViewPager pager;
    @BindView(R.id.root_tab)
    RelativeLayout rootTab;
    @BindView(R.id.root_num)
    LinearLayout rootNum;

    @BindColor(R.color.multiple_image_select_buttonText)
    int colorTabTextSelect;
    @BindColor(R.color.multiple_image_select_buttonText)
    int colorTabIndicatorSelect;
    @BindColor(R.color.design_tint_password_toggle)
    int colorTabTextUnSelect;
    @BindColor(R.color.color_hometab_bg)
    int colorTabIndicatorUnSelect;
    @BindColor(R.color.bgban)
    int colorlayer;
    @BindColor(R.color.colorWidely)
    int colorNumBlue;
    @BindColor(R.color.color_black_333333)
    int colorNumRed;
    @BindDrawable(R.drawable.ic_help)
    Drawable help ;
    @BindString(R.string.title_web)
    String titleWeb;
    @BindString(R.string.text_help)
    String textHepl;
    @BindString(R.string.text_open_num)
    String textOpenNum;
    @BindString(R.string.text_num_not)
    String textNotNum;
    @BindString(R.string.text_to_hall)
    String textToHall;
    @BindString(R.string.text_to_honor)
    String textToHonor;
    @BindString(R.string.open_time)
    String textOpen;
    @BindString(R.string.head_title_ssq)
    String textHeadName;
    @BindString(R.string.text_current)
    String textCurrent;
    @BindString(R.string.text_before)
    String textBefore;
    @BindString(R.string.text_end)
    String textEnd;
    @BindString(R.string.text_current_issue)
    String textIssue;
    @BindString(R.string.text_unlottery_tip)
    String textUnlottery;
    @BindString(R.string.text_tip_end)
    String textTipEnd;

    @BindString(R.string.text_date_descride)
    String textDateDesc;

    /**
     * Shown as the header title and passed as the web page title when the footer button opens the
     * hall page.
     */
    private String title = "见号有礼-双色球";
    private FlycoTabPagerAdapter adapter;
    /**
     * Holds textEnd while the countdown runs and textTipEnd once the issue is closed;
     * onSwitchClick restores it and compares it with textTipEnd to decide whether the countdown
     * shows.
     */
    private String headTipText;

    @Autowired(name = "id")
    int type = 0;

    private List<Fragment> mFragments;
    private EightTwoFragment eightTwoFragment;
    private HotNumberFragment redHotFragment;
    private HotNumberFragment blueHotFragment;
    private HonorFragment honorFragment;
    /**
     * True only after showHead and false after showHeadError; updateTabState uses it to decide
     * whether head and foot may reappear.
     */
    private boolean dataLoaded;
    /**
     * Stays -1 until showHead; 0 makes the footer button open the hall web page, 1 opens the honor
     * screen, and any other value leaves the button doing nothing.
     */
    private int userState = -1;
    private String[] tabTitles;
    /**
     * Previous-issue numbers from upIssue, drawn red and blue in rootNum and exposed through the
     * public getters.
     */
    private String kjZNum;
    private String kjTNum;
    /**
     * Index of the fourth, empty-titled tab; showResultTabs hides its tab view and rootHonor acts
     * as that tab instead.
     */
    private int mPos = 3;
    // true 时显示的是上一期（已开奖）的信息
    private boolean flag;
    private String issue;
    /**
     * Kept from the last showHead so onSwitchClick can swap between the two issues without
     * reloading.
     */
    private InteractHeadBean.DataBean.KjBean kjInfo;
    private InteractHeadBean.DataBean.UpIssueBean upIssue;
    /**
     * Read from preferences on each call; the hall URL sends this same value as both cityId and
     * provinceid.
     */
    public static String getCityId() {
        return SharedPreferencesUtil.getCityID();
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * True while the header shows the previous issue, false while it shows the current one.
     */
    public boolean isUpIssueShown() {
        return flag;
    }

    public String getIssue() {
        return issue;
    }

    public String getKjZNum() {
        return kjZNum;
    }

    public String getKjTNum() {
        return kjTNum;
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.interaction.R.layout.activity_recom_hall;
    }

    @Override
    protected boolean useToolBar() {
        return false;
    }

    /**
     * Sends the header request first, then wires listeners and builds the fragments, titles and
     * adapter; the pager gets no adapter until showResultTabs runs from a presenter callback.
     */
    @Override
    protected void initView() {
        //发起查询
        ((InteractHeadPresenter) presenter).loadInteractHead(getCityId(), String.valueOf(type));

        // flag starts false, so the switch first reads textBefore and offers the previous issue.
        if (flag) {
            tvHeadSwitch.setText(textCurrent);
        } else {
            tvHeadSwitch.setText(textBefore);
        }
        tvTitle.setText(title);
        tvHelp.setText(textHepl);
        tvHeadName.setText(textHeadName);

        back.setOnClickListener(v -> RecomHallActivity.this.finish());
        tvHelp.setOnClickListener(v -> {
            //FastClick
            if (!ViewClickUitil.isFastClick()) {
                return;
            }
            openHelpPage();
        });
        countDownView.setOnCallback(this);

        mFragments = new ArrayList<>();
        // Built once here and reused by showResultTabs, onSwitchClick and onRestart; the two
        // hot-number pages take 1 and 2, the others take type.
        eightTwoFragment = EightTwoFragment.newInstance(type);
        redHotFragment = HotNumberFragment.newInstance(1);
        blueHotFragment = HotNumberFragment.newInstance(2);
        honorFragment = HonorFragment.newInstance(type);

        ArrayList<String> tabTitlesList = new ArrayList<>();
        tabTitlesList.add("8+3");
        tabTitlesList.add("红球热号");
        tabTitlesList.add("蓝球热号");
        tabTitlesList.add("");
        // Copies the four titles into the array that showResultTabs passes to both the adapter and
        // the tab strip.
        tabTitles = new String[tabTitlesList.size()];
        for (int i = 0; i < tabTitlesList.size(); i++) {
            tabTitles[i] = tabTitlesList.get(i);
        }
        // With four titles the else branch runs, so tabs are left-aligned rather than spread
        // evenly.
        tabLayout.setMyPos(mPos);
        if (tabTitlesList.size() < 4) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            //左对齐， 字数多的时候可以向左滚动
            tabLayout.setTabSpaceEqual(false);
        }
        adapter = new FlycoTabPagerAdapter(getSupportFragmentManager());
        //监听点击
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                updateTabState(i);
            }

            @Override
            public void onTabReselect(int i) {
                updateTabState(i);
            }
        });

        //注册 eventBus 接收荐号成功的事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects a second registration of the same subscriber, hence the
            // isRegistered check; onDestroy unregisters.
            EventBus.getDefault().register(this);
        }
    }

    public InteractHeadPresenter newPresenter() {
        return new InteractHeadPresenter();
    }

    /**
     * Inflates the overlay only while the "has_layer_ssq" preference is false; hideLayer sets it,
     * so later launches skip the overlay.
     */
    private void showLayerOnce() {
        boolean isLayerShow = SharedPreferencesUtil.getInstance().getPreferences("has_layer_ssq", false);
        if (!isLayerShow) {
            View view = layerView.inflate();
            view.setOnClickListener(v -> {
                RecomHallActivity.hideLayer(view, v);
            });
        }
    }

    /**
     * Hides the overlay and records in preferences that it has been shown.
     */
    private static void hideLayer(View view, View v) {
        view.setVisibility(View.GONE);
        SharedPreferencesUtil.getInstance().putPreferences("has_layer_ssq", true);
    }

    /**
     * Greys the strip, highlights the separate honor label and moves the pager to index 3, whose
     * own tab view is hidden; head and foot stay hidden on that page.
     */
    private void selectHonorTab() {
        tabLayout.setTextSelectColor(colorTabTextUnSelect);
        tabLayout.setIndicatorColor(colorTabIndicatorUnSelect);
        honorLine.setVisibility(View.VISIBLE);
        tvHonor.setTextColor(colorTabTextSelect);
        tabLayout.setCurrentTab(3);
        rootHead.setVisibility(View.GONE);
        rootFoot.setVisibility(View.GONE);
    }

    /**
     * Clears the honor highlight, colours the chosen tab's title view, then shows head and foot
     * only if header data has loaded, hiding them otherwise.
     */
    private void updateTabState(int position) {
        honorLine.setVisibility(View.GONE);
        tvHonor.setTextColor(colorTabTextUnSelect);
        LinearLayout rootTabsLayout = tabLayout.getTabsContainer();
        if (null != rootTabsLayout) {
            View tabItem = rootTabsLayout.getChildAt(position);
            TextView itemTv = (TextView) tabItem.findViewById(com.beldario.module.interaction.R.id.tv_tab_title);
            itemTv.setTextColor(colorTabTextSelect);
            tabLayout.setIndicatorColor(colorTabIndicatorSelect);
        }
        if (dataLoaded) {
            if (rootHead.getVisibility() == View.GONE) {
                rootHead.setVisibility(View.VISIBLE);
            }
            if (rootFoot.getVisibility() == View.GONE) {
                rootFoot.setVisibility(View.VISIBLE);
            }
        } else {
            rootHead.setVisibility(View.GONE);
            rootFoot.setVisibility(View.GONE);
        }
    }

    /**
     * Marks data as loaded, reveals the layout, sets the footer by userState, fills the current
     * issue and countdown from kj and the previous numbers from upIssue, then attaches the pager
     * in both upIssue branches.
     */
    @Override
    public void showHead(InteractHeadBean.DataBean data) {
        dataLoaded = true;
        showLayerOnce();
        if (null != rootHead && rootHead.getVisibility() == View.GONE) {
            rootHead.setVisibility(View.VISIBLE);
        }
        if (null != rootFoot && rootFoot.getVisibility() == View.GONE) {
            rootFoot.setVisibility(View.VISIBLE);
        }
        if (null != rootTab && rootTab.getVisibility() == View.GONE) {
            rootTab.setVisibility(View.VISIBLE);
        }
        rootHead.setVisibility(View.VISIBLE);
        rootFoot.setVisibility(View.VISIBLE);
        userState = data.getUserState();
        if (userState == 0) {
            tvFootContent.setText(textNotNum);
            btnFootHall.setText(textToHall);
        } else if (userState == 1) {
            tvFootContent.setText(textOpenNum);
            btnFootHall.setText(textToHonor);
        }
        btnFootHall.setOnClickListener(v -> onHallButtonClick(v));
        kjInfo = data.getKj();
        long serverTime = TimeUtils.string2Millis(data.getServerDate());
        if (kjInfo != null) {
            issue = kjInfo.getIssue();
            tvHeadIssue.setText(String.format(textIssue, kjInfo.getIssue()));
            long curIssueOpenTime = TimeUtils.string2Millis(kjInfo.getBeginTime());
            long curIssueEndTime = TimeUtils.string2Millis(kjInfo.getEndTime());
            tvFootCurrent.setText("周周有奖励，最高可中万元大奖，详情请见活动规则。");
            // The countdown runs only inside [begin, end): for example a server time of 20:00:00
            // and an end of 21:00:00 starts it with 3,600,000 ms; any other time goes straight to
            // the closed state.
            if (serverTime >= curIssueOpenTime && serverTime < curIssueEndTime) {
                countDownView.setVisibility(View.VISIBLE);
                headTipText = textEnd;
                countDownView.start(curIssueEndTime - serverTime);
            } else {
                headTipText = textTipEnd;
                // onTimerEnd also hides the footer text and sets userState to 1, overriding the
                // footer chosen above.
                onTimerEnd();
                countDownView.setVisibility(View.GONE);
            }
            tvHeadTip.setText(headTipText);
        }
        upIssue = data.getUpIssue();
        if (upIssue != null) {
            // The switch is hidden when upIssue reports empty, though its click listener is still
            // attached below.
            if (upIssue.isEmpty()) {
                rootHeadSwitch.setVisibility(View.GONE);
            } else {
                rootHeadSwitch.setVisibility(View.VISIBLE);
            }
            rootHeadSwitch.setOnClickListener(v -> {
                onSwitchClick(v);
            });

            kjZNum = upIssue.getKjZNum();
            kjTNum = upIssue.getKjTNum();
            // If either number string is non-empty, red number, separator and blue number are
            // appended to rootNum; otherwise a single no-draw notice in red is appended.
            if (!TextUtils.isEmpty(kjZNum) || !TextUtils.isEmpty(kjTNum)) {
                TextView tvKJZ = (TextView) getLayoutInflater().inflate(com.beldario.module.interaction.R.layout.layout_text_num, null, false);
                tvKJZ.setText(kjZNum);
                tvKJZ.setTextColor(colorNumRed);

                LinearLayout tvline = (LinearLayout) getLayoutInflater().inflate(com.beldario.module.interaction.R.layout.layout_text_line, null, false);

                TextView tvKJT = (TextView) getLayoutInflater().inflate(com.beldario.module.interaction.R.layout.layout_text_num, null, false);
                tvKJT.setText(kjTNum);
                tvKJT.setTextColor(colorNumBlue);
                rootNum.addView(tvKJZ);
                rootNum.addView(tvline);
                rootNum.addView(tvKJT);
            } else {
                TextView tvNodata = (TextView) getLayoutInflater().inflate(com.beldario.module.interaction.R.layout.layout_text_num, null, false);
                tvNodata.setTextColor(colorNumRed);
                tvNodata.setText(textUnlottery);
                rootNum.addView(tvNodata);
            }
            showResultTabs();
        } else {
            Logger.i("upIssue  null");
            showResultTabs();
        }

    }

    /**
     * Acts only when isFastClick returns true; state 0 builds the hall page URL from token, type
     * and city and opens it in the web view route, state 1 opens the honor screen.
     */
    private void onHallButtonClick(View v) {
        if (ViewClickUitil.isFastClick()) {
            if (userState == 0) {
                String url = BaseApiUrl.BASEURL_MAIN + "lottery-service-mutual/html/commendnumber/commend_ssq.html"
                        + "?token=" + SharedPreferencesUtil.getToken() + "&type=" + type + "&cityId=" + getCityId() + "&provinceid=" + getCityId();

                ARouter.getInstance().build("/widget/web/WebviewActivity").
                        withString("url", url)
                        .withString("title", title)
                        .withInt("type", type).navigation();
            }
            if (userState == 1) {
                StartActUtils.startAct("/interaction/activity/MyHonorActivity");
            }
        }
    }

    /**
     * Each tap swaps the header between the current issue (kjInfo, headTipText, countdown unless
     * closed) and the previous one (upIssue, textOpen, rootNum), flips flag, then passes flag and
     * issue to the visible page among the first three.
     */
    private void onSwitchClick(View v) {
        if (flag) {
            tvHeadSwitch.setText(textBefore);
            countDownView.setVisibility(textTipEnd.equals(headTipText) ? View.GONE : View.VISIBLE);
            rootNum.setVisibility(View.GONE);
            tvHeadTip.setText(headTipText);
            if (kjInfo != null) {
                issue = kjInfo.getIssue();
                tvHeadIssue.setText(String.format(textIssue, kjInfo.getIssue()));
            }
            flag = false;
        } else {
            tvHeadSwitch.setText(textCurrent);
            countDownView.setVisibility(View.GONE);
            rootNum.setVisibility(View.VISIBLE);
            tvHeadTip.setText(textOpen);
            if (upIssue != null) {
                issue = upIssue.getIssue();
                tvHeadIssue.setText(String.format(textIssue, upIssue.getIssue()));
            }
            flag = true;
        }
        //刷新当前页 fragment 的数据
        if (pager.getCurrentItem() == 0) {
            eightTwoFragment.updateIssue(flag, issue);
        } else if (pager.getCurrentItem() == 1) {
            redHotFragment.updateFilter(flag, issue);
        } else if (pager.getCurrentItem() == 2) {
            blueHotFragment.updateFilter(flag, issue);
        }
    }

    /**
     * Attaches the pager even on failure so the tabs still work, but hides head and foot and
     * leaves dataLoaded false so tab selection keeps them hidden; the code is shown as a toast.
     */
    @Override
    public void showHeadError(String code) {
        dataLoaded = false;
        showLayerOnce();
        if (null != rootHead && rootHead.getVisibility() == View.GONE) {
            rootHead.setVisibility(View.VISIBLE);
        }
        if (null != rootFoot && rootFoot.getVisibility() == View.GONE) {
            rootFoot.setVisibility(View.VISIBLE);
        }
        if (null != rootTab && rootTab.getVisibility() == View.GONE) {
            rootTab.setVisibility(View.VISIBLE);
        }

        rootHead.setVisibility(View.GONE);
        rootFoot.setVisibility(View.GONE);
        showResultTabs();

        ToastUtils.show(code);
    }

    /**
     * Clears before adding so repeated calls keep exactly four fragments, attaches adapter and
     * strip, then hides the tab at mPos and routes honor selection through rootHonor; needs
     * initView to have built the adapter and fragments.
     */
    private void showResultTabs() {
        mFragments.clear();
        mFragments.add(eightTwoFragment);
        mFragments.add(redHotFragment);
        mFragments.add(blueHotFragment);
        mFragments.add(honorFragment);
        adapter.setContent(tabTitles, mFragments);
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager, tabTitles);
        View tmpView = tabLayout.getTabsContainer().getChildAt(mPos);
        RelativeLayout emptyRoot = tmpView.findViewById(com.beldario.module.interaction.R.id.root_tab_empty);
        // The empty tab's root is made non-clickable as well as its whole tab view hidden.
        emptyRoot.setClickable(false);
        tmpView.setVisibility(View.GONE);
        rootHonor.setOnClickListener(v -> {
            onHonorTabClick(v);
        });
    }

    private void onHonorTabClick(View v) {
        selectHonorTab();
    }

    /**
     * Opens the rules page in the web view with the city id and token as query parameters.
     */
    private void openHelpPage() {
        //规则弹出框h5链接
        String url = BaseApiUrl.BASEURL_WEB + "html/commendnumber/ssqhelp.html"
                + "?cityid=" + getCityId() + "&token=" + SharedPreferencesUtil.getToken();
        StartActUtils.startActWebView(url, textHepl);
    }

    /**
     * Stops the countdown before the activity is torn down and releases the EventBus registration
     * made in initView.
     */
    @Override
    public void onDestroy() {
        if (countDownView != null) {
            countDownView.stop();
        }
        super.onDestroy();
        //解除注册 eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Per-tick updates are ignored; only onTimerEnd reacts to the countdown.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    /**
     * Called by countDownView at zero and directly by showHead outside the open window; switches
     * the tip to closed, hides footer text and countdown, and sets userState to 1; does nothing if
     * any of the three views is null.
     */
    @Override
    public void onTimerEnd() {
        if (tvFootContent != null && btnFootHall != null && countDownView != null) {
            tvFootContent.setVisibility(View.INVISIBLE);
            btnFootHall.setText(textToHonor);
            countDownView.setVisibility(View.GONE);
            headTipText = textTipEnd;
            tvHeadTip.setText(headTipText);
            userState = 1;
        }
    }

    /**
     * After a successful recommendation the footer shows the opened-number text and the button
     * leads to the honor screen.
     */
    public void showOpenNumber() {
        if (tvFootContent != null && btnFootHall != null && countDownView != null) {
            tvFootContent.setText(textOpenNum);
            btnFootHall.setText(textToHonor);
            userState = 1;
        }
    }

    /**
     * Runs on the main thread; only events tagged 7 are handled, all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) { // 荐号成功，刷新底部按钮显示
        if (event.getEventTag() == 7) {
            Logger.i("收到 荐号成功的 event 事件");
            showOpenNumber();
        }
    }

    /**
     * Refreshes only the visible page with the current flag and issue; unlike onSwitchClick, the
     * honor page at index 3 is reloaded here too.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.i("双色球 onRestart 刷新当前fragment数据");
        if (null != pager) {
            if (null != eightTwoFragment && pager.getCurrentItem() == 0) {
                eightTwoFragment.updateIssue(flag, issue);
            } else if (null != redHotFragment && pager.getCurrentItem() == 1) {
                redHotFragment.updateFilter(flag, issue);
            } else if (null != blueHotFragment && pager.getCurrentItem() == 2) {
                blueHotFragment.updateFilter(flag, issue);
            } else if (null != honorFragment && pager.getCurrentItem() == 3) {
                honorFragment.reloadData(flag, issue);
            }
        }
    }
}
