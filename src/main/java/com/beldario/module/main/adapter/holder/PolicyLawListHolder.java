/*
 * Renders one policy and law section: a title, a vertical list of content titles and a "more"
 * link. bindData fills the title, rebuilds the list rows from the section's content beans, and
 * wires taps to PolicyLawListener. A content row reports its bean, and "more" reports the section
 * position and the full section list. The inflater is created once from the item view's context
 * and reused on every bind.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldario.module.main.R2;
import com.beldario.module.main.bean.PolicyLawBean;
import com.beldario.module.main.listener.PolicyLawListener;

import java.util.List;

public class PolicyLawListHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.item_list_title) TextView tvTitle;
    @BindView(R2.id.item_list_more) TextView tvMore;
    @BindView(R2.id.item_list_item) LinearLayout layoutItem;

    private LayoutInflater mInflater;

    PolicyLawListener listener;

    public PolicyLawListHolder(View itemView, PolicyLawListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this,itemView);
        mInflater = LayoutInflater.from(itemView.getContext());
    }


    public void bindData(final List<PolicyLawBean.ItemsBean> items, PolicyLawBean.ItemsBean itemsBean, final int position) {
        // When itemsBean is null, the title and rows are left from the previous bind, but the
        // "more" handler is still attached.
        if (itemsBean != null) {
            String title = itemsBean.getName();
            // An empty title clears the text, so a recycled row keeps no old title.
            tvTitle.setText(title);

            List<PolicyLawBean.ItemsBean.ContentBean> contentList = itemsBean.getContent();
            // Old rows are removed first so a recycled holder does not collect rows from earlier
            // sections.
            layoutItem.removeAllViews();
            if (contentList != null && !contentList.isEmpty()) {
                for (final PolicyLawBean.ItemsBean.ContentBean contentBean : contentList) {
                    LinearLayout viewTmp = (LinearLayout) mInflater.inflate(R.layout.layout_item_text, null);
                    TextView tvItem = (TextView) viewTmp.findViewById(R.id.item_text_content);
                    String content = contentBean.getTitle();
                    // A content whose title is null or empty gets no row at all; titles "A", ""
                    // and "B" give two rows, A and B.
                    if (!TextUtils.isEmpty(content)) {
                        tvItem.setText(content);
                        tvItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onContentClick(contentBean);
                            }
                        });
                        layoutItem.addView(viewTmp);
                    }

                }
            }
        }

        if (listener != null) {
            // The lambda captures the position and the list passed to this bind, and each bind
            // replaces the previous handler.
            tvMore.setOnClickListener(v -> onMoreClick(position,items, v));
        }
    }

    private void onMoreClick(int position,List list, View v) {
        listener.onItemsLoaded(position,list);
    }
}
