/*
 * Checked exception that carries a numeric code together with its message.
 */
package com.beldario.conmonbase.http;

/**
 * 接口错误：errcode 为服务端返回码（本地错误见ExceptionHandler），errmsg 为可读的说明。
 */
public class ApiException extends Exception {

    private final int errcode;
    private final String errmsg;

    public ApiException(int errcode, String errmsg) {
        // The message is also passed to super, so getMessage and stack traces show the same text.
        super(errmsg);
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
