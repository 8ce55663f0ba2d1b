/*
 * Footer cell of the image list. Once setData runs, a tap anywhere on its root forwards to the
 * shared listener as a refresh request.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.interaction.listener.OnItemActionListener;
import com.beldario.sdfc.R;

public class UpperFootHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_room)
    RelativeLayout root;

    private OnItemActionListener listener;

    public UpperFootHolder(View view, OnItemActionListener listener) {
        super(view);
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    /**
     * The click handler is attached only when a listener was given. With null the footer stays
     * inert, and onRootClick never runs against a null listener.
     */
    public void setData() {
        if (listener != null) {
            root.setOnClickListener(this::onRootClick);
        }
    }

    private void onRootClick(View view) {
        listener.onRefreshRequested();
    }
}
