/*
 * Confirm handler for the certification dialog that NextButtonClickListener shows: the positive
 * button opens the certification screen by route path and finishes the activity hosting the
 * winning fragment.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;

class CertificationDialogClickListener implements ShowDialogUtils.ShowDialogClickListener {
    final NextButtonClickListener listener;

    CertificationDialogClickListener(NextButtonClickListener outer) {
        listener = outer;
    }

    @Override
    public void pickDefinite(CustomDialog dialog, View view) {
        StartActUtils.startAct("/user/CertificationActivity");
        // The listener is reached through its fragment; finishing the host activity after starting
        // the route takes this screen off the back stack.
        listener.fragment.getActivity().finish();
    }
}
