/*
 * Shows a list of CollectionBean records in a RecyclerView, one row per record. setData swaps in
 * the whole list and redraws it, and the row count follows that list. Each bound row shows a name,
 * a creation time and a signed amount. When a listener is registered, clicking a row's cityRl
 * layout reports to it.
 */
package com.beldario.module.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.listenner.OnBaseClickListener;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.CollectionBean;
import com.beldario.sdfc.R;

import java.util.List;

public class ColleacionAdapter extends RecyclerView.Adapter {

    private List<CollectionBean.RecordBean> mData;

    private Context mContext;

    private OnBaseClickListener onItemClickListener;

    public ColleacionAdapter(Context context) {
        this.mContext = context;
    }


    public void setOnClickListener(OnBaseClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Always reports column -1 and type 0, so only the position tells rows apart.
     */
    private void onItemClicked(int position, View v) {
        onItemClickListener.OnBaseItemClickListener(position, -1, 0);
    }

    /**
     * Stores the given list by reference and refreshes every row, since no finer change is known.
     */
    public void setData(List<CollectionBean.RecordBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R2.layout.item_vouchers, parent, false));

    }

    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder view = (ViewHolder) holder;
        // The name gets a fixed label in front of it.
        view.name.setText("来自："+mData.get(position).getDetailName());

        view.time.setText(mData.get(position).getCreateTime());
        // The amount is shown with a plus sign, so a balance of 5 reads "+5".
        view.amount.setText("+" + mData.get(position).getBalance() + "");

        // The listener is checked when the row is bound, so rows bound before setOnClickListener
        // get no click handler until they are bound again.
        if (onItemClickListener != null) {
            view.cityRl.setOnClickListener((v) -> onItemClicked(position, v));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn before setData is called.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131493349)
        TextView name;

        @BindView(2131493360)
        TextView notice;

        @BindView(2131493417)
        TextView remark;

        @BindView(2131493570)
        TextView time;

        @BindView(R.id.amount)
        TextView amount;

        @BindView(R.id.city_rl)
        LinearLayout cityRl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView.
            ButterKnife.bind(this, itemView);

        }
    }

}
