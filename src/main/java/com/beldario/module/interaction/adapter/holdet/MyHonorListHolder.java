/*
 * Fills one row of a lottery honor list from a MyHonorSSQBean.DataBeanX.DataBean. It formats the
 * issue, honor count and like count into bound string templates, then draws numbered balls into
 * two horizontal rows. bindData clears both ball rows before adding views. The reason is that
 * RecyclerView reuses one holder for many rows, so old balls would otherwise pile up. When a draw
 * result exists, the drawn balls fill one row and the recommended balls fill the other, tinted
 * red, blue or gray by whether each one matches the draw. Otherwise only the recommended balls
 * show, with a not-drawn note in place of the draw row.
 */
package com.beldario.module.interaction.adapter.holdet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.interaction.bean.BallEmp;
import com.beldario.module.interaction.bean.MyHonorSSQBean;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyHonorListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_tv_issue)
    TextView tvIssue;
    @BindView(R.id.item_tv_unlottery)
    TextView tvUnlottery;
    @BindView(R.id.item_root_lottery_num)
    LinearLayout lotteryNum;
    @BindView(R.id.item_hsv_lottery)
    HorizontalScrollView itemHsvLottery;
    @BindView(R.id.item_tv_date)
    TextView tvDate;
    @BindView(R.id.item_tv_name)
    TextView tvName;
    @BindView(R.id.item_tv_honor)
    TextView tvHonor;
    @BindView(R.id.item_tv_like)
    TextView tvLike;
    @BindView(R.id.item_root_recom_num)
    LinearLayout recomNum;
    @BindView(R.id.item_hsv_recom)
    HorizontalScrollView itemHsvRecom;

    /**
     * These are String.format templates, each given a single argument in bindData. ButterKnife
     * fills them in the constructor, so they are set before any bind call.
     */
    @BindString(2132082895)
    String textIssue;
    @BindString(2132082896)
    String textHonorNum;
    @BindString(2132082911)
    String textLike;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The context is kept for dp conversion, color lookups and inflating the separator.
     * ButterKnife.bind must run here so that every view field and template is non-null before
     * bindData.
     */
    public MyHonorListHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        ButterKnife.bind(this, itemView);
    }

    /**
     * This is scratch state, rebuilt only in the drawn branch of bindData. It carries nothing from
     * one row to the next.
     */
    private BallEmp ballItem;
    private List<BallEmp> ballList;

    public void bindData(MyHonorSSQBean.DataBeanX.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getIssue())) {
            tvIssue.setText(String.format(textIssue, dataBean.getIssue()));
        }
        tvDate.setText(dataBean.getBetDate());
        tvName.setText(dataBean.getName());
        tvHonor.setText(String.format(textHonorNum, dataBean.getHonorNum()));
        tvLike.setText(String.format(textLike, dataBean.getSumLike()));
        String recomRedNum = dataBean.getBetRed();
        String recomBlueNum = dataBean.getBetBlue();
        // If either recommendation string is empty, both ball rows are cleared and both the
        // not-drawn note and the draw row are hidden. The row then shows only its text fields.
        if (TextUtils.isEmpty(recomRedNum) || TextUtils.isEmpty(recomBlueNum)) {
            recomNum.removeAllViews();
            lotteryNum.removeAllViews();
            tvUnlottery.setVisibility(View.GONE);
            itemHsvLottery.setVisibility(View.GONE);
            return;
        }
        try {
            String lotteryRedNum = dataBean.getKjZNum();
            String lotteryBlueNum = dataBean.getKjTNum();
            // Recommended numbers are split on commas, while drawn numbers are split on single
            // spaces. Matching compares the resulting strings exactly, so "3" never matches "03".
            List<String> recomReds = Arrays.asList(recomRedNum.split(","));
            List<String> recomBlues = Arrays.asList(recomBlueNum.split(","));
            recomNum.removeAllViews();
            lotteryNum.removeAllViews();
            // A draw counts as present when either drawn string is non-empty.
            if (!TextUtils.isEmpty(lotteryRedNum) || !TextUtils.isEmpty(lotteryBlueNum)) {
                //已开奖
                tvUnlottery.setVisibility(View.GONE);
                itemHsvLottery.setVisibility(View.VISIBLE);
                List<String> lotteryReds = Arrays.asList(lotteryRedNum.split(" "));
                List<String> lotteryBlues = Arrays.asList(lotteryBlueNum.split(" "));
                ballList = new ArrayList<>();
                //添加开奖号码球的
                for (int i = 0; i < lotteryReds.size(); i++) {
                    // Drawn balls are built inline with the same 25 dp square, 2 dp right margin
                    // and white text as addBallView. A change to the ball look must be made in
                    // every copy.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensitysUtil.dip2px(mContext, 25), DensitysUtil.dip2px(mContext, 25));
                    params.setMargins(0, 0, DensitysUtil.dip2px(mContext, 2), 0);
                    CustomShapTextView textView = new CustomShapTextView(mContext);
                    textView.setText(lotteryReds.get(i));
                    textView.setMyTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
                    textView.setBackColor(mContext.getResources().getColor(R.color.color_ball_red));
                    textView.setLayoutParams(params);
                    textView.setTextAppearance(mContext, R.style.text_shap_style);
                    lotteryNum.addView(textView);
                }
                for (int i = 0; i < lotteryBlues.size(); i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensitysUtil.dip2px(mContext, 25), DensitysUtil.dip2px(mContext, 25));
                    params.setMargins(0, 0, DensitysUtil.dip2px(mContext, 2), 0);
                    CustomShapTextView textView = new CustomShapTextView(mContext);
                    textView.setText(lotteryBlues.get(i));
                    textView.setMyTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
                    textView.setBackColor(mContext.getResources().getColor(R.color.color_ball_blue));
                    textView.setLayoutParams(params);
                    textView.setTextAppearance(mContext, R.style.text_shap_style);
                    lotteryNum.addView(textView);
                }
                //添加推荐号码的先整理一下开奖命中的、没命中的与空格区分开
                //整理到一起先红球后蓝球
                for (int i = 0; i < recomReds.size(); i++) {
                    if (lotteryReds.contains(recomReds.get(i))) {
                        //命中
                        ballItem = new BallEmp(1, recomReds.get(i));
                        ballList.add(ballItem);
                    } else {
                        //未命中
                        ballItem = new BallEmp(recomReds.get(i));
                        ballList.add(ballItem);
                    }
                }
                // The tag -1 entry with an empty value is a marker only. The drawing loop turns it
                // into the separator layout instead of a ball.
                ballList.add(new BallEmp(-1, ""));
                for (int i = 0; i < recomBlues.size(); i++) {
                    // Blue hits get tag 2, so they are drawn blue; blue misses fall to gray like
                    // red misses.
                    if (lotteryBlues.contains(recomBlues.get(i))) {
                        //命中
                        ballItem = new BallEmp(2, recomBlues.get(i));
                        ballList.add(ballItem);
                    } else {
                        //未命中
                        ballItem = new BallEmp(recomBlues.get(i));
                        ballList.add(ballItem);
                    }
                }
                if (ballList != null && !ballList.isEmpty()) {
                    for (int i = 0; i < ballList.size(); i++) {
                        if (ballList.get(i).tag == 1) {
                            addBallView(ballList.get(i).value, R.color.color_ball_red, recomNum);
                        } else if (ballList.get(i).tag == 2) {
                            addBallView(ballList.get(i).value, R.color.color_ball_blue, recomNum);
                        } else if (ballList.get(i).tag == -1) {
                            // The separator is inflated with no parent, so its XML root layout
                            // params are ignored and recomNum gives it default LinearLayout
                            // params.
                            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.layout_line_honor, null, false);
                            recomNum.addView(view);
                        } else {
                            addBallView(ballList.get(i).value, R.color.color_ball_gray, recomNum);
                        }
                    }
                } else {
                    recomNum.removeAllViews();
                }

            } else {
                //未开奖
                tvUnlottery.setVisibility(View.VISIBLE);
                itemHsvLottery.setVisibility(View.GONE);
                for (int i = 0; i < recomReds.size(); i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensitysUtil.dip2px(mContext, 25), DensitysUtil.dip2px(mContext, 25));
                    params.setMargins(0, 0, DensitysUtil.dip2px(mContext, 2), 0);
                    CustomShapTextView textView = new CustomShapTextView(mContext);
                    textView.setText(recomReds.get(i));
                    textView.setMyTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
                    textView.setBackColor(mContext.getResources().getColor(R.color.color_ball_red));
                    textView.setLayoutParams(params);
                    textView.setTextAppearance(mContext, R.style.text_shap_style);
                    recomNum.addView(textView);
                }
                //添加换行
                LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.layout_line_honor, null, false);
                recomNum.addView(view);
                for (int i = 0; i < recomBlues.size(); i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensitysUtil.dip2px(mContext, 25), DensitysUtil.dip2px(mContext, 25));
                    params.setMargins(0, 0, DensitysUtil.dip2px(mContext, 2), 0);
                    CustomShapTextView textView = new CustomShapTextView(mContext);
                    textView.setText(recomBlues.get(i));
                    textView.setMyTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
                    textView.setBackColor(mContext.getResources().getColor(R.color.color_ball_blue));
                    textView.setLayoutParams(params);
                    textView.setTextAppearance(mContext, R.style.text_shap_style);
                    recomNum.addView(textView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("双色球 列表 号码 异常：" + e.getMessage());
        }
    }

    /**
     * Draws one 25 dp square ball with a 2 dp right margin and white text on the given color
     * resource, and appends it to root.
     */
    private void addBallView(String ballValue, int colorId, LinearLayout root) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensitysUtil.dip2px(mContext, 25), DensitysUtil.dip2px(mContext, 25));
        params.setMargins(0, 0, DensitysUtil.dip2px(mContext, 2), 0);
        CustomShapTextView textView = new CustomShapTextView(mContext);
        textView.setText(ballValue);
        textView.setMyTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
        textView.setBackColor(mContext.getResources().getColor(colorId));
        textView.setLayoutParams(params);
        textView.setTextAppearance(mContext, R.style.text_shap_style);
        root.addView(textView);
    }

}
