/*
 * Shows one lottery message in detail, with an image at the top and a vertical list of text items
 * below. ARouter fills msgId and mTitle from the intent. initView asks the presenter to load the
 * message for msgId, and the presenter's callback loads the first detail's image and gives its
 * content list to the adapter. The toolbar shows mTitle as its back text.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.R2;
import com.beldario.module.main.adapter.LotteryMsgDetailsAdapter;
import com.beldario.module.main.bean.HomeMsgUpperDetailsBean;
import com.beldario.module.main.contract.MsgUpperDetailsContract;
import com.beldario.module.main.presenter.HomeMsgDetailPresenter;

import java.util.List;

@Route(path = "/main/activity/LotteryMsgDetailsActivity")
public class LotteryMsgDetailsActivity extends BaseMVPActivity implements MsgUpperDetailsContract.MsgUpperDetailsView {
    @BindView(R2.id.img_top)
    ImageView imgTop;
    @BindView(R2.id.recycler_tottom)
    RecyclerView recyclerTottom;
    /**
     * Filled from the "id" extra by the generated injector and sent to the presenter as the
     * message to load.
     */
    @Autowired(name = "id")
    String msgId;
    @Autowired(name = "title")
    String mTitle;
    private LotteryMsgDetailsAdapter adapter;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lottery_msg_details;
    }

    @Override
    protected void initView() {
        recyclerTottom.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LotteryMsgDetailsAdapter();
        // The load starts only after the adapter is attached, so the callback has an adapter to
        // fill. The cast holds because createPresenter returns a HomeMsgDetailPresenter.
        recyclerTottom.setAdapter(adapter);
        ((HomeMsgDetailPresenter) presenter).loadHomeMsgDetail(msgId);
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true).setHasTitle(true).setHasTitleSize(true).setTitleSize(20)
                .setBackText(mTitle).setToolbarLitener(this).build();
    }

    protected HomeMsgDetailPresenter newPresenter() {
        return new HomeMsgDetailPresenter();
    }

    @Override
    public void showMsgUpperDetails(HomeMsgUpperDetailsBean.DataBean data) {
        // Expects at least one detail and uses only the first; an empty list makes get(0) throw.
        String imgText = data.getDetail().get(0).getImg();
        List<String> tottomText = data.getDetail().get(0).getContents();
        ImgGlideUtil.imgLoadeAuto(mContext, imgText, imgTop);
        adapter.setNewData(tottomText);
    }

    @Override
    public void showMsgUpperDetailError(String msg) {

    }
}
