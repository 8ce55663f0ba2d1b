/*
 * Robolectric tests cover the identity and station screens, running in name order so the tk-demo-3
 * station is edited before it is unbound. Image inputs are real PNG files in the activity's cache
 * dir: png() writes them, and pick() answers the picker that was started for result with the
 * ImageItem list the screen reads. Other tests use the gallery path, answering an ACTION_PICK
 * intent with a file URI, or the map screen, whose result intent is handed back to the station
 * screen. Each test checks the server's record through call() or site(), so it passes only when
 * the request actually went through.
 */
package com.beldario.module.user;

import static com.beldario.module.user.UserKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.beldario.module.user.activity.AllOneManagementActivity;
import com.beldario.module.user.activity.CertificationActivity;
import com.beldario.module.user.activity.ManualBindingActivity;
import com.beldario.module.user.activity.MapGaoDeActivity;
import com.beldario.module.user.activity.MyIdentityActivity;
import com.beldario.module.user.activity.MyShopsActivity;
import com.beldario.module.user.activity.RepickActivity;
import com.beldario.module.user.widgets.MyGridViewShopsl;
import com.beldario.stub.server.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.velvabex.addresslibrary.BottomDialogNew;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.devio.takephoto.permission.PermissionManager;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** U6–U10: real name, identity panel, owner application, my station, all-in-one machines. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // U7 unbinds the station that U9 edits: it runs last
public class StationTest {

    /**
     * Writes a 16x10 ARGB PNG at full quality into the activity's cache dir under the given name
     * and returns the file. Reusing a name truncates and overwrites the earlier file.
     */
    private static File png(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
        return f;
    }

    /** Answers the image picker the screen opened (album, request 100) with one picked file. */
    private static void pick(Activity a, File file) {
        // The ImageItem carries only the file path, which is the field the tests rely on the
        // screen reading.
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Takes the next unconsumed for-result start, so pick() must follow right after the click
        // that opened the picker. The reply uses result code 1004 with extra_result_items, as in
        // the profile tests.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, 1004, new Intent().putExtra("extra_result_items", picked));
    }

    // U6: both sides of the ID card go up in one request; the server then holds them for review.
    @Test
    public void u06_certificationUploadsBothSides() throws Exception {
        String token = newUser("13900001006");
        signIn(token);
        CertificationActivity a = start(CertificationActivity.class, null);
        // Submitting before any picture is chosen is refused locally with a toast.
        click(a, R.id.certification_deposit_bt);
        assertEquals("请选择身份证", toast());
        click(a, R.id.certification_idcard1_iv);
        clickInDialog(R.id.tv_photo);
        pick(a, png(a, "front.png"));
        // Each side has its own image view and its own picker round, and both must be set before
        // the single upload.
        click(a, R.id.certification_idcard2_iv);
        clickInDialog(R.id.tv_photo);
        pick(a, png(a, "back.png"));
        click(a, R.id.certification_deposit_bt);
        // Success is detected by the submit button going GONE, which leaves the form locked.
        waitFor("form locked", () -> a.findViewById(R.id.certification_deposit_bt).getVisibility() == View.GONE);
        JsonObject real = call("lottery-service-user/realname/get-realname-token", "token", token).getAsJsonObject("data");
        // State 0 is the value the realname record holds right after submission, and idPosPic must
        // carry an uploaded file path.
        assertEquals(0, real.get("state").getAsInt());
        assertTrue(real.get("idPosPic").getAsString().contains("/files/"));
    }

    // U7: an owner sees the station panel and can unbind the station.
    @Test
    public void u99_identityPanelUnbindsStation() {
        signIn("tk-demo-3");
        // Identity_type "1" with state "1" is the owner case, which must show the
        // ll_identity_state_1 panel.
        MyIdentityActivity a = start(MyIdentityActivity.class, new Intent().putExtra("Identity_type", "1").putExtra("state", "1"));
        assertEquals("当前身份：业主", text(a, R.id.tv_wssm));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_identity_state_1).getVisibility());
        click(a, R.id.iv_site_manage);
        clickInDialog(R.id.dia_bt_rigt);
        // Unbinding is confirmed in a dialog, and the server's owner value for tk-demo-3 then
        // drops to 0.
        waitFor("unbound", () -> user("tk-demo-3").get("owner").getAsInt() == 0);
    }

    // U8: a new applicant fills the form, adds the licence photo from the gallery and submits.
    @Test
    public void u08_ownerApplicationIsSubmitted() throws Exception {
        String token = newUser("13900001008");
        signIn(token);
        RepickActivity a = start(RepickActivity.class, null);
        type(a, R.id.cet_repick_name, "钱申请");
        type(a, R.id.cet_repick_code, "37010002");
        // A seven-digit phone is refused at submit, before any image has been picked.
        type(a, R.id.cet_repick_number, "1390000");
        click(a, R.id.bt_my_yezhurenzheng);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.cet_repick_number, "13900001008");
        // launchPicker(2) is called directly in place of tapping the dialog button. With the
        // permission available, it starts an ACTION_PICK gallery intent for result.
        a.launchPicker(2); // the camera dialog's 相册
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery replies with RESULT_OK and a file URI, unlike the 1004 reply used by pick().
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(a, "cer.png"))));
        click(a, R.id.bt_my_yezhurenzheng);
        waitFor("submitted", a::isFinishing);
        JsonObject page = call("lottery-service-lbs/lbs/add_owner_page", "token", token).getAsJsonObject("data");
        // The submitted application is read back with state 0 and the site code typed into the
        // form.
        assertEquals(0, page.get("state").getAsInt());
        assertEquals("37010002", page.get("site").getAsString());
    }

    // U8 rule: a gallery pick that waits for the storage permission goes on once the person allows it.
    @Test
    public void u08b_pickGoesOnAfterPermissionIsGranted() {
        signIn(newUser("13900001018"));
        RepickActivity a = start(RepickActivity.class, null);
        // With storage denied, launchPicker asks for permission first, so the next for-result
        // start carries PermissionManager.REQUEST_CODE instead of a gallery intent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.launchPicker(2); // 相册: held back, permission asked
        assertEquals(PermissionManager.REQUEST_CODE, shadowOf(a).getNextStartedActivityForResult().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Calling onRequestPermissionsResult by hand plays back the grant. The pick that was held
        // back must then start its ACTION_PICK intent.
        a.onRequestPermissionsResult(PermissionManager.REQUEST_CODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    // U9: the station's info loads; the region picker (address database) and the ranges are saved.
    @Test
    public void u09_myStationShowsRegionsAndSavesRanges() {
        signIn("tk-demo-3");
        MyShopsActivity a = start(MyShopsActivity.class, null);
        // Waiting for the site number ensures the station info has loaded before the region picker
        // is opened.
        waitFor("site shown", () -> "37010003".equals(text(a, R.id.tv_shopsl_site_number)));
        layout(a);
        click(a, R.id.ll_issue);
        BottomDialogNew picker = (BottomDialogNew) ShadowDialog.getLatestDialog();
        ListView list = picker.getSelector().getListView();
        // The first level shown must be the province list from the address database. One click on
        // item 0 then replaces it with that province's cities.
        assertEquals("山东省", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0); // 山东省: its 16 cities follow
        assertEquals(16, list.getAdapter().getCount());
        assertEquals("济南市", list.getAdapter().getItem(0));
        // The picker is closed without choosing further; the save below covers the ticked range
        // and the WeChat id.
        picker.dismiss();
        MyGridViewShopsl ranges = a.findViewById(R.id.gv_business_scope);
        ((CheckBox) ((android.view.ViewGroup) ranges.getChildAt(2)).getChildAt(0)).setChecked(true);
        type(a, R.id.tv_shopsl_wecher_number, "zy-wx-3");
        click(a, R.id.bt_shops_submit);
        // Polling the weChat field through site() ensures the save finished before serviceRanges
        // is read.
        waitFor("saved", () -> "zy-wx-3".equals(site("tk-demo-3").get("weChat").getAsString()));
        JsonArray saved = call("lottery-service-lbs/lbs/find_site_info", "token", "tk-demo-3")
                .getAsJsonObject("data").getAsJsonArray("serviceRanges");
        assertEquals(1, saved.get(2).getAsJsonObject().get("state").getAsInt()); // 刮刮乐 now offered

        // the station's spot: the spot tapped on the map picker comes back
        click(a, R.id.ll_automatic_positioning);
        // The map screen's for-result intent is reused to start MapGaoDeActivity, so the map
        // receives the same extras. Its result intent is then fed back to the station screen with
        // result code 4626.
        Intent toMap = shadowOf(a).getNextStartedActivityForResult().intent;
        MapGaoDeActivity map = start(MapGaoDeActivity.class, toMap);
        // onMapClick is called directly with a coordinate. Its longitude, 117.12, is what the
        // station screen shows afterwards, prefixed as in the assertion.
        map.onMapClick(new LatLng(36.65, 117.12));
        click(map, R.id.sumit);
        shadowOf(a).receiveResult(toMap, 4626, shadowOf(map).getResultIntent());
        assertEquals("经度:117.12", text(a, R.id.tv_longitude));
    }

    /**
     * Reads the site object from the station info. The save test polls its weChat field.
     */
    private static JsonObject site(String token) {
        return call("lottery-service-lbs/lbs/find_site_info", "token", token).getAsJsonObject("data").getAsJsonObject("site");
    }

    // U10: bind a machine by its MAC, see it in the management screen, then unbind it.
    @Test
    public void u10_machineBindsAndUnbinds() {
        String token = newUser("13900001010");
        signIn(token);
        ManualBindingActivity bind = start(ManualBindingActivity.class, null);
        // Filling only the first of the six boxes is refused locally, because the six
        // two-character parts together make up the MAC.
        type(bind, R.id.et_input_1, "AA");
        click(bind, R.id.bt_submit_binding);
        assertEquals("请填写完整的12位mac地址!", toast());
        String[] parts = {"AA", "BB", "CC", "DD", "EE", "02"};
        int[] ids = {R.id.et_input_1, R.id.et_input_2, R.id.et_input_3, R.id.et_input_4, R.id.et_input_5, R.id.et_input_6};
        // Each two-character part goes into its own box in order, which the management screen
        // later shows joined as AA:BB:CC:DD:EE:02.
        for (int i = 0; i < 6; i++) {
            type(bind, ids[i], parts[i]);
        }
        click(bind, R.id.bt_submit_binding);
        // A dialog showing after submit is taken as the sign that the bind succeeded.
        waitFor("bound", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        AllOneManagementActivity m = start(AllOneManagementActivity.class, null);
        waitFor("mac shown", () -> text(m, R.id.tv_mac).contains("AA:BB:CC:DD:EE:02"));
        click(m, R.id.bt_remove_binding);
        clickInDialog(R.id.dia_bt_rigt);
        // After unbinding, mac_init must report an empty mac string for this user.
        waitFor("unbound", () -> call("lottery-service-lbs/lbs/mac_init", "token", token)
                .getAsJsonObject("data").get("mac").getAsString().isEmpty());
    }
}
