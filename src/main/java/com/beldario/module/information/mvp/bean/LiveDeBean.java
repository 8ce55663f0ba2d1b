/*
 * Wraps one list of LiveDetailsBean.ItemsBean entries from the shared json package; the list is
 * null until setDetail is called, and unlike its sibling beans this class does not override
 * toString.
 */
package com.beldario.module.information.mvp.bean;

import com.beldario.conmonbase.json.LiveDetailsBean;

import java.util.List;

/**
 * 直播详情：detail 的第一项是当前直播，条目结构与直播历史、竞猜共用LiveDetailsBean.ItemsBean。
 */
public class LiveDeBean {
    private List<LiveDetailsBean.ItemsBean> detail;

    public List<LiveDetailsBean.ItemsBean> getDetail() {
        return detail;
    }

    public void setDetail(List<LiveDetailsBean.ItemsBean> detail) {
        this.detail = detail;
    }
}
