/*
 * Base activity for the app's screens. onCreate inflates a shared frame layout and puts the
 * subclass layout inside its MultipleStatusView. It then binds ButterKnife and ARouter, styles the
 * status bar and, unless useToolBar() returns false, builds the toolbar from the ToolbarConfig a
 * subclass returns. After that, init(), initData() and initView() run in that order. Toolbar
 * clicks go from the views to config.litener; because this class implements that listener, a
 * config can point back to onToolbarClick, which maps each view id to an overridable hook. The
 * status helpers switch the MultipleStatusView between loading, empty and error, and clicks on its
 * retry view come back through onClick to loadingClick().
 */
package com.beldario.conmonbase.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.classic.common.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.beldario.conmonbase.R;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.util.EventBusHelper;
import com.beldario.conmonbase.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 父类完成了最基本的初始化工作：
 *      设置布局
 *      绑定ButterKnife
 *      自定义Aop点击事件
 *      设置沉浸式状态栏
 *      设置Toolbar等一些通用初始化工作
 * 使用的时候一般只去关心initData()和initView()
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, ToolbarConfig.OnToolbarLitener {

    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * Rebuilt from ImmersionBar.with(this) each time setStatusBarColor() runs, first from
     * onCreate.
     */
    protected ImmersionBar immersionBar; //沉浸式状态栏
    protected Toolbar toolbar;
    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it so bound views are not
     * kept after the activity is destroyed.
     */
    private Unbinder mUbinder;
    /**
     * Found in initToolbar; it stays null when useToolBar() is false, and titlebar_line also stays
     * null when the layout lacks it, which is why titlebarLineGone checks for null.
     */
    LinearLayout back_left_ll;

    View titlebar_line;

    /**
     * Created in onCreate with this activity as its context, so it is null before onCreate runs.
     */
    LoadingDialog dialog;
    //**********************这里的作用是用来初始化空的View可以随意更改的************************
    MultipleStatusView multipleStatusView;



    /**
     * get layout resource
     * @return 布局Id
     */
    protected abstract int getLayoutResId();


    /**
     * 是否以EventBus的方式来接收数据
     */
    protected boolean isRegisteredEventBus() {
        // Returning true makes onCreate register this activity and onDestroy unregister it through
        // EventBusHelper; both read this method, so it must return the same value for the
        // activity's whole lifetime.
        return false;
    }

    /**
     * 是否使用基类的ToolBar
     *
     * @return true or false
     */
    protected boolean useToolBar() {
        // When false, initToolbar is skipped and every setToolbar* setter below returns at once.
        return true;
    }

    /**
     * 返回ToolbarConfig用于配置基类ToolBar
     *
     * @return ToolbarConfig
     */
    protected ToolbarConfig getToolbarConfig() {
        // Null leaves the toolbar as the layout declares it: initToolbar returns before making it
        // visible or wiring any click, and the setters do nothing.
        return null;
    }

    protected boolean isMainBar() {
        return false;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState Bundle对象
     */
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * 初始化XML布局文件中的控件
     */
    protected abstract void initView();


    /**
     * 加载初始数据
     */
    protected void initData() {
    }


    /**
     * Runs first in onCreate, before any content view is set, so subclass views cannot be found
     * from here.
     */
    public void setTitlecorlr() {
    }

    /**
     * 设置沉浸式状态栏
     */
    public void setStatusBarColor() {
        // reset() clears earlier settings on the bar so repeated calls start from the same base
        // before the transparent colour and dark status-bar font are applied.
        immersionBar = ImmersionBar.with(this);
        immersionBar.reset()
                .keyboardEnable(true)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    public void setStatusBarColorMain() {


    }




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlecorlr();
        // A layout id of 0 skips the base frame, leaving multipleStatusView null, so loadingClick,
        // showEmpty and showError must not be called on such a screen.
        int layoutResId = getLayoutResId();
        if (0 != layoutResId) {
            //加载布局

                setContentView(R.layout.layout_base);


                multipleStatusView = findViewById(R.id.multiple_status_view);
                // The subclass layout becomes the content state of the status view and fills it;
                // retry clicks are routed to onClick.
                multipleStatusView.showContent(layoutResId, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                multipleStatusView.setOnRetryClickListener(this);

        }
        // Dropping the window background avoids drawing it beneath the layout's own background.
        getWindow().setBackgroundDrawable(null);
        mContext = this;
        // Binding comes after setContentView so ButterKnife can find the subclass views inside the
        // inflated layout.
        mUbinder = ButterKnife.bind(this);
        // ARouter fills the @Autowired fields from the launching intent here, before init() and
        // initData() read them.
        ARouter.getInstance().inject(this);
        setStatusBarColor();
        dialog = new LoadingDialog(mContext, "玩命加载中...");
        //判断是否为注册EventBus的消息
        if (isRegisteredEventBus()) {
            EventBusHelper.register(this,true);
        }

        // The light-status-bar flag exists only from API 23 (M); OR-ing it in keeps the flags
        // ImmersionBar already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (useToolBar()) {
            initToolbar();
        }
        // The toolbar is built first, so init() and initData() may already call the setToolbar*
        // setters; initView() runs last, after the data hooks.
        init(savedInstanceState);
        initData();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUbinder.unbind();
        //判断是否为注册EventBus的消息
        if (isRegisteredEventBus()) {
            EventBusHelper.register(this,false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the retry view's id is handled; any other view given this listener does nothing
        // unless a subclass overrides onClick.
        if (v.getId() == R.id.empty_retry_view) {
            loadingClick();
        }
    }


    /**
     * Each of these is assigned only when its ToolbarConfig flag is true; otherwise it stays null
     * and the matching setter silently skips.
     */
    private TextView tvBack, tvTitle, tvSetting;
    private ImageButton ibtnBack, ibtnSetting;


    /**
     * 初始化Toolbar
     */
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        back_left_ll = findViewById(R.id.back_left_ll);
        titlebar_line = findViewById(R.id.titlebar_line);

        // Layouts without a toolbar stop here, with back_left_ll and titlebar_line left as they
        // were found.
        if (toolbar == null) {
            return;
        }
        // onViewToolbar runs before setSupportActionBar, so a subclass can adjust the toolbar view
        // first.
        onViewToolbar();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Hides the ActionBar's own title so that only the toolbar_title text shows.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ToolbarConfig config = getToolbarConfig();
        if (config == null) {
            return;
        }
        toolbar.setVisibility(View.VISIBLE);

        // When a config is returned, the layout must contain back_left_ll and config.litener must
        // be non-null, because every toolbar click forwards its view id to that listener.
        back_left_ll.setOnClickListener( v -> {
            config.litener.onToolbarClick(R.id.back_left_ll);
        });


        // Each flag reveals one view and fills it; for example, hasTitle and hasSize true with
        // size 18 give a visible title at 18sp, since setTextSize(float) uses sp.
        if (config.hasTitle) {
            tvTitle = findViewById(R.id.toolbar_title);
            tvTitle.setVisibility(View.VISIBLE);
            if (config.hasSize) {
                tvTitle.setTextSize(config.size);
            }
            tvTitle.setText(config.title);
        }

        if (config.hasBackText) {
            tvBack = findViewById(R.id.tv_bar_left);
            tvBack.setVisibility(View.VISIBLE);
            tvBack.setText(config.backText);
        }
        if (config.hasSettingText) {
            tvSetting = findViewById(R.id.tv_bar_right);
            tvSetting.setVisibility(View.VISIBLE);
            tvSetting.setText(config.settingText);
            tvSetting.setOnClickListener(
                    v -> {
                        config.litener.onToolbarClick(R.id.tv_bar_right);
                    });
        }

        // No listener is set on ibtnBack; back clicks come only from the back_left_ll listener
        // above.
        if (config.hasBack) {
            ibtnBack = findViewById(R.id.ibtn_bar_left);
            ibtnBack.setVisibility(View.VISIBLE);
        }
        if (config.hasSetting) {
            ibtnSetting = findViewById(R.id.ibtn_bar_right);
            ibtnSetting.setVisibility(View.VISIBLE);
            ibtnSetting.setOnClickListener(
                    v -> {
                        config.litener.onToolbarClick(R.id.ibtn_bar_right);
                    });
        }
    }

    public void titlebarLineGone(){
        if (titlebar_line!=null){

            titlebar_line.setVisibility(View.GONE);
        }
    }

    protected void onViewToolbar() {

    }


    @Override
    public void onToolbarClick(int viewId) {
        // back_left_ll goes to onToolbarBack, which finishes the activity, tv_bar_right to
        // onToolbarSettingText and ibtn_bar_right to onToolbarSetting; other ids are ignored, so
        // onToolbarBackText is not reached from here.
        if (viewId == R.id.back_left_ll) {
            onToolbarBack();
        } else if (viewId == R.id.tv_bar_right) {
            onToolbarSettingText();
        } else if (viewId == R.id.ibtn_bar_right) {
            onToolbarSetting();
        }
    }

    protected void onToolbarBack() {
        finish();

    }

    protected void onToolbarBackText() {

    }

    protected void onToolbarSetting() {
    }

    protected void onToolbarSettingText() {

    }


    //设置ToolbarText
    protected void setToolbarTitleText(String text) {
        // Each setter calls getToolbarConfig() again and acts only on views a config flag
        // revealed; for example, setToolbarLeftText does nothing when hasBackText was false,
        // because tvBack is still null.
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }

        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    //修改ToolbarText的颜色
    protected void setToolbarTitleTextColor(int color) {
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }

        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
    }

    //《按钮》设置ToolbarSetting
    protected void setSetting() {
        // Unlike the setters, this checks no config: it shows the right button and routes its
        // clicks through SettingClickListener, which reads getToolbarConfig() at click time.
        ibtnSetting = findViewById(R.id.ibtn_bar_right);
        ibtnSetting.setVisibility(View.VISIBLE);
        ibtnSetting.setOnClickListener(new SettingClickListener(this));
    }

    //设置ToolbarText左边文字
    protected void setToolbarLeftText(String text) {
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }

        if (tvBack != null) {
            tvBack.setText(text);
        }
    }

    //修改ToolbarText左边文字的颜色
    protected void setToolbarLeftTextColor(int color) {
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }

        if (tvBack != null) {
            tvBack.setTextColor(color);
        }
    }

    //设置ToolbarText右边文字
    protected void setToolbarRightText(String text) {
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }

        if (tvSetting != null) {
            tvSetting.setText(text);
        }
    }

    //修改ToolbarText右边文字的颜色
    protected void setToolbarRightTextColor(int color) {
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }

        if (tvSetting != null) {
            tvSetting.setTextColor(color);
        }
    }

    //设置ToolbarBack
    protected void setToolbarLeft(Drawable drawable) {
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }

        // A null drawable is ignored, so the button keeps its current background.
        if (ibtnBack != null && drawable != null) {
            ibtnBack.setBackground(drawable);
        }
    }

    //ToolBar的颜色
    protected void setToolbarColor(int color) {
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }

        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }

    }

    //设置Toolbar右边按钮
    protected void setToolbarRight(Drawable drawable) {
        if (!useToolBar() || getToolbarConfig() == null) {
            return;
        }
        if (ibtnSetting != null && drawable != null) {
            ibtnSetting.setBackground(drawable);
        }
    }


    /**
     * Delivered on the main thread so an override may touch views; the body is empty, so
     * subclasses override it to react to BsaeEventMessage events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BsaeEventMessage myEvent) {
    }


    /**
     * 优先复用ViewPager中已存在的Fragment，避免重复加载
     *
     * @param viewPager view
     * @param position  位置
     * @param recycle   fragment
     *
     * @return fragment
     */
    public Fragment instantiateFragment(ViewPager viewPager, int position, Fragment recycle) {
        Fragment page = null;
        // This is the tag FragmentPagerAdapter gives its pages, so position 2 looks up
        // "android:switcher:" + the pager id + ":2"; a fragment found there wins, otherwise
        // recycle is returned unchanged.
        String tag = "android:switcher:" + viewPager.getId() + ":" + position;
        FragmentManager manager = getSupportFragmentManager();
        page = manager.findFragmentByTag(tag);
        if (page == null) {
            return recycle;
        }
        return page;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 and 0 removes the transition animation whenever this activity pauses.
        overridePendingTransition(0, 0);
    }

    /**
     * 多状态布局点击重试时显示加载状态
     */
    public void loadingClick(){
        // Switches to the loading state, then makes the retry view visible within it.
        multipleStatusView.showLoading();
        hideMultipleStatusView(false);
    }

    public void showEmpty(){
        multipleStatusView.showEmpty();
        hideMultipleStatusView(false);
    }

    public void showError(){
        multipleStatusView.showError();
        hideMultipleStatusView(false);
    }

    public void hideMultipleStatusView(boolean hide){
        // For status values 1 to 4, hide true sets empty_retry_view to GONE and false sets it to
        // VISIBLE; any other status leaves it untouched, and a state layout without that view is
        // skipped.
        int viewStatus = multipleStatusView.getViewStatus();
        if (viewStatus == 1) {
            View view = multipleStatusView.findViewById(R.id.empty_retry_view);
            if (view != null) {
                if (hide) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        if (viewStatus == 2) {
            View view = multipleStatusView.findViewById(R.id.empty_retry_view);
            if (view != null) {
                if (hide) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewStatus == 3) {
            View view = multipleStatusView.findViewById(R.id.empty_retry_view);
            if (view != null) {
                if (hide) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        if (viewStatus == 4) {
            View view = multipleStatusView.findViewById(R.id.empty_retry_view);
            if (view != null) {
                if (hide) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public String getTextString(TextView textView) {
        // A null view gives ""; otherwise the text is trimmed, so "  abc " returns "abc".
        if (textView == null) return "";
        return textView.getText().toString().trim();
    }
}
