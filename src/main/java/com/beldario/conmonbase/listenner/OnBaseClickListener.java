/*
 * Callback for a list item click, given group position, child position and wenke.
 */
package com.beldario.conmonbase.listenner;

/**
 * @category 列表item类型点击事件
 */
public interface OnBaseClickListener {
    void OnBaseItemClickListener(int groupPostion, int childPostion,int wenke);
}
