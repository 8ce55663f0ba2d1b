/*
 * Lets the user bind, view and unbind an all-in-one machine identified by a mac address. onResume
 * asks UserInfoPresenter to loadUserInfo each time the page comes to the front, and results come
 * back through the View2 callbacks showAllOneMang and showError. The mac from showAllOneMang is
 * kept in the mac field and is what the unbind confirmation sends to submitAccountAction. Binding
 * starts elsewhere: the left image opens a scan route, the right image opens a manual-binding
 * route, and the help text opens a web page. The reload on resume picks up any change when the
 * user returns.
 */
package com.beldario.module.user.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.SpannableStringUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.AllOneMangBean;
import com.beldario.module.user.view.AllOneMangContract;
import com.beldario.module.user.presenter.UserInfoPresenter;

/**
 * 一体机管理
 */
@Route(path = "/user/activity/AllOneManagementActivity")
public class AllOneManagementActivity extends BaseMVPActivity implements
        AllOneMangContract.View2 {

    @BindView(R2.id.binding_im_left)
    ImageView mBindingLeft;
    @BindView(R2.id.binding_im_right)
    ImageView mBindingRight;
    @BindView(R2.id.tv_help_tips)
    TextView mTvHelpTips;
    /**
     * mConductBinding holds the bind options and mConfirmBinding holds the bound mac. Every place
     * that sets their visibility shows exactly one of them.
     */
    @BindView(R2.id.ll_conduct_binding)
    LinearLayout mConductBinding;
    @BindView(R2.id.tv_mac)
    TextView tvMac;
    @BindView(R2.id.bt_remove_binding)
    Button mBtRemoveBinding;
    @BindView(R2.id.ll_confirm_binding)
    LinearLayout mConfirmBinding;

    /**
     * Null until the first showAllOneMang, then whatever the server sent, possibly empty. It is
     * passed unchanged to the unbind request.
     */
    String mac;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_allone_management;
    }

    @Override
    protected void initView() {
        // Start in the unbound state; showAllOneMang shows the bound panel only when a mac is returned.
        mConductBinding.setVisibility(View.VISIBLE);
        mConfirmBinding.setVisibility(View.GONE);
        // The tip is styled as a red, underlined span so it reads like a link.
        mTvHelpTips.setText(SpannableStringUtils.getBuilder("").append("请点这里").setUnderline()
            .setForegroundColor(ContextCompat.getColor(this, R.color.red_500)).create());
    }

    @ClickLimit
    @OnClick({R2.id.binding_im_left, R2.id.binding_im_right, R2.id.tv_help_tips, R2.id.bt_remove_binding})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.binding_im_left) {
            // The scan route gets type 1 and a title as extras. No result comes back here, so a
            // new binding shows only through the reload in onResume.
            ARouter.getInstance().build("/main/ZxingActionActivity")
                .withInt("zxing_show_type", 1)
                .withString("title", "扫码绑定").navigation();

        } else if (view.getId() == R.id.binding_im_right) {
            ARouter.getInstance().build("/user/activity/ManualBindingActivity").navigation();

        } else if (view.getId() == R.id.tv_help_tips) {
            // 绑定 一体机
            openBindingHelp();

        } else if (view.getId() == R.id.bt_remove_binding) {
            // 解绑一体机
            ShowDialogUtils.showTwoDialog(this, "确认解除一体机绑定么??", "解绑一体机", new ShowDialogUtils.ShowDialogClickListener() {
                // pickDefinite runs only when the user confirms, so the unbind request goes out
                // only then, using the mac from the last showAllOneMang.
                @Override
                public void pickDefinite(CustomDialog customDialog, View v) {
                    ((UserInfoPresenter) presenter).submitAccountAction(mac);
                }
            });
        }
    }

    /**
     * The mac decides which panel shows. For example, a mac "AA:BB" hides the bind options and
     * sets tvMac to the "mac地址:" label followed by AA:BB.
     */
    @Override
    public void showAllOneMang(AllOneMangBean.DataBean data) {
        // 已绑定的 状态
        mac = data.getMac();
        // A non-empty mac shows the bound panel; a null or empty one restores the unbound panel.
        if (mac != null && !mac.isEmpty()) {
            mConductBinding.setVisibility(View.GONE);
            mConfirmBinding.setVisibility(View.VISIBLE);
            tvMac.setText(SpannableStringUtils.getBuilder("mac地址:").append(mac)
                .setForegroundColor(ContextCompat.getColor(this, R.color.blue_500)).create());
        } else {
            mConductBinding.setVisibility(View.VISIBLE);
            mConfirmBinding.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        // A reported error is shown as a toast, and the page closes instead of staying in its
        // current state.
        ToastUtils.show(msg);
        finish();
    }

    /**
     * The help URL gets the saved login token added by getAddTokenUrl, then opens in the web view
     * with a title bar.
     */
    private void openBindingHelp() {
        ARouter.getInstance().build("/widget/web/WebviewActivity")
            .withString("url", Utils.
                getAddTokenUrl(ApiUrls.BIND_HELP_URL, SharedPreferencesUtil.getToken()))
            .withString("title", "绑定助手")
            .withBoolean("title_bar", true)
            .navigation();
    }

    /**
     * The casts in onClick and onResume rely on newPresenter returning a UserInfoPresenter. An
     * override returning another type would make those casts fail.
     */
    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    protected UserInfoPresenter newPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
            .setHasBack(true).setHasTitle(true).setHasTitleSize(true).setTitleSize(20)
            .setBackText("一体机管理")
            .setToolbarLitener(this).build();
    }

    /**
     * 每次回到页面时重新加载绑定信息
     */
    @Override
    protected void onResume() {
        // Android requires the super call. Reloading here means a binding or unbinding done on
        // another page shows up on return.
        super.onResume();
        ((UserInfoPresenter) presenter).loadUserInfo();
    }
}
