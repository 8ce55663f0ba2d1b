/*
 * Collects the message, button texts, layout, theme and a confirm listener through chained
 * setters. show() then builds, binds and shows a fresh AppDialog on each call, so one builder can
 * show the same dialog again.
 */
package com.se.zhcw.common.image;

import com.beldario.sdfc.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Builds an {@link AppDialog} from a layout holding the ids dialog_message, dialog_confirm and
 * dialog_cancel. Without a cancel text the cancel button is hidden.
 */
public class DialogBuilder {

    private final Context context;
    /**
     * Default layout and theme, replaced only through setLayoutRes and setStyleRes.
     */
    private int layoutRes = R.layout.layout_normaldialog_xq;
    private int styleRes = R.style.MoBanDialog;
    private String message;
    private String confirmText;
    private String cancelText;
    private AppDialog.DialogClickListener confirmListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public DialogBuilder setStyleRes(int styleRes) {
        this.styleRes = styleRes;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogBuilder setOnConfirmListener(AppDialog.DialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public AppDialog show() {
        final AppDialog dialog = new AppDialog(context, styleRes);
        dialog.setContentView(layoutRes);
        // Not cancelable, so back presses and outside taps do not close it; only the buttons
        // dismiss it.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_confirm);
        // A null or empty confirm text keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener receives an
                // already closed dialog. A null listener just closes it.
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(dialog);
                }
            }
        });
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
        // An empty cancel text hides the button and attaches no listener.
        if (TextUtils.isEmpty(cancelText)) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText(cancelText);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog and invokes no callback.
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
        return dialog;
    }
}
