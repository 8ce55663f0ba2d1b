package com.baidu.ocr.sdk.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 带额外参数的请求
 */
public class ParamsImageRequest extends ImageRequest implements RequestParams {
    /**
     * Starts empty, unlike ImageRequest's null, so callers can fill it.
     */
    private Map<String, String> params = new HashMap<String, String>();

    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
