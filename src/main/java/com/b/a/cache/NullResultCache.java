package com.b.a.cache;

import com.request.core.Result;

/**
 * Stores nothing: put is ignored and get always returns null.
 */
public class NullResultCache implements ResultCache {
    @Override
    public void put(String key, Result result) {

    }

    @Override
    public Result get(String key) {
        return null;
    }

    @Override
    public void release() {

    }
}
