package com.beldario.conmonbase.util;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * One horizontal progress dialog (0 to 100) shared app-wide, used while an update downloads.
 */
public class HProgressDialogUtils {
    @SuppressLint("StaticFieldLeak")
    private static ProgressDialog sHorizontalProgressDialog;

    /**
     * Closes any earlier one and shows a new dialog that a touch outside does not close.
     *
     * @param isShowSize true shows "current/max" under the bar, false only the percentage
     */
    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setMax(100);
        if (!isShowSize) {
            sHorizontalProgressDialog.setProgressNumberFormat(null);
        }
        if (!TextUtils.isEmpty(msg)) {
            sHorizontalProgressDialog.setMessage(msg);
        }
        sHorizontalProgressDialog.show();
    }

    /** Moves the bar; reaching the maximum closes the dialog. Ignored when none is shown. */
    public static void setProgress(int current) {
        if (sHorizontalProgressDialog == null) {
            return;
        }
        sHorizontalProgressDialog.setProgress(current);
        if (sHorizontalProgressDialog.getProgress() >= sHorizontalProgressDialog.getMax()) {
            cancel();
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
