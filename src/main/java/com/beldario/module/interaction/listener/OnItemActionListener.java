/*
 * Callbacks for refresh requests, item clicks and item likes, by position.
 */
package com.beldario.module.interaction.listener;

public interface OnItemActionListener {
    void onRefreshRequested();

    void onItemClickLitener(int position);//item点击

    void onItemLike(int position);
}
