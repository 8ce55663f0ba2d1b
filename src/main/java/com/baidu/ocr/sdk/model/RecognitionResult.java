package com.baidu.ocr.sdk.model;

import java.util.List;

/**
 * 带识别结果的请求
 */
public class RecognitionResult extends BaseResult {
    protected int pageCount;
    /**
     * The wildcard accepts lists of any TextItem subtype, such as Page.
     */
    protected List<? extends TextItem> items;
    /**
     * Stays -1 until setDirection is called.
     */
    private int direction = -1;//-1:未定义

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<? extends TextItem> getItems() {
        return items;
    }

    public void setItems(List<? extends TextItem> items) {
        this.items = items;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
