/*
 * One callback passing changed data as an untyped Object for implementers to cast.
 */
package com.beldario.module.main.adapter.listener;

public interface DataChangeListener {
    void onDataChanged(Object data);
}
