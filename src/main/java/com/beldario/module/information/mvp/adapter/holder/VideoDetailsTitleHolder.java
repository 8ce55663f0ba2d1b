/*
 * Title row whose heading is picked once, in the constructor, from hasHistory.
 */
package com.beldario.module.information.mvp.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.sdfc.R;

public class VideoDetailsTitleHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.item_video_title)
    TextView tvTitle;

    @BindString(2132082911)
    String textVideo;

    @BindString(2132082892)
    String textHisVideo;

    public VideoDetailsTitleHolder(View itemView, boolean hasHistory) {
        super(itemView);
        // Must precede setText, since tvTitle and both strings are null until binding fills them;
        // the chosen text then lasts as long as the holder.
        ButterKnife.bind(this, itemView);
        if (hasHistory) {
            tvTitle.setText(textHisVideo);
        } else {
            tvTitle.setText(textVideo);
        }
    }
}
