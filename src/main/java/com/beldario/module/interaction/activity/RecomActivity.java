/*
 * Shows a recommendation screen reached through its route path and driven by an event id. The id
 * arrives as the "id" Intent extra through the generated injector. initView then asks
 * EventsListPresenter to load the event list for that id and the city id stored in shared
 * preferences. The presenter answers through showEvents, which loads the card image into ivSsq and
 * replaces eventId with the id the server returned. Clicks go through onClick: back closes the
 * screen, the header opens a description dialog, and the SSQ card opens the hall activity with
 * whatever eventId holds at that moment.
 */
package com.beldario.module.interaction.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.http.BaseApiUrl;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.interaction.R2;
import com.beldario.module.interaction.bean.EventsListBean;
import com.beldario.module.interaction.presenter.EventsListPresenter;
import com.beldario.module.interaction.view.EventsTypeContract;
import com.beldario.sdfc.R;

import java.util.List;

@Route(path = "/interaction/activity/RecomActivity")
public class RecomActivity extends BaseMVPActivity implements View.OnClickListener, EventsTypeContract.EventsTypeView {
    /**
     * Starts at 0, which is kept when the extra is absent; showEvents later overwrites it, so its
     * meaning shifts from the requested id to the server's id.
     */
    @Autowired(name = "id")
    int eventId = 0;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.item_head_content)
    LinearLayout itemHeadContent;
    @BindView(R2.id.iv_ssq)
    ImageView ivSsq;
    @BindView(R2.id.tv_ssq_title)
    TextView tvSsqTitle;
    @BindView(R2.id.tv_ssq_content)
    TextView tvSsqContent;
    @BindView(R2.id.root_ssq)
    CardView rootSsq;
    @BindView(R2.id.iv_3d)
    ImageView iv3d;
    @BindView(R2.id.tv_3d_title)
    TextView tv3dTitle;
    @BindView(R2.id.tv_3d_content)
    TextView tv3dContent;
    @BindView(R2.id.root_3d)
    CardView root3d;
    @BindString(R.string.text_title_recom)
    String textTitle;
    @BindView(R.id.ibtn_bar_left)
    ImageButton ibtnBarLeft;
    @BindView(R.id.back_left_ll)
    LinearLayout backLeftLl;
    @BindView(R2.id.tv_bar_left)
    TextView tvBarLeft;
    /**
     * Replaced by a newly built dialog on every showRecomDialog call; dismissDialog always acts on
     * the latest one.
     */
    private CustomDialog recomDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recom;
    }

    @Override
    public IPresenter createPresenter() {
        // initView casts the presenter to EventsListPresenter, so this must keep returning that
        // type or the cast fails at runtime.
        return newPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // The activity itself is passed as the toolbar listener, so toolbar clicks land in onClick
        // and are told apart by view id; textTitle is the back label.
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setTitleSize(20)
                .setBackText(textTitle)
                .setToolbarLitener(this)
                .build();

    }

    @Override
    protected void initView() {
        // eventId is logged and then sent as its decimal string, so an id that was never supplied
        // goes out as "0".
        Logger.i("互动有礼id:" + eventId);
        //加载互动有礼
        ((EventsListPresenter) this.presenter).loadEventsList(String.valueOf(eventId), SharedPreferencesUtil.getCityID());

        // Only the SSQ card and the header get listeners here; the toolbar is wired through
        // getToolbarConfig.
        rootSsq.setVisibility(View.VISIBLE);

        rootSsq.setOnClickListener(this);
        itemHeadContent.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();

    }


    public EventsListPresenter newPresenter() {
        return new EventsListPresenter();
    }

    @ClickLimit()
    @Override
    public void onClick(View v) {
        // Views are matched by id, so any view that uses this listener but has an unlisted id is
        // ignored.
        int id = v.getId();
        if (id == R.id.back_left_ll) {
            finish();
        } else if (id == R.id.item_head_content) {
            showRecomDialog();
        } else if (id == R.id.root_ssq) {
            Logger.i("isFastClick：" + true);
            // Before showEvents has run this is the injected id, and afterwards it is the server's
            // id; for example, injected 5 and server id "12" means a click after loading passes
            // 12.
            StartActUtils.startRecomHallActivity(eventId);
        } else if (id == R.id.root_3d) {
        }
    }

    private void showRecomDialog() {
        // A new dialog from the dialog_recom_desc layout is built on every call, and its btn_sure
        // button is wired to close it.
        recomDialog = ShowDialogUtils.showSpecialDialog(this, R.layout.dialog_recom_desc, 0.68, 0.82)
                .addViewOnclick(R.id.btn_sure, v -> dismissDialog(v))
                .build();
        // The null and isShowing checks mean show is called only on a built dialog that is not
        // already visible.
        if (recomDialog != null && !recomDialog.isShowing()) {
            recomDialog.show();
        }
    }

    private void dismissDialog(View v) {
        // Reached only from btn_sure of the dialog stored by showRecomDialog, so recomDialog is
        // set by then.
        recomDialog.cancel();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEvents(List<EventsListBean.DataBean> response) {
        // Expects at least one entry (the presenter sends an empty list to showError) and a numeric
        // id. Only the first entry is used, and parseInt throws on an id such as "abc".
        EventsListBean.DataBean dataBean = response.get(0);
        // Both null and "" count as no URL and take the fallback branch.
        if (dataBean.getImgUrl() != null && !dataBean.getImgUrl().isEmpty()) {
            Glide.with(this).load(dataBean.getImgUrl())
                    .into(ivSsq);
        } else {
            // An empty or missing URL from the server falls back to this fixed image, so the card never stays
            // blank.
            Glide.with(this).load(BaseApiUrl.BASEURL_WEB + "images/interact/ssq.jpg")
                    .into(ivSsq);
        }
        // From here on, card clicks use this server id rather than the injected one.
        eventId = Integer.parseInt(dataBean.getId());

    }
}
