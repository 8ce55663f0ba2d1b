/*
 * Holds one selectable option as three mutable fields, all set through the only constructor, so
 * every instance needs all three values when it is created. setSelect lets the flag change later,
 * and nothing here keeps just one option in a group selected.
 */
package com.beldario.module.information.mvp.bean;

/**
 * 排序菜单的一项：key 为显示文字，value 为请求中的 sortType，select 为是否选中。
 */
public class MenuSortBean {
    private boolean select;
    private String key;
    private String value;

    public MenuSortBean(boolean select, String key, String value) {
        this.select = select;
        this.key = key;
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
