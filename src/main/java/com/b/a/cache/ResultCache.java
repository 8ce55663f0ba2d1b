package com.b.a.cache;

import com.request.core.Result;

public interface ResultCache {
    void put(String key, Result result);
    /**
     * May return null when nothing is stored under the key.
     */
    Result get(String key);
    void release();
}
