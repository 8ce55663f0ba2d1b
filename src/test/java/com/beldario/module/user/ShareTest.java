package com.beldario.module.user;

import static com.beldario.module.user.UserKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.activity.CollectionActivity;
import com.beldario.module.user.activity.MyFriendsListActivity;
import com.beldario.module.user.activity.SharecodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U19–U21: owner receipts, my share code, my invited friends. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    // U19: an owner's receipts show the collected amount; nothing collected keeps 提现 disabled.
    @Test
    public void collectionShowsAmount() {
        signIn("tk-demo-1");
        CollectionActivity a = start(CollectionActivity.class, null);
        waitFor("amount", () -> text(a, R.id.number).endsWith("元"));
        assertEquals("0.00元", text(a, R.id.number));
        assertTrue(!a.findViewById(R.id.tixian).isEnabled());
    }

    // U20: the invitation code becomes a scannable QR image with the user's name.
    @Test
    public void shareCodeDrawsQr() {
        signIn("tk-demo-1");
        SharedPreferencesUtil.saveCode("INV1001");
        SharedPreferencesUtil.saveNickname("福彩小王");
        SharecodeActivity a = start(SharecodeActivity.class, null);
        assertEquals("福彩小王", text(a, R.id.name));
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.qcg)).getDrawable()).getBitmap();
        assertEquals(400, qr.getWidth());
        int dark = 0;
        for (int x = 0; x < 400; x += 4) {
            dark += qr.getPixel(x, 200) != 0xffffffff ? 1 : 0;
        }
        assertTrue("the QR has modules", dark > 10 && dark < 100);
    }

    // U21: the invited friends of the user, with their count.
    @Test
    public void friendsAreListed() {
        signIn("tk-demo-1");
        MyFriendsListActivity a = start(MyFriendsListActivity.class, null);
        layout(a);
        waitFor("friends", () -> texts(a.getWindow().getDecorView()).contains("李四|"));
        assertEquals("当前好友数量(1)", text(a, R.id.friends_count));
    }

    // U21 rule: a user without friends sees the empty view, not a list.
    @Test
    public void noFriendsShowsEmptyView() {
        signIn(newUser("13900001021"));
        MyFriendsListActivity a = start(MyFriendsListActivity.class, null);
        waitFor("empty", () -> a.findViewById(R.id.empty_retry_view).getVisibility() == View.VISIBLE);
    }
}
