/*
 * Shows one list of search results in a RecyclerView, where a single type code chosen for the
 * whole list decides the row layout, not a per-item field. setDataAndType swaps the list and the
 * type together and refreshes, getItemViewType hands that type back for every row, and
 * onCreateViewHolder and onBindViewHolder both branch on it to pick one of three holders. Each
 * holder fills its views from an APPItemBean and sets a click handler that forwards channelId,
 * position, bean, "0" and the type to the listener from setClick. Handlers call that listener with
 * no null check, so setClick is expected before any row is tapped.
 */
package com.beldario.module.information.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.module.information.R;
import com.beldario.module.information.R2;
import com.beldario.module.information.callback.SearchResultListener;

import java.util.ArrayList;
import java.util.List;

public class SearchContentItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, but setDataAndType may store null, which getItemCount turns into
     * zero rows and onBindViewHolder skips.
     */
    private List<APPItemBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private int mType;

    /**
     * Keeps the caller's list reference as is, so later edits to that list reach the adapter only
     * when this or another notify call runs.
     */
    public void setDataAndType(List<APPItemBean> data, int type) {
        mType = type;
        mData = data;
        notifyDataSetChanged();
    }

    SearchResultListener clickListener;//点击事件

    Context context;

    /**
     * Passed unchanged as the first argument of every click callback; it stays 0 until
     * setChannelId is called.
     */
    int channelId;

    public SearchContentItemAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setClick(SearchResultListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setChannelId(int id) {
        this.channelId = id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 get the title-and-logo row, 7 the shop-style row, and 3 to 6 and 8 the
        // title-and-time row; any other value also falls back to the title-and-time layout.
        if (mType == 1 || mType == 2) {
            return new ItemOneHolder(mInflater.inflate(R.layout.item_seachcontent_itemone, parent, false), mType);
        } else if (mType == 7) {
            return new ItemThreeHolder(mInflater.inflate(R.layout.item_seachcontent_itemthree, parent, false), mType);
        } else if (mType == 3 || mType == 4 || mType == 5 || mType == 6 || mType == 8) {
            return new ItemTwoHolder(mInflater.inflate(R.layout.item_seachcontent_itemtwo, parent, false), mType);
        }
        return new ItemTwoHolder(mInflater.inflate(R.layout.item_seachcontent_itemtwo, parent, false), mType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts hold because getItemViewType returns mType, so RecyclerView only reuses a
        // holder for the type it was created with. Types outside 1 to 8 get a holder but are never
        // bound, so those rows keep the inflated layout's content.
        if (mType == 1 || mType == 2) {
            if (mData != null) {
                ((ItemOneHolder) holder).bindData(mData.get(position), position, mType);
            }
        } else if (mType == 7) {
            if (mData != null) {
                ((ItemThreeHolder) holder).bindData(mData.get(position), position, mType);
            }
        } else if (mType == 3 || mType == 4 || mType == 5 || mType == 6 || mType == 8) {
            if (mData != null) {
                ((ItemTwoHolder) holder).bindData(mData.get(position), position, mType);
            }
        }
    }


    class ItemOneHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_seach_titleOne)
        TextView seachTitleOne;

        @BindView(R2.id.tv_seachitem_logo)
        ImageView tv_seachitem_logo;

        @BindView(R2.id.item_ll)
        LinearLayout item_ll;

        ItemOneHolder(View view, int mType) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(APPItemBean bean, int position, int type) {
            seachTitleOne.setText(bean.getTitle());
            ImgGlideUtil.imgLoade(context, bean.getLogo(), tv_seachitem_logo);
            //点击
            item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three holders pass the same constant "0" as the fourth callback
                    // argument.
                    clickListener.onItemSelected(channelId, position, bean, "0", type);
                }
            });
        }
    }


    class ItemTwoHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.seach_contwo_left)
        LinearLayout seachContwoLeft;

        @BindView(R2.id.tv_seach_titletwo)
        TextView seachTitle;

        @BindView(R2.id.tv_seach_video)
        TextView seachVideo;

        @BindView(R2.id.tv_seach_time)
        TextView seachTime;

        @BindView(R2.id.seach_con_into)
        TextView seachConInto;

        @BindView(R2.id.ll_seach_ll)
        LinearLayout ll_seach_ll;

        @BindView(R2.id.item_ll)
        LinearLayout item_ll;

        int type;

        ItemTwoHolder(View view, int mType) {
            super(view);
            this.type = mType;
            ButterKnife.bind(this, view);
        }

        public void bindData(APPItemBean bean, int position, int type) {
            // Types 3 and 4 hide both extra views, 5 shows only seachConInto, 6 shows only the
            // seachVideo label, and 8 leaves both as the layout or an earlier bind left them.
            if (type == 3) {
                seachVideo.setVisibility(View.GONE);
                seachConInto.setVisibility(View.GONE);
            } else if (type == 4) {
                seachVideo.setVisibility(View.GONE);
                seachConInto.setVisibility(View.GONE);
            } else if (type == 5) {
                seachVideo.setVisibility(View.GONE);
                seachConInto.setVisibility(View.VISIBLE);
            } else if (type == 6) {
                seachVideo.setVisibility(View.VISIBLE);
                seachConInto.setVisibility(View.GONE);
                //1：文章 2：视频
                if (bean.getNewComerType().equals("1")) {
                    seachVideo.setText("文章");
                } else if (bean.getNewComerType().equals("2")) {
                    seachVideo.setText("视频");
                }
            }
            seachTitle.setText(bean.getTitle());
            seachTime.setText(bean.getTime());
            //点击
            item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemSelected(channelId, position, bean, "0", type);
                }
            });
        }
    }


    class ItemThreeHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.seachshop_logo)
        ImageView seachshopLogo;

        @BindView(R2.id.seachshop_name)
        TextView seachshopName;

        @BindView(R2.id.seachshop_address)
        TextView seachshopAddress;

        @BindView(R2.id.seachshop_describe)
        TextView seachshopDescribe;

        @BindView(R2.id.hits)
        TextView hits;

        @BindView(R2.id.seachshop_distance)
        TextView seachshopDistance;

        @BindView(R2.id.item_ll)
        LinearLayout item_ll;

        ItemThreeHolder(View view, int mType) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(APPItemBean bean, int position, int type) {
            // Divides the distance by 1000 and keeps two decimals, so 1234 becomes 1.234 and shows
            // as "1.23km". String.format uses the default locale, so the decimal separator may be
            // a comma.
            String dis = String.format("%.2f", Double.valueOf(bean.getDistance() / 1000.0));
            //距离km
            seachshopDistance.setText(dis + "km");
            // Concatenating with an empty string turns a null address into the text "null" instead
            // of failing.
            seachshopAddress.setText(bean.getAddress() + "");
            // The name view shows "ID:" followed by getNo(), not a name.
            seachshopName.setText("ID:" + bean.getNo());
            seachshopDescribe.setText(bean.getHeat() + "");
            ImgGlideUtil.imgLoadeError(context, bean.getImg(), seachshopLogo, R.drawable.bg_placeholder_error);
            //点击
            item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemSelected(channelId, position, bean, "0", type);
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, which keeps RecyclerView from asking to bind anything.
        return mData == null ? 0 : mData.size();
    }
}
