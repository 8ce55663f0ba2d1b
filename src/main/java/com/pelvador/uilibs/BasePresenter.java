package com.pelvador.uilibs;

/**
 * MVP 中 presenter 的基类
 */
public interface BasePresenter {
    void start();
}
