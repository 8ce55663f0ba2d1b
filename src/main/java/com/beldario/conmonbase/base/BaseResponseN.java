/*
 * Envelope filled by the JSON converter by field name, so these field names must match the
 * server's keys exactly.
 */
package com.beldario.conmonbase.base;

/**
 * 接口返回的统一外层：return_code 10000 成功，20001 需重新登录，其余为错误，return_msg 为说明。
 */
public class BaseResponseN<T> {

    private int return_code;
    private String return_msg;
    /**
     * Typed by T; nothing here checks data against return_code.
     */
    private T data;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
