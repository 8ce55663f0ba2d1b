/*
 * Shows a list of quiz record items, one row per item, inflated from item_competition_list with
 * five text views. setData hands over the list and redraws all rows. onBindViewHolder reads the
 * item at each position and fills the views, building the prize and choice lines from formatted
 * string resources.
 */
package com.beldario.module.information.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldario.module.information.mvp.bean.GuessingListBean;
import com.beldario.sdfc.R;

import java.util.List;

/**
 * Rows of "my quiz records": the live's title, the question, the prize, the option picked, the
 * answer (once published) and the result text.
 */
public class CompetitionListItemAdapter extends RecyclerView.Adapter<CompetitionListItemAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Null until setData is called; getItemCount then reports 0, so no row is bound.
     */
    private List<GuessingListBean.ItemsBean> mData;

    public CompetitionListItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setData(List<GuessingListBean.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_competition_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GuessingListBean.ItemsBean item = mData.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvQuestion.setText(item.getQuestion());
        // The prize value is passed as the argument of the text_quiz_prize format string.
        holder.tvPrize.setText(mContext.getString(R.string.text_quiz_prize, item.getPrize()));
        // A null or empty answer is shown as "--" in the choice line, after the user's choice.
        String answer = item.getAnswer() == null || item.getAnswer().isEmpty() ? "--" : item.getAnswer();
        holder.tvChoice.setText(mContext.getString(R.string.text_quiz_choice, item.getUserChoice(), answer));
        holder.tvResult.setText(item.getResultText());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvQuestion;
        final TextView tvPrize;
        final TextView tvChoice;
        final TextView tvResult;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_tv_title);
            tvQuestion = itemView.findViewById(R.id.item_tv_question);
            // The prize text goes into the view with id item_tv_content.
            tvPrize = itemView.findViewById(R.id.item_tv_content);
            tvChoice = itemView.findViewById(R.id.item_tv_choice);
            tvResult = itemView.findViewById(R.id.item_tv_result);
        }
    }
}
