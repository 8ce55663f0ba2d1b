/*
 * Plain holder that pairs a tab title with a flag saying whether the tab drops down.
 */
package com.beldario.conmonbase.widget.spinner.bean;

public class TabMenuBean {

    public String title;

    public boolean canDropDown;

    public TabMenuBean(String title, boolean canDropDown) {
        this.title = title;
        this.canDropDown = canDropDown;
    }
}
