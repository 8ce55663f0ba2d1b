/*
 * Shows a list of image URL strings, one row per string, each loaded into an ImageView through
 * ImgGlideUtil. onCreateViewHolder and onBindViewHolder only delegate to the public
 * createItemHolder and bindItem. The list is stored as given and there is no setter, so any change
 * to it needs a notify call from outside.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.sdfc.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mData;

    public ImageAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(com.beldario.module.interaction.R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull ViewHolder holder, final int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows rather than throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Not static, so setData can reach the adapter's mContext when loading the image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Called on every bind, so a recycled row is given the URL of its new position.
         */
        void setData(String url) {
            ImgGlideUtil.imgLoade(mContext,url,image);
        }



    }
}
