/*
 * Single callback with no arguments, fired for a list click.
 */
package com.beldario.conmonbase.widget.player;

/**
 * 直播详情页点击回调处理接口
 */

public interface OnLiveDetailsListClickListener {
    void onItemClickLitener();
}
