/*
 * Shows a list of strings as balls using the ball_list_bg_new layout, one ball_tv text view per
 * item. Each tap is forwarded to an OnBaseClickListener, which must be set with setOnClickListener
 * before any ball is tapped.
 */
package com.beldario.module.interaction.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.conmonbase.listenner.OnBaseClickListener;
import com.beldario.module.interaction.R;

public class PoolSSQAdapterNew extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * The index sent on every tap. It starts at 0 and changes only through setSelectedIndex, so it
     * is not the tapped ball's position.
     */
    int selectedIndex;
    OnBaseClickListener itemClickListener;



    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindBallItem(helper,item);
    }


    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public PoolSSQAdapterNew() {
        super(R.layout.ball_list_bg_new);
    }

    /**
     * Each bind attaches a new click handler. The handler reads itemClickListener and
     * selectedIndex when the tap happens, not at bind time.
     */
    protected void bindBallItem(BaseViewHolder holder,  String item) {
        holder.setText(R.id.ball_tv,item);
        ((TextView)holder.getView(R.id.ball_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends selectedIndex and then 0 and 0, whichever ball was tapped.
                itemClickListener.OnBaseItemClickListener(selectedIndex,0,0);

            }
        });
    }

    public void setOnClickListener(OnBaseClickListener clickListener) {
        itemClickListener = clickListener;
    }
}
