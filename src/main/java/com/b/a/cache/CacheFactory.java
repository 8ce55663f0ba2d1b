package com.b.a.cache;

import android.content.Context;

public class CacheFactory {
    public static ResultCache create(Context context) {
        return new DiskResultCache(context);
    }

    /**
     * For callers that want caching off; every lookup misses.
     */
    public static ResultCache createNull() {
        return new NullResultCache();
    }
}
