/*
 * Binds TestBean.ItemsBean rows into a RecyclerView with two layouts, chosen per row by the item's
 * own getType value. replaceItems copies the items into the adapter's list and redraws.
 * onCreateViewHolder inflates one of two holders, which look up their views once. onBindViewHolder
 * fills in text and the image, sizing the second layout's image from the item's width and height,
 * and attaches a click listener for the row's position.
 */
package com.beldario.module.information.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.beldario.module.information.R;
import com.beldario.module.information.mvp.adapter.listener.OnRecomItemClickListener;
import com.beldario.module.information.mvp.bean.TestBean;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TestItemAdapter extends RecyclerView.Adapter {
    /**
     * Only the value 1 selects the first layout in onCreateViewHolder; any other type value, not
     * just 2, falls through to the second.
     */
    static int viewTypeOne = 1;
    static int viewTypeTwo = 2;
    Context context;
    ArrayList<TestBean.ItemsBean> list = new ArrayList<>();
    OnRecomItemClickListener clickListener;
    LayoutInflater mLayoutInflater;

    public TestItemAdapter(Context context) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);

    }


    public void setOnRecomItemClickListener(OnRecomItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Copies into the adapter's own list, so later edits to the caller's list do not show here.
     * items must be non-null for addAll, and an empty list leaves no rows.
     */
    public void replaceItems(ArrayList<TestBean.ItemsBean> items) {
        if (list != null) {
            list.clear();
        }
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == viewTypeOne) {
            return new RecomItemOneHolder(mLayoutInflater.inflate(R.layout.item_test1, parent, false));
        } else {
            return new RecomItemTwoHolder(mLayoutInflater.inflate(R.layout.item_test2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof RecomItemOneHolder) {
            RecomItemOneHolder customViewHolder = (RecomItemOneHolder) holder;
            customViewHolder.titleText.setText(list.get(position).getTitle());
            customViewHolder.descText.setText(list.get(position).getTime());
            // Each bind makes a new listener holding this bind's position, which replaces the one
            // from any earlier bind of this row.
            customViewHolder.itemLayout.setOnClickListener(new TestItemAdapterOneClick(this, position));
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(), list.get(position).getImageUrl(), customViewHolder.coverImage);
        } else if (holder instanceof RecomItemTwoHolder) {
            RecomItemTwoHolder customViewHolder = (RecomItemTwoHolder) holder;
            customViewHolder.titleText.setText(list.get(position).getTitle());
            customViewHolder.dataText.setText(list.get(position).getTime());

            // The cast needs coverImage's parent in item_test2 to be a RelativeLayout; these
            // params are changed in place and set back below.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) customViewHolder.coverImage.getLayoutParams();
            // Height-to-width ratio, rounded half up to two decimals; a zero width gives 0, so no
            // infinite ratio reaches the BigDecimal constructor. Example: 1080 wide by 720 high
            // gives 0.6667, kept as 0.67; on a 1080-wide screen that is 0.67 * 1040 = 696.8,
            // truncated to 696.
            BigDecimal bigDecimal = list.get(position).getImageWidth() == 0 ? BigDecimal.ZERO : new BigDecimal((float) list.get(position).getImageHeight() / list.get(position).getImageWidth());
            double setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            int imageHeight = (int) (setScale * (ScreenUtils.getScreenWidth() - 40));

            // Only images wider than tall are scaled to the screen width minus 40. Square,
            // portrait and zero-width images keep their own pixel size, so the ratio above is
            // unused for them. Example: 1080x720 becomes 1040x696 on a 1080-wide screen, while
            // 600x900 stays 600x900.
            if (list.get(position).getImageWidth() > list.get(position).getImageHeight()) {
                lp.height = imageHeight;
                lp.width = ScreenUtils.getScreenWidth() - 40;
            } else {
                lp.height = list.get(position).getImageHeight();
                lp.width = list.get(position).getImageWidth();
            }
            customViewHolder.coverImage.setLayoutParams(lp);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(), list.get(position).getImageUrl(), customViewHolder.coverImage);
            customViewHolder.itemLayout.setOnClickListener(new TestItemAdapterTwoClick(this, position));

        }
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list is reordered or replaced.
        return position;
    }

    /**
     * 第一种布局
     */
    class RecomItemOneHolder extends RecyclerView.ViewHolder {
        CustomRoundmageView coverImage;
        TextView titleText;
        TextView descText;
        View dividerView;
        LinearLayout itemLayout;

        /**
         * Views are found once here, so each bind only sets text, the image and the listener.
         */
        public RecomItemOneHolder(@NonNull View itemView) {
            super(itemView);
            this.coverImage = itemView.findViewById(R.id.cardviews);
            this.titleText = itemView.findViewById(R.id.title_tv);
            this.descText = itemView.findViewById(R.id.desc_tv);
            this.dividerView = itemView.findViewById(R.id.divider_view);
            this.itemLayout = itemView.findViewById(R.id.item_recom_ll);
        }
    }

    /**
     * 第二种布局
     */
    class RecomItemTwoHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView coverImage;
        TextView dataText;
        View dividerView;
        LinearLayout itemLayout;

        /**
         * coverImage here is a plain ImageView that onBindViewHolder resizes per item, while the
         * first layout's image keeps its inflated size.
         */
        public RecomItemTwoHolder(@NonNull View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.title_tv);
            this.coverImage = itemView.findViewById(R.id.imageview);
            this.dataText = itemView.findViewById(R.id.data_tv);
            this.dividerView = itemView.findViewById(R.id.divider_view);
            this.itemLayout = itemView.findViewById(R.id.itemtwo_recom_ll);


        }
    }
}
