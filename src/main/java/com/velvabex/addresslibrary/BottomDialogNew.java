package com.velvabex.addresslibrary;

import android.content.Context;

/**
 * The picker the station screen keeps for its whole life: one instance is shown again on each
 * tap, and its dismiss listener (setOnDismissListener) tells the screen when it closes.
 */
public class BottomDialogNew extends BottomDialog {

    public BottomDialogNew(Context context) {
        super(context);
    }
}
