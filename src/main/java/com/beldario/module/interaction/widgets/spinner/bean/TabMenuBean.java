/*
 * Holds a tab's display title and whether that tab may open a drop-down, as public mutable fields.
 */
package com.beldario.module.interaction.widgets.spinner.bean;

public class TabMenuBean {
    public String title;
    public boolean canDropDown;

    public TabMenuBean(String title, boolean canDropDown) {
        this.title = title;
        this.canDropDown = canDropDown;
    }
}
