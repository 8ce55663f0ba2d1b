/*
 * Drives the upper-screen submission form and its history list. Results are checked on the screen
 * through toasts and lists, and against the server directly through InteractKit.post.
 * openUpperScreen grants the storage, camera and location permissions first, then waits until the
 * submit button is enabled. ShadowToast.reset runs before each submit, so a toast left from
 * earlier cannot satisfy the wait for the answer.
 */
package com.beldario.module.interaction;

import static com.beldario.module.interaction.InteractKit.layout;
import static com.beldario.module.interaction.InteractKit.post;
import static com.beldario.module.interaction.InteractKit.signIn;
import static com.beldario.module.interaction.InteractKit.texts;
import static com.beldario.module.interaction.InteractKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.beldario.conmonbase.widget.LinesEditView;
import com.beldario.conmonbase.widget.imagepicker.MyImageGridActivity;
import com.beldario.module.interaction.activity.UpperScreenActivity;
import com.beldario.module.interaction.activity.UpperScreenInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpperScreenTest {

    private static UpperScreenActivity openUpperScreen() {
        // Granted before setup, so permission checks made while the screen builds find them
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        UpperScreenActivity screen = Robolectric.buildActivity(UpperScreenActivity.class).setup().get();
        // Each test waits here first, so no click reaches the button before the screen has enabled
        // it.
        waitFor("the submit button", () -> screen.findViewById(R.id.btn_submit).isEnabled());
        return screen;
    }

    /** A photo on the device, as the image picker hands it back. */
    private static ImageItem photo() throws Exception {
        // Writes a real 40 by 30 JPEG into the cache directory, so the path handed to the screen
        // points at a decodable file. Each call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Only path and name are set; every other field of the item keeps its default.
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        item.name = "photo.jpg";
        return item;
    }

    /**
     * Reads only page 1 of the user's submissions, so counts taken with it stop at one page.
     */
    private static JsonArray myPosts(String token) throws Exception {
        return post("lottery-service-mutual/upTv/findUpTv", "token", token, "page", "1").getAsJsonArray("data");
    }

    /** X7: text and a picture from the picker are sent and wait on the server for the big screen. */
    @Test
    public void textAndPictureAreSentToTheBigScreen() throws Exception {
        signIn("tk-demo-1");
        UpperScreenActivity screen = openUpperScreen();
        RecyclerView pictures = screen.findViewById(R.id.recycler);
        layout(pictures);
        // With no picture yet, the grid's single cell opens the dialog for choosing a picture
        // source.
        pictures.getChildAt(0).findViewById(R.id.item_room).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tv_photo).performClick();
        // The request is captured here because receiveResult must be given this same intent to
        // route the result back to the screen.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MyImageGridActivity.class.getName(), picker.getComponent().getClassName());

        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo());
        // Hands the screen result code 1004 with the picked list under the extra key that the
        // picker's result carries.
        shadowOf(screen).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        layout(pictures);
        // Adding the one picked photo raises the grid from its single cell to 2 items.
        assertEquals(2, pictures.getAdapter().getItemCount());

        ((LinesEditView) screen.findViewById(R.id.linesEditView)).getEditText().setText("周末一起看开奖");
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor("the answer", () -> "提交成功，等待上屏".equals(ShadowToast.getTextOfLatestToast()));

        // Element 0 is read as this submission, so the check relies on the server listing the
        // newest post first.
        JsonObject last = myPosts("tk-demo-1").get(0).getAsJsonObject();
        assertEquals("周末一起看开奖", last.get("content").getAsString());
        assertEquals(1, last.getAsJsonArray("imgs").size());
    }

    /** An empty text is refused on the screen, and nothing is sent. */
    @Test
    public void emptyTextIsRefused() throws Exception {
        signIn("tk-demo-2");
        UpperScreenActivity screen = openUpperScreen();
        // Counted on the server before the click, so the check below proves the click sent
        // nothing.
        int before = myPosts("tk-demo-2").size();
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        // Asserted with no wait: the refusal is shown on the main thread during the click, before
        // any request could be sent.
        assertEquals("请输入上屏内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, myPosts("tk-demo-2").size());
    }

    /** X8: my submissions are listed with their text and state (from the upper screen's menu). */
    @Test
    public void mySubmissionsAreListed() throws Exception {
        signIn("tk-demo-2");
        UpperScreenActivity screen = openUpperScreen();
        ((LinesEditView) screen.findViewById(R.id.linesEditView)).getEditText().setText("祝大家中大奖");
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor("the answer", () -> "提交成功，等待上屏".equals(ShadowToast.getTextOfLatestToast()));

        // The menu click only records an intent. Robolectric does not launch it, so the test
        // builds the info screen from that intent itself.
        screen.findViewById(R.id.tv_bar_right).performClick();
        Intent next = InteractKit.nextStarted();
        assertEquals(UpperScreenInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(UpperScreenInfoActivity.class, next).setup().get();
        RecyclerView list = info.findViewById(R.id.upper_screen_info_recycler);
        waitFor("my submissions", () -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertTrue(texts(list), texts(list).contains("祝大家中大奖|") && texts(list).contains("审核中|"));
    }

    /** X8: pulling up lists my next page under the first, and the footer stops loading. */
    @Test
    public void loadMoreAppendsTheNextPageAndStops() throws Exception {
        signIn("tk-demo-3");
        // Eleven posts are added straight through the server before the screen opens; with the
        // 10-row first page waited for below, at least one row spills onto page 2.
        for (int i = 0; i < 11; i++) {
            post("lottery-service-mutual/upTv/addUpTv", "token", "tk-demo-3", "content", "上屏" + i);
        }
        // The size of page 2 is read from the server, so the expected total does not depend on how
        // many posts the user had before.
        int second = post("lottery-service-mutual/upTv/findUpTv", "token", "tk-demo-3", "page", "2")
                .getAsJsonArray("data").size();
        Activity info = Robolectric.buildActivity(UpperScreenInfoActivity.class).setup().get();
        RecyclerView list = info.findViewById(R.id.upper_screen_info_recycler);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = info.findViewById(R.id.upper_screen_info_refresh);
        // autoLoadMore returns true only when it actually starts a load, which requests the second
        // page.
        assertTrue(refresh.autoLoadMore());
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 10 + second);
        // After appending the page, the footer must also leave its loading state; otherwise it
        // would keep showing the load in progress.
        waitFor("the footer to stop", () -> !refresh.isLoading());
    }
}
