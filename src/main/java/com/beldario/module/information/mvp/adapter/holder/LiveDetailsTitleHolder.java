/*
 * Wraps a list row view as a ViewHolder, with no fields or binding of its own.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LiveDetailsTitleHolder extends RecyclerView.ViewHolder {

    protected LiveDetailsTitleHolder(View itemView) {
        super(itemView);
    }
}
