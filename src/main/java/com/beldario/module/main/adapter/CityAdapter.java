/*
 * RecyclerView adapter that lists map items by name and highlights the one whose name matches the
 * city saved in shared preferences. setData keeps the caller's list and refreshes. Each bind sets
 * the text and colors and, when a MapItemListener is set, lets a tap look up the item at that
 * position and pass it on. The highlight follows the saved preference as it stands at bind time,
 * so rows change only when the adapter is notified.
 */
package com.beldario.module.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.R2;
import com.beldario.module.main.adapter.listener.MapItemListener;
import com.beldario.module.main.bean.HomeBean;
import com.beldario.sdfc.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {

    private List<HomeBean.MapItem> mData;
    private Context mContext;
    private MapItemListener clickListener;

    public CityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnClickListener(MapItemListener l) {
        this.clickListener = l;
    }

    public void setData(List<HomeBean.MapItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        holder.bindCity(mData.get(position));
        // Listener presence is checked on each bind, so rows bound before setOnClickListener stay
        // unclickable until they are rebound.
        if (clickListener != null) {
            holder.city_rl.setOnClickListener(v -> {
                onItemClick(position, v);
            });
        }
    }

    private void onItemClick(int position, View v) {
        // The item is read from the current list at tap time, using the position captured at bind
        // time.
        clickListener.onMapItemSelected(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_city)
        TextView tv_city;
        @BindColor(R.color.tooltip_background_light)
        int writie;
        @BindView(R.id.city_rl)
        RelativeLayout city_rl;
        private final ColorStateList defaultTextColors;
        private final Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured once per holder so that a recycled row that was highlighted can be put back
            // to the layout's own look.
            defaultTextColors = tv_city.getTextColors();
            defaultBackground = itemView.getBackground();
        }

        public void bindCity(HomeBean.MapItem item) {

            // Falls back to a fixed default city name when no city has been saved.
            String city =
                    SharedPreferencesUtil.getInstance().getPreferences("city", "\u6d4e\u5357\u5e02");
            // A matching row gets an RGB (254, 92, 94) background and writie text. Any other row
            // gets the saved defaults back; without that, a reused holder would keep the
            // highlight.
            if (item.name.equals(city)) {
                itemView.setBackgroundColor(Color.rgb(254, 92, 94));
                tv_city.setTextColor(writie);
            } else {
                itemView.setBackground(defaultBackground);
                tv_city.setTextColor(defaultTextColors);
            }
            tv_city.setText(item.name);

        }
    }
}
