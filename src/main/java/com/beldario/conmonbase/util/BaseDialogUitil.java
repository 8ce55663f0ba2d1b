package com.beldario.conmonbase.util;

import com.beldario.conmonbase.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.beldario.conmonbase.mvp.BaseDialogListen;
import com.beldario.conmonbase.widget.CustomBaseDialog;

/**
 * Common dialogs built on CustomBaseDialog. The context must be an Activity. Each show method builds
 * a new dialog into the one field, so use one instance per dialog.
 */
public class BaseDialogUitil {
    /** Reported for the left (cancel) button. */
    public static final int BUTTON_LEFT = 7;
    /** Reported for the right (confirm) button. */
    public static final int BUTTON_RIGHT = 8;

    private final Context mContext;
    private CustomBaseDialog mDialog;

    public BaseDialogUitil(Context context) {
        this.mContext = context;
    }

    /** Told which button of showDiaLogTwo was tapped: BUTTON_LEFT (7) or BUTTON_RIGHT (8). */
    public interface OnDialogClickListener {
        void OnDialogClick(int which);
    }

    /**
     * Told when the confirm button of showDiaLogTwobtExchange is tapped (which is BUTTON_RIGHT);
     * the entered number is in the dialog view's et_number.
     */
    public interface OnDielogEditClickListener {
        void OnDielogEditClickListener(int which, CustomBaseDialog dialog);
    }

    /** Told when the QR dialog closes, however it was closed. */
    public interface OnDismissListener {
        void onDismiss();
    }

    private int centerWidth() {
        return (int) (DensitysUtil.getScreenWidth(mContext) * 0.8);
    }

    /**
     * Centred message with two buttons. An empty title hides the title line. Either button closes
     * the dialog and then reports 7 (left) or 8 (right).
     */
    public void showDiaLogTwo(String title, String content, String leftText, String rightText,
                              OnDialogClickListener listener) {
        mDialog = new CustomBaseDialog.Builder((Activity) mContext)
                .view(R.layout.dialog_base_two_bt)
                .setAnim(R.style.dialog_center_anim)
                .setIsCancel(true)
                .setWidthPX(centerWidth())
                .setGravity(Gravity.CENTER)
                .setTextView(R.id.tv_title, title)
                .hindTextView(R.id.tv_title, TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE)
                .setTextView(R.id.dialog_two_miaoshu, content)
                .setTextView(R.id.dia_bt_left, leftText)
                .setTextView(R.id.dia_bt_rigt, rightText)
                .addViewOnclick(R.id.dia_bt_left, v -> {
                    mDialog.dismiss();
                    listener.OnDialogClick(BUTTON_LEFT);
                })
                .addViewOnclick(R.id.dia_bt_rigt, v -> {
                    mDialog.dismiss();
                    listener.OnDialogClick(BUTTON_RIGHT);
                })
                .build();
        mDialog.show();
    }

    /**
     * Quantity dialog: the message, a number field (et_number) filled with maxCount and capped at
     * it, cancel and "确定". Confirm closes the dialog and hands it to the listener; cancel only
     * closes it.
     */
    public void showDiaLogTwobtExchange(int maxCount, SpannableStringBuilder message,
                                        OnDielogEditClickListener listener) {
        mDialog = new CustomBaseDialog.Builder((Activity) mContext)
                .view(R.layout.dialog_base_exchange)
                .setAnim(R.style.dialog_center_anim)
                .setIsCancel(true)
                .setWidthPX(centerWidth())
                .setGravity(Gravity.CENTER)
                .setTextView(R.id.dialog_two_miaoshu, message)
                .addViewOnclick(R.id.dia_bt_left, v -> mDialog.dismiss())
                .addViewOnclick(R.id.dia_bt_rigt, v -> {
                    mDialog.dismiss();
                    listener.OnDielogEditClickListener(BUTTON_RIGHT, mDialog);
                })
                .build();
        EditText number = mDialog.findView(R.id.et_number);
        number.setText(String.valueOf(maxCount));
        number.setSelection(number.length());
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && Long.parseLong(s.toString()) > maxCount) {
                    s.replace(0, s.length(), String.valueOf(maxCount));
                }
            }
        });
        mDialog.show();
    }

    /**
     * Bottom sheet with two choices and a cancel line. Each tap closes the sheet; the choices call
     * itemBtone and itemBttwo.
     */
    public void showtwoItemDialog(String itemOne, String itemTwo, String cancel, BaseDialogListen listener) {
        mDialog = new CustomBaseDialog.Builder((Activity) mContext)
                .view(R.layout.dialog_base_two_item)
                .setAnim(R.style.dialog_bottom_anim)
                .setIsCancel(true)
                .setWidthPX(DensitysUtil.getScreenWidth(mContext))
                .setGravity(Gravity.BOTTOM)
                .setTextView(R.id.dia_bt_left, itemOne)
                .setTextView(R.id.dia_bt_rigt, itemTwo)
                .setTextView(R.id.btn_cancel, cancel)
                .addViewOnclick(R.id.dia_bt_left, v -> {
                    mDialog.dismiss();
                    listener.itemBtone();
                })
                .addViewOnclick(R.id.dia_bt_rigt, v -> {
                    mDialog.dismiss();
                    listener.itemBttwo();
                })
                .addViewOnclick(R.id.btn_cancel, v -> mDialog.dismiss())
                .build();
        mDialog.show();
    }

    /**
     * Shows a QR code with the amount and city it belongs to. Closing it by the button, back or a
     * touch outside calls the listener.
     */
    public void showCreateQrCodeDiaLog(String money, String cityName, Bitmap qrCode, OnDismissListener listener) {
        mDialog = new CustomBaseDialog.Builder((Activity) mContext)
                .view(R.layout.dialog_base_qrcode)
                .setAnim(R.style.dialog_center_anim)
                .setIsCancel(true)
                .setWidthPX(centerWidth())
                .setGravity(Gravity.CENTER)
                .setTextView(R.id.tv_city, cityName)
                .setTextView(R.id.tv_money, "金额：" + money)
                .setBitmapInImgView(R.id.img_show, qrCode)
                .addViewOnclick(R.id.btn_cancel, v -> mDialog.dismiss())
                .build();
        mDialog.setOnDismissListener(dialog -> listener.onDismiss());
        mDialog.show();
    }
}
