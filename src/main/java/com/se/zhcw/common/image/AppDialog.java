package com.se.zhcw.common.image;

import android.app.Dialog;
import android.content.Context;

/**
 * A message dialog built by {@link DialogBuilder}.
 */
public class AppDialog extends Dialog {

    /**
     * Called when a dialog button is pressed; the dialog closes afterwards.
     */
    public interface DialogClickListener {
        void onClick(AppDialog dialog);
    }

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
