package com.beldario.module.user;

import static com.beldario.module.user.UserKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.module.user.activity.MusicCurrencyExchangeActivity;
import com.beldario.module.user.activity.OrderActivity;
import com.beldario.module.user.activity.SelectAddresActivity;
import com.beldario.module.user.activity.UserAssetsActivity;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** U12–U18: the assets wallet and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    private static JsonObject account(String token, String type) {
        return call("lottery-service-account/account-common/get-account-details", "token", token, "accountType", type)
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Opens the wallet on the given tab and returns the tab's page. */
    private static View tab(UserAssetsActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.pager_user_assets);
        waitFor("tabs", () -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        idle();
        layout(a);
        return pager;
    }

    // U12: the wallet has one tab per account type the server names.
    @Test
    public void walletShowsAccountTypes() {
        signIn("tk-demo-1");
        UserAssetsActivity a = start(UserAssetsActivity.class, null);
        View pager = tab(a, 0);
        assertEquals(5, ((ViewPager) pager).getAdapter().getCount());
        assertEquals("京东卡", ((ViewPager) pager).getAdapter().getPageTitle(3));
    }

    // U12 rule: a user who holds no account gets an empty one per type: 红包 shows 0.00 and no tab throws.
    @Test
    public void walletOfUserWithoutAccounts() {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            signIn("tk-demo-3");
            UserAssetsActivity a = start(UserAssetsActivity.class, null);
            tab(a, 0);
            waitFor("balance", () -> "0.00".equals(text(a, R.id.tv_money)));
            for (int i = 1; i < 5; i++) {
                tab(a, i);
            }
            idle();
            assertEquals(Collections.emptyList(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    // U13: the city's red-envelope balance is withdrawn after confirming; then nothing is left to take.
    @Test
    public void redEnvelopeWithdrawal() {
        signIn("tk-demo-1");
        BaseApplication.getInstance().setAuthWechat(1);
        BaseApplication.getInstance().setRealName(1);
        UserAssetsActivity a = start(UserAssetsActivity.class, null);
        tab(a, 0);
        waitFor("balance", () -> "12.50".equals(text(a, R.id.tv_money)));
        click(a, R.id.bt_extract);
        clickInDialog(R.id.dia_bt_rigt);
        waitFor("withdrawn", () -> "0.00".equals(account("tk-demo-1", "0").get("amount").getAsString()));
        waitFor("shown", () -> "0.00".equals(text(a, R.id.tv_money)));
        // the rule: a zero balance offers no withdrawal
        ShadowDialog.reset();
        click(a, R.id.bt_extract);
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    // U14: the JD card balance is withdrawn, and the server refuses a second withdrawal.
    @Test
    public void jdCardWithdrawal() {
        signIn("tk-demo-1");
        BaseApplication.getInstance().setRealName(1);
        UserAssetsActivity a = start(UserAssetsActivity.class, null);
        tab(a, 3);
        waitFor("balance", () -> text(a, R.id.tv_jdmoney).contains("50"));
        click(a, R.id.bt_extract_jd);
        waitFor("withdrawn", () -> "0.00".equals(account("tk-demo-1", "3").get("amount").getAsString()));
        // rule: a zero balance offers no withdrawal
        waitFor("button off", () -> !a.findViewById(R.id.bt_extract_jd).isEnabled());
        JsonObject again = call("lottery-service-account/jdecard/withdrawal-jdecard", "token", "tk-demo-1", "cityId", "370100");
        assertEquals("可提现余额不足", again.get("return_msg").getAsString());
    }

    // U15: using a voucher spends it at the server and shows the code to show the station.
    @Test
    public void voucherIsUsed() {
        signIn("tk-demo-1");
        UserAssetsActivity a = start(UserAssetsActivity.class, null);
        View page = tab(a, 1);
        waitFor("vouchers", () -> a.findViewById(R.id.rl_listlottery_item_top) != null
                && a.findViewById(R.id.rl_listlottery_item_top).isShown());
        click(a, R.id.rl_listlottery_item_top);
        waitFor("code shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject used = account("tk-demo-1", "1").getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(1, used.get("state").getAsInt());
    }

    // U16: a won prize is claimed to the default address; the order then shows its status.
    @Test
    public void physicalPrizeIsClaimedAndOrdered() {
        signIn("tk-demo-1");
        UserAccoutDetailsBean acc = new Gson().fromJson(account("tk-demo-1", "2"), UserAccoutDetailsBean.class);
        acc.getDetails().get(1).setSelect(true); // 福彩雨伞
        SelectAddresActivity s = start(SelectAddresActivity.class, new Intent()
                .putExtra("key", acc).putExtra("values", 1).putExtra("cityId", "370100"));
        waitFor("address", () -> "王小明".equals(text(s, R.id.addres_name_sl)));
        layout(s);
        assertTrue(texts(s.getWindow().getDecorView()).contains("福彩雨伞|大家乐|")); // the prize and the game it came from
        click(s, R.id.tv_true_addres_select);
        waitFor("claimed", () -> account("tk-demo-1", "2").getAsJsonArray("orders").size() > 0);
        String orderId = account("tk-demo-1", "2").getAsJsonArray("orders").get(0).getAsJsonObject().get("orderId").getAsString();
        OrderActivity o = start(OrderActivity.class, new Intent().putExtra("id", orderId));
        waitFor("order", () -> orderId.equals(text(o, R.id.tv_order_id)));
        assertEquals("客服受理中", text(o, R.id.tv_status_lo));
        assertEquals("山东省济南市历下区泉城路1号", text(o, R.id.tv_addres_lo));

        // the wallet's 实物奖品 → orders tab lists the order with its state
        UserAssetsActivity a = start(UserAssetsActivity.class, null);
        tab(a, 2);
        waitFor("prizes", () -> texts(a.getWindow().getDecorView()).contains("福彩保温杯|"));
        click(((com.flyco.tablayout.SlidingTabLayout) a.findViewById(R.id.tab_materawards)).getTabsContainer().getChildAt(1));
        waitFor("orders", () -> {
            layout(a);
            return texts(a.getWindow().getDecorView()).contains("订单编号:" + orderId + "|客服受理中|");
        });
    }

    // U16 rule: 全选 picks only the prizes not claimed yet, and the count says how many.
    @Test
    public void selectAllCountsUnclaimedPrizes() {
        signIn("tk-demo-1");
        UserAssetsActivity a = start(UserAssetsActivity.class, null);
        tab(a, 2);
        waitFor("prizes", () -> a.findViewById(R.id.ll_select_all_materialwinning) != null
                && texts(a.getWindow().getDecorView()).contains("福彩保温杯|"));
        int unclaimed = 0;
        for (com.google.gson.JsonElement d : account("tk-demo-1", "2").getAsJsonArray("details")) {
            unclaimed += d.getAsJsonObject().get("state").getAsInt() == 0 ? 1 : 0;
        }
        click(a, R.id.ll_select_all_materialwinning);
        assertEquals("合计:" + unclaimed + " 件", text(a, R.id.tv_count_materialwinning));
    }

    // U17: 福字 are exchanged for a prize: price × count leaves the balance.
    @Test
    public void fuziExchange() {
        signIn("tk-demo-1");
        MusicCurrencyExchangeActivity a = start(MusicCurrencyExchangeActivity.class, new Intent().putExtra("cityId", "370100"));
        layout(a);
        waitFor("prizes", () -> texts(a.getWindow().getDecorView()).contains("福彩帆布袋|"));
        click(((ViewGroup) a.findViewById(R.id.recycler_musiccurrency_exchange)).getChildAt(0)); // 福彩帆布袋, 10 each
        ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText("2");
        clickInDialog(R.id.dia_bt_rigt);
        clickInDialog(R.id.dia_bt_rigt);
        waitFor("exchanged", () -> "10".equals(account("tk-demo-1", "4").get("amount").getAsString()));
    }

    // U18: a holder of an electronic card account gets the 电子卡 tab, which lists its rows.
    @Test
    public void electronicCardsAreListed() {
        signIn("tk-demo-4");
        UserAssetsActivity a = start(UserAssetsActivity.class, null);
        View pager = tab(a, 5);
        assertEquals("电子卡", ((ViewPager) pager).getAdapter().getPageTitle(5));
        waitFor("cards", () -> {
            layout(a);
            ViewGroup list = a.findViewById(R.id.rv_income_electronicscard);
            return list != null && list.getChildCount() == 6;
        });
    }
}
