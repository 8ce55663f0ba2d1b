/*
 * Callback that receives the position of a clicked share item.
 */
package com.beldario.conmonbase.listenner;

public interface OnShareItemClickListener {
    void onItemClickLitener(int position);
}
