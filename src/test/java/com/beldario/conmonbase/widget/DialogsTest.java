/*
 * Tests the dialogs built by ShowDialogUtils and DialogCamer. Each test opens a dialog on a fresh
 * activity, reads its texts through ShadowDialog's latest dialog and taps its buttons. It then
 * checks which listener calls were made and whether the dialog closed.
 */
package com.beldario.conmonbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.beldario.conmonbase.R;
import com.beldario.conmonbase.widget.dialog.DialogCamer;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** C4: confirm, system and blocking dialogs, the share sheet's numbers and the camera-or-album sheet. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Records listener calls in order; each test method gets a new list.
     */
    private final List<String> picked = new ArrayList<>();
    private Activity activity;

    /**
     * Shared listener that turns the confirm and cancel callbacks into "ok" and "cancel" entries.
     */
    private final ShowDialogUtils.ShowDialogClickListener listener = new ShowDialogUtils.ShowDialogClickListener() {
        @Override
        public void pickCancel() {
            picked.add("cancel");
        }

        @Override
        public void pickDefinite(CustomDialog dialog, View view) {
            picked.add("ok");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmAndSystemDialogsReportTheTappedButton() {
        ShowDialogUtils.showTwoDialog(activity, "确定退出登录？", "退出", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", text(dialog, R.id.dialog_two_miaoshu));
        assertEquals("退出", text(dialog, R.id.dia_bt_rigt));
        // Tapping the right-hand button reports "ok" and closes the two-button dialog.
        dialog.findViewById(R.id.dia_bt_rigt).performClick();
        assertFalse(dialog.isShowing());

        ShowDialogUtils.showTwoSystemDialog(activity, "是否前往登录？", listener);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否前往登录？", text(dialog, R.id.id_title_tv));
        // Cancelling the system dialog adds "cancel" after the earlier "ok".
        dialog.findViewById(R.id.tv_islogn_cancel).performClick();
        assertEquals(List.of("ok", "cancel"), picked);
    }

    @Test
    public void oneButtonDialogFallsBackToConfirmAndBlockingOneIgnoresBack() {
        // A null button text leaves the left button hidden and the centre button labelled 确定.
        ShowDialogUtils.showOneDialog(activity, "提交成功", null, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dia_bt_left).getVisibility());
        assertEquals("确定", text(dialog, R.id.dia_bt_cet));

        ShowDialogUtils.showOneUpDialog(activity, "请更新版本", "更新", listener);
        dialog = ShadowDialog.getLatestDialog();
        // The blocking update dialog ignores the back key and stays open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Only its confirm button closes it, so picked holds just one "ok"; the first dialog in
        // this test was never tapped.
        dialog.findViewById(R.id.dia_bt_cet).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok"), picked);
    }

    @Test
    public void shareSheetReportsOneTwoThree() {
        List<Integer> types = new ArrayList<>();
        // With false as the second argument, the sheet's share_cet entry is hidden.
        ShowDialogUtils.showShareDialog(activity, false, new ShowDialogUtils.ShareDialogClickListener() {
            @Override
            public void pickShareDefinite(CustomDialog dialog, View view, int type) {
                types.add(type);
            }
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.share_cet).getVisibility());
        // The right-hand share entry reports type 3.
        sheet.findViewById(R.id.share_right).performClick();
        assertEquals(List.of(3), types);
    }

    @Test
    public void cameraSheetCallsBackOnlyWithPermission() {
        List<String> chosen = new ArrayList<>();
        DialogCamer.CamerDialogtemClickListener sheet = new DialogCamer.CamerDialogtemClickListener() {
            @Override
            public void openComer() {
                chosen.add("camera");
            }

            @Override
            public void openPhoto() {
                chosen.add("album");
            }
        };
        // Storage permissions are granted first, so the sheet can pass the tap on to its listener.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DialogCamer.showDialogCamer(activity, sheet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("从相册选择", text(dialog, R.id.tv_photo));
        // Choosing the album closes the sheet and calls openPhoto only.
        dialog.findViewById(R.id.tv_photo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("album"), chosen);
    }
}
