/*
 * A GridView that grows to its full content height when its height is wrap_content, instead of
 * scrolling. getSelectBox reads the first-child CheckBox of each row and builds a comma-separated
 * list of the rids of the checked items. It pairs child view i with adapter item i, so it relies
 * on every item having a laid-out child.
 */
package com.beldario.module.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.beldario.module.user.bean.MyShopsBean;

public class MyGridViewShopsl extends GridView {
    /**
     * The buffer is reused by getSelectBox and cleared at the start of each call, so no result
     * carries over into the next.
     */
    StringBuilder stringBuffer = new StringBuilder("");


    public MyGridViewShopsl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the MeasureSpec size bits; with
        // AT_MOST the grid takes the whole height its content needs.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only a wrap_content height is expanded; fixed or match_parent heights keep the spec the
        // parent gave.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT)
            heightMeasureSpec = expandSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public String getSelectBox(){
        stringBuffer.setLength(0);//清空stringBuffer的数据
        int count = getAdapter().getCount();
        if (count>0){
            for (int i=0 ; i<count ; i++){
                LinearLayout gridChild =(LinearLayout) getChildAt(i);
                CheckBox itemcbox = (CheckBox) gridChild.getChildAt(0);
                // Each row must be a LinearLayout whose first child is the CheckBox, and each
                // adapter item must be a ServiceRangesBean.
                if (itemcbox.isChecked()){
                    MyShopsBean.DataBean.ServiceRangesBean serviceRangesBean = (MyShopsBean.DataBean.ServiceRangesBean)getAdapter().getItem(i);
                    stringBuffer.append(",").append(serviceRangesBean.getRid());
                }
            }
        }
        // Every rid was appended with a leading comma: checked rids 5 and 7 give ",5,7", and
        // dropping the first character yields "5,7". No checked rows give an empty string.
        String shopslstr = stringBuffer.toString();
        if (shopslstr.length()>0){
            //从第一位开始 取剩下的
            shopslstr = shopslstr.substring(1);
        }
        return shopslstr;
    }
}
