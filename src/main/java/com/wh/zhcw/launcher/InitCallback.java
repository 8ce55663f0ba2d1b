package com.wh.zhcw.launcher;

/**
 * 功能描述: 初始化回调接口 <br/>
 */

public interface InitCallback {
    /**
     * 初始化回调接口
     *
     * @param responseCode 初始化返回的code码
     * @param errorMessage 返回信息
     */
    void zcInitListener(int responseCode, String errorMessage);
}
