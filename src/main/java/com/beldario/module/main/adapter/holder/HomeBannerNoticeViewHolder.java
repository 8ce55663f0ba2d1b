/*
 * Shows a home-page notice banner page as a grid of one to five activity images, picking one of
 * five prebuilt layout groups by how many activities the bound item carries. onBind looks up the
 * image views of every group, loads images into the group that matches the count, makes that group
 * the only visible one, and wires each of its images to a click handler. Clicks go to a single
 * NoticeItemClickListener stored on the holder through setOnSubViewClickListener. The listener is
 * read when a click happens, so it may be set before or after binding.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.view.View;
import android.widget.LinearLayout;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.beldario.module.main.bean.HomeAreaBean;
import com.zhpan.bannerview.holder.ViewHolder;

public class HomeBannerNoticeViewHolder implements ViewHolder<HomeAreaBean.ItemsBean> {

    /**
     * Read inside each click handler rather than captured at bind time, so replacing it later also
     * affects views that are already bound; null means clicks are dropped.
     */
    NoticeItemClickListener noticeClickListener;//子控件点击事件
    @Override
    public int getLayoutId() {
        return R.layout.item_banner_home_notice_view;//添加子类布局
    }

    /**
     * Binds one banner page: the activity count selects exactly one layout group. Each click
     * handler gets layouttype equal to that count and type equal to the 1-based slot. For example,
     * three activities load images into the three views of group three, hide the other four
     * groups, and attach clicks reporting (position, 3, 1..3, activity). getActivities() must be
     * non-null because size() is called on it directly. With zero or more than five activities no
     * branch runs, so no image, visibility or listener changes and the views keep what they
     * already held.
     */
    @Override
    public void onBind(View itemView, HomeAreaBean.ItemsBean data, int position, int size) {//绑定数据
        // The views of every group are looked up on each bind, because the branch below knows
        // which group to fill only after reading the count.
        CustomRoundmageView mim_layout_one = itemView.findViewById(R.id.home_notice_layouttype_one);
        LinearLayout im_layout_two = itemView.findViewById(R.id.home_notice_layouttype_two);
        CustomRoundmageView   imlife_type_two = itemView.findViewById(R.id.imlife_home_notice_layouttype_two);
        CustomRoundmageView   imright_type_two = itemView.findViewById(R.id.imright_home_notice_layouttype_two);

        LinearLayout  im_layout_three = itemView.findViewById(R.id.home_notice_layouttype_three);
        CustomRoundmageView   imlife_type_three = itemView.findViewById(R.id.imlift_home_notice_layouttype_three);
        CustomRoundmageView   imright_type_thre = itemView.findViewById(R.id.imright_home_notice_layouttype_three);
        CustomRoundmageView   imright_type_three_end = itemView.findViewById(R.id.imrightend_home_notice_layouttype_three);

        LinearLayout  ll_layouttype_four = itemView.findViewById(R.id.home_notice_layouttype_four);
        CustomRoundmageView   imll_notice_one = itemView.findViewById(R.id.imll_notice_one);
        CustomRoundmageView   imll_noticetwo = itemView.findViewById(R.id.imll_noticetwo);
        CustomRoundmageView   imll_noticthree = itemView.findViewById(R.id.imll_noticthree);
        CustomRoundmageView   imll_noticfour = itemView.findViewById(R.id.imll_noticfour);

        LinearLayout   ll_layouttype_five = itemView.findViewById(R.id.homenot_lltype_five);
        CustomRoundmageView   imll_five_one = itemView.findViewById(R.id.imllfive_one);
        CustomRoundmageView   imll_five_two = itemView.findViewById(R.id.imllfive_two);
        CustomRoundmageView   imll_five_three = itemView.findViewById(R.id.imllfive_three);
        CustomRoundmageView   imll_five_four = itemView.findViewById(R.id.imllfive_four);
        CustomRoundmageView   imll_five_five = itemView.findViewById(R.id.imllfive_five);

        // Each branch hides the four other groups explicitly, so a view bound before with a
        // different count does not keep showing its old group.
        if (data.getActivities().size() ==1) {
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(0).getImg(),mim_layout_one);
            mim_layout_one.setVisibility(View.VISIBLE);
            im_layout_two.setVisibility(View.GONE);
            im_layout_three.setVisibility(View.GONE);
            ll_layouttype_four.setVisibility(View.GONE);
            ll_layouttype_five.setVisibility(View.GONE);
            // The single-image layout reports layouttype 1 and type 1 with the only activity.
            attachItemClick(mim_layout_one,position,1,1,data.getActivities().get(0));
        }else if (data.getActivities().size() ==2) {
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(0).getImg(),imlife_type_two);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(1).getImg(),imright_type_two);
            mim_layout_one.setVisibility(View.GONE);
            im_layout_two.setVisibility(View.VISIBLE);
            im_layout_three.setVisibility(View.GONE);
            ll_layouttype_four.setVisibility(View.GONE);
            ll_layouttype_five.setVisibility(View.GONE);
            attachItemClick(imlife_type_two,position,2,1,data.getActivities().get(0));
            attachItemClick(imright_type_two,position,2,2,data.getActivities().get(1));
        }else if (data.getActivities().size() ==3) {
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(0).getImg(),imlife_type_three);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(1).getImg(),imright_type_thre);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(2).getImg(),imright_type_three_end);
            mim_layout_one.setVisibility(View.GONE);
            im_layout_two.setVisibility(View.GONE);
            im_layout_three.setVisibility(View.VISIBLE);
            ll_layouttype_four.setVisibility(View.GONE);
            ll_layouttype_five.setVisibility(View.GONE);
            attachItemClick(imlife_type_three,position,3,1,data.getActivities().get(0));
            attachItemClick(imright_type_thre,position,3,2,data.getActivities().get(1));
            attachItemClick(imright_type_three_end,position,3,3,data.getActivities().get(2));
        }else if (data.getActivities().size() ==4) {
            // Four activities go to the group-four views in list order; list index i becomes type
            // i+1 in the clicks attached below.
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(0).getImg(),imll_notice_one);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(1).getImg(),imll_noticetwo);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(2).getImg(),imll_noticthree);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(3).getImg(),imll_noticfour);
            mim_layout_one.setVisibility(View.GONE);
            im_layout_two.setVisibility(View.GONE);
            im_layout_three.setVisibility(View.GONE);
            ll_layouttype_four.setVisibility(View.VISIBLE);
            ll_layouttype_five.setVisibility(View.GONE);
            attachItemClick(imll_notice_one,position,4,1,data.getActivities().get(0));
            attachItemClick(imll_noticetwo,position,4,2,data.getActivities().get(1));
            attachItemClick(imll_noticthree,position,4,3,data.getActivities().get(2));
            attachItemClick(imll_noticfour,position,4,4,data.getActivities().get(3));
        }else if (data.getActivities().size() ==5) {
            // Five is the largest count handled; any longer list falls through every branch.
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(0).getImg(),imll_five_one);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(1).getImg(),imll_five_two);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(2).getImg(),imll_five_three);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(3).getImg(),imll_five_four);
            ImgGlideUtil.imgLoade(BaseApplication.getInstance(),data.getActivities().get(4).getImg(),imll_five_five);
            mim_layout_one.setVisibility(View.GONE);
            im_layout_two.setVisibility(View.GONE);
            im_layout_three.setVisibility(View.GONE);
            ll_layouttype_four.setVisibility(View.GONE);
            ll_layouttype_five.setVisibility(View.VISIBLE);
            attachItemClick(imll_five_one,position,5,1,data.getActivities().get(0));
            attachItemClick(imll_five_two,position,5,2,data.getActivities().get(1));
            attachItemClick(imll_five_three,position,5,3,data.getActivities().get(2));
            attachItemClick(imll_five_four,position,5,4,data.getActivities().get(3));
            attachItemClick(imll_five_five,position,5,5,data.getActivities().get(4));
        }

    }

    public void   setOnSubViewClickListener(NoticeItemClickListener mNoticeClickListener){
        this.noticeClickListener=mNoticeClickListener;
    }

    /**
     * Wraps one image in a click handler that carries the bind position, layout group number,
     * 1-based slot and activity bean, so the receiver needs no lookup from the view.
     */
    private void attachItemClick(CustomRoundmageView itemview, int position,int layouttype,int type, APPItemBean feedsBean) {
        itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickLimit(1000)
            public void onClick(View v) {
                // The null check lets a tap arrive before any listener is registered without
                // failing.
                if (noticeClickListener!=null){
                    noticeClickListener.onClick(v,position,layouttype,type,feedsBean);
                }
            }
        });
    }

    /**
     * Callback for image taps; layouttype is the page's activity count (1 to 5) and type is the
     * slot within it, starting at 1.
     */
    public interface NoticeItemClickListener {
        void onClick(View view, int position,int layouttype,int type, APPItemBean feedsBean);
    }
}
