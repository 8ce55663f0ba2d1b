/*
 * Fills a VideoDetailsTitleHolder's title view and its two heading strings from a row view, and
 * clears the view on unbind.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.module.information.R;

public class VideoDetailsTitleHolder_ViewBinding implements Unbinder {
    private VideoDetailsTitleHolder holder;

    @UiThread
    public VideoDetailsTitleHolder_ViewBinding(VideoDetailsTitleHolder holder, View source) {
        this.holder = holder;

        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_video_title, "field 'tvTitle'", TextView.class);
        // Both strings are read here, before the holder's constructor picks one using hasHistory.
        Resources res = source.getContext().getResources();
        holder.textVideo = res.getString(R.string.video_top);
        holder.textHisVideo = res.getString(R.string.text_player_about);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and cleared first, so a second unbind throws IllegalStateException;
        // the strings are not reset.
        VideoDetailsTitleHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvTitle = null;
    }
}
