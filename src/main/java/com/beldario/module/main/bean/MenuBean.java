/*
 * One selectable menu option: display text, sort and filter strings, a city code and a selected
 * flag. Its heat, juli, citycode and where strings match by name the heat, juli, cityCode and whe
 * query parameters of HomeApi.findSites.
 */
package com.beldario.module.main.bean;

public class MenuBean {
    private String content;//显示内容
    private String heat;//热度排序
    private String juli;//距离排序
    private String where;//显示店铺或服务站
    private String citycode;//城市码显示查询城市码
    private boolean isSelect;//是否被选中

    /**
     * Argument order differs from field order: citycode comes before where, and all five arguments
     * after the boolean are Strings, so swapped arguments compile and land in the wrong field.
     */
    public MenuBean(boolean isSelect,String content, String heat, String juli,String citycode,String where) {
        this.isSelect = isSelect;
        this.content = content;
        this.heat = heat;
        this.juli = juli;
        this.citycode = citycode;
        this.where = where;


    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
