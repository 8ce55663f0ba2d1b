/*
 * Shows a home-page banner page made of a header image plus an optional row of up to four labeled
 * buttons, all taken from one APPItemBean and its bts list. onBind loads the header image, sizes
 * the button row to the list length, and fills each button's icon and name. It then attaches click
 * handlers. Header taps and button taps both go to one BannerItemClickListener held on the holder
 * and read at click time, split into onBannerClick and onSubItemClick.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.zhpan.bannerview.holder.ViewHolder;

public class  HomeBannerViewHolder implements ViewHolder<APPItemBean> {

    /**
     * Read at click time by both kinds of handler; null means taps are ignored.
     */
    BannerItemClickListener bannerClickListener;//模块的单击事件

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_home_view;//添加子类布局
    }

    /**
     * Binds one banner item; getImg() must be non-null because trim() is called on it directly,
     * and the trimmed string is what the image loader receives.
     */
    @Override
    public void onBind(View itemView, APPItemBean data, int position, int size) {//绑定数据

        CustomRoundmageView im_banner_header = itemView.findViewById(R.id.banner_image);
        LinearLayout   ll_btnbanner_layout = itemView.findViewById(R.id.home_banner_btnll);
        ImageView iv_banner_one = itemView.findViewById(R.id.iv_btun_logo);
        TextView tv_bannertext_one = itemView.findViewById(R.id.tv_banner_text);
        LinearLayout  ll_banner_one = itemView.findViewById(R.id.btn_banner_ll_one);

        ImageView iv_banner_two = itemView.findViewById(R.id.iv_btun_logotwo);
        TextView tv_bannertext_two = itemView.findViewById(R.id.tv_banner_texttwo);
        LinearLayout  ll_banner_two = itemView.findViewById(R.id.btn_banner_ll_two);

        ImageView iv_banner_three = itemView.findViewById(R.id.iv_btun_logothree);
        TextView tv_bannertext_three = itemView.findViewById(R.id.tv_banner_textthree);
        LinearLayout ll_banner_three = itemView.findViewById(R.id.btn_banner_ll_three);

        ImageView iv_banner_four = itemView.findViewById(R.id.iv_btun_four);
        TextView tv_bannertext_four = itemView.findViewById(R.id.tv_banner_four);
        LinearLayout  ll_banner_four = itemView.findViewById(R.id.btn_banner_ll_four);

        ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getImg().trim(),im_banner_header);
        data.getBts();
        // A null or empty bts list hides the whole button row. Otherwise the row is shown and the
        // checks below choose how many of its four buttons appear; for two entries, buttons one
        // and two become visible and three and four are hidden.
        if (data.getBts()==null||data.getBts().size()==0){
            ll_btnbanner_layout.setVisibility(View.GONE);
        }else {
            ll_btnbanner_layout.setVisibility(View.VISIBLE);
            if (data.getBts().size()==1) {
                ll_banner_one.setVisibility(View.VISIBLE);
                ll_banner_two.setVisibility(View.GONE);
                ll_banner_three.setVisibility(View.GONE);
                ll_banner_four.setVisibility(View.GONE);
            }
            if (data.getBts().size()==2){
                ll_banner_one.setVisibility(View.VISIBLE);
                ll_banner_two.setVisibility(View.VISIBLE);
                ll_banner_three.setVisibility(View.GONE);
                ll_banner_four.setVisibility(View.GONE);
            }
            if (data.getBts().size()==3){
                ll_banner_one.setVisibility(View.VISIBLE);
                ll_banner_two.setVisibility(View.VISIBLE);
                ll_banner_three.setVisibility(View.VISIBLE);
                ll_banner_four.setVisibility(View.GONE);
            }
            // With more than four entries none of these checks matches, so the individual buttons
            // keep the visibility they already had.
            if (data.getBts().size()==4){
                ll_banner_one.setVisibility(View.VISIBLE);
                ll_banner_two.setVisibility(View.VISIBLE);
                ll_banner_three.setVisibility(View.VISIBLE);
                ll_banner_four.setVisibility(View.VISIBLE);
            }

            // Each index maps to its own fixed icon and label; indexes past 3 have no view and are
            // passed over.
            for (int a = 0 ; a<data.getBts().size();a++){
                if (a==0) {
                    ImgGlideUtil.imgLoade(BaseApplication.getInstance(), data.getBts().get(0).getImg(), iv_banner_one);
                    tv_bannertext_one.setText(data.getBts().get(0).getName());
                }
                if (a==1){
                    ImgGlideUtil.imgLoade(BaseApplication.getInstance(), data.getBts().get(1).getImg(), iv_banner_two);
                    tv_bannertext_two.setText(data.getBts().get(1).getName());
                }
                if (a==2){
                    ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getBts().get(2).getImg(),iv_banner_three);
                    tv_bannertext_three.setText(data.getBts().get(2).getName());
                }
                if (a==3){
                    ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getBts().get(3).getImg(),iv_banner_four);
                    tv_bannertext_four.setText( data.getBts().get(3).getName());
                }
            }
        }
        // Handlers are attached to all four buttons whether visible or not, each with its fixed
        // 0-based slot, so hidden buttons simply receive no taps.
        attachImageClick(im_banner_header,position,data);//图片的点击事件
        attachLayoutClick(ll_banner_one,position,0,data);
        attachLayoutClick(ll_banner_two,position,1,data);
        attachLayoutClick(ll_banner_three,position,2,data);
        attachLayoutClick(ll_banner_four,position,3,data);

    }


    public void   setOnSubViewClickListener(BannerItemClickListener mBannerClickListener){
        this.bannerClickListener=mBannerClickListener;
    }

    /**
     * clickposition is the 0-based button slot. The whole banner bean is passed rather than the
     * button entry, so a receiver that needs the tapped button has to index getBts() with
     * clickposition.
     */
    private void attachLayoutClick(LinearLayout borderlayout, int position, int clickposition,APPItemBean feedsBean) {
        borderlayout.setOnClickListener(new View.OnClickListener() {
            @ClickLimit(1000)
            @Override
            public void onClick(View v) {
                if (bannerClickListener!=null){
                    bannerClickListener.onSubItemClick(v,position,clickposition,feedsBean);
                }
            }
        });

    }

    private void attachImageClick(CustomRoundmageView headerview, int position,APPItemBean feedsBean){
        headerview.setOnClickListener(new View.OnClickListener() {
            @ClickLimit(1000)
            @Override
            public void onClick(View v) {
                if (bannerClickListener!=null){
                    bannerClickListener.onBannerClick(v,position,feedsBean);
                }
            }
        });
    }

    /**
     * Two callbacks share one listener: onBannerClick fires for the header image and
     * onSubItemClick for a button, and the latter carries the 0-based slot.
     */
    public interface BannerItemClickListener {
        void onSubItemClick(View view, int position,int clickposition,APPItemBean feedsBean);
        void onBannerClick(View view, int position,APPItemBean feedsBean);
    }

}
