/*
 * Shows a bottom share sheet and reports the tapped option to a caller-supplied listener as a
 * number. Each of the three show methods builds a fresh CustomDialog from the same layout, stores
 * it in one shared field and shows it. Before building, each returns early if the dialog already
 * stored is still showing, so one instance never stacks two sheets. The variants differ in which
 * option views are hidden or wired, and the first also applies an extra dialog style. Every click
 * handler reports its code and then cancels the stored dialog.
 */
package com.beldario.conmonbase.util;

import com.beldario.conmonbase.R;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.beldario.conmonbase.listenner.OnShareItemClickListener;
import com.beldario.conmonbase.widget.CustomDialog;

public class DialogShare {
    /**
     * Holds the last dialog built by any show method. It is read by the re-entry guard and by the
     * click handlers, which cancel whatever dialog this field holds when they run.
     */
    CustomDialog DiaLogShaer;
    Context mcontext;
    /**
     * The context must be an Activity, because each show method casts it to Activity for the
     * builder; any other Context fails with a ClassCastException when a sheet is shown.
     */
    public DialogShare(Context context) {
        this.mcontext = context;
    }
    public void showDiaLogOne(OnShareItemClickListener listener) {
        if (DiaLogShaer != null && DiaLogShaer.isShowing()) return;
        DiaLogShaer = new CustomDialog.Builder((Activity) mcontext)
                .view(R.layout.dialog_share_image)
                .setAnim(R.style.dialog_bottom_anim)
                .setStyle(R.style.IdentityDialog)
                .setIsCancel(true)
                .setHeightPX(0)
                .setWidthPX(DensitysUtil.getScreenWidth(mcontext))
                .setGravity(Gravity.BOTTOM)
                .hindImgView(R.id.share_cet, View.GONE)
                .addViewOnclick(R.id.share_left, view -> {
                    // Codes sent to the listener are 1 for share_left, 2 for share_right and 3 for
                    // share_cancle. The listener runs before the sheet is cancelled.
                    listener.onItemClickLitener(1);
                    DiaLogShaer.cancel();
                })
                .addViewOnclick(R.id.share_right, view -> {
                    listener.onItemClickLitener(2);
                    DiaLogShaer.cancel();
                })
                .addViewOnclick(R.id.share_cancle, view -> {
                    listener.onItemClickLitener(3);
                    DiaLogShaer.cancel();
                })
                .build();
        // A sheet already shown by this object is checked before building; the new one is checked
        // here.
        if (DiaLogShaer == null || DiaLogShaer.isShowing()) return;
        DiaLogShaer.show();
    }
    /**
     * Same sheet without the extra dialog style, and with both share_cet and share_left hidden, so
     * only codes 2 and 3 come from visible views.
     */
    public void showDiaLogOneNoWeChat(OnShareItemClickListener listener) {
        if (DiaLogShaer != null && DiaLogShaer.isShowing()) return;
        DiaLogShaer = new CustomDialog.Builder((Activity) mcontext)
                .view(R.layout.dialog_share_image)
                .setAnim(R.style.dialog_bottom_anim)
                .setIsCancel(true)
                .setHeightPX(0)
                .setWidthPX(DensitysUtil.getScreenWidth(mcontext))
                .setGravity(Gravity.BOTTOM)
                .hindImgView(R.id.share_cet, View.GONE)
                .hindImgView(R.id.share_left, View.GONE)
                .addViewOnclick(R.id.share_left, view -> {
                    listener.onItemClickLitener(1);
                    DiaLogShaer.cancel();
                })
                .addViewOnclick(R.id.share_right, view -> {
                    listener.onItemClickLitener(2);
                    DiaLogShaer.cancel();
                })
                .addViewOnclick(R.id.share_cancle, view -> {
                    listener.onItemClickLitener(3);
                    DiaLogShaer.cancel();
                })
                .build();
        if (DiaLogShaer == null || DiaLogShaer.isShowing()) return;
        DiaLogShaer.show();
    }
    /**
     * Keeps share_cet visible and wires it to code 4, alongside codes 1 to 3.
     */
    public void showDiaLogOneSMs(OnShareItemClickListener listener) {
        if (DiaLogShaer != null && DiaLogShaer.isShowing()) return;
        DiaLogShaer = new CustomDialog.Builder((Activity) mcontext)
                .view(R.layout.dialog_share_image)
                .setAnim(R.style.dialog_bottom_anim)
                .setIsCancel(true)
                .setHeightPX(0)
                .setWidthPX(DensitysUtil.getScreenWidth(mcontext))
                .setGravity(Gravity.BOTTOM)
                .addViewOnclick(R.id.share_cet, view -> {
                    listener.onItemClickLitener(4);
                    DiaLogShaer.cancel();
                })
                .addViewOnclick(R.id.share_left, view -> {
                    listener.onItemClickLitener(1);
                    DiaLogShaer.cancel();
                })
                .addViewOnclick(R.id.share_right, view -> {
                    listener.onItemClickLitener(2);
                    DiaLogShaer.cancel();
                })
                .addViewOnclick(R.id.share_cancle, view -> {
                    listener.onItemClickLitener(3);
                    DiaLogShaer.cancel();
                })
                .build();
        if (DiaLogShaer == null || DiaLogShaer.isShowing()) return;
        DiaLogShaer.show();
    }
}
