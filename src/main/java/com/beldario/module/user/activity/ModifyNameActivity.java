/*
 * Lets the user change their nickname through a clearable text field and a submit button, with the
 * bound title string as the toolbar's back text. Tapping the button trims the input, rejects an
 * empty value with a toast, and otherwise asks the personal-info presenter to update the profile.
 * When the presenter reports success through showPersonal, the new nickname goes back to the
 * caller under the "name" extra with result code 5, and the screen closes. Failures reach
 * showError and are shown as a toast.
 */
package com.beldario.module.user.activity;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.PersonalBean;
import com.beldario.module.user.presenter.PersonalInfoPresenter;
import com.beldario.module.user.view.PersonalContract;
import com.beldario.sdfc.R;

/**
 * 昵称修改
 */
@Route(path = "/user/activity/ModifyNameActivity")
public class ModifyNameActivity extends BaseMVPActivity implements PersonalContract.View2 {

    @BindView(R.id.et_context)
    ClearEditText etContext;

    @BindString(2132082962)
    String modifynameTitle;

    @BindView(R.id.bt_maxture_posite)
    Button btMaxturePosite;

    @Override
    protected IPresenter createPresenter() {
        return createModifyNamePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R2.layout.activity_modifykname;
    }

    @Override
    protected void initView() {

    }

    /**
     * The cast in onClick expects the presenter to be a PersonalInfoPresenter, which is the type
     * this factory returns.
     */
    protected PersonalInfoPresenter createModifyNamePresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {

        return ToolbarConfig.builder().setHasTitle(true).setBackText(modifynameTitle).setToolbarLitener(this).build();
    }
    @ClickLimit
    @OnClick(2131492950)
    public void onClick() {
        // Trimming makes input of only spaces count as empty: "   " becomes "" and is rejected
        // below.
        String text = etContext.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.show("修改昵称不能为空");
            return;
        }
        ((PersonalInfoPresenter) presenter).updatePersonalInfo(text, "", null);
    }

    @Override
    public void showPersonal(PersonalBean.DataBean personalbean) {
        Intent intent=new Intent();
        // The nickname is taken from the server response rather than the typed text, so the caller
        // gets whatever name the update returned.
        intent.putExtra("name",personalbean.getNickname());
        setResult(5,intent);
        finish();
    }

    @Override
    public void showError(String s) {
        ToastUtils.show(s);
    }
}
