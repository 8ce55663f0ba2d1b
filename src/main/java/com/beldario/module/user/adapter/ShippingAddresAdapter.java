/*
 * Binds shipping address entries to item_shipping_address_list rows through the drag-capable quick
 * adapter. convert only delegates to convertAddress, so a subclass can change the binding by
 * overriding that one method.
 */
package com.beldario.module.user.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.ShippingAddresBean;

import java.util.List;

public class ShippingAddresAdapter extends BaseItemDraggableAdapter<ShippingAddresBean.DataBean, BaseViewHolder> {
    public ShippingAddresAdapter(List<ShippingAddresBean.DataBean> data) {
        super(R2.layout.item_shipping_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddresBean.DataBean item) {
        convertAddress(helper,item);
    }
    protected void convertAddress(BaseViewHolder helper, ShippingAddresBean.DataBean item){
        // The type label becomes invisible but keeps its space when not selected, the default
        // label is removed from layout unless state is 1, and taps on the edit view go to the
        // adapter's child click listener.
        helper
                .setVisible(R2.id.tv_type_type,item.isSelect())
                .setText(R2.id.tv_name, item.getUserName())
                .setText(R2.id.tv_phone_number, item.getUserPhone())
                .setText(R2.id.tv_addres_info, item.getUserAddress())
                .setGone(R2.id.tv_is_default, item.getState()==1)
                .addOnClickListener(R2.id.tv_edit);
    }
}
