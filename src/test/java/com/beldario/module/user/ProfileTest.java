/*
 * Robolectric tests cover the profile screens. Each one signs in with a demo token or a freshly
 * created one, then checks both the screen and the server record read through user(token). Picked
 * images are fed back with shadowOf(...).receiveResult, using result code 1004 and an
 * extra_result_items list of ImageItem, the reply shape the screen reads. The phone-change flow
 * spans two screens in sequence: the old number must be verified and its screen finished before
 * the new-number screen is started. SMS codes are read back from StartApp.SERVER.
 */
package com.beldario.module.user;

import static com.beldario.module.user.UserKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.activity.AboutMeActivity;
import com.beldario.module.user.activity.ModifyNameActivity;
import com.beldario.module.user.activity.PersonalActivity;
import com.beldario.module.user.activity.RevisionPhoneActivity;
import com.beldario.module.user.activity.RevisionPhoneNewActivity;
import com.beldario.module.user.activity.SettingActivity;
import com.beldario.sdfc.host.StartApp;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** U1–U5: personal info, nickname, settings, change of phone, about. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    // U1: the screen shows what the "me" tab passes; sex goes to the server, and so does a picked avatar.
    @Test
    public void personalInfoChangesSexAndAvatar() throws Exception {
        signIn("tk-demo-1");
        // The extras mNickname and mSex seed the screen, and mSex 1 is expected to show as male in
        // the assertions that follow.
        PersonalActivity a = start(PersonalActivity.class, new Intent()
                .putExtra("mNickname", "福彩小王").putExtra("mSex", 1));
        assertEquals("福彩小王", text(a, R.id.iv_nick_name_IV));
        assertEquals("男", text(a, R.id.tv_grxx_ghsjh));
        // Confirming the sex dialog sends the other value: the server's sex becomes "0" and the
        // label switches to female.
        click(a, R.id.my_grxx_smrz);
        clickInDialog(R.id.dia_bt_rigt);
        waitFor("sex stored", () -> "0".equals(user("tk-demo-1").get("sex").getAsString()));
        assertEquals("女", text(a, R.id.tv_grxx_ghsjh));

        // A real 8x8 PNG is written to the cache dir so the picked path points at an existing
        // image for the upload.
        File png = new File(a.getCacheDir(), "pick.png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        click(a, R.id.user_head);
        clickInDialog(R.id.tv_photo); // 相册: the picker screen opens for a result
        // The album choice starts an activity for result, and its intent is taken back so the
        // reply can be matched to that request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", picked));
        // A photo value containing /files/ shows the server now holds an uploaded file path for
        // the user.
        waitFor("avatar stored", () -> user("tk-demo-1").get("photo").getAsString().contains("/files/"));
        assertEquals("修改成功", toast());
    }

    // U2: a new nickname reaches the server and the screen hands it back to the caller.
    @Test
    public void nicknameIsSavedAndReturned() {
        // A fresh user keeps the nickname assertion apart from the shared demo account.
        String token = newUser("13900001002");
        signIn(token);
        ModifyNameActivity a = start(ModifyNameActivity.class, null);
        type(a, R.id.et_context, "新昵称");
        click(a, R.id.bt_maxture_posite);
        waitFor("screen closes", a::isFinishing);
        assertEquals("新昵称", user(token).get("nickname").getAsString());
        // The caller receives the new nickname through the result intent's name extra.
        assertEquals("新昵称", shadowOf(a).getResultIntent().getStringExtra("name"));
    }

    // U2 rule: an empty nickname is refused before any request.
    @Test
    public void emptyNicknameIsRefused() {
        signIn("tk-demo-1");
        ModifyNameActivity a = start(ModifyNameActivity.class, null);
        // Input made only of spaces must be treated as empty, so no request is sent and the screen
        // stays open.
        type(a, R.id.et_context, "   ");
        click(a, R.id.bt_maxture_posite);
        assertEquals("修改昵称不能为空", toast());
        assertTrue(!a.isFinishing());
    }

    // U3: settings show the bound WeChat, clear the cache and log out.
    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        signIn("tk-demo-1");
        // WeChat binding, a WeChat name and an ID card number are set up front. This gives the
        // settings screen a name to show and gives logout stored data to clear.
        BaseApplication.getInstance().setAuthWechat(1);
        SharedPreferencesUtil.saveWechatName("小王");
        SharedPreferencesUtil.saveIdCard("370102199001011234");
        SettingActivity a = start(SettingActivity.class, null);
        assertEquals("小王", text(a, R.id.setting_weixin_name));
        // A 4 KB file in the cache dir gives the clear-cache action something to delete.
        new FileOutputStream(new File(a.getCacheDir(), "junk.bin")).write(new byte[4096]);
        click(a, R.id.setting_clear_cache);
        clickInDialog(R.id.dia_bt_rigt);
        assertEquals("缓存清除成功", toast());
        click(a, R.id.revision_signout);
        // Logging out empties both the token and the stored ID card, and finishes the screen.
        clickInDialog(R.id.tv_islogn_ok);
        assertEquals("", SharedPreferencesUtil.getToken());
        assertEquals("", SharedPreferencesUtil.getIdCard());
        assertTrue(a.isFinishing());
    }

    // U4: verify the old phone with its SMS code, then move the account to a new phone.
    @Test
    public void changePhoneWithSmsCodes() {
        String token = newUser("13900001004");
        signIn(token);
        // The stored phone is the number the old-phone screen requests a code for.
        SharedPreferencesUtil.savePhone("13900001004");
        RevisionPhoneActivity old = start(RevisionPhoneActivity.class, null);
        click(old, R.id.revision_msg);
        // The code is sent asynchronously, so the test waits until the stub server has one
        // recorded for that number.
        waitFor("code sent", () -> StartApp.SERVER.smsCode("13900001004") != null);
        type(old, R.id.et_code, StartApp.SERVER.smsCode("13900001004"));
        click(old, R.id.revision_save);
        // A finished old-phone screen marks successful verification, and only then is the
        // new-number screen started.
        waitFor("old phone verified", old::isFinishing);

        RevisionPhoneNewActivity next = start(RevisionPhoneNewActivity.class, null);
        type(next, R.id.et_code_phone, "13900001044");
        click(next, R.id.revisionnew_msg);
        waitFor("code sent", () -> StartApp.SERVER.smsCode("13900001044") != null);
        type(next, R.id.et_codemsg, StartApp.SERVER.smsCode("13900001044"));
        click(next, R.id.revisionnew_save);
        waitFor("phone changed", next::isFinishing);
        assertEquals("13900001044", user(token).get("phone").getAsString());
    }

    // U4 rule: a malformed new phone is refused on the screen, and a wrong code by the server.
    @Test
    public void badPhoneOrCodeIsRefused() {
        signIn(newUser("13900001005"));
        RevisionPhoneNewActivity a = start(RevisionPhoneNewActivity.class, null);
        // A seven-digit number is refused on the screen before any code is requested.
        type(a, R.id.et_code_phone, "1390000");
        click(a, R.id.revisionnew_msg);
        assertEquals("请输入正确的手机号！", toast());
        type(a, R.id.et_code_phone, "13900001055");
        // No code was ever requested for this number, so the server refuses the save. Running idle
        // lets that reply arrive before the check that the screen stays open.
        type(a, R.id.et_codemsg, "000000");
        click(a, R.id.revisionnew_save);
        idle();
        assertTrue(!a.isFinishing());
    }

    // U5: the version and the hotline.
    @Test
    public void aboutShowsVersionAndDialsHotline() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The package info's version name is set so the version text on the screen is known in
        // advance.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        AboutMeActivity a = start(AboutMeActivity.class, null);
        assertEquals("1.0.0", text(a, R.id.tv_dqbbh));
        click(a, R.id.tv_dh);
        // The hotline starts an ACTION_DIAL intent, which only opens the dialer and needs no call
        // permission.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
