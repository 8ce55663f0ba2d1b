/*
 * Settings screen covering WeChat binding, phone change, about, cache clearing and logout.
 * initView shows either the unbound label or the stored WeChat name and avatar, then wires each
 * item. A WeChat click stores flag 1 (login, only when not bound) or 2 (bind) on the application
 * object and starts the WeChat login. When the screen resumes, onResume reads that flag, resets it
 * to 0 and, if a "weChar_code" preference is set, asks WechatPresenter to load or bind; the
 * results arrive in showWechatInfo or showWechatBind. Logout clears stored login data and the push
 * alias.
 */
package com.beldario.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.ACache;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.ItemView;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.user.bean.WechatBean;
import com.beldario.module.user.presenter.WechatPresenter;
import com.beldario.module.user.view.WechatContract;
import com.beldario.sdfc.R;

import java.util.Set;

@Route(path = "/user/SettingActivity")
public class SettingActivity extends BaseMVPActivity implements WechatContract.View2 {
    @BindView(2131493488)
    ItemView tvPhone;
    @BindView(2131493486)//关于本软件
            ItemView tvAbout;
    @BindView(R.id.tv_setting_clear)
    /*清楚缓存*/
    ItemView tvSettingClear;
    @BindView(R.id.tv_signout)
    TextView tvSignout;
    @BindView(R.id.setting_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.user_tv_wexin_name)
    TextView weixinName;
    @BindView(R.id.user_tv_wexin_head)
    ImageView weixinHead;
    @BindView(R.id.user_tv_wexin_statue)
    TextView tvWeixinSta;
    @BindView(R.id.user_tv_wexin_show)
    RelativeLayout weixinShow;
    @BindView(R.id.iv_right_icon)
    ImageView weixinRightIcon;
    @BindView(2131493725)
    TextView tvWeixin;
    @BindString(2132082950)
    String settinglTitle;
    @Override
    protected int getLayoutResId() {
        return com.beldario.module.user.R.layout.activity_setting;
    }

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }
    /**
     * Created in initView and used by onClick to start the WeChat login.
     */
    WeChatUtils weChatUtils;
    @Override
    protected void initView() {
        weChatUtils = new WeChatUtils(this);
        // An auth value of 0 is treated as not bound, so only the unbound text shows. Otherwise
        // the name and avatar saved by the show callbacks are loaded from preferences, with
        // about_weixin_bg as the placeholder image.
        if (BaseApplication.getInstance().getAuthWechat() == 0) {
            tvWeixin.setText("未绑定");
            tvWeixin.setVisibility(View.VISIBLE);
            weixinShow.setVisibility(View.GONE);

        } else {
            tvWeixin.setVisibility(View.GONE);
            weixinShow.setVisibility(View.VISIBLE);
            weixinRightIcon.setVisibility(View.GONE);
            ImgGlideUtil.imgLoadeHolder(this, SharedPreferencesUtil.getWechatHeadImg(), weixinHead, com.beldario.module.user.R.drawable.about_weixin_bg);
            weixinName.setText(SharedPreferencesUtil.getWechatName());
        }
        tvPhone.setItemViewBack(new ItemView.ItemViewBack() {
            @Override
            public void onclick(View v) {
                StartActUtils.startAct("/user/activity/RevisionPhoneActivity");
                // This screen closes after opening the phone change screen, so going back from
                // there skips settings.
                finish();
            }
        });
        tvAbout.setItemViewBack(new ItemView.ItemViewBack() {
            @Override
            public void onclick(View v) {
                StartActUtils.startAct("/user/activity/AboutMeActivity");
            }
        });
        tvSettingClear.setItemViewBack(new ItemView.ItemViewBack() {
            @Override
            public void onclick(View v) {
                // Cache is deleted only after the user confirms in the dialog. The size label is
                // recomputed right after deletion, so it shows whatever remains.
                ShowDialogUtils.showTwoDialog(SettingActivity.this, "确定清除缓存吗?", "清除缓存", new ShowDialogUtils.ShowDialogClickListener() {
                    @Override
                    public void pickDefinite(CustomDialog dialog, View dialogView) {
                        ACache.deleteDir(BaseApplication.getInstance().getCacheDir());
                        tvSettingClear.setRightText(ACache.getCacheSize(BaseApplication.getInstance().getCacheDir()));
                        ToastUtils.show("缓存清除成功");
                    }
                });
            }
        });
        // On confirm the login screen is opened, stored login data is cleared, the push alias is
        // removed and this screen finishes.
        tvSignout.setOnClickListener(v -> ShowDialogUtils.showTwoSystemDialog(SettingActivity.this, "您确定退出登录吗？", new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickDefinite(CustomDialog dialog, View dialogView) {
                StartActUtils.startAct("/main/LoginActivity");
                SharedPreferencesUtil.clearAllLoginMessage();
                clearPushAlias();
                finish();
            }
        }));
        // Shows the cache size on entry; the clear dialog later refreshes the same label.
        tvSettingClear.setRightText(ACache.getCacheSize(BaseApplication.getInstance().getCacheDir()));
    }

    protected WechatPresenter newPresenter() {
        return new WechatPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText(settinglTitle)
                .setToolbarLitener(this)
                .build();
    }

    @Override
    @OnClick({2131493489, 2131493727})
    @ClickLimit(1000)
    public void onClick(View v) {
        // Flag 1 means plain login and is set only while not bound; flag 2, from the status view,
        // means bind. onResume acts on the flag when the screen returns to the foreground.
        int id = v.getId();
        if (id == com.beldario.module.user.R.id.setting_weixin && BaseApplication.getInstance().getAuthWechat() == 0) {
            BaseApplication.getInstance().setIsAuthWechat(1);
            weChatUtils.loginWechat();
        }
        if (id == com.beldario.module.user.R.id.user_tv_wexin_statue) {
            BaseApplication.getInstance().setIsAuthWechat(2);
            weChatUtils.loginWechat();
        }
    }

    @Override
    protected void onResume() {
        // Each flag is reset to 0 before the request, so a later resume does not repeat it; with
        // an empty "weChar_code" nothing is sent, but the flag is still cleared. For example, flag
        // 2 with a stored code calls bindWechat with that code and the login token.
        if (BaseApplication.getInstance().getIsAuthWechat() == 1) {
            BaseApplication.getInstance().setIsAuthWechat(0);
            if (!SharedPreferencesUtil.getInstance().getPreferences("weChar_code", "").equals("")) {
                ((WechatPresenter) presenter).loadWechatInfo(SharedPreferencesUtil.getInstance().getPreferences("weChar_code", ""), SharedPreferencesUtil.getToken());
            }
        }

        if (BaseApplication.getInstance().getIsAuthWechat() == 2) {
            BaseApplication.getInstance().setIsAuthWechat(0);
            if (!SharedPreferencesUtil.getInstance().getPreferences("weChar_code", "").equals("")) {
                ((WechatPresenter) presenter).bindWechat(SharedPreferencesUtil.getInstance().getPreferences("weChar_code", ""), SharedPreferencesUtil.getToken());
            }
        }
        // super.onResume runs only after both flag checks have been handled.
        super.onResume();
    }

    /**
     * Switches to the bound layout and saves the nickname and avatar to preferences, which
     * initView reads on later visits.
     */
    @Override
    public void showWechatInfo(WechatBean wechatBean) {
        //绑定成功
        tvWeixin.setVisibility(View.GONE);
        weixinShow.setVisibility(View.VISIBLE);
        weixinRightIcon.setVisibility(View.GONE);
        ImgGlideUtil.imgLoadeHolder(this, wechatBean.getHeadimg(), weixinHead, com.beldario.module.user.R.drawable.about_weixin_bg);
        weixinName.setText(wechatBean.getNickname());
        SharedPreferencesUtil.saveWechatName(wechatBean.getNickname());
        SharedPreferencesUtil.saveWechatHeadImg(wechatBean.getHeadimg());
    }

    /**
     * Performs the same avatar, name and preference update as showWechatInfo and hides the unbound
     * label and arrow, but leaves weixinShow's visibility unchanged.
     */
    @Override
    public void showWechatBind(WechatBean wechatBean) {
        tvWeixin.setVisibility(View.GONE);
        weixinRightIcon.setVisibility(View.GONE);
        ImgGlideUtil.imgLoadeHolder(this, wechatBean.getHeadimg(), weixinHead, com.beldario.module.user.R.drawable.about_weixin_bg);
        weixinName.setText(wechatBean.getNickname());
        SharedPreferencesUtil.saveWechatName(wechatBean.getNickname());
        SharedPreferencesUtil.saveWechatHeadImg(wechatBean.getHeadimg());
    }



    /**
     * 极光设置别名结果回调，记录日志
     */
    TagAliasCallback mCallBack = new TagAliasCallback() {
        // Holds only the latest message, for logging.
        private String logs;

        @Override
        public void gotResult(int i, String s, Set<String> set) {
            // Result code 0 is logged as success and 6002 gets its own message; any other code is
            // logged with its value. This callback only logs.
            switch (i) {
                case 0:
                    logs = "设置jiguang成功";
                    Logger.logjxx(logs);
                    break;
                case 6002:
                    logs = "设置jiguang失败 60S后重试";
                    Logger.logjxx(logs);
                    break;
                default:
                    logs = "设置jiguang失败  失败 code ：" + i;
                    Logger.logjxx(logs);
            }
        }
    };

    /**
     * 用户注销清除极光psuh别名和消息推送
     */
    final void clearPushAlias() {
        // The alias result is reported to mCallBack, then stopPush halts push delivery for the
        // application.
        JPushInterface.setAlias(this,"",mCallBack);
        JPushInterface.stopPush(getApplicationContext());
    }
}
