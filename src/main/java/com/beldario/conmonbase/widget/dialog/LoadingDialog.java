package com.beldario.conmonbase.widget.dialog;

import com.beldario.conmonbase.R;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomBaseDialog;
import com.beldario.conmonbase.widget.LoginView;

/**
 * Centred loading dialog. show does nothing while the activity is null or finishing; close does
 * nothing while the activity is null.
 */
public class LoadingDialog {
    CustomBaseDialog mLoadingDialog;
    LoginView mLoadingView;
    Activity activity;
    ImageView loadingImage;

    public LoadingDialog(Context mContext, String Str) {
        activity = (Activity) mContext;
        // The context must be an Activity. It is cast here and kept for the finishing checks
        // below.
        mLoadingDialog = new CustomBaseDialog.Builder((Activity) mContext)
                .view(R.layout.loading_dialog_view)
                .setAnim(R.style.LoginDialog)//动画
                .setIsCancel(true)
                .setHeightPX(0)
                .setWidthPX(DensitysUtil.getScreenWidth(mContext))
                .setGravity(Gravity.CENTER)
                .build();
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog_view, null);
        LinearLayout dialogView = view.findViewById(R.id.dialog_view);
        // The text goes into the built dialog's view; the copy inflated above is never shown.
        TextView loadingText = mLoadingDialog.findView(R.id.loading_text);
        loadingImage = view.findViewById(R.id.smg);
        // The GIF goes into the image view looked up from the built dialog through findView.
        ImgGlideUtil.imgLoadeGIF(mContext, R.drawable.base_loging,
                (ImageView) mLoadingDialog.findView(R.id.smg));
        loadingText.setText(Str);
    }

    public void show() {
        // The isShowing check makes repeated show calls no-ops.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            // Showing a window for a finishing activity can throw a bad token error, so the call
            // is skipped.
            if (activity == null || activity.isFinishing()) return;
            mLoadingDialog.show();
        }
    }

    public void close() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // While the activity is finishing the dialog is still closed, so its window does not
            // outlive it.
            if (activity == null) return;
            mLoadingDialog.cancel();
        }
    }
}
