/*
 * Fills one row of a ranked site list. Positions 0, 1 and 2 each get their own logo background
 * colour, ranking badge and row background, while later positions are reset to white with the
 * badge hidden. Up to two entries of the bean's prize list are shown as text lines, each with a
 * badge chosen by its level string. As in the nearby-site holder, clicks go to the injected
 * listener and the formatted distance is written back into the bean.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.main.adapter.listener.HomeSiteClickListener;
import com.beldario.module.main.bean.HomeSiteBean;

public class HomeShopLuckHolder extends RecyclerView.ViewHolder {
    public ImageView logoView;
    public TextView nameView;
    public TextView distanceView;
    public TextView addressView;
    public TextView describeView;
    public LinearLayout itemLayout;
    /**
     * Rows for the first and second prize entries; bind hides either one when there is no entry
     * for it.
     */
    public LinearLayout firstLotteryLayout;
    public LinearLayout secondLotteryLayout;
    public TextView firstLotteryText;
    public TextView secondLotteryText;
    /**
     * Row background, tinted by rank in bind.
     */
    public ConstraintLayout luckyLayout;
    public ImageView rankingImage;
    public ImageView firstLotteryImage;
    public ImageView secondLotteryImage;
    /**
     * Background behind the logo, coloured by rank in bind.
     */
    public RelativeLayout shopLogoLayout;
    HomeSiteClickListener itemClickListener;
    Context context;
    /**
     * The listener may be null, and then clicks are ignored; the context supplies resources and
     * the image loader.
     */
    public HomeShopLuckHolder(@NonNull View itemView, HomeSiteClickListener itemClickListener, Context context) {
        super(itemView);
        this.itemClickListener=itemClickListener;
        this.context=context;
        firstLotteryImage=itemView.findViewById(R.id.im_one_lottery);
        secondLotteryImage=itemView.findViewById(R.id.im_two_lottery);
        shopLogoLayout=itemView.findViewById(R.id.shop_logo_rl);
        itemLayout = itemView.findViewById(R.id.list_item_ly);
        logoView = itemView.findViewById(R.id.shop_logo);
        nameView = itemView.findViewById(R.id.shop_name);
        distanceView = itemView.findViewById(R.id.shop_distance);
        addressView = itemView.findViewById(R.id.shop_address);
        describeView = itemView.findViewById(R.id.shop_describe);
        firstLotteryLayout=itemView.findViewById(R.id.ll_one_lottery);
        secondLotteryLayout=itemView.findViewById(R.id.ll_two_lottery);
        firstLotteryText=itemView.findViewById(R.id.tv_one_lottery);
        secondLotteryText=itemView.findViewById(R.id.tv_two_lottery);
        rankingImage=itemView.findViewById(R.id.shop_ranking_im);
        luckyLayout=itemView.findViewById(R.id.home_shoplucky_cl);

    }
    public void bind(final  HomeSiteBean.ListBean bean, final int position) {
        ImgGlideUtil.imgLoadeError(context, bean.getMenUrl(), logoView,R.drawable.home_shop_item_bg);

        // Every branch sets the logo colour, the badge visibility and the row background, because
        // a recycled holder would otherwise keep a previous row's rank styling.
        if (position==0){
            shopLogoLayout.setBackgroundColor(Color.parseColor("#ffcd2e"));
            rankingImage.setVisibility(View.VISIBLE);
            rankingImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_topone));
            luckyLayout.setBackgroundColor(context.getResources().getColor(R.color.home_shoplucky_topone_bg));
        }else if (position==1){
            shopLogoLayout.setBackgroundColor(Color.parseColor("#babcce"));
            rankingImage.setVisibility(View.VISIBLE);
            rankingImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_toptwo));
            luckyLayout.setBackgroundColor(context.getResources().getColor(R.color.home_shoplucky_toptwo_bg));

        }else if (position==2) {
            shopLogoLayout.setBackgroundColor(Color.parseColor("#ec8351"));
            rankingImage.setVisibility(View.VISIBLE);
            rankingImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_topthree));
            luckyLayout.setBackgroundColor(context.getResources().getColor(R.color.home_shoplucky_topthree_bg));

        }else {
            // Position 3 and later: white backgrounds, and the badge removed from layout; its old
            // drawable stays but is not shown.
            shopLogoLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            rankingImage.setVisibility(View.GONE);
            luckyLayout.setBackgroundColor(context.getResources().getColor(R.color.writie));
        }


        // The view tag carries the position for code that only has the view.
        itemView.setTag(position);
        addressView.setText("地址："+bean.getAddress());
        nameView.setText("站点编号:"+bean.getNumber());
        // The empty string forces the String overload of setText instead of the resource id one.
        describeView.setText(bean.getBigNum()+"");

        // Captured by the anonymous click listener below.
        final View itemView = this.itemView;

        itemLayout.setOnClickListener(  new View.OnClickListener() {
            @Override
            @ClickLimit(1000)
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemListItemClickListener(itemView, position, bean);
            }
        });
        // A null or empty prize list hides both prize rows in the else branch.
        if(bean.getPrizes()!=null&&bean.getPrizes().size()>0){
            // Old badges are cleared first, so a level other than "1", "2" or "3" leaves no badge
            // from a row bound earlier.
            firstLotteryImage.setBackground(null);
            secondLotteryImage.setBackground(null);
            // One prize: only the first row is shown, and the second row is hidden.
            if (bean.getPrizes().size()==1){
                // Levels are compared as strings; the three checks exclude each other, so at most
                // one badge is set.
                if (bean.getPrizes().get(0).getLevel().equals("1")){
                    firstLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_topone));
                }
                if (bean.getPrizes().get(0).getLevel().equals("2")){
                    firstLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_toptwo));
                }
                if (bean.getPrizes().get(0).getLevel().equals("3")){
                    firstLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_topthree));
                }
                firstLotteryLayout.setVisibility(View.VISIBLE);
                secondLotteryLayout.setVisibility(View.GONE);
                // With level "1", num 2 and money 500 this reads 近期本彩站获得1等奖2注,共计500元.
                firstLotteryText.setText(
                        "近期本彩站获得"+bean.getPrizes().get(0).getLevel()+"等奖"+
                        bean.getPrizes().get(0).getNum()+"注,共计"+
                        bean.getPrizes().get(0).getMoney()+"元");

            }
            // Two or more prizes: both rows are shown and only entries 0 and 1 are used; any
            // further entries are ignored.
            if (bean.getPrizes().size()>1){
                firstLotteryLayout.setVisibility(View.VISIBLE);
                secondLotteryLayout.setVisibility(View.VISIBLE);
                firstLotteryText.setText("近期本彩站获得"+
                        bean.getPrizes().get(0).getLevel()+"等奖"+
                        bean.getPrizes().get(0).getNum()+"注,共计"+
                        bean.getPrizes().get(0).getMoney()+"元");
                secondLotteryText.setText("近期本彩站获得"+
                        bean.getPrizes().get(1).getLevel()+"等奖"+
                        bean.getPrizes().get(1).getNum()+"注,共计"+
                        bean.getPrizes().get(1).getMoney()+"元");
                if (bean.getPrizes().get(0).getLevel().equals("1")){
                    firstLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_topone));
                }
                if (bean.getPrizes().get(0).getLevel().equals("2")){
                    firstLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_toptwo));
                }
                if (bean.getPrizes().get(0).getLevel().equals("3")){
                    firstLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_topthree));
                }
                // The second badge uses the same level-to-drawable mapping as the first.
                if (bean.getPrizes().get(1).getLevel().equals("1")){
                    secondLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_topone));
                }
                if (bean.getPrizes().get(1).getLevel().equals("2")){
                    secondLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_toptwo));
                }
                if (bean.getPrizes().get(1).getLevel().equals("3")){
                    secondLotteryImage.setBackground(context.getResources().getDrawable(R.drawable.home_shop_lottry_topthree));
                }
            }

        }else{
            // Both rows are hidden; the badge drawables are left as they were.
            firstLotteryLayout.setVisibility(View.GONE);
            secondLotteryLayout.setVisibility(View.GONE);
        }
        // A distance of 2500 becomes 2.5 and is shown as "2.50".
        String sDistance = String.format("%.2f",Double.valueOf(bean.getDistance())/1000);
        distanceView.setText(String.format(context.getResources().getString(R.string.home_text_distance),sDistance));
        // Stored in the bean so the click listener, which holds the same bean, can read the
        // formatted value.
        bean.setsDistance(sDistance);

    }
}
