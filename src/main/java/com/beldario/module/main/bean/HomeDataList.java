/*
 * Describes one block of a list by an int type, a width, a height and a raw data list; unlike the
 * other beans it is built through a four-argument constructor and has no no-argument constructor.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 首页列表的一块：type 0 轮播、1 跑马灯、2 应用、3 区域活动、4 开奖；width、height 为这块的尺寸，data 为这块的条目（类型随 type 而定）。
 */
public class HomeDataList {
    private int type;
    private int width;
    private int height;
    /**
     * Raw List with no element type, so a reader must cast each element to the class that matches
     * type; a wrong cast fails only at run time with ClassCastException.
     */
    private List data;

    /**
     * Stores the list reference as given, with no copy and no null check.
     */
    public HomeDataList(int type, int width, int height, List data) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
