/*
 * Holds one trend-chart tab as three strings: a type key, a display name and the chart URL. Each
 * is stored and returned unchanged and is null until set.
 */
package com.beldario.module.main.bean;

/**
 * 走势图的一个标签（kjsj/trend_chart）。
 */
public class WebSelectBean {
    private String type;
    private String name;
    private String chartUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChartUrl() {
        return chartUrl;
    }

    public void setChartUrl(String chartUrl) {
        this.chartUrl = chartUrl;
    }
}
