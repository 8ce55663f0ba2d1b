/*
 * Flat record of four strings (id, name, image and address) with plain getters and setters and no
 * logic.
 */
package com.beldario.module.main.bean;

/**
 * 福彩大家乐某城市的活动（baseTicket/getVoteByCityId）。
 */
public class CityActivityBean {
    /**
     * Each of the four fields is null until its setter runs.
     */
    private String id;
    private String name;
    private String img;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
