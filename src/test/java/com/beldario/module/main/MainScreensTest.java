/*
 * Robolectric tests for the city picker, the scan-activity list, the QR scanner, machine binding
 * and the message centre. Decoded codes go straight into handleDecodeResult, so no camera is
 * involved. Each test that needs a user saves the token "tk-demo-1" before it builds its screen.
 * Results are checked through stored preferences, started intents, dialog and toast text, and the
 * get and post helpers. Those helpers call the server at StartApp.SERVER.baseUrl() directly, which
 * lets a test see server state, such as unread counts, bound machines or a fresh voucher code,
 * that the screens do not show.
 */
package com.beldario.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.activity.ActionSelectionActivity;
import com.beldario.module.main.activity.CityActivity;
import com.beldario.module.main.activity.HomeMsgActivity;
import com.beldario.module.main.activity.LotteryMsgDetailsActivity;
import com.beldario.module.main.activity.ZxingActionActivity;
import com.beldario.module.main.activity.ZxingActivity;
import com.beldario.sdfc.R;
import com.beldario.sdfc.host.StartApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** City (M7), scan activities (M8), scanning (M9), machine binding (M10) and the message centre (M11). */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private static void scan(ZxingActivity screen, String code) {
        // The Result has null raw bytes and null result points, and an empty Bundle goes with it;
        // only the text and the QR_CODE format reach the screen.
        screen.handleDecodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), new Bundle());
    }

    // M7: the cities of goods.json; picking one stores it and closes the screen
    @Test
    public void pickCity() {
        CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        assertTrue(Ui.screen(city).contains("济南|青岛|淄博"));
        assertTrue(Ui.tap(city.getWindow().getDecorView(), "青岛"));
        // Picking 青岛 leaves three traces: the name under "city", the id 370200 from getCityID and
        // city type 1 on the application.
        assertEquals("青岛", SharedPreferencesUtil.getInstance().getPreferences("city", ""));
        assertEquals("370200", SharedPreferencesUtil.getCityID());
        assertEquals(1, BaseApplication.getInstance().getCityType());
        assertTrue(city.isFinishing());
    }

    // M8: the scan activities of the server; the first opens the scanner for its kind and address
    @Test
    public void pickScanActivity() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        ActionSelectionActivity pick = Robolectric.buildActivity(ActionSelectionActivity.class).setup().get();
        RecyclerView list = pick.findViewById(R.id.novice_recycler);
        // The list comes from the server, so the test waits for both rows before tapping the
        // first.
        assertTrue(Ui.until(() -> list.getChildCount() == 2));
        Ui.click(list.getChildAt(0).findViewById(R.id.single_iv));
        Intent scanner = Ui.nextStarted(pick);
        assertEquals(ZxingActivity.class.getName(), Ui.target(scanner));
        // Here the show type arrives as the string "1"; bindMachineByMac passes an int for the
        // same key to ZxingActionActivity.
        assertEquals("1", scanner.getStringExtra("zxing_show_type"));
        assertEquals(StartApp.SERVER.baseUrl() + "lottery-service-lottery/baseLottery/scanCode", scanner.getStringExtra("url"));
    }

    // M9: a ticket scan credits the red packet once; a second scan of it is refused
    @Test
    public void scanTicketOnce() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        // The ticket scan runs with city id 370100 stored, set here rather than through the
        // picker.
        SharedPreferencesUtil.getInstance().putPreferences("cityid", "370100");
        Intent intent = new Intent().putExtra("zxing_show_type", "3").putExtra("zxing_type", "0").putExtra("title", "扫码验票");
        ZxingActivity screen = Robolectric.buildActivity(ZxingActivity.class, intent).setup().get();
        scan(screen, "T2020130001");
        assertTrue(Ui.until(() -> Ui.dialog().contains("扫码成功，获得红包2.00元")));
        // The same ticket code is scanned twice: the first scan credits 2.00 and the second is
        // refused as already scanned.
        scan(screen, "T2020130001");
        assertTrue(Ui.until(() -> Ui.dialog().contains("该彩票已被扫描")));
    }

    // M9: an owner collects a voucher by scanning its code (type 1)
    @Test
    public void ownerCollectsVoucher() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        // Show type "4" with zxing_type "1" puts the voucher prompt on screen, which the next
        // assertion checks.
        Intent intent = new Intent().putExtra("zxing_show_type", "4").putExtra("zxing_type", "1").putExtra("title", "业主收款");
        ZxingActivity screen = Robolectric.buildActivity(ZxingActivity.class, intent).setup().get();
        assertTrue(Ui.screen(screen).contains("请扫描APP中购彩券指定二维码"));
        scan(screen, "CP-DEMO-1");
        assertTrue(Ui.until(() -> Ui.dialog().contains("核销成功，收款5.00元")));
    }

    // M8 → M9: 优惠券核销 from the scan activities; the owner scans the voucher code a user shows
    @Test
    public void ownerCollectsVoucherThroughTheScanActivity() {
        // A voucher code is requested from the server first, by POSTing pay-coupon for detail v2,
        // and the "data" string of the JSON reply is taken as the code the user would show.
        String qrcode = new com.google.gson.JsonParser().parse(post("lottery-service-account/coupon/pay-coupon?token=tk-demo-1&detailId=v2"))
                .getAsJsonObject().get("data").getAsString();
        SharedPreferencesUtil.saveToken("tk-demo-1");
        ActionSelectionActivity pick = Robolectric.buildActivity(ActionSelectionActivity.class).setup().get();
        RecyclerView list = pick.findViewById(R.id.novice_recycler);
        assertTrue(Ui.until(() -> list.getChildCount() == 2));
        // The second row of the list is the voucher redemption entry; its intent is passed
        // unchanged into the scanner.
        Ui.click(list.getChildAt(1).findViewById(R.id.single_iv));
        ZxingActivity screen = Robolectric.buildActivity(ZxingActivity.class, Ui.nextStarted(pick)).setup().get();
        scan(screen, qrcode);
        assertTrue(Ui.until(() -> Ui.dialog().contains("核销成功，收款5.00元")));
    }

    // M10: scanning a machine's 12-digit MAC binds it; a short code is refused on the spot
    @Test
    public void bindMachineByMac() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        Intent intent = new Intent().putExtra("zxing_show_type", 1).putExtra("title", "扫码绑定");
        ZxingActionActivity screen = Robolectric.buildActivity(ZxingActionActivity.class, intent).setup().get();
        // A 6-character code is refused on the spot with a toast. The 12-character code that
        // follows binds, and the server then lists it as colon pairs, AABBCCDDEE02 becoming
        // AA:BB:CC:DD:EE:02.
        screen.handleDecodeResult(new Result("AABBCC", null, null, BarcodeFormat.QR_CODE), new Bundle());
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        screen.handleDecodeResult(new Result("AABBCCDDEE02", null, null, BarcodeFormat.QR_CODE), new Bundle());
        assertTrue(Ui.until(() -> Ui.dialog().contains("绑定成功")));
        assertTrue(get("lottery-service-lbs/lbs/mac_init?token=tk-demo-1").contains("AA:BB:CC:DD:EE:02"));
    }

    // M11: three tabs with unread badges; tapping an unread message marks it read; a detail shows its text
    @Test
    public void messageCentreAndDetail() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        HomeMsgActivity centre = Robolectric.buildActivity(HomeMsgActivity.class).setup().get();
        assertTrue(Ui.until(() -> Ui.screen(centre).contains("【中奖通知】")));
        assertTrue(Ui.screen(centre).contains("中奖消息") && Ui.screen(centre).contains("系统消息"));
        // The unread count must read 1 before the tap and 0 after it, in the first slot of the
        // nums array.
        assertTrue(unread().startsWith("[1,"));
        assertTrue(Ui.tap(centre.getWindow().getDecorView(), "【中奖通知】"));
        assertTrue(Ui.until(() -> unread().startsWith("[0,")));

        // The detail screen is opened straight from an intent with message id m3, without going
        // through the centre.
        Intent open = new Intent().putExtra("title", "系统公告").putExtra("id", "m3");
        LotteryMsgDetailsActivity detail = Robolectric.buildActivity(LotteryMsgDetailsActivity.class, open).setup().get();
        assertTrue(Ui.until(() -> Ui.screen(detail).contains("新版本优化了直播体验。")));
    }

    private static String unread() {
        String body = get("lottery-service-index/appMessage/findList?token=tk-demo-1&msgType=1&page=1");
        // The offset 7 is the length of "nums": with its quotes, so the result starts at the
        // array; spaces are stripped so that a prefix such as "[1," matches.
        return body.substring(body.indexOf("\"nums\":") + 7).replace(" ", "");
    }

    private static String post(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(StartApp.SERVER.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                // The "\A" delimiter makes the whole body one token. On an empty body next()
                // throws, and that failure ends up as an AssertionError.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any I/O or HTTP failure becomes an AssertionError, so the test fails instead of
            // going on without the server.
            throw new AssertionError(e);
        }
    }

    private static String get(String path) {
        try (InputStream in = new URL(StartApp.SERVER.baseUrl() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
