/*
 * Callback that LiveAnswerAdapter calls with the position of a tapped answer row.
 */
package com.beldario.conmonbase.widget.player;

/**
 * 直播详情页点击回调处理接口
 */

public interface OnLiveDetailsAnswerClickListener {
    void onLiveItemClickLitener(int position);
}
