/*
 * Adapts JDlWinningBean.DetailsBean items to rows of the electronics-card layout. convert sends
 * every row to bindDetails, a hook that subclasses can override to fill the row. The listener may
 * be null.
 */
package com.beldario.module.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.JDlWinningBean;

public class ElectronicsCardAdapter extends BaseQuickAdapter<JDlWinningBean.DetailsBean,BaseViewHolder> {

    public interface Listener{
    }
    Listener listener;

    public ElectronicsCardAdapter(@Nullable Listener listener) {
        super(R2.layout.item_electronicscard_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, JDlWinningBean.DetailsBean item) {
        bindDetails(helper,item);
    }
    /**
     * Left empty here, so rows keep the layout's default content unless a subclass overrides this
     * method.
     */
    protected void bindDetails(BaseViewHolder holder, JDlWinningBean.DetailsBean item){
        
    }
}
