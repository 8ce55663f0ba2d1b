/*
 * Shows an about page that fills a version label from PhoneUtil.getVersionName and opens the phone
 * dialer when the phone label is tapped. BaseActivity takes the layout from getLayoutResId and the
 * toolbar from getToolbarConfig, and initView reads tvEdition, so it relies on the view bindings
 * being in place by then.
 */
package com.beldario.module.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.util.PhoneUtil;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;

@Route(path = "/user/activity/AboutMeActivity")
public class AboutMeActivity extends BaseActivity {
    @BindView(R2.id.tv_dh)
    TextView tvPhone;
    @BindView(R2.id.tv_dqbbh)
    TextView tvEdition;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvEdition.setText(PhoneUtil.getVersionName(this));
    }

    @ClickLimit(500)
    @OnClick(R2.id.tv_dh)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_dh) {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still has
            // to place the call, so no call permission is needed.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:00000000000"));//这里写入要拨打的电话号码
            startActivity(dialIntent);
        }
    }

    /**
     * The back button carries the page title text, and the activity itself is passed as the
     * toolbar listener.
     */
    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
            .setHasBack(true).setBackText("关于我们")
            .setToolbarLitener(this).build();
    }
}
