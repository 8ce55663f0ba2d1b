/*
 * Fills a VideoDetailsListHolder's view fields and play count pattern from a row view, and clears
 * the view fields on unbind. Each view is looked up by id inside source, so the layout must hold
 * all six ids with the declared widget types, and the constructor is marked for the UI thread.
 * unbind is allowed once per binding.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.beldario.module.information.R;

public class VideoDetailsListHolder_ViewBinding implements Unbinder {
    private VideoDetailsListHolder holder;

    @UiThread
    public VideoDetailsListHolder_ViewBinding(VideoDetailsListHolder holder, View source) {
        this.holder = holder;
        // If the id is absent or has another type, ButterKnife's error names the quoted field.
        holder.ivTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'ivTitle'", TextView.class);
        holder.ivDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'ivDate'", TextView.class);
        holder.ivNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'ivNum'", TextView.class);
        holder.ivImage = Utils.findRequiredViewAsType(source, R.id.item_iv_image, "field 'ivImage'", CustomRoundmageView.class);
        holder.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
        holder.tvDuration = Utils.findRequiredViewAsType(source, R.id.item_tv_duration, "field 'tvDuration'", TextView.class);
        Resources res = source.getContext().getResources();
        holder.playCount = res.getString(R.string.text_play_count);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailsListHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so a repeat unbind hits the null check and throws;
        // playCount is left as is.
        this.holder = null;

        holder.ivTitle = null;
        holder.ivDate = null;
        holder.ivNum = null;
        holder.ivImage = null;
        holder.itemRoot = null;
        holder.tvDuration = null;
    }
}
