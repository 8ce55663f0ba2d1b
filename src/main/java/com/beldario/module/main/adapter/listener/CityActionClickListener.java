/*
 * One callback reporting a click as two ints, position and pos.
 */
package com.beldario.module.main.adapter.listener;

/**
 * 市场管理对象item 点击事件
 */
public interface CityActionClickListener {
    void OnCityActionClickListener(int position, int pos);
}
