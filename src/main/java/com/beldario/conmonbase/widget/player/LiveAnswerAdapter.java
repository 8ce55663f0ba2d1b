/*
 * Binds a list of answer options to rows showing a letter, the option text, a status label and a
 * status icon, with each row's background and label picked from a numeric state and from the
 * user's choice and correct-answer strings. setData replaces the list and these inputs, then
 * rebinds every row. setOnClickIs turns tap forwarding on or off and also rebinds. Taps reach the
 * OnLiveDetailsAnswerClickListener only as row positions. The adapter never changes a selection
 * itself, so the caller shows any change by calling setData or setOnClickIs again.
 */
package com.beldario.conmonbase.widget.player;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.json.LiveDetailsBean;

import java.util.List;

public class LiveAnswerAdapter extends RecyclerView.Adapter<LiveAnswerAdapter.ViewHolder> {


    private Context mContext;
    OnLiveDetailsAnswerClickListener mListener;
    private List<LiveDetailsBean.ItemsBean.OptionsBean> mData;//数据
    /**
     * Display mode read by ViewHolder.setData; only the values 1 through 7 change how a row looks.
     */
    private int state;
    /**
     * Read when a tap happens, not when the row is bound, so flipping it takes effect at once.
     */
    boolean misClick;
    /**
     * Compared with each option by equals in states 2, 4, 6 and 7, so it must not be null when one
     * of those states is set.
     */
    private String mUserChoice="";
    /**
     * Compared only in state 6, and only after the user-choice check has failed for that row.
     */
    private String mAnswer="";

    public LiveAnswerAdapter(Context context) {
        mContext = context;
    }


    /**
     * 设置item点击事件
     *
     * @param listener
     */
    public void setOnClickListener(OnLiveDetailsAnswerClickListener listener,boolean misClick) {
        // No rebind happens here, so rows bound before this call stay without a click listener
        // until they are bound again.
        mListener = listener;
        this.misClick=misClick;
    }

    public void setOnClickIs(boolean misClick){
        this.misClick=misClick;
        notifyDataSetChanged();
    }

    /**
     * 切换数据
     *
     * @param list
     */
    public void setData(List<LiveDetailsBean.ItemsBean.OptionsBean> list,int state,String mUserChoice,String mAnswer) {
        // The caller's list itself is stored, so later edits to it show up on the next rebind.
        this.mData = list;
        this.state=state;
        this.mUserChoice=mUserChoice;
        this.mAnswer=mAnswer;
        notifyDataSetChanged();
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View root = inflater.inflate(R.layout.item_liveanswer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setData(mData.get(position),position);
        if (mListener != null) {
            // A new listener replaces any earlier one on the recycled row, and it reports the
            // position the row had when it was bound.
            holder.answerRl.setOnClickListener(new View.OnClickListener() {
                @ClickLimit(500)
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so after setOnClickIs(false) taps are dropped even on
                    // rows that already hold a listener.
                    if (misClick){
                        mListener.onLiveItemClickLitener(position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list, so onBindViewHolder is never reached while mData is
        // null.
        return null == mData ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView zimu,answerContent,answerStu;
        ImageView imAnswerStu;
        RelativeLayout answerRl;

        public ViewHolder(View itemView) {
            super(itemView);
            zimu = itemView.findViewById(R.id.answer_zimu);
            answerContent=itemView.findViewById(R.id.answer_content);
            answerStu=itemView.findViewById(R.id.tv_answer_stu);
            imAnswerStu=itemView.findViewById(R.id.im_answer_stu);
            answerRl=itemView.findViewById(R.id.answer_rl);
        }

        /**
         * Every state block sets visibility and background again because holders are reused; for a
         * state outside 1 to 7 no block runs, and the row keeps whatever it showed last.
         */
        public void setData(LiveDetailsBean.ItemsBean.OptionsBean bean, int position) {
            answerContent.setText(bean.getContent());
            zimu.setText(bean.getOption());
            int status=state;
            // State 1 marks rows by each bean's own isSelk flag rather than by mUserChoice, and it
            // sets no text colour.
            if (state==1){
                if (bean.isSelk()){
                    answerStu.setVisibility(View.VISIBLE);
                    answerStu.setText("已选择");
                    imAnswerStu.setVisibility(View.GONE);
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_ansewe_file));
                }else {
                    answerStu.setVisibility(View.GONE);
                    imAnswerStu.setVisibility(View.GONE);
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_answer_moren));
                }

            }
            // States 2 and 4 mark only the row whose option equals mUserChoice; with a choice of
            // "B", only the B row gets the red chosen label and the filled background.
            if (state==2||state==4){
                if (mUserChoice.equals(bean.getOption())){
                    answerStu.setVisibility(View.VISIBLE);
                    answerStu.setText("已选择");
                    answerStu.setTextColor(mContext.getResources().getColor(R.color.colorconlist_red));
                    imAnswerStu.setVisibility(View.GONE);
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_ansewe_file));
                }else {
                    answerStu.setVisibility(View.GONE);
                    imAnswerStu.setVisibility(View.GONE);
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_answer_moren));
                }
            }
            // States 3 and 5 show every row with the default background and no label or icon.
            if (state==3||state==5){
                answerStu.setVisibility(View.GONE);
                imAnswerStu.setVisibility(View.GONE);
                answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_answer_moren));
            }

            // The user's wrong choice is marked as chosen with the fail icon, and the answer as
            // the final answer with the correct icon.
            if (state==6){
                // The user choice is tested first, so when it equals mAnswer that row gets the
                // chosen label and the fail icon instead of the final-answer marking.
                if (mUserChoice.equals(bean.getOption())){
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_ansewe_file));
                    answerStu.setVisibility(View.VISIBLE);
                    imAnswerStu.setVisibility(View.VISIBLE);
                    answerStu.setText("已选择");
                    answerStu.setTextColor(mContext.getResources().getColor(R.color.colorconlist_red));
                    imAnswerStu.setBackground(mContext.getResources().getDrawable(R.drawable.competition_fail));
                }else if (mAnswer.equals(bean.getOption())){
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_ansewe_file));
                    answerStu.setVisibility(View.VISIBLE);
                    imAnswerStu.setVisibility(View.VISIBLE);
                    answerStu.setText("最终答案");
                    answerStu.setTextColor(mContext.getResources().getColor(R.color.white));
                    imAnswerStu.setBackground(mContext.getResources().getDrawable(R.drawable.competition_correct));
                }else {
                    answerStu.setVisibility(View.GONE);
                    imAnswerStu.setVisibility(View.GONE);
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_answer_moren));
                }

            }

            // Only the user's row is marked, with the correct icon; every other row, including
            // mAnswer's, stays plain.
            if (state==7){
                if (mUserChoice.equals(bean.getOption())){//如果选中为本item,则显示为正确
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_ansewe_file));
                    answerStu.setVisibility(View.VISIBLE);
                    imAnswerStu.setVisibility(View.VISIBLE);
                    answerStu.setText("已选择");
                    answerStu.setTextColor(mContext.getResources().getColor(R.color.colorconlist_red));
                    imAnswerStu.setBackground(mContext.getResources().getDrawable(R.drawable.competition_correct));
                }else {//不显示正确错误
                    answerStu.setVisibility(View.GONE);
                    imAnswerStu.setVisibility(View.GONE);
                    answerRl.setBackground(mContext.getResources().getDrawable(R.drawable.live_answer_moren));
                }
            }






        }

    }
}
