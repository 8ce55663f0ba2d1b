/*
 * Plain RecyclerView adapter that shows a friend list, one row per UsersBean with avatar,
 * nickname, phone and registration time. setData swaps in a new list and redraws every row.
 * getItemCount and onBindViewHolder treat a null list as empty, so the adapter can be attached
 * before data arrives. Each holder gets its views from ButterKnife through R2 ids and loads the
 * avatar with the outer adapter's context, which is why the holder is a non-static inner class.
 */
package com.beldario.module.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CircularImage;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.MyFriendsListBean;

import java.util.List;

public class MyFriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater mInflater;
    private List<MyFriendsListBean.UsersBean> mData;
    private int mType;
    private Context mcontext;
    public MyFriendsListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mcontext=context;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show only after
     * another setData or notify call.
     */
    public void setData(List<MyFriendsListBean.UsersBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View view = mInflater.inflate(R.layout.item_myfriendslist_list, parent, false);
        return new MyFriendListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData != null) {
            ((MyFriendListHolder) holder).bind(mData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyFriendListHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.my_friendlist_rl)
        RelativeLayout friendlistRl;
        @BindView(R2.id.iv_friendlist_head)
        CircularImage friendlistHead;
        @BindView(R2.id.tv_friendlist_sjh)
        TextView tvSJh;
        @BindView(R2.id.tv_friendlist_name)
        TextView tvName;
        @BindView(R2.id.tv_friendlist_time)
        TextView tvTime;

        MyFriendListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MyFriendsListBean.UsersBean item, int position) {
            // A null entry sets nothing, so a recycled row keeps showing whatever it displayed
            // last.
            if (item != null) {
                tvName.setText(item.getNickname());
                tvSJh.setText(item.getPhone());
                tvTime.setText(item.getTime());
                tvTime.setText(String.format("注册时间:%s",item.getTime()));
                ImgGlideUtil.imgLoadeError(mcontext,item.getHeadimg(),friendlistHead,R.drawable.user_head_photo);
            }
        }
    }
}
