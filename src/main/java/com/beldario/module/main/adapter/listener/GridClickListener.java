/*
 * One callback reporting the clicked grid cell by its position only.
 */
package com.beldario.module.main.adapter.listener;

/**
 * 首页展示服务项的监听器
 */
public interface GridClickListener {
    void onItemGridClickLitener(int position);
}
