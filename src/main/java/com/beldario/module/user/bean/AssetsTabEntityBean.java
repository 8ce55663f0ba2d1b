/*
 * Supplies a fixed title to the tab layout library through CustomTabEntity. Both icon methods
 * return 0, which is not a valid Android resource id, so the tab has no icon.
 */
package com.beldario.module.user.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 资产页的一个分段标签：只有标题，没有图标。
 */
public class AssetsTabEntityBean implements CustomTabEntity {

    private final String title;

    public AssetsTabEntityBean(String title) {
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
