/*
 * Displays live-room items in a RecyclerView. The caller builds the adapter with a context,
 * optionally sets a click listener, then calls setData to replace the list and refresh every row.
 * onCreateViewHolder inflates one row layout whose fields ButterKnife fills. onBindViewHolder
 * hands the position and item to the holder's bindItem, which writes the title, introduction,
 * counts, live state, cover image and click handler. The listener must be set before rows are
 * bound for them to respond to taps.
 */
package com.beldario.module.information.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.information.mvp.adapter.listener.LiveRoomClickListener;
import com.beldario.module.information.mvp.bean.LiveRoomBean;
import com.beldario.sdfc.R;

import java.util.List;

public class LiveRoomAdapter extends RecyclerView.Adapter<LiveRoomAdapter.ViewHolder> {
    /**
     * Kept by reference as given. It is null until setData, and getItemCount then reports zero
     * rows.
     */
    private List<LiveRoomBean.ItemsBean> mData;
    private Context mContext;
    /**
     * Optional. It is checked at bind time, so rows bound before it is set get no click handler
     * until they are bound again.
     */
    private LiveRoomClickListener clickListener;

    public LiveRoomAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(LiveRoomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Rebinds all visible rows because no finer change notification is made.
     */
    public void setData(List<LiveRoomBean.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's params be resolved.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // mData is non-null here, since getItemCount returns zero while it is null.
        holder.bindItem(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Inner rather than static so bindItem can reach the adapter's mContext and clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root)
        LinearLayout root;
        @BindView(R.id.item_iv_imgae)
        ImageView ivImgae;
        @BindView(R.id.item_iv_state)
        ImageView ivState;
        @BindView(R.id.item_tv_state)
        TextView tvState;
        @BindView(R.id.item_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_tv_content)
        TextView tvContent;
        @BindView(R.id.item_tv_look)
        TextView tvLook;
        @BindView(R.id.item_ll_look)
        LinearLayout itemLook;
        @BindView(R.id.item_tv_up)
        TextView tvUp;
        @BindView(R.id.item_ll_up)
        LinearLayout itemUp;
        @BindView(R.id.item_tv_share)
        TextView tvShare;
        @BindView(R.id.item_ll_share)
        LinearLayout itemShare;
        @BindView(R.id.btn_live_room)
        Button btnLiveRoom;

        @BindDrawable(R.drawable.shape_live_room_normal)
        Drawable draNormal;
        @BindDrawable(R.drawable.shape_live_room_enable)
        Drawable draEnable;
        /**
         * goodStr, playNum and shareNum are used as String.format patterns with a single string
         * argument. textON is the label shown for live rows.
         */
        @BindString(2132082873)
        String goodStr;
        @BindString(2132082880)
        String textON;
        @BindString(2132082879)
        String textOFF;
        @BindString(2132082890)
        String playNum;
        @BindString(2132082894)
        String shareNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated view, drawable and string field before bindItem can run.
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(final int position, LiveRoomBean.ItemsBean item) {
            // Title and introduction are set when non-empty and cleared otherwise, so a recycled
            // holder does not keep the text of the row bound before.
            String title = item.getTitle();
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("");
            }

            String content = item.getIntroduction();
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            } else {
                tvContent.setText("");
            }

            // Each count is turned into text before formatting, so the pattern always receives a
            // string. For example, a page view of 120 is passed as "120".
            tvLook.setText(String.format(playNum, String.valueOf(item.getPageView())));
            tvUp.setText(String.format(goodStr, String.valueOf(item.getThumbUp())));
            tvShare.setText(String.format(shareNum, String.valueOf(item.getShare())));

            // Live rows show both the state label and the state image. Other rows use GONE, so
            // those views take no space.
            if (item.isLive()) {
                item.getImg();
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(textON);
                ivState.setVisibility(View.VISIBLE);
                ImgGlideUtil.imgLoadeGIF(mContext, R.drawable.gif_unlive, ivState);
            } else {
                tvState.setVisibility(View.GONE);
                ivState.setVisibility(View.GONE);
            }

            ImgGlideUtil.imgLoadeGIF(mContext, R.drawable.gif_unlive, ivState);
            // Loads the item's image into the cover view on every bind, replacing whatever a
            // recycled holder showed.
            ImgGlideUtil.imgLoade(mContext, item.getImg(), ivImgae);

            // Each bind replaces the root's handler with a lambda capturing this row's position
            // and item, so a recycled holder reports the row it currently shows.
            if (clickListener!=null){
                root.setOnClickListener((view) -> onItemClick(position,item,view));
            }
        }

        /**
         * Forwards the captured position and item to the adapter's listener.
         */
        private void onItemClick(int position,  LiveRoomBean.ItemsBean item,View itemView) {
            clickListener.onItemClick(position, item);
        }
    }
}
