/*
 * Shows the prizes that can be exchanged for the user's balance and runs the exchange dialogs.
 * initView sets up the list and adapter, reads the saved token and asks the prize-list presenter
 * for the prizes of cityId. showPrizeList stores the balance in amount and fills the adapter.
 * Selecting a prize compares amount with that prize's unit cost. If the balance is enough, a
 * quantity dialog opens, then a confirmation dialog that calls claimPrize; otherwise an
 * insufficient-balance dialog appears. The retry callbacks reload the list with the same token and
 * city.
 */
package com.beldario.module.user.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.BaseDialogUitil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.SpannableStringUtils;
import com.beldario.conmonbase.widget.CustomBaseDialog;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.MusicCurExchangeAdapter;
import com.beldario.module.user.bean.JDlWinningBean;
import com.beldario.module.user.bean.PrizeListBean;
import com.beldario.module.user.presenter.PrizeListPresenter;
import com.beldario.module.user.view.PrizeListContract;

import java.util.ArrayList;

@Route(path = "/user/MusicCurrencyExchangeActivity")
public class MusicCurrencyExchangeActivity extends BaseMVPActivity implements PrizeListContract.View2 {

    @BindView(2131493410)
    RecyclerView recyclerMusiccurrencyExchange;
    @BindString(2132082963)
    String musiccuTitle;
    private ArrayList<JDlWinningBean.DetailsBean> winningDetails = new ArrayList<>();
    MusicCurExchangeAdapter adapter;
    /**
     * Set from whichever prize was selected last and reused when the confirmation text is built.
     */
    int prizeBalance;//每张福字数量
    /**
     * Empty until initView reads the saved token; every list load and claim sends it.
     */
    String token = "";
    private String prizeName;
    private int prizeId;
    /**
     * Filled by the ARouter injector from the "cityId" extra and passed with every list load and
     * claim.
     */
    @Autowired(name = "cityId")
    String cityId = "";

    /**
     * Holds the balance from the latest prize-list response and stays 0 until showPrizeList runs.
     */
    int amount;

    @Override
    protected IPresenter createPresenter() {
        return createMusicCurrencyPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R2.layout.activity_musiccurrencyexchange;
    }

    @Override
    protected void initView() {
        recyclerMusiccurrencyExchange.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MusicCurExchangeAdapter(new MusicCurExchangeAdapter.ExchangeListener() {
            @Override
            public void onPrizeSelected(PrizeListBean.PrizesBean bean) {
                prizeBalance = bean.getPrizeBalance();
                // Only a balance that covers at least one unit opens the quantity dialog;
                // otherwise the failure dialog below is shown.
                if (amount >= prizeBalance) {
                    prizeId = bean.getPrizeId();
                    prizeName = bean.getPrizeName();
                    int surCount = bean.getSurCount();
                    // Integer division gives the whole units the balance can afford, and Math.min
                    // caps that by remaining stock. For example, amount 250, prizeBalance 100 and
                    // surCount 1 give count 2 and curCount 1.
                    int count = amount / prizeBalance;
                    int curCount = Math.min(count, surCount);
                    // The offer text highlights curCount in red, and the chosen quantity is later
                    // read from the dialog's et_number field.
                    new BaseDialogUitil(MusicCurrencyExchangeActivity.this)
                            .showDiaLogTwobtExchange(curCount, SpannableStringUtils.getBuilder("您当前可兑换数量为")
                                    .append(String.format("%s", curCount)).setForegroundColor(getResources().getColor(R2.color.red_500)).
                                            append("张").create(), new BaseDialogUitil.OnDielogEditClickListener() {
                                @Override
                                public void OnDielogEditClickListener(int which, CustomBaseDialog dialog) {
                                    BaseDialogUitil dialogUitil = new BaseDialogUitil(MusicCurrencyExchangeActivity.this);
                                    String number = ((TextView) (dialog.getDialogView().findViewById(R2.id.et_number))).getText().toString();
                                    // An empty or zero quantity does nothing further. Otherwise
                                    // the confirmation text multiplies the quantity by
                                    // prizeBalance: "3" with prizeBalance 100 asks to confirm
                                    // spending 300.
                                    if (!number.isEmpty() && Integer.parseInt(number) != 0) {
                                        dialogUitil.showDiaLogTwo("", String.format("您确定消耗%s福字兑换%s张%s?", Integer.parseInt(number) * prizeBalance, number, prizeName),
                                                "取消", "确定", new BaseDialogUitil.OnDialogClickListener() {
                                                    @Override
                                                    public void OnDialogClick(int which) {
                                                        exchange(number, which);
                                                    }
                                                });
                                    }
                                }

                                private void exchange(String number, int which) {
                                    // Only button code 8 from the confirmation dialog submits the
                                    // claim, and the prize id is sent as a string.
                                    if (which == 8) {
                                        ((PrizeListPresenter) presenter).claimPrize(token, cityId, "" + prizeId, number);
                                    }
                                }
                            });
                } else {
                    ShowDialogUtils.showOneDialog((Activity) (mContext), "兑换失败，乐币不足", "确定", new ShowDialogUtils.ShowDialogClickListener() {
                        @Override
                        public void pickDefinite(CustomDialog customDialog, View view) {

                        }
                    });
                }
            }
        });
        // The token is read before the first load below, which needs it.
        token = SharedPreferencesUtil.getToken();
        recyclerMusiccurrencyExchange.setAdapter(adapter);
        ((PrizeListPresenter) presenter).loadPrizeList(token, cityId);
    }

    protected PrizeListPresenter createMusicCurrencyPresenter() {
        return new PrizeListPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasTitle(true).setBackText(musiccuTitle).setToolbarLitener(this).build();
    }

    @Override
    public void showPrizeList(PrizeListBean prizeListBean) {
        // Each response replaces amount, so later selections are checked against the latest
        // balance.
        amount = prizeListBean.getAmount();
        adapter.setNewData(prizeListBean.getPrizes());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadError(String s) {

    }

    /**
     * Requests the list again with the same token and city.
     */
    @Override
    public void showEmpty2() {
        ((PrizeListPresenter) presenter).loadPrizeList(token, cityId);
    }

    @Override
    public void showMoreError(String s) {
        // Falls back to the base class's showEmpty.
        showEmpty();
    }

    @Override
    public void loadingClick() {
        // The base class handling runs first, then the list is requested again.
        super.loadingClick();
        ((PrizeListPresenter) presenter).loadPrizeList(token, cityId);
    }
}
