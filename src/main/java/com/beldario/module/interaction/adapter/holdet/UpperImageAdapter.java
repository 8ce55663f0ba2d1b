/*
 * Shows a list of picked ImageItems followed by one footer cell. setImages appends a placeholder
 * footItem, so after that call the last position is the footer. getItemViewType returns -1 for the
 * footer and 0 elsewhere, and onCreateViewHolder maps 0 to an UpperImageHolder and -1 to an
 * UpperFootHolder. The listener is handed to each holder when it is created, so it should be set
 * before the first layout.
 */
package com.beldario.module.interaction.adapter.holdet;

import com.beldario.module.interaction.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.beldario.module.interaction.adapter.UpperImageHolder;
import com.beldario.module.interaction.listener.OnItemActionListener;

import java.util.ArrayList;

public class UpperImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ImageItem> images;
    private Context mContext;
    private OnItemActionListener listener;
    private ImageItem footItem;

    public void setOnClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public UpperImageAdapter(Context mContext) {
        this.mContext = mContext;
        // The footer marker is an empty ImageItem named "foot". It is identified by position, not
        // by name.
        footItem = new ImageItem();
        footItem.name = "foot";
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The list passed in is itself extended by one item. For example, three images become four
     * entries: positions 0 to 2 are images and position 3 is the footer.
     */
    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
        this.images.add(footItem);
        notifyDataSetChanged();
    }

    private LayoutInflater mInflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (0 == viewType) {
            View view = mInflater.inflate(R.layout.item_upper_image, parent, false);
            return new UpperImageHolder(view, mContext, listener);
        } else if (-1 == viewType) {
            View view = mInflater.inflate(R.layout.item_upper_foot, parent, false);
            return new UpperFootHolder(view, listener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Holders are told apart by class. Image holders get their position and item, and the
        // footer only wires its click.
        if (viewHolder instanceof UpperImageHolder) {
            ((UpperImageHolder) viewHolder).bindImage(i, images.get(i));
        } else if (viewHolder instanceof UpperFootHolder) {
            ((UpperFootHolder) viewHolder).setData();
        }
    }

    @Override
    public int getItemCount() {
        // Before setImages, or with an empty list, nothing is shown.
        return images == null || images.isEmpty() ? 0 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        LogUtils.d("getItemViewType:" + position);
        LogUtils.d("mData.size():" + images.size());
        // With four entries, positions 0 to 2 give type 0 and position 3 gives -1. An empty list
        // would also give -1.
        if (!images.isEmpty() && images.size() - 1 != position) {
            return 0;
        } else {
            return -1;
        }
    }
}
