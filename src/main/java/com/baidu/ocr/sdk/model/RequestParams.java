package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.Map;

public interface RequestParams {
    /**
     * May return null, as ImageRequest's getParams does.
     */
    Map<String, String> getParams();
    Map<String, File> getFiles();
}
