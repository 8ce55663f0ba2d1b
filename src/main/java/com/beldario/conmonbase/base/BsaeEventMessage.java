/*
 * Event object with no setters, so code and data cannot change once it is posted.
 */
package com.beldario.conmonbase.base;

/**
 * EventBus消息：code 区分事件，data 为附带的数据（可为空）。
 */
public class BsaeEventMessage {

    private int code;
    private Object data;

    /**
     * Leaves data null; subscribers must handle events that carry no data.
     */
    public BsaeEventMessage(int code) {
        this.code = code;
    }

    public BsaeEventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
