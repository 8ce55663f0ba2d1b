/*
 * Binds one nearby-site entry into a RecyclerView row. The constructor looks up the row's child
 * views once. bindItem fills them from a HomeSiteBean.ListBean on every bind. The row click goes
 * to a HomeShopStarItemClick built from this holder, the row view, the position and the bean.
 * bindItem also writes the formatted distance back onto the bean.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.adapter.listener.HomeSiteClickListener;
import com.beldario.module.main.bean.HomeSiteBean;

/**
 * 备注：附近站点列表
 */
public class HomeShopStarHolder extends RecyclerView.ViewHolder {
    /**
     * Stored by the constructor but not read in this class; row clicks go through
     * HomeShopStarItemClick instead.
     */
    HomeSiteClickListener itemListener;
    Context context;

    public LinearLayout itemLayout;
    public ImageView logoView;
    public TextView nameView;
    public TextView distanceView;
    public TextView addressView;
    public TextView describeView;
    public TextView describeNameView;
    public ConstraintLayout rootLayout;

    public HomeShopStarHolder(@NonNull View view, HomeSiteClickListener listener, Context context) {
        super(view);
        itemListener = listener;
        this.context = context;
        itemLayout = (LinearLayout)view.findViewById(R.id.nearbylist_item_ly);
        logoView = (ImageView)view.findViewById(R.id.nearbyshop_logo);
        nameView = (TextView)view.findViewById(R.id.nearbyshop_name);
        distanceView = (TextView)view.findViewById(R.id.nearbyshop_distance);
        addressView = (TextView)view.findViewById(R.id.nearbyshop_address);
        describeView = (TextView)view.findViewById(R.id.nearbyshop_describe);
        describeNameView = (TextView)view.findViewById(R.id.nearbyshop_describename);
        rootLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayout);
    }

    public void bindItem(HomeSiteBean.ListBean listBean, int pos) {
        ImgGlideUtil.imgLoadeError(context, listBean.getMenUrl(),logoView,R.drawable.home_shop_item_bg);
        // The position is stored as the row view's tag and replaced on every rebind, so a recycled
        // row carries its current position.
        itemView.setTag(pos);
        addressView.setText("地址："+listBean.getAddress());
        nameView.setText("站点编号:"+listBean.getNumber());
        describeView.setText(listBean.getCount()+"");
        describeNameView.setText("扫票张数: ");
        // A new click object is made on each bind, so it always holds this bind's position and
        // bean rather than an earlier one.
        itemLayout.setOnClickListener(new HomeShopStarItemClick(this, itemView, pos, listBean));

        // The distance is divided by 1000 and rounded to two decimals, e.g. 1234 becomes "1.23".
        // String.format uses the default locale, so the decimal separator can be a comma.
        String format = String.format("%.2f", Double.valueOf(listBean.getDistance())/1000.0);
        distanceView.setText(String.format(context.getResources().getString(R.string.home_text_distance), format));
        // The same rounded string shown on screen is saved on the bean, so the bean reflects the
        // value from its latest bind.
        listBean.setsDistance(format);
    }

}
