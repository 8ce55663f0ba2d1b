/*
 * Shows the user's identity screen and sends each tap to another screen or a dialog. initView uses
 * owner to pick which of the two state layouts is visible, and gives all four item rows their
 * click handlers. The certification button's onClick branches on state. showStatusDialog serves
 * both that button and the site-unbind row, and its state argument picks the dialog style and the
 * confirm action. The presenter's result comes back through onSuccess, whose dialog closes the
 * activity when cancelled. The toolbar text also depends on owner.
 */
package com.beldario.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.util.XClickUtil;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.ItemView;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.presenter.SettingPresenter;
import com.beldario.module.user.view.IdentityContract.IdentityView;

@Route(path = "/user/activity/MyIdentityActivity")
public class MyIdentityActivity extends BaseMVPActivity implements IdentityView {


    /**
     * Only "0" and "1" are matched in initView. Any other value, including the empty default,
     * leaves both state layouts as the layout file declares them.
     */
    @Autowired(name = "Identity_type")
    String owner = "";
    /**
     * In onClick, "1" opens startActRepick(1), and any other value, including the default "3",
     * goes to showStatusDialog, where "3" falls to the final two-button branch.
     */
    @Autowired(name = "state")
    String state = "3";

    /**
     * 当前身份布局
     */
    @BindView(R2.id.tv_wssm)
    TextView tvWssm;
    @BindView(R2.id.tv_type)
    TextView tvType;

    /**
     * 我的归属
     */
    @BindView(R2.id.ll_identity_state_0)
    LinearLayout myIdentityState0;
    @BindView(R2.id.iv_site_information_manage)
    ItemView ivSiteInformationManage;
    @BindView(R2.id.iv_generate_poster)
    ItemView ivGeneratePoster;
    @BindView(R2.id.iv_machine_manage)
    ItemView ivMachineManage;
    @BindView(R2.id.iv_site_manage)
    ItemView ivSiteManage;
    @BindView(R2.id.ll_identity_state_1)
    LinearLayout myIdentityState1;

    @BindColor(R2.color.red_600)
    int red;

    @BindString(R2.string.my_grsf_wdsf)
    String myGrsfYzrz;
    @BindString(R2.string.my_grsf_tzzgl)
    String myGrsfTzzgl;
    @BindString(R2.string.my_identity_no)
    String myIdentityNo;
    @BindString(R2.string.text_cnercal)
    String textCnercal;
    @BindString(R2.string.user_certification_title)
    String textSmrz;


    /**
     * 开始认证
     */
    @BindView(R2.id.bt_dqsf_rzyz)
    Button mCertification;

    @Override
    protected IPresenter createPresenter() {
        // The concrete presenter comes from newPresenter. showStatusDialog casts presenter to
        // SettingPresenter, so an override must still return that type or the unbind confirm
        // throws.
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_identity;
    }

    @Override
    protected void initView() {

        // Putting the constant first keeps a null owner from throwing; a null owner simply matches
        // neither branch.
        if ("0".equals(owner)) {
            tvWssm.setText("当前身份：彩友");
            myIdentityState0.setVisibility(View.VISIBLE);
            myIdentityState1.setVisibility(View.GONE);

        } else if ("1".equals(owner)) {
            tvWssm.setText("当前身份：业主");
            myIdentityState0.setVisibility(View.GONE);
            myIdentityState1.setVisibility(View.VISIBLE);
        }
        // Click handlers are attached to every row whatever owner is, so each row's reachability
        // comes only from which state layout is visible.
        ivSiteInformationManage.setItemViewBack(new ItemView.ItemViewBack() {
            @ClickLimit(1000)
            @Override
            public void onclick(View v) {
                StartActUtils.startAct("/user/MyShopsActivity");
            }
        });
        ivGeneratePoster.setItemViewBack(new ItemView.ItemViewBack() {
            @ClickLimit(1000)
            @Override
            public void onclick(View v) {
                // The token is read from SharedPreferencesUtil on each tap, so the URL carries
                // whatever token is saved at that moment.
                ARouter.getInstance().build("/widget/web/WebviewActivity")
                        .withString("url", Utils.getAddTokenUrl(ApiUrls.GENERATE_POSTER_URL, SharedPreferencesUtil.getToken()))
                        .withString("title", "生成海报")
                        .withBoolean("title_bar", true)
                        .navigation();
            }
        });
        ivMachineManage.setItemViewBack(new ItemView.ItemViewBack() {
            @ClickLimit(1000)
            @Override
            public void onclick(View v) {
                StartActUtils.startAct("/user/activity/AllOneManagementActivity");
            }
        });
        ivSiteManage.setItemViewBack(new ItemView.ItemViewBack() {
            @ClickLimit(1000)
            @Override
            public void onclick(View v) {
                // The literal "404" is not an owner state here; it only selects the two-button
                // unbind branch of showStatusDialog.
                showStatusDialog("是否进行站点解绑,解绑后清除站点里与您相关的信息\n站点将进入未认领状态", "404");
            }
        });

    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R2.id.bt_dqsf_rzyz})
    @Override
    public void onClick(View view) {
        // XClickUtil judges the repeat per view with a 1000 ms window, so a tap it reports as a
        // fast repeat does nothing.
        if (!XClickUtil.isFastDoubleClick(view, 1000L)) {
            if ("1".equals(state)) {
                StartActUtils.startActRepick(1);
            } else {
                showStatusDialog(myIdentityNo, state);

            }
        }
    }


    /**
     * 显示dialog
     *
     * @param msg
     */
    private void showStatusDialog(String msg, String state) {
        // The state argument is checked in order. For example, "0" gives a one-button dialog to
        // certification, "404" gives a two-button dialog that calls the presenter, and "3" or "2"
        // gives a two-button dialog labelled textSmrz that also goes to certification.
        if ("0".equals(state)) {
            ShowDialogUtils.showOneDialog(this, msg, null, new ShowDialogUtils.ShowDialogClickListener() {
                @Override
                public void pickDefinite(CustomDialog dialog, View view) {
                    ARouter.getInstance().build("/user/CertificationActivity").navigation();
                }

                @Override
                public void pickOutSideDismiss(CustomDialog dialog) {

                }
            });
        } else if ("404".equals(state)) {
            ShowDialogUtils.showTwoDialog(this, msg, "解绑站点", new ShowDialogUtils.ShowDialogClickListener() {
                @Override
                public void pickDefinite(CustomDialog dialog, View view) {
                    // presenter is checked for null before the cast, so the confirm does nothing
                    // if no presenter is set.
                    if (presenter != null) {
                        ((SettingPresenter) presenter).fetchSettings();
                    }
                }
            });

        } else {
            ShowDialogUtils.showTwoDialog(this, msg, textSmrz, new ShowDialogUtils.ShowDialogClickListener() {
                @Override
                public void pickDefinite(CustomDialog dialog, View view) {
                    ARouter.getInstance().build("/user/CertificationActivity").navigation();
                }
            });
        }
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        String stringData = "";
        // Only owner "0" logs the analytics event and uses myGrsfYzrz. Every other value,
        // including the empty default, uses myGrsfTzzgl with no event.
        if ("0".equals(owner)) {
            stringData = myGrsfYzrz;
            UmengAgentUtil.onEvent(this, "application_my-myidentity");
        } else {
            stringData = myGrsfTzzgl;
        }

        // The activity itself is passed as the toolbar listener, and the chosen string becomes the
        // back text next to the back button.
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setTitleSize(20)
                .setBackText(stringData)
                .setToolbarLitener(this)
                .build();
    }

    @Override
    public void onSuccess(String msg) {
        if ((msg != null) && (msg.isEmpty() == false)) {

        }
        // The dialog is shown for any msg, including null or empty, and cancelling it finishes the
        // activity.
        ShowDialogUtils.showOneDialog(this, msg, false, null, new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickCancel() {
                finish();
            }
        });
    }
}
