/*
 * Shows a RecyclerView list of bet records. Each row has an avatar, a nickname, honor, hit and
 * like counts, and a row of coloured number balls built from comma-separated red and blue bet
 * strings. The adapter holds the data, a history-mode flag and the selected red and blue numbers,
 * and updateData replaces all of them together before redrawing. Each ViewHolder's bindData reads
 * that shared adapter state. In history mode it shows the honor-star line and tints each ball by
 * whether it is in the selected lists; otherwise it shows the like button, routes taps to the
 * OnUpClickListener and draws every ball in plain red or blue.
 */
package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.XClickUtil;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.interaction.bean.BallEmp;
import com.beldario.module.interaction.bean.SSQRecordListBean;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EightTwoAdapter extends RecyclerView.Adapter<EightTwoAdapter.ViewHolder> {

    private Context mContext;
    private List<SSQRecordListBean.DataBean> mData;
    private boolean isHistoryMode;
    /**
     * Numbers compared against the bet in history mode. When this is null or empty, every red ball
     * is drawn as a match.
     */
    private List<String> redSelected;
    private List<String> blueSelected;
    /**
     * Scratch list shared by all holders. bindData clears and refills it for each row, so it only
     * ever holds the row being bound.
     */
    private List<BallEmp> ballList;
    private BallEmp currentBall;
    private LinearLayout divider;
    /**
     * Receives like-button taps. It is only consulted in current mode, and only if it was set
     * before the rows were bound.
     */
    private OnUpClickListener listener;

    /**
     * mData stays null until updateData, so getItemCount returns 0 and the list is empty until
     * then.
     */
    public EightTwoAdapter(Context context, boolean flag, List<String> redSelected, List<String> blueSelected) {
        mContext = context;
        isHistoryMode = flag;
        this.redSelected = redSelected;
        this.blueSelected = blueSelected;
        ballList = new ArrayList<>();
        divider = (LinearLayout) LayoutInflater.from(context).inflate(com.beldario.module.interaction.R.layout.layout_line_ball, null, false);

    }

    public void setOnClickListener(OnUpClickListener listener) {
        this.listener = listener;
    }

    public interface OnUpClickListener {
        void onUpClick(int position, SSQRecordListBean.DataBean item);
    }

    /**
     * Swaps all display state at once, keeping the passed lists by reference. notifyDataSetChanged
     * then rebinds every row, so a mode switch reaches all of them.
     */
    public void updateData(List<SSQRecordListBean.DataBean> data, boolean flag, List<String> redSelected, List<String> blueSelected) {
        mData = data;
        isHistoryMode = flag;
        this.redSelected = redSelected;
        this.blueSelected = blueSelected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EightTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // adds the view itself.
        View v = LayoutInflater.from(mContext).inflate(com.beldario.module.interaction.R.layout.item_eight_two, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EightTwoAdapter.ViewHolder holder, int position) {
        holder.bindData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Non-static, so bindData can read the adapter's mode, selections, listener and scratch list
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding class fills these view fields at construction, and its unbind nulls them.
         */
        @BindView(R.id.item_root)
        LinearLayout root;
        @BindView(R.id.item_iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.item_tv_phone)
        TextView tvPhone;
        @BindView(R.id.item_iv_up)
        ImageView ivUp;
        @BindView(R.id.item_up)
        LinearLayout upRoot;
        @BindView(R.id.item_round)
        LinearLayout llRound;
        @BindView(R.id.item_tv_honor)
        TextView tvhonor;
        @BindView(R.id.item_tv_hit)
        TextView tvhit;
        @BindView(R.id.item_tv_like)
        TextView tvlike;
        @BindView(R.id.item_tv_honor_star)
        TextView tvhonorstar;

        @BindDrawable(R.drawable.ic_good_default)
        Drawable drwDefault;
        @BindDrawable(R.drawable.ic_good_pressed)
        Drawable drwPressed;
        /**
         * Format pattern that receives the honor count through String.format in history mode.
         */
        @BindString(2132082897)
        String textHonorStar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any bindData call, since every view field used there is set here.
            ButterKnife.bind(this, itemView);
        }


        public void bindData(int position, SSQRecordListBean.DataBean item) {
            // Removes the previous item's balls, because a recycled holder keeps its old child
            // views.
            llRound.removeAllViews();
            tvhonor.setText(String.valueOf(item.getHistoryHonor()));
            tvhit.setText(String.valueOf(item.getHistoryHit()));
            tvlike.setText(String.valueOf(item.getSumLike()));
            tvPhone.setText(item.getNickName());
            String betRed = item.getBetRed();
            String betBlue = item.getBetBlue();
            ImgGlideUtil.imgLoadeRound(mContext, item.getHeadImg(), ivAvatar);
            Logger.i("flag:" + isHistoryMode);
            // Reset for this row. ballList is shared across holders, so leftover entries would
            // otherwise be drawn again.
            ballList.clear();
            // History rows are read-only with hit highlighting. The else branch is the current
            // round with a like button.
            if (isHistoryMode) {
                tvhonorstar.setVisibility(View.VISIBLE);
                // The honor count is turned into a string before formatting, so the pattern
                // receives text rather than a number.
                tvhonorstar.setText(String.format(textHonorStar, String.valueOf(item.getHonorNum())));
                // The like button is hidden, so no click handler is wired in this branch.
                upRoot.setVisibility(View.GONE);

                // Any exception from splitting or drawing is logged, and the row keeps whatever
                // balls were added before it.
                try {
                    if (!TextUtils.isEmpty(betRed)) {
                        // Splits on commas, so "03,11,27" gives three entries. Matching compares
                        // strings, so "3" would not match "03".
                        List<String> l_red = Arrays.asList(betRed.split(","));
                        if (l_red != null && !l_red.isEmpty()) {

                            // With a selection, matching numbers get tag 1 and the rest use the
                            // one-argument constructor. With no selection, every red number gets
                            // tag 1. The draw loop paints any tag other than 1, 2 and -1 grey.
                            if (redSelected != null && !redSelected.isEmpty()) {

                                for (int i = 0; i < l_red.size(); i++) {
                                    if (redSelected.contains(l_red.get(i))) {
                                        currentBall = new BallEmp(1, l_red.get(i));
                                        ballList.add(currentBall);
                                    } else {
                                        currentBall = new BallEmp(l_red.get(i));
                                        ballList.add(currentBall);
                                    }
                                }

                            } else {
                                for (int i = 0; i < l_red.size(); i++) {
                                    currentBall = new BallEmp(1, l_red.get(i));
                                    ballList.add(currentBall);
                                }
                            }

                        }
                    }
                    // A tag -1 entry marks the separator. It is added whenever either side has
                    // numbers, so a bet with only blue numbers starts with the divider.
                    if (!TextUtils.isEmpty(betRed) || !TextUtils.isEmpty(betBlue)) {
                        currentBall = new BallEmp(-1, "|");
                        ballList.add(currentBall);

                    }
                    if (!TextUtils.isEmpty(betBlue)) {
                        List<String> l_blue = Arrays.asList(betBlue.split(","));
                        if (l_blue != null && !l_blue.isEmpty()) {

                            // Same rule as the red side, but matching blue numbers get tag 2, and
                            // with no selection all blue numbers get tag 2.
                            if (blueSelected != null && !blueSelected.isEmpty()) {

                                for (int i = 0; i < l_blue.size(); i++) {
                                    if (blueSelected.contains(l_blue.get(i))) {
                                        currentBall = new BallEmp(2, l_blue.get(i));
                                        ballList.add(currentBall);
                                    } else {
                                        currentBall = new BallEmp(l_blue.get(i));
                                        ballList.add(currentBall);
                                    }
                                }

                            } else {
                                for (int i = 0; i < l_blue.size(); i++) {
                                    currentBall = new BallEmp(2, l_blue.get(i));
                                    ballList.add(currentBall);
                                }
                            }


                        }
                    }


                    // Tags map to views: 1 is a red ball, 2 a blue ball, -1 an inflated divider,
                    // and anything else a grey ball. Each ball is 25dp square with 2dp left and
                    // right margins.
                    if (ballList != null && !ballList.isEmpty()) {
                        for (int i = 0; i < ballList.size(); i++) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensitysUtil.dip2px(mContext, 25), DensitysUtil.dip2px(mContext, 25));
                            params.setMargins(DensitysUtil.dip2px(mContext, 2), 0, DensitysUtil.dip2px(mContext, 2), 0);
                            CustomShapTextView ballView = new CustomShapTextView(mContext);
                            ballView.setText(ballList.get(i).value);
                            ballView.setMyTextColor(mContext.getResources().getColor(com.beldario.module.interaction.R.color.color_white_ffffff));
                            if (ballList.get(i).tag == 1) {
                                ballView.setBackColor(mContext.getResources().getColor(com.beldario.module.interaction.R.color.color_ball_red));
                                ballView.setLayoutParams(params);
                                ballView.setTextAppearance(mContext, com.beldario.module.interaction.R.style.text_shap_style);
                                llRound.addView(ballView);
                            } else if (ballList.get(i).tag == 2) {
                                ballView.setBackColor(mContext.getResources().getColor(com.beldario.module.interaction.R.color.color_ball_blue));
                                ballView.setLayoutParams(params);
                                ballView.setTextAppearance(mContext, com.beldario.module.interaction.R.style.text_shap_style);
                                llRound.addView(ballView);
                            } else if (ballList.get(i).tag == -1) {
                                // A fresh divider is inflated for each row, because one view can
                                // have only one parent.
                                LinearLayout divider = (LinearLayout) LayoutInflater.from(mContext).inflate(com.beldario.module.interaction.R.layout.layout_line_ball, null, false);
                                llRound.addView(divider);
                            } else {
                                ballView.setBackColor(mContext.getResources().getColor(com.beldario.module.interaction.R.color.color_ball_gray));
                                ballView.setLayoutParams(params);
                                ballView.setTextAppearance(mContext, com.beldario.module.interaction.R.style.text_shap_style);
                                llRound.addView(ballView);
                            }
                        }
                    }


                } catch (Exception e) {
                    e.getStackTrace();
                    Logger.i("上一期球号异常：" + e.getMessage() + "mFlag:" + isHistoryMode);
                }
            } else {
                // Current-round branch: the honor-star line is hidden and the like button is
                // shown.
                Logger.i("当期");
                tvhonorstar.setVisibility(View.GONE);
                upRoot.setVisibility(View.VISIBLE);
                // A userLike of "0" shows the default thumb. Any other value, including null,
                // shows the pressed thumb.
                if (TextUtils.equals("0", item.getUserLike())) {
                    ivUp.setBackground(drwDefault);
                } else {
                    ivUp.setBackground(drwPressed);
                }

                if (listener != null){
                    // The lambda captures this bind's position and item. It is only attached when
                    // a listener exists.
                    upRoot.setOnClickListener(v -> {
                        // Taps within 500 ms are dropped. The same item_up id is passed as the key
                        // for every row.
                        if (!XClickUtil.isFastDoubleClick(com.beldario.module.interaction.R.id.item_up, 500L)) {
                            listener.onUpClick(position, item);
                        }
                    });
                }

                try {
                    // No hit highlighting here: every red number is drawn red and every blue
                    // number blue, each split on commas as in history mode.
                    if (!TextUtils.isEmpty(betRed)) {
                        String[] reds = betRed.split(",");
                        for (int i = 0; i < reds.length; i++) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensitysUtil.dip2px(mContext, 25), DensitysUtil.dip2px(mContext, 25));
                            params.setMargins(DensitysUtil.dip2px(mContext, 2), 0, DensitysUtil.dip2px(mContext, 2), 0);
                            CustomShapTextView ballView = new CustomShapTextView(mContext);
                            ballView.setText(reds[i]);
                            ballView.setMyTextColor(mContext.getResources().getColor(com.beldario.module.interaction.R.color.color_white_ffffff));
                            ballView.setBackColor(mContext.getResources().getColor(com.beldario.module.interaction.R.color.color_ball_red));
                            ballView.setLayoutParams(params);
                            ballView.setTextAppearance(mContext, com.beldario.module.interaction.R.style.text_shap_style);
                            llRound.addView(ballView);
                        }

                    }

                    // The divider goes between the two groups whenever either string is non-empty,
                    // matching the history branch.
                    if (!TextUtils.isEmpty(betRed) || !TextUtils.isEmpty(betBlue)) {
                        LinearLayout divider = (LinearLayout) LayoutInflater.from(mContext).inflate(com.beldario.module.interaction.R.layout.layout_line_ball, null, false);
                        llRound.addView(divider);
                    }

                    if (!TextUtils.isEmpty(betBlue)) {

                        String[] blues = betBlue.split(",");
                        for (int i = 0; i < blues.length; i++) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensitysUtil.dip2px(mContext, 25), DensitysUtil.dip2px(mContext, 25));
                            params.setMargins(DensitysUtil.dip2px(mContext, 2), 0, DensitysUtil.dip2px(mContext, 2), 0);
                            CustomShapTextView ballView = new CustomShapTextView(mContext);
                            ballView.setText(blues[i]);
                            ballView.setMyTextColor(mContext.getResources().getColor(com.beldario.module.interaction.R.color.color_white_ffffff));
                            ballView.setBackColor(mContext.getResources().getColor(com.beldario.module.interaction.R.color.color_ball_blue));
                            ballView.setLayoutParams(params);
                            ballView.setTextAppearance(mContext, com.beldario.module.interaction.R.style.text_shap_style);
                            llRound.addView(ballView);
                        }
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                    Logger.i("上一期球号异常：" + e.getMessage() + "mFlag:" + isHistoryMode);
                }
            }
        }
    }
}
