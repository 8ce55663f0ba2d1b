/*
 * Runs the main screen: four bottom tabs paired with a four-page pager, a four-step first-launch
 * guide built from view stubs, and page switching driven by event-bus codes. initView builds the
 * tabs and, while the onemain preference is 1, inflates and sizes the guide, then schedules
 * initViewPager 50 ms later to fill the pager and attach tabItemListener. initData asks
 * AppScreenPresenter for screen data, and showAppScreen starts DownLoadService when the returned
 * screen name differs from the stored filename preference. Selecting tab 2 opens training or login
 * and then reselects the previous tab.
 */
package com.beldario.module.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.wh.zhcw.launcher.CollegeLauncher;
import com.beldario.conmonbase.app.ActivityInjector;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.module.main.bean.HomeBean;
import com.beldario.conmonbase.manager.event.MessageEvent;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.service.DownLoadService;
import com.beldario.conmonbase.util.AssetUitil;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.PermissionUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.MainViewPagerAdapter;
import com.beldario.conmonbase.widget.NoTouchViewPager;
import com.beldario.conmonbase.widget.SpecialTab;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.main.bean.AppScreenBean;
import com.beldario.module.main.contract.AppScreenContract;
import com.beldario.module.main.fragment.FucaiDajleFragment;
import com.beldario.module.main.fragment.HomeFragment;
import com.beldario.module.main.fragment.InformationFragment;
import com.beldario.module.main.fragment.UserFragment;
import com.beldario.module.main.presenter.AppScreenPresenter;
import com.beldario.module.training.TrainingLauncher;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

@Route(path = "/main/MainActivity", extras = 120000)
public class MainActivity extends BaseMVPActivity implements AppScreenContract.AppScreenView {
    /**
     * Filled in by MainActivity_ViewBinding; tabMain becomes tabController and viewPagerMain hosts
     * the four fragments.
     */
    @BindView(R2.id.tab_main)
    PageNavigationView tabMain;
    @BindView(R2.id.viewPager_main)
    NoTouchViewPager viewPagerMain;

    /**
     * Built in initView, so initViewPager must run after it, which the delayed schedule
     * guarantees.
     */
    NavigationController tabController;
    HomeBean goods;
    /**
     * Written only by tabItemListener; onKeyDown offers the exit dialog only while it is 0.
     */
    int currentPosition; //当前的类型

    private ArrayList<Fragment> fragments;

    /**
     * Both fragments are created in initView and kept here so initViewPager puts these exact
     * instances in the pager and onReceiveEvent can hand indexes to the one being shown.
     */
    InformationFragment informationFragment;
    HomeFragment homeFragment;

    /**
     * Four guide overlays; only one is visible at a time and each tap advances to the next.
     */
    @BindView(R2.id.viewstub_one)
    ViewStub viewstub_one;
    @BindView(R2.id.viewstub_two)
    ViewStub viewstub_two;
    @BindView(R2.id.viewstub_three)
    ViewStub viewstub_three;
    @BindView(R2.id.viewstub_four)
    ViewStub viewstub_four;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected IPresenter createPresenter() {
        return createMainPresenter();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void setTitlecorlr() {

    }

    @Override
    protected void initView() {
        // Requests the location permission only when it is not already granted.
        if (!PermissionUtils.isPermissionLoc(this)) {
            PermissionUtils.putPermissionLoc(this);
        }

        ActivityInjector.getInstance().init();

        homeFragment = new HomeFragment();
        CollegeLauncher.init(getApplication());
        informationFragment = new InformationFragment();

        // Reads the bundled goods.json asset and parses it with Gson into a HomeBean.
        String json = AssetUitil.getStringFormAsset(MainActivity.this, "goods.json");
        Gson gson = new Gson();
        goods = gson.fromJson(json, HomeBean.class);


        // Tab order must match the fragment order in initViewPager: 0 home, 1 information, 2
        // FucaiDajleFragment, 3 user.
        tabController = tabMain.custom()
                .addItem(createTab(R.drawable.fucai, R.drawable.fucai_press, "首页"))
                .addItem(createTab(R.drawable.video, R.drawable.video_press, "资讯视频"))
                .addItem(createTab(R.drawable.home, R.drawable.home_press, "培训云平台"))
                .addItem(createTab(R.drawable.my, R.drawable.my_press, "我的"))
                .build();

        // The default of 1 means a fresh install shows the guide; the last guide step writes 2 so
        // it is skipped afterwards.
        String onemain = SharedPreferencesUtil.getInstance().getPreferences("onemain", "1");
        if (onemain.equals("1")) {
            // Picture height is (width − 40) / 2.3 pixels, truncated; on a 1080-pixel-wide screen
            // that is 1040 / 2.3 = 452 px.
            DisplayMetrics dm = getResources().getDisplayMetrics();
//根据得到的dm获取屏幕的宽，高
            int tupianheight = (int) ((dm.widthPixels - 40) /2.3);  //图片高度

            // Computed once here and captured by every click handler below, which add fixed dp
            // offsets to it.
            int tupianheightdp = DensitysUtil.px2dip(this,tupianheight);    //图片高度转换dp

            // All four stubs are inflated up front so every handler below can reach its views; a
            // ViewStub can be inflated only once.
            View inflate = viewstub_one.inflate();
            View inflate1 = viewstub_two.inflate();
            View inflate2 = viewstub_three.inflate();
            View inflate3 = viewstub_four.inflate();
            // After inflation, setVisibility on a ViewStub is passed on to the view it inflated,
            // so these calls show and hide the guide layers.
            viewstub_one.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.findViewById(R.id.ll_guide_one_im).getLayoutParams();
            layoutParams.height = tupianheight;
            layoutParams.width = dm.widthPixels;
            inflate.findViewById(R.id.ll_guide_one_im).setLayoutParams(layoutParams);
            viewstub_two.setVisibility(View.GONE);
            viewstub_three.setVisibility(View.GONE);
            viewstub_four.setVisibility(View.GONE);
            // Step one to two: sizes the second layer's blank area to the picture height plus 115
            // dp (−140 + 255).
            inflate.findViewById(R.id.ll_guide_one_ll).setOnClickListener(v -> {
                viewstub_one.setVisibility(View.GONE);
                viewstub_two.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) inflate1.findViewById(R.id.ll_guide_two_kongbai).getLayoutParams();
                Logger.logLYS((DensitysUtil.dip2px(this,tupianheightdp -70+255))+"============="+tupianheightdp);
                layoutParams1.height=DensitysUtil.dip2px(this,tupianheightdp -140+255);
                layoutParams1.width=dm.widthPixels;
                inflate1.findViewById(R.id.ll_guide_two_kongbai).setLayoutParams(layoutParams1);
            });
            // Step two leads to step three only when BaseApplication reports isGuide; otherwise it
            // jumps straight to step four.
            inflate1.findViewById(R.id.ll_guide_two_ll).setOnClickListener(v -> {
                viewstub_two.setVisibility(View.GONE);
                if(BaseApplication.getInstance().isGuide()) {
                    viewstub_three.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) inflate2.findViewById(R.id.ll_guide_three_bg).getLayoutParams();
                    // The third layer's background is the picture height plus 255 dp (−140 + 395).
                    layoutParams1.height=DensitysUtil.dip2px(this,tupianheightdp -140+395);
                    layoutParams1.width=dm.widthPixels;
                    inflate2.findViewById(R.id.ll_guide_three_bg).setLayoutParams(layoutParams1);

                    // Row height is (width − 20) / 3.55 pixels; at 1080 px wide that is 1060 /
                    // 3.55 = 298 px, and 10 px more is converted to dp.
                    int kehuduanheightLLdp = (int) ((dm.widthPixels - 20) /3.55);
                    int kehuduanheight=DensitysUtil.px2dip(this,kehuduanheightLLdp+10);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) inflate2.findViewById(R.id.ll_guide_three_kongbai).getLayoutParams();
                    layoutParams2.height=DensitysUtil.dip2px(this,kehuduanheight);
                    layoutParams2.width=dm.widthPixels;
                    inflate2.findViewById(R.id.ll_guide_three_kongbai).setLayoutParams(layoutParams2);

                }else{
                    // Here the fourth background gets only picture height plus 255 dp, without the
                    // extra row height added in the step-three path.
                    viewstub_four.setVisibility(View.VISIBLE);
                    int kehuduanheightLLdp = (int) ((dm.widthPixels - 20) /3.55);
                    int kehuduanheight=DensitysUtil.px2dip(this,kehuduanheightLLdp+10);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) inflate3.findViewById(R.id.ll_guide_four_bg).getLayoutParams();
                    layoutParams1.height=DensitysUtil.dip2px(this,tupianheightdp -140+395  );
                    layoutParams1.width=dm.widthPixels;
                    inflate3.findViewById(R.id.ll_guide_four_bg).setLayoutParams(layoutParams1);
                }
            });

            // Step three to four: the fourth background is picture height plus 255 dp plus the row
            // height in dp.
            inflate2.findViewById(R.id.ll_guide_three).setOnClickListener(v -> {
                viewstub_three.setVisibility(View.GONE);
                viewstub_four.setVisibility(View.VISIBLE);
                int kehuduanheightLLdp = (int) ((dm.widthPixels - 20) /3.55);
                int kehuduanheight=DensitysUtil.px2dip(this,kehuduanheightLLdp+10);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) inflate3.findViewById(R.id.ll_guide_four_bg).getLayoutParams();
                layoutParams1.height=DensitysUtil.dip2px(this,tupianheightdp -140+395+kehuduanheight  );
                layoutParams1.width=dm.widthPixels;
                inflate3.findViewById(R.id.ll_guide_four_bg).setLayoutParams(layoutParams1);
            });

            //屏幕高度不足时调整空白区域高度
            if ((600)>(DensitysUtil.px2dip(this,dm.heightPixels)-68)){
                // Reached when the screen height in dp minus 68 is under 600; the blank area then
                // becomes that height minus 568 dp, e.g. 72 dp on a 640 dp screen.
                int newheightkb = DensitysUtil.px2dip(this, dm.heightPixels) - 68-500;
                LinearLayout.LayoutParams layoutParamskb = (LinearLayout.LayoutParams) inflate3.findViewById(R.id.ll_kongbai).getLayoutParams();
                layoutParamskb.height=DensitysUtil.dip2px(this,newheightkb);
                layoutParamskb.width=dm.widthPixels;
                inflate3.findViewById(R.id.ll_kongbai).setLayoutParams(layoutParamskb);
                Logger.logLYS(newheightkb+"屏幕的高度要适配");
                Logger.logLYS("屏幕的高度要适配");
            }

            // Final step: stores 2 so later launches skip the guide, hides the last layer and
            // posts MessageEvent(16, 1) on the default EventBus.
            inflate3.findViewById(R.id.ll_guide_four).setOnClickListener(v -> {
                SharedPreferencesUtil.getInstance().putPreferences("onemain", "2");
                viewstub_four.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent(16, 1));
            });

        }

        // Runs whether or not the guide was shown, so the pager is always set up.
        scheduleViewPagerSetup();
    }


    /**
     * Delays initViewPager by 50 ms on the main thread's handler, after initView has returned.
     */
    private void scheduleViewPagerSetup() {
        WeakActivityHandler delayedTask = new WeakActivityHandler(this);
        delayedTask.postDelayed(new SetupPagerRunnable(), 50);
    }

    @Override
    public void setStatusBarColorMain() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimaryBase)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setStatusBarColor() {
        super.setStatusBarColor();
    }

    /**
     * handleMessage handles only Message objects; a Runnable given to postDelayed is run directly
     * and does not pass through it.
     */
    private static class WeakActivityHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        public WeakActivityHandler(Activity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() == null) {
                System.out.println("Activity==null");
                return;
            }
        }
    }

    /**
     * Inner class, so run() calls initViewPager on the enclosing activity.
     */
    private class SetupPagerRunnable implements Runnable {
        @Override
        public void run() {
            initViewPager();
        }
    }

    /**
     * bottomTabItem 点击事件监听
     */
    public OnTabItemSelectedListener tabItemListener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            // Recorded before the branches, so it holds index 2 while tab 2 is being handled.
            currentPosition = index;
            if (index == 0) {
                UmengAgentUtil.onEvent(MainActivity.this, "module_index");
                immersionBar.reset()
                        .statusBarColor(R.color.colorPrimaryBase)
                        .statusBarDarkFont(true).init();
            } else if (index == 1) {
                UmengAgentUtil.onEvent(MainActivity.this, "module_zixunshipin");
                immersionBar.reset()
                        .statusBarColor(R.color.color_videotoolbar)
                        .statusBarDarkFont(true).init();
            } else if (index == 2) {
                // Tab 2 has no page of its own here: it launches TrainingLauncher when a token is
                // stored, otherwise the login route, then reselects old.
                UmengAgentUtil.onEvent(MainActivity.this, "module_fucaidajiale");
                immersionBar.reset().statusBarDarkFont(true)
                        .init();
                if (TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
                    navigateToLogin();
                } else {
                    TrainingLauncher.start(MainActivity.this);
                }

                //保持原选中的Tab
                tabController.setSelect(old);
            } else if (index == 3) {
                UmengAgentUtil.onEvent(MainActivity.this, "module_my");
                immersionBar.reset()
                        .statusBarColor(R.color.color_videotoolbar).statusBarDarkFont(true).init();
            } else {
                UmengAgentUtil.onEvent(MainActivity.this, "module_my");
                immersionBar.reset()
                        .statusBarColor(R.color.color_videotoolbar).statusBarDarkFont(true).init();
            }
        }

        @Override
        public void onRepeat(int index) {

        }
    };

    @Override
    protected void initData() {
        super.initData();
        UmengAgentUtil.onEvent(MainActivity.this, "module_index");
        // Resets the status bar to the first tab's style, matching the initial setSelect(0) in
        // initViewPager, and logs the module_index event.
        immersionBar.reset()
                .statusBarColor(R.color.colorPrimaryBase)
                .statusBarDarkFont(true)
                .init();
        ((AppScreenPresenter) presenter).loadAppScreen(1);
    }

    /**
     * setSelect(0) happens before the listener is added, so the first selection does not reach
     * tabItemListener; initData already logged it.
     */
    public void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(informationFragment);
        fragments.add(new FucaiDajleFragment());
        fragments.add(new UserFragment());
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPagerMain.setAdapter(mainViewPagerAdapter);
        // A limit of 5 is above the four pages, so no fragment is destroyed when switching tabs.
        viewPagerMain.setOffscreenPageLimit(5);
        tabController.setupWithViewPager(viewPagerMain); //setupWithViewPager 方法自带 ViewPager与底部Tab 联动,如果需要设置底部Tab 的逻辑需要设置到 setupWithViewPager 方法之后
        tabController.setSelect(0);
        tabController.addTabItemSelectedListener(tabItemListener);
    }

    protected AppScreenPresenter createMainPresenter() {
        return new AppScreenPresenter();
    }

    /**
     * Codes 0, 1, 3, 18 and 19 switch pages; 23 only restyles the status bar; every other code is
     * ignored. The null checks cover events arriving before binding or after unbind.
     */
    @Override
    public void onReceiveEvent(BsaeEventMessage event) {
        switch (event.getCode()) {
            case 0:
                //跳转至首页
                if (viewPagerMain != null) {
                    viewPagerMain.setCurrentItem(0);
                }
                break;
            case 1:
                //跳转至资讯
                if (viewPagerMain != null) {
                    viewPagerMain.setCurrentItem(1);
                    // For codes 1, 18 and 19 the event data must be an Integer; null or another
                    // type throws while unboxing or casting.
                    int index = (Integer) event.getData();
                    if (informationFragment != null) {
                        LogUtils.d("event type:" + index);
                        informationFragment.setIndex(index);
                    }
                }
                break;
            case 3:
                if (viewPagerMain != null) {
                    // Code 3 moves the pager itself to page 2, bypassing the tab listener's
                    // redirect.
                    viewPagerMain.setCurrentItem(2);
                }
                break;
            case 18:
                //跳转至资讯video
                if (viewPagerMain != null) {
                    viewPagerMain.setCurrentItem(1);
                    int index = (Integer) event.getData();
                    if (informationFragment != null) {
                        LogUtils.d("event type:" + index);
                        informationFragment.setVideoIndex(index);
                    }
                }
                break;
            case 19:
                //跳转至资讯news
                if (viewPagerMain != null) {
                    viewPagerMain.setCurrentItem(1);
                    int index = (Integer) event.getData();
                    if (informationFragment != null) {
                        LogUtils.d("event type:" + index);
                        informationFragment.setNewsIndex(index);
                    }
                }
                break;
            case 23:
                immersionBar.reset().statusBarColor(R.color.color_videotoolbar)
                        .statusBarDarkFont(true).init();
                break;
        }
    }

    @Override
    public void showAppScreen(AppScreenBean appScreenBean) {
        Logger.logLYS("成功");
        String filename = SharedPreferencesUtil.getInstance().getPreferences("filename", "filename");
        AppScreenBean.ScreenBean screen = appScreenBean.getScreen();
        if (screen != null) {
            if (!filename.equals(screen.getName())) {
                Logger.logLYS("成功1");
                Intent downloadIntent1 = new Intent(MainActivity.this, DownLoadService.class);//该组件用于后台下载
                // 将URL嵌入到Intent作为下载器的数据源。
                downloadIntent1.putExtra("download_url", screen.getUrl());
                downloadIntent1.putExtra("download_name", screen.getName());
                // 启动该下载器开始下载。
                startService(downloadIntent1);
            }
        }
    }

    /**
     * Wraps a SpecialTab with normal and pressed icons, grey default text and a red checked text
     * color.
     */
    public BaseTabItem createTab(int drawable, int drawablePress, String title) {
        SpecialTab normalItemView = new SpecialTab(mContext);

        normalItemView.initialize(drawable, drawablePress, title);
        normalItemView.setTextDefaultColor(Color.parseColor("#808080"));
        normalItemView.setTextCheckedColor(Color.parseColor("#f86e6a"));
        return normalItemView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown: on tab 0 an exit dialog is shown, on other
        // tabs the key is just dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPosition == 0) {
                ShowDialogUtils.showTwoSystemDialog(this, "您确定退出当前应用吗？",
                        new ShowDialogUtils.ShowDialogClickListener() {
                            @Override
                            public void pickDefinite(CustomDialog dialog, View view) {
                                // Confirming exits by killing the process rather than finishing
                                // the activity.
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        });
                return false;
            } else {
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes JPush on every resume if push has been stopped.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    /**
     * Opens the login activity through its ARouter path.
     */
    private void navigateToLogin() {
        ARouter.getInstance().build("/main/LoginActivity").navigation();
    }
}
