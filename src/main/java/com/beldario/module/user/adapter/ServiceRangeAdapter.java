/*
 * Feeds an AdapterView with service ranges, drawing one CheckBox per entry that is labelled with
 * the entry's name and checked when its state is 1. The list is kept by reference, not copied.
 * setServiceRanges swaps it and notifies observers, and getView reuses rows through a ViewHolder
 * kept in each row's tag.
 */
package com.beldario.module.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.beldario.module.user.R2;
import com.beldario.module.user.bean.MyShopsBean;

import java.util.List;

public class ServiceRangeAdapter extends BaseAdapter {
    private Context context;
    private List<MyShopsBean.DataBean.ServiceRangesBean> serviceRanges;

    public ServiceRangeAdapter(Context  context,List<MyShopsBean.DataBean.ServiceRangesBean> serviceRanges){
        this.context=context;
        this.serviceRanges=serviceRanges;
    }
    public void setServiceRanges(List<MyShopsBean.DataBean.ServiceRangesBean> serviceRanges) {
        this.serviceRanges = serviceRanges;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are asked for before data is set.
        return serviceRanges!=null ? serviceRanges.size(): 0;
    }

    @Override
    public Object getItem(int position) {
        return getServiceRange(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public MyShopsBean.DataBean.ServiceRangesBean getServiceRange(int position) {
        // There is no null or bounds check, so callers must pass a position below getCount while
        // the list is non-null.
        return serviceRanges.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        View view;
        if(convertView==null){

            holder=new ViewHolder();
            // Inflated with no parent, so the root layout's own LayoutParams are not applied at
            // inflate time.
            view=View.inflate(context, R2.layout.item_grid_shopsl_box,null);
            holder.checkBox=(CheckBox) view.findViewById(R2.id.cb_is_select_box);
            // Keeping the holder in the tag lets recycled rows skip findViewById.
            view.setTag(holder);
        }else {
            view=convertView;
            holder= (ViewHolder) view.getTag();
        }
        MyShopsBean.DataBean.ServiceRangesBean serviceRangesBean = getServiceRange(position);
        holder.checkBox.setText(serviceRangesBean.getName());
        // The checked state is set on every bind so that a recycled row does not keep the previous
        // entry's value. Any state other than 1, for example 0 or 2, shows as unchecked.
        holder.checkBox.setChecked(serviceRangesBean.getState() == 1 ? true : false);
        return view;
    }

    static class ViewHolder{
        CheckBox checkBox;
    }
}
