/*
 * Shows a bottom sheet with camera, photo and cancel options, and passes the first two choices to
 * a caller's listener only when the needed runtime permission is held. showDialogCamer builds the
 * sheet as a CustomDialog as wide as the screen, anchored to the bottom, keeps it in a static
 * field and shows it at once. Every button first cancels the sheet. Camera and photo then either
 * request permission through PermissionUtils or call openComer or openPhoto.
 */
package com.beldario.conmonbase.widget.dialog;

import com.beldario.conmonbase.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.yanzhenjie.permission.runtime.Permission;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.PermissionUtils;
import com.beldario.conmonbase.widget.CustomDialog;

public class DialogCamer {
    public interface CamerDialogtemClickListener {
        void openComer();
        void openPhoto();
    }
    /**
     * Kept in a static field for the most recent sheet. Each call replaces the
     * previous reference.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomDialog mSelectDialog;
    /**
     * mContext is cast to Activity in several places, so it must be an Activity instance or the
     * call throws ClassCastException.
     */
    public static void showDialogCamer(Context mContext, CamerDialogtemClickListener itemsOnClick) {
             // A one-slot array lets the click lambdas reach the dialog that is still being built,
             // because the lambdas are created before build() returns a value they could capture.
             final CustomDialog[] sheet = new CustomDialog[1];
             mSelectDialog = sheet[0] = new CustomDialog.Builder((Activity) mContext)
                    .view(R.layout.dialog_select_image)
                    .setAnim(R.style.dialog_bottom_anim)//动画
                    .setStyle(R.style.IdentityDialog)//主题
                    .setIsCancel(true)
                    .setHeightPX(0)
                    .setWidthPX(DensitysUtil.getScreenWidth(mContext))
                    .setGravity(Gravity.BOTTOM)
                    .addViewOnclick(R.id.tv_camera, view -> {
                        sheet[0].cancel();
                        // When permission is missing only the request runs and openComer is not
                        // called, so the user has to pick the option again afterwards.
                        if (!PermissionUtils.isPermission((Activity) mContext)) {
                            PermissionUtils.runPermission((Activity) mContext);
                        } else {
                            itemsOnClick.openComer();
                        }
                     }).addViewOnclick(R.id.tv_photo, view -> {
                        sheet[0].cancel();
                        // The photo option checks the storage permission group instead of the
                        // default permission check used for the camera.
                        if (!PermissionUtils.isPermission((Activity) mContext, Permission.Group.STORAGE)) {
                            PermissionUtils.runPermission((Activity) mContext);
                        } else {
                            itemsOnClick.openPhoto();
                        }

                     }).addViewOnclick(R.id.tv_cancle, view -> sheet[0].cancel()).build();
        mSelectDialog.show();
    }
    }
