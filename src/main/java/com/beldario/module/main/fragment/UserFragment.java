/*
 * Drives the user profile page. onResume and loadData ask UserInfoPresenter for user info whenever
 * a token is stored, and the presenter reports back through showUserInfo or showUserInfoError.
 * Those two methods fill the header and the ItemView rows, and cache nickname, photo, sex, owner,
 * integralUrl and authIdentity for later clicks. Header clicks enter onViewClicked, which hands
 * the call to ClickLimitAspect wrapped in a UserFragmentClickClosure, so the real branching lives
 * in handleViewClick. Row clicks are wired as direct callbacks in initData and open other screens
 * by route.
 */
package com.beldario.module.main.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPLazyFragment;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.CircularImage;
import com.beldario.conmonbase.widget.ItemView;
import com.beldario.conmonbase.widget.ZoomScrollView;
import com.beldario.module.main.R2;
import com.beldario.module.main.bean.UserInfoBean;
import com.beldario.module.main.contract.UserInfoContract;
import com.beldario.module.main.presenter.UserInfoPresenter;
import com.beldario.sdfc.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我
 */

public class UserFragment extends BaseMVPLazyFragment implements UserInfoContract.UserInfoView {

    @BindView(R2.id.integral)
    TextView mIntegral;
    @BindView(R2.id.iv_my_assets)
    ItemView myAssets;
    @BindView(R2.id.iv_mine_realname)
    ItemView myrealname;
    @BindView(R2.id.iv_mine_address)
    ItemView myAddress;
    @BindView(R2.id.iv_mine_identity)
    ItemView ivMineIdentity;
    @BindView(R2.id.iv_mine_collection)
    ItemView ivMineCollection;
    @BindView(R2.id.iv_mine_friend)
    ItemView ivMineFriend;
    @BindView(R2.id.iv_mine_help)
    ItemView ivMineHelp;
    /**
     * Labels for the real-name row; showUserInfo indexes this array directly with authIdentity.
     */
    @BindArray(R.array.photo)
    String[] authRealName;
    @BindColor(R.color.radiogroup_bg)
    int mStateColorRed;
    @BindColor(R.color.green_200)
    int mStateColorGreen;
    @BindDrawable(R.drawable.user_site_management)
    Drawable userSiteManagement;
    @BindDrawable(R.drawable.user_identity_bg)
    Drawable userIdentityBg;
    @BindView(R2.id.im_user_settting)
    ImageView imUserSettting;
    @BindView(R2.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R2.id.civ_avatar)
    CircularImage civAvatar;
    @BindView(R2.id.iv_avatar_background)
    ImageView background;
    @BindView(R2.id.user_sv_scroll)
    ZoomScrollView scroll;

    /**
     * Profile values cached by showUserInfo or reset by showUserInfoError, then read by
     * handleViewClick and onIdentityClick. Before the first response they hold Java defaults: null
     * strings and 0 ints.
     */
    private String nickname;
    private int sex;
    private String photo;
    private String owner;
    private String integralUrl;  //积分商城
    private int authIdentity;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user;
    }

    @Override
    protected IPresenter createPresenter() {
        return createUserInfoPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can return another UserInfoPresenter; onResume
     * and loadData cast presenter to this type.
     */
    protected UserInfoPresenter createUserInfoPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * Static description of the onViewClicked execution; it is filled in the static initializer so
     * it exists before any click builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserFragment.java", UserFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.beldario.module.main.fragment.UserFragment", "android.view.View", "view", "", "void"), 109);
    }

    @OnClick({R2.id.tv_user_title_homepage, R2.id.im_user_settting, R2.id.user_titlell, R2.id.ll_integral})
    @ClickLimit(1000)
    public void onViewClicked(View view) {
        try {
            // Join point carrying this fragment as both this and target, plus the clicked view as
            // its argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

            // the click body runs through ClickLimitAspect
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The order must match UserFragmentClickClosure.run, which reads fragment, view and
            // join point from these slots.
            Object[] closureState = {this, view, joinPoint};
            // The aspect gets the pending call as a closure; handleViewClick runs only when that
            // closure's run is invoked.
            aspect.processJoinPoint(new UserFragmentClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Passes on whatever the aspect throws, checked or not, without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Static so the closure can call it with the fragment passed in explicitly; the join point is
     * not used. The branches are separate ifs, but a view has one id, so at most one of them
     * matches.
     */
    final static void handleViewClick(UserFragment that, View view, JoinPoint pjp) {
        int id = view.getId();

        if (id == R.id.tv_user_title_homepage) {
            //个人主页
            UmengAgentUtil.onEvent(that.getActivity(), "application_my-gerenzhuye");

            // Uses the cached profile; before showUserInfo has run these are null and 0, and after
            // a logged-out reset they are empty strings with sex 2.
            StartActUtils.startActPersonal(that.nickname, that.photo, that.sex);
        }
        if (id == R.id.im_user_settting) {
            StartActUtils.startAct("/user/SettingActivity");
        }
        if (id == R.id.ll_integral) {
            UmengAgentUtil.onEvent(that.getActivity(), "button_my-jifen");
            //积分商城
            StartActUtils.startActWebView(Utils.getAddTokenUrl(that.integralUrl, SharedPreferencesUtil.getToken()), "积分商城");
        }
        // The title area acts only when no token is stored, opening login; with a token, clicking
        // it does nothing.
        if (id == R.id.user_titlell) {
            if (SharedPreferencesUtil.getToken().isEmpty()) {
                StartActUtils.startAct("/main/LoginActivity");
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logjxxline(93, !TextUtils.isEmpty(SharedPreferencesUtil.getToken()) + "    " + isVisibleToUser);
        // Refreshes user info on every resume while a token exists. With no token, the page falls
        // back to the logged-out look through code 20001. If a token exists but presenter is null,
        // neither branch acts.
        if (presenter != null && !TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
            ((UserInfoPresenter) presenter).loadUserInfo(SharedPreferencesUtil.getToken());
        } else {
            if (TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
                showUserInfoError(20001, null);
            }
        }
    }

    @Override
    protected void loadData() {
        // Lazy-load hook: fetches only when visible and a token exists, but always attaches the
        // background as the zoom target of the scroll view.
        if (isVisibleToUser && !TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
            ((UserInfoPresenter) presenter).loadUserInfo(SharedPreferencesUtil.getToken());
        }
        scroll.setZoomView(background);
    }

    @Override
    protected void initData() {
        //根据资源ID获取响应的尺寸值
        int statusBarHeight = this.getResources().getDimensionPixelSize(this.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        if (statusBarHeight != 0) {
            getResources().getDisplayMetrics();
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scroll.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            scroll.setLayoutParams(layoutParams);
        }

        // Each row callback goes straight to its private handler, so these clicks do not pass
        // through ClickLimitAspect.
        myAssets.setItemViewBack(view -> onMyAssetsClick(view));
        myrealname.setItemViewBack(view -> onRealNameClick(view));
        ivMineIdentity.setItemViewBack(view -> onIdentityClick(view));
        myAddress.setItemViewBack(view -> onAddressClick(view));
        ivMineFriend.setItemViewBack(view -> onFriendClick(view));
        ivMineHelp.setItemViewBack(view -> onHelpClick(view));
        ivMineCollection.setItemViewBack(view -> onCollectionClick(view));
    }

    /**
     * 我的资产
     */
    private void onMyAssetsClick(View view) {
        UmengAgentUtil.onEvent(getActivity(), "application_my-myassets");
        StartActUtils.startAct("/user/UserAssetsActivity");
    }

    /**
     * 实名认证
     */
    private void onRealNameClick(View view) {
        UmengAgentUtil.onEvent(getActivity(), "application_my-shimingrenzheng");
        StartActUtils.startAct("/user/CertificationActivity");
    }

    /**
     * 我的身份
     */
    private void onIdentityClick(View view) {
        // Sends authIdentity and owner as strings; before showUserInfo runs, owner is null and
        // String.valueOf turns it into "null".
        ARouter.getInstance().build("/user/activity/MyIdentityActivity")
                .withString("state", String.valueOf(authIdentity))
                .withString("Identity_type", String.valueOf(owner))
                .navigation();

    }

    /**
     * 收货地址
     */
    private void onAddressClick(View view) {
        UmengAgentUtil.onEvent(getActivity(), "application_my-shouhuodizhi");
        StartActUtils.startAct("/user/activity/ShippingAddresActivity");
    }

    /**
     * 邀请好友
     */
    private void onFriendClick(View view) {
        UmengAgentUtil.onEvent(getActivity(), "application_my-invitegoodfriends");
        StartActUtils.startAct("/user/activity/SharecodeActivity");
    }

    /**
     * 帮助中心
     */
    private void onHelpClick(View view) {
        UmengAgentUtil.onEvent(getActivity(), "application_my-helpcenter");
        StartActUtils.startActWebView(Utils.getAddTokenUrl(ApiUrls.HELP_CENTER_URL, SharedPreferencesUtil.getToken()), "帮助中心");
    }

    /**
     * 掌厅收款
     */
    private static void onCollectionClick(View view) {
        StartActUtils.startZxingActivity("4","业主收款","1","");
    }

    @Override
    public void showUserInfo(UserInfoBean.DataBean bean) {

        // Fields are stored before the views change, so clicks after this point see this response;
        // authIdentity and the WeChat flag are also published app-wide through BaseApplication.
        owner = bean.getOwner();
        authIdentity = bean.getAuthIdentity();
        BaseApplication.getInstance().setAuthWechat(bean.getAuthWechat());
        BaseApplication.getInstance().setRealName(authIdentity);
        saveUserInfo(bean);
        mIntegral.setText(bean.getIntegral());
        integralUrl = bean.getIntegralUrl();
        nickname = bean.getNickname();
        sex = bean.getSex();
        photo = bean.getPhoto();
        // Only authIdentity 1 counts as verified. For example, 1 gives the green color and green
        // background, while 0 or 2 give red. The label always comes from
        // authRealName[authIdentity].
        boolean authContentIs = 1 == authIdentity ? true : false;
        tvPhoneNumber.setText(nickname);
        ImgGlideUtil.imgLoadeError(mContext, photo, civAvatar, R.drawable.user_head_photo);
        myrealname.setStateColor(authContentIs ? mStateColorGreen : mStateColorRed)
                .setStateText(authRealName[authIdentity])
                .setStateBg(authContentIs ? R.drawable.base_item_user_tvbg_green : R.drawable.base_item_user_tvbg);

        //站点管理
        boolean siteManagement = "0".equals(owner);
        // Owner "0" keeps the identity row in its default icon, title, label and red style, and
        // hides the collection row. Any other owner switches the row to site management, shows the
        // owner string itself as the label, and reveals the collection row.
        ivMineIdentity.setLeftImage(siteManagement ? userIdentityBg : userSiteManagement)
                .setTitleText(siteManagement ? "我的身份" : "站点管理")
                .setStateText(siteManagement ? "彩友" : owner)
                .setStateBg(siteManagement ? R.drawable.base_item_user_tvbg : R.drawable.base_item_user_tvbg_green)
                .setStateColor(siteManagement ? mStateColorRed : mStateColorGreen);


        //掌厅收款
        if (siteManagement) {
            ivMineCollection.setVisibility(View.GONE);
        } else {
            ivMineCollection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserInfoError(int code, String msg) {

        // 20001 is the code onResume uses when no token is stored. It restores every view to the
        // logged-out look and resets the cached fields the click handlers read, with owner set to
        // "0", matching the default-identity case in showUserInfo.
        if (20001 == code) {
            tvPhoneNumber.setText("点击登录");

            myrealname.setStateColor(mStateColorRed).setStateBg(R.drawable.base_item_user_tvbg).setStateText("立即认证");
            ivMineIdentity.setLeftImage(userIdentityBg).setTitleText("我的身份")
                    .setStateText("彩友")
                    .setStateBg(R.drawable.base_item_user_tvbg)
                    .setStateColor(mStateColorRed);
            ivMineCollection.setVisibility(View.GONE);
            ImgGlideUtil.imgLoadeError(mContext, "photo", civAvatar, R.drawable.user_head_photo);
            nickname = "";
            sex = 2;
            photo = "";
            owner = "0";
            authIdentity = 4;
            BaseApplication.getInstance().setRealName(4);
        }
        // A non-empty message is toasted for any code, including 20001; onResume passes null, so
        // nothing is shown from there.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.show(msg);
        }
    }

    /**
     * Persists every profile field, including the token returned with the profile, which later
     * onResume and loadData calls read back through getToken.
     */
    private void saveUserInfo(UserInfoBean.DataBean bean) {
        SharedPreferencesUtil.saveCode(bean.getCode());
        SharedPreferencesUtil.savePhone(bean.getPhone());
        SharedPreferencesUtil.savePhoto(bean.getPhoto());
        SharedPreferencesUtil.saveSex(bean.getSex());
        SharedPreferencesUtil.saveNickname(bean.getNickname());
        SharedPreferencesUtil.saveState(bean.getState());
        SharedPreferencesUtil.saveTime(bean.getTime());
        SharedPreferencesUtil.saveUserId(bean.getAppUserId() + "");
        SharedPreferencesUtil.saveLastUpdateTime(bean.getLastUpdateTime());
        SharedPreferencesUtil.saveToken(bean.getToken());
        SharedPreferencesUtil.saveOwner(bean.getOwner());
        SharedPreferencesUtil.saveAuthIdentity(bean.getAuthIdentity());
        SharedPreferencesUtil.saveAuthRealname(bean.getAuthRealname());
        SharedPreferencesUtil.saveAuthWechat(bean.getAuthWechat());
        SharedPreferencesUtil.saveWechatHeadImg(bean.getWechatHeadimg());
        SharedPreferencesUtil.saveWechatName(bean.getWechatNickname());
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
