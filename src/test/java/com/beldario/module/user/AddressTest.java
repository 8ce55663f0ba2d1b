/*
 * Robolectric tests drive the shipping-address screens through the UserKit helpers and check each
 * outcome against the server's address list, which addresses() reads for a token. One test covers
 * the whole lifecycle. A new user fills the edit form, picks four region levels in the
 * bottom-dialog picker, saves, finds the row on the list screen, then reopens the editor with the
 * saved id and deletes the address. The other test presses save after each missing field and then
 * expects the server list to still be empty.
 */
package com.beldario.module.user;

import static com.beldario.module.user.UserKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.beldario.module.user.activity.EditAddresActivity;
import com.beldario.module.user.activity.ShippingAddresActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvabex.addresslibrary.BottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** U11: shipping addresses with the region picker over the address database. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Returns the data array of the address query. Each element is an object whose id and
     * userAddress fields the lifecycle test reads, and a size of 0 means the user holds no
     * address.
     */
    private static JsonArray addresses(String token) {
        return call("lottery-service-account/user-address/get-address-user", "token", token).getAsJsonArray("data");
    }

    // U11: add an address (region from the picker, four levels), see it listed, then delete it.
    @Test
    public void addListAndDeleteAddress() {
        // A new phone number per test gives a user with no addresses, so index 0 of the list after
        // saving is the address just added.
        String token = newUser("13900001011");
        signIn(token);
        EditAddresActivity add = start(EditAddresActivity.class, null);
        type(add, R.id.cet_name, "孙收货");
        type(add, R.id.cet_number, "13900001011");
        click(add, R.id.ll_select_address);
        ListView list = ((BottomDialog) ShadowDialog.getLatestDialog()).getSelector().getListView();
        // The same list and position are clicked four times because each pick loads the next level
        // down into that list; the trailing comments name item 0 at each level.
        list.performItemClick(null, 0, 0); // 山东省
        list.performItemClick(null, 0, 0); // 济南市
        list.performItemClick(null, 0, 0); // 历下区
        list.performItemClick(null, 0, 0); // 解放路街道
        assertEquals("山东省济南市历下区解放路街道", text(add, R.id.tv_select_address));
        type(add, R.id.cet_address, "经十路1号");
        click(add, R.id.bt_save);
        waitFor("saved", add::isFinishing);
        JsonObject saved = addresses(token).get(0).getAsJsonObject();
        // The stored text is the picked region and the detail line joined by a hyphen, region +
        // "-" + street.
        assertEquals("山东省济南市历下区解放路街道-经十路1号", saved.get("userAddress").getAsString());

        ShippingAddresActivity listScreen = start(ShippingAddresActivity.class, null);
        layout(listScreen);
        // The match relies on the screen's texts being joined with | in view order, so the name is
        // followed directly by the phone.
        waitFor("listed", () -> texts(listScreen.getWindow().getDecorView()).contains("孙收货|13900001011|"));

        // The editor gets the saved server id in mId, which tells it which row to delete, and
        // isShowdelete is set to true.
        EditAddresActivity edit = start(EditAddresActivity.class, new Intent()
                .putExtra("mId", saved.get("id").getAsString()).putExtra("isShowdelete", true)
                .putExtra("nameUser", "孙收货").putExtra("mNumber", "13900001011")
                .putExtra("mTrim", "山东省济南市历下区解放路街道").putExtra("mAddress", "经十路1号"));
        // The delete is confirmed through the dialog's right-hand button before the editor
        // finishes.
        click(edit, R.id.bt_determine);
        clickInDialog(R.id.dia_bt_rigt);
        waitFor("deleted", edit::isFinishing);
        assertEquals(0, addresses(token).size());
    }

    // U11 rules: the form is checked in order name, phone, region, detail before anything is sent.
    @Test
    public void addressFormChecks() {
        String token = newUser("13900001012");
        signIn(token);
        EditAddresActivity a = start(EditAddresActivity.class, null);
        // With every field empty, the first check in the order, the recipient name, is the one
        // reported.
        click(a, R.id.bt_save);
        assertEquals("收货人不能为空", toast());
        type(a, R.id.cet_name, "周");
        // A ten-digit number fails the phone check even though the name is now filled in.
        type(a, R.id.cet_number, "2390000101");
        click(a, R.id.bt_save);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.cet_number, "13900001012");
        click(a, R.id.bt_save);
        assertEquals("所在地区不能为空", toast());
        // Text is typed straight into the region view, which skips the picker; non-empty text
        // passes the region check and leaves only the detail line empty.
        type(a, R.id.tv_select_address, "山东省济南市");
        click(a, R.id.bt_save);
        assertEquals("收货地址不能为空", toast());
        // Pending work is run before querying, so a refused save that was sent late would still
        // show up in the count.
        idle();
        assertEquals(0, addresses(token).size());
        assertTrue(!a.isFinishing());
    }
}
