package com.se.zhcw.common.service;

/**
 * SDK内共享服务的入口（单例）。
 * BaseActivity.releaseResources calls onDestroy, which drops the instance, so the next getInstance
 * starts a new one.
 */
public class ServiceHub {
    private static ServiceHub instance;

    private ServiceHub() {
    }

    public static synchronized ServiceHub getInstance() {
        if (instance == null) {
            instance = new ServiceHub();
        }
        return instance;
    }

    public void onDestroy() {
        synchronized (ServiceHub.class) {
            instance = null;
        }
    }
}
