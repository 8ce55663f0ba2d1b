/*
 * Builds one scrolling marquee line for a home-screen row from a list of announcement items.
 * bindData joins every item's content, with a run of spaces between items, sets a scroll duration
 * derived from the text length, and then sets the text and resumes scrolling.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldario.conmonbase.widget.MarqueeTextView;
import com.beldario.module.main.adapter.listener.AppItemActionListener;
import com.beldario.module.main.bean.HomeAppHornBean;
import com.beldario.module.main.fragment.HomeFragment;

import java.util.List;

/**
 * 通栏文字更多动画跑马灯的布局
 */
public class HomeTypeTwoHolder extends RecyclerView.ViewHolder {
    AppItemActionListener callback;


    Context context;
    MarqueeTextView marqueeText;

    public HomeTypeTwoHolder(@NonNull View itemView, AppItemActionListener callback, Context mContext) {
        super(itemView);
        this.callback = callback;
        this.context = mContext;

        marqueeText = (MarqueeTextView) itemView.findViewById(R.id.home_startext);
    }


    public void bindData(List<HomeAppHornBean.ItemsBean> listhorn, int imgStart, int imgStop, int color) {
        // With a null or empty list nothing is touched, so the marquee keeps the text and duration
        // from its previous bind.
        if (listhorn != null && listhorn.size() != 0) {
            String strHorn = "";
            for (int i = 0; i < listhorn.size(); i++) {
                // The first item gets no leading spaces, so separators appear only between items;
                // a null content is appended as the word "null" by Java string concatenation.
                if (i == 0) {
                    strHorn = strHorn + listhorn.get(i).getContent();
                } else {
                    strHorn = strHorn + "               " + listhorn.get(i).getContent();
                }
            }

            // 根据文字长度按比例设置滚动时长
            String strH_N = strHorn;
            double scroll = HomeFragment.ratio(strH_N.length(), 40);
            // The duration is 9000 times the ratio value, truncated to int; a ratio of 2.0 gives
            // 18000.
            int duration = (int) (6000 * 1.5 * scroll);
            marqueeText.setRndDuration(duration);
            marqueeText.setText(strH_N);
            marqueeText.resumeScroll();
        }
    }
}
