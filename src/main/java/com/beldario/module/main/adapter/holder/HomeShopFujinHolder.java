/*
 * Fills one row of the nearby-site list. The constructor looks up the child views once, and bind
 * copies a HomeSiteBean.ListBean into them for each position. A click on the item layout goes to
 * the injected HomeSiteClickListener with the row view, the position and the same bean. The
 * distance is divided by 1000, formatted to two decimals, shown through a string resource and
 * written back into the bean.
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

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.adapter.listener.HomeSiteClickListener;
import com.beldario.module.main.bean.HomeSiteBean;

public class HomeShopFujinHolder  extends RecyclerView.ViewHolder {
    public ImageView logoView;
    public TextView nameView;
    public TextView distanceView;
    public TextView addressView;
    public TextView describeView;
    public TextView describeNameView;
    public LinearLayout itemLayout;
    public ConstraintLayout  contentLayout;
    HomeSiteClickListener itemClickListener;
    Context context;
    /**
     * The listener may be null, and then clicks are ignored; the context supplies resources and
     * the image loader.
     */
    public HomeShopFujinHolder(@NonNull View itemView, HomeSiteClickListener itemClickListener,Context context) {
        super(itemView);
        this.itemClickListener=itemClickListener;
        this.context=context;

        itemLayout = itemView.findViewById(R.id.nearbylist_item_ly);
        logoView = itemView.findViewById(R.id.nearbyshop_logo);
        nameView = itemView.findViewById(R.id.nearbyshop_name);
        distanceView = itemView.findViewById(R.id.nearbyshop_distance);
        addressView = itemView.findViewById(R.id.nearbyshop_address);
        describeView = itemView.findViewById(R.id.nearbyshop_describe);
        describeNameView = itemView.findViewById(R.id.nearbyshop_describename);
        contentLayout=itemView.findViewById(R.id.constraintLayout);

    }

    public void bind(final HomeSiteBean.ListBean bean, final int position) {
        ImgGlideUtil.imgLoadeError(context, bean.getMenUrl(), logoView,R.drawable.home_shop_item_bg);
        // Tagging the view with its position lets code that holds only the view read back its row.
        itemView.setTag(position);
        addressView.setText("地址："+bean.getAddress());
        nameView.setText("站点编号:"+bean.getNumber());
        // Appending an empty string forces the String overload of setText rather than the one
        // taking a resource id.
        describeView.setText(bean.getHeat()+"");
        describeNameView.setText("当前人气值: ");
        // A final local copy, so the anonymous click listener below can capture it.
        final View itemView = this.itemView;
        itemLayout.setOnClickListener(  new View.OnClickListener() {
            @Override
            @ClickLimit(1000)
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemListItemClickListener(itemView, position, bean);
            }
        });

        // A distance of 1234 gives 1.234 and then "1.23".
        String sDistance = String.format("%.2f",Double.valueOf(bean.getDistance())/1000);
        distanceView.setText(String.format(context.getResources().getString(R.string.home_text_distance),sDistance));
        // The bean keeps the formatted text, so the listener, which holds the same bean, sees it
        // on click.
        bean.setsDistance(sDistance);
    }
}
