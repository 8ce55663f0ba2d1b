/*
 * Adapts a single title string to the FlycoTabLayout CustomTabEntity interface. The title is fixed
 * at construction because there is no setter, and both icon getters return 0, which is never a
 * valid Android resource id.
 */
package com.beldario.module.information.mvp.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 直播详情页的一个标签（直播介绍、竞猜）：只有标题，没有图标。
 */
public class LiveTabEntityBean implements CustomTabEntity {
    private String title;

    public LiveTabEntityBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
