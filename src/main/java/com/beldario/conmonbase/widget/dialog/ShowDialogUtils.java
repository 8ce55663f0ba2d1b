/*
 * Builds and shows centred or bottom-anchored CustomDialog variants on top of an Activity:
 * confirm/cancel prompts, single-button notices, a notice that blocks back, and a share sheet,
 * plus a helper that returns a preconfigured builder. Each show method sizes the dialog from the
 * screen's DisplayMetrics, fills the shared layout's views through the builder, wires button
 * clicks to a listener, stores the result in the static mDesDialog and shows it. Button handlers
 * close the dialog and report the choice through ShowDialogClickListener or
 * ShareDialogClickListener, usually after closing and in one case before. All show methods replace
 * the same field, so it only ever holds the most recently built dialog.
 */
package com.beldario.conmonbase.widget.dialog;

import com.beldario.conmonbase.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.beldario.conmonbase.widget.CustomDialog;

/**
 * DialogUtil
 */
public class ShowDialogUtils {

    /**
     * Shared by every show method and overwritten on each call. Click handlers read the field when
     * they run, not when they were built, so they act on whatever dialog it holds at that moment.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomDialog mDesDialog;
    /**
     * Every method has an empty default body, so a caller overrides only the callbacks it cares
     * about; which callback a button triggers differs from one show method to another.
     */
    public interface ShowDialogClickListener {
        //取消
        default void pickCancel() {
        }

        //点击确定
        default void pickDefinite(CustomDialog dialog, View view) {
        }

        /**
         * Fired from the cancel listeners set in showOneDialog and showOneZxingDialog. The button
         * of showOneDialog also calls cancel(), which on a standard Dialog runs the same listener.
         */
        default void pickOutSideDismiss(CustomDialog dialog) {
        }
    }

    /**
     * Listener for the share sheet; both defaults are empty, so an implementation may leave either
     * one out.
     */
    public interface ShareDialogClickListener {
        //取消
        default void pickCancel() {
        }

        /**
         * type is 1, 2 or 3 for the left, centre and right share icons of showShareDialog.
         */
        default void pickShareDefinite(CustomDialog dialog, View view, int type) {
        }
    }

    /**
     * These are public and non-final and hold drawable ids for the top icon. The methods that use
     * remindRes read it when they build, so reassigning it changes the icon of every later dialog;
     * successRes and errorRes can be passed as IconType or typeImg.
     */
    public static int remindRes = R.drawable.dailog_bg_top_remind;
    public static int successRes = R.drawable.dailog_bg_top_success;
    public static int errorRes = R.drawable.dailog_bg_top_error;

    /**
     * Unlike the rest this method is not static, so a ShowDialogUtils instance is needed to call
     * it. It sets no top icon and always labels the right button 确定. itemsOnClick is not
     * null-checked, so a null listener throws when a button is tapped.
     */
    public void showTwoDialog(Activity activity, String msg, ShowDialogClickListener itemsOnClick) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The cast truncates: a 1920 by 1080 screen gives a height of 960 and a width of 864, and
        // a width of 1081 would give 864.8, cut to 864.
        int Hight = (int) (dm.heightPixels * 0.5);//屏幕高度的0.5
        int Width = (int) (dm.widthPixels * 0.8);
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .setTextView(R.id.dia_bt_rigt, "确定")
                .addViewOnclick(R.id.dia_bt_left, view -> {
                    // The dialog is cancelled before pickCancel, so the callback runs with the
                    // dialog already closed.
                    mDesDialog.cancel();
                    itemsOnClick.pickCancel();
                })
                .addViewOnclick(R.id.dia_bt_rigt, view -> {
                    // Cancelling first means pickDefinite receives a dialog that is already
                    // closed.
                    mDesDialog.cancel();
                    itemsOnClick.pickDefinite(mDesDialog, view);
                })
                .build();
        // show() is skipped if the built dialog is already on screen.
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * Static two-button variant with the remind icon on top. submitName labels the right button
     * and falls back to 确定 when it is null or empty, so an empty string never shows as a blank
     * button.
     */
    public static void showTwoDialog(Activity activity, String msg, @Nullable String submitName, ShowDialogClickListener itemsOnClick) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * 0.5);//屏幕高度的0.5
        int Width = (int) (dm.widthPixels * 0.8);
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setResInImgView(R.id.iv_type_top_img, remindRes)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .setTextView(R.id.dia_bt_rigt, (submitName == null || submitName.isEmpty()) ? "确定" : submitName)
                .addViewOnclick(R.id.dia_bt_left, view -> {
                    mDesDialog.cancel();
                    itemsOnClick.pickCancel();
                })
                .addViewOnclick(R.id.dia_bt_rigt, view -> {
                    mDesDialog.cancel();
                    itemsOnClick.pickDefinite(mDesDialog, view);
                })
                .build();
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * Takes any Context rather than an Activity and uses the dialog_system layout, with a title
     * instead of a message. It sets no height, so the layout decides it, and the width is still
     * 80% of the screen.
     */
    public static void showTwoSystemDialog(Context mContext, String title, ShowDialogClickListener itemsOnClick) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int ScreenHight = dm.heightPixels;//屏幕高度
        int dialogWidth = (int) (dm.widthPixels * 0.8);
        mDesDialog = new CustomDialog.Builder(mContext).view(R.layout.dialog_system)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setWidthPX(dialogWidth)
                .setGravity(Gravity.CENTER)
                .setTextView(R.id.id_title_tv, title)
                .addViewOnclick(R.id.tv_islogn_cancel, view -> {
                    // Same close-then-report order as the two-button dialogs.
                    mDesDialog.cancel();
                    itemsOnClick.pickCancel();
                })
                .addViewOnclick(R.id.tv_islogn_ok, view -> {
                    mDesDialog.cancel();
                    itemsOnClick.pickDefinite(mDesDialog, view);
                }).build();

        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * 带图片的
     *
     * @param activity
     * @param msg
     * @param submitName
     * @param IconType        RemindTYPE error  success
     * @param itemsOnClick
     */
    public static void showTwoDialog(Activity activity, String msg, @Nullable String submitName, int IconType, ShowDialogClickListener itemsOnClick) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * 0.5);//屏幕高度的0.5
        int Width = (int) (dm.widthPixels * 0.8);
        // Same as the submitName overload except that the top icon comes from IconType, which goes
        // straight to setResInImgView as a drawable id, for example successRes or errorRes.
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setResInImgView(R.id.iv_type_top_img, IconType)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .setTextView(R.id.dia_bt_rigt, (submitName == null || submitName.isEmpty()) ? "确定" : submitName)
                .addViewOnclick(R.id.dia_bt_left, view -> {
                    mDesDialog.cancel();
                    itemsOnClick.pickCancel();
                })
                .addViewOnclick(R.id.dia_bt_rigt, view -> {
                    mDesDialog.cancel();
                    itemsOnClick.pickDefinite(mDesDialog, view);
                }).build();

        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * 只有一个确定按钮dialog
     *
     * @param activity
     * @param msg
     * @param submitName
     * @param itemsOnClick
     */
    public static void showOneDialog
    (Activity activity, String msg, @Nullable String submitName, @Nullable ShowDialogClickListener itemsOnClick) {
        // Single-button notice: the left and right buttons are hidden and the centre button
        // dia_bt_cet is shown instead, with the same 确定 fallback for its label.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * 0.5);//屏幕高度的0.5
        int Width = (int) (dm.widthPixels * 0.8);
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setResInImgView(R.id.iv_type_top_img, remindRes)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .hindTextView(R.id.dia_bt_left, View.GONE)
                .hindTextView(R.id.dia_bt_rigt, View.GONE)
                .hindTextView(R.id.dia_bt_cet, View.VISIBLE)
                .setTextView(R.id.dia_bt_cet, (submitName == null || submitName.isEmpty()) ? "确定" : submitName)
                .addViewOnclick(R.id.dia_bt_cet, view -> {
                    // The field is copied before the callback because pickDefinite may open
                    // another dialog, which reassigns mDesDialog; the local copy keeps cancel
                    // aimed at this dialog.
                    CustomDialog dialog = mDesDialog;
                    // pickDefinite runs while the dialog is still on screen, so the callback sees
                    // it open.
                    if (itemsOnClick != null)
                        itemsOnClick.pickDefinite(dialog, view);
                    dialog.cancel();
                })
                .build();
        // The listener is set on the built instance after build(); with a null listener,
        // cancelling does nothing extra.
        mDesDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (itemsOnClick != null)
                    itemsOnClick.pickOutSideDismiss(mDesDialog);
            }
        });
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }


    /**
     * Differs from showOneDialog only in the button handler: tapping reports pickDefinite alone,
     * while cancelling the dialog any other way reports pickOutSideDismiss.
     */
    public static void showOneZxingDialog
            (Activity activity, String msg, @Nullable String submitName, @Nullable ShowDialogClickListener itemsOnClick) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * 0.5);//屏幕高度的0.5
        int Width = (int) (dm.widthPixels * 0.8);
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setResInImgView(R.id.iv_type_top_img, remindRes)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .hindTextView(R.id.dia_bt_left, View.GONE)
                .hindTextView(R.id.dia_bt_rigt, View.GONE)
                .hindTextView(R.id.dia_bt_cet, View.VISIBLE)
                .setTextView(R.id.dia_bt_cet, (submitName == null || submitName.isEmpty()) ? "确定" : submitName)
                .addViewOnclick(R.id.dia_bt_cet, view -> {
                    // Dismiss runs first and does not fire the cancel listener.
                    mDesDialog.dismiss();
                    // By the time pickDefinite runs the dialog is closed, and the callback
                    // receives whatever mDesDialog holds at that point.
                    if (itemsOnClick != null)
                        itemsOnClick.pickDefinite(mDesDialog, view);
                })
                .build();
        mDesDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (itemsOnClick != null)
                    itemsOnClick.pickOutSideDismiss(mDesDialog);
            }
        });
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * 只有一个确定按钮并且 阻断返回
     *
     * @param activity
     * @param msg
     * @param submitName
     * @param itemsOnClick
     */
    public static void showOneUpDialog
    (Activity activity, String msg, @Nullable String submitName, @Nullable ShowDialogClickListener itemsOnClick) {
        // A notice the user cannot back out of. setIsCancel(false) and setIsback(false) are
        // applied in the builder, and then back handling and cancelability are set again on the
        // built dialog before it is shown. Of the controls shown here, only the centre button
        // closes it.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * 0.5);//屏幕高度的0.5
        int Width = (int) (dm.widthPixels * 0.8);
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setResInImgView(R.id.iv_type_top_img, remindRes)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .hindTextView(R.id.dia_bt_left, View.GONE)
                .hindTextView(R.id.dia_bt_rigt, View.GONE)
                .hindTextView(R.id.dia_bt_cet, View.VISIBLE)
                .setTextView(R.id.dia_bt_cet, (submitName == null || submitName.isEmpty()) ? "确定" : submitName)
                .setIsCancel(false)
                .setIsback(false)
                .addViewOnclick(R.id.dia_bt_cet, view -> {
                    // No cancel listener is set in this method, so cancelling here triggers only
                    // pickDefinite, which runs after the dialog is closed.
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickDefinite(mDesDialog, view);
                })
                .build();
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            // Returns true, consuming the event, for the first BACK press (repeat count 0). Other
            // keys and repeated BACK events return false and go to the dialog's default handling,
            // which setCancelable(false) keeps from closing it.
            mDesDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) ->
                    keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0);
            mDesDialog.setCancelable(false);
            mDesDialog.show();
        }
    }

    /**
     * 一个确定按钮
     *
     * @param activity
     * @param msg
     * @param cancelable
     * @param submitName
     * @param itemsOnClick
     */
    public static void showOneDialog
    (Activity activity, String msg, boolean cancelable, @Nullable String submitName, @Nullable ShowDialogClickListener itemsOnClick) {
        // cancelable goes to setIsCancel. The button reports pickCancel, not pickDefinite, and no
        // cancel listener is set, so cancelling by other means reports nothing.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * 0.5);//屏幕高度的0.5
        int Width = (int) (dm.widthPixels * 0.8);
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题

                .setIsCancel(cancelable)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setResInImgView(R.id.iv_type_top_img, remindRes)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .hindTextView(R.id.dia_bt_left, View.GONE)
                .hindTextView(R.id.dia_bt_rigt, View.GONE)
                .hindTextView(R.id.dia_bt_cet, View.VISIBLE)
                .setTextView(R.id.dia_bt_cet, (submitName == null || submitName.isEmpty()) ? "确定" : submitName)
                .addViewOnclick(R.id.dia_bt_cet, view -> {
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickCancel();
                })
                .build();
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * 带图标
     * @param activity
     * @param msg
     * @param typeImg
     * @param submitName
     * @param itemsOnClick
     */
    public static void showOneDialog
    (Activity activity, String msg, int typeImg, @Nullable String submitName, @Nullable ShowDialogClickListener itemsOnClick) {
        // Same as the cancelable overload, but always cancelable and with typeImg as the top
        // icon's drawable id; the button again reports pickCancel.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * 0.5);//屏幕高度的0.5
        int Width = (int) (dm.widthPixels * 0.8);
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题

                .setIsCancel(true)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setResInImgView(R.id.iv_type_top_img, typeImg)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .hindTextView(R.id.dia_bt_left, View.GONE)
                .hindTextView(R.id.dia_bt_rigt, View.GONE)
                .hindTextView(R.id.dia_bt_cet, View.VISIBLE)
                .setTextView(R.id.dia_bt_cet, (submitName == null || submitName.isEmpty()) ? "确定" : submitName)
                .addViewOnclick(R.id.dia_bt_cet, view -> {
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickCancel();

                })
                .build();
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * 分享dialog
     *
     * @param activity
     * @param showCentCode
     * @param itemsOnClick
     */
    public static void showShareDialog
    (Activity activity, boolean showCentCode, @Nullable ShareDialogClickListener itemsOnClick) {
        // Share sheet as wide as the full screen (widthPixels times 1) and anchored to the bottom.
        // The centre icon is shown only when showCentCode is true; the left and right icons are
        // always visible.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = dm.heightPixels;
        int Width = (int) (dm.widthPixels * 1);
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_share_image)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setHeightPX(0)
                .setWidthPX(Width)
                .setGravity(Gravity.BOTTOM)
                .hindImgView(R.id.share_left, View.VISIBLE)
                .hindImgView(R.id.share_cet, showCentCode ? View.VISIBLE : View.GONE)
                .hindImgView(R.id.share_right, View.VISIBLE)
                .addViewOnclick(R.id.share_cancle, view -> {
                    // Each share button cancels the sheet before reporting, so the listener
                    // receives a closed dialog plus the tapped view and its type number.
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickCancel();
                })
                .addViewOnclick(R.id.share_left, view -> {
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickShareDefinite(mDesDialog, view, 1);

                })
                .addViewOnclick(R.id.share_cet, view -> {
                    // A view set to GONE cannot be tapped, so type 2 arrives only when
                    // showCentCode made the centre icon visible.
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickShareDefinite(mDesDialog, view, 2);

                })
                .addViewOnclick(R.id.share_right, view -> {
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickShareDefinite(mDesDialog, view, 3);

                })
                .build();
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * hightDp and widthDp are multiplied by the screen's pixel size, so they act as fractions: 0.4
     * on a screen 1920 pixels high gives 768. No top icon is set.
     */
    public static void showSpecialDialog
            (Activity activity, String msg, boolean showTwoBt, double hightDp, double widthDp, @Nullable String submitName, @Nullable ShowDialogClickListener itemsOnClick) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * hightDp);
        int Width = (int) (dm.widthPixels * widthDp);
        // showTwoBt picks the buttons: true shows left and right, false shows only the centre one.
        // Centre and left both report pickCancel and right reports pickDefinite. Only the centre
        // label is set, so the right button keeps the text from the layout.
        mDesDialog = new CustomDialog.Builder(activity)
                .view(R.layout.dialog_two_bt_layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER)
                .setTextView(R.id.dialog_two_miaoshu, msg)
                .hindTextView(R.id.dia_bt_left, showTwoBt ? View.VISIBLE : View.GONE)
                .hindTextView(R.id.dia_bt_rigt, showTwoBt ? View.VISIBLE : View.GONE)
                .hindTextView(R.id.dia_bt_cet, showTwoBt ? View.GONE : View.VISIBLE)
                .setTextView(R.id.dia_bt_cet, (submitName == null || submitName.isEmpty()) ? "确定" : submitName)
                .addViewOnclick(R.id.dia_bt_cet, view -> {
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickCancel();
                })
                .addViewOnclick(R.id.dia_bt_left, view -> {
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickCancel();
                })
                .addViewOnclick(R.id.dia_bt_rigt, view -> {
                    mDesDialog.cancel();
                    if (itemsOnClick != null)
                        itemsOnClick.pickDefinite(mDesDialog, view);
                }).build();
        if (mDesDialog != null && !mDesDialog.isShowing()) {
            mDesDialog.show();
        }
    }

    /**
     * Returns the configured builder without building or showing it and without touching
     * mDesDialog. The caller adds views and click handlers, then calls build() and shows the
     * result. Sizing works as in the other showSpecialDialog.
     */
    public static CustomDialog.Builder showSpecialDialog
            (Activity activity, @LayoutRes int layout, double hightDp, double widthDp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int Hight = (int) (dm.heightPixels * hightDp);
        int Width = (int) (dm.widthPixels * widthDp);

        CustomDialog.Builder mDesDialogBuilder = new CustomDialog.Builder(activity)
                .view(layout)
                .setAnim(R.style.dialog_center_anim)//动画
                .setStyle(R.style.IdentityDialog)//主题
                .setIsCancel(true)
                .setHeightPX(Hight)
                .setWidthPX(Width)
                .setGravity(Gravity.CENTER);//默认居中

        return mDesDialogBuilder;
    }
}
