/*
 * Result callback split into success with data, plus fail and error messages.
 */
package com.beldario.conmonbase.mvp;

public interface ResponseCallback<T> {
        void success(T t);
        void fail(String error);
        void error(String error);
    }
