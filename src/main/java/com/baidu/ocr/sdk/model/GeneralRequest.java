package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GeneralRequest implements RequestParams {
    /**
     * getParams and getFiles return these maps directly, so changes callers make to them change
     * this request.
     */
    private Map<String, String> params = new HashMap<String, String>();
    private Map<String, File> imageFiles = new HashMap<String, File>();

    public Map<String, File> getFiles() {
        return imageFiles;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * 是否检测传入图像的方向。
     * @param detectDirection true or false
     */
    public void setDetectDirection(boolean detectDirection) {
        // Stores the strings "true" or "false", the same as putBoolParam would.
        if (detectDirection) {
            putParam("detect_direction", "true");
        } else {
            putParam("detect_direction", "false");
        }
    }

    public void setImage(File image) {
        imageFiles.put("image", image);
    }

    public File getImage() {
        return imageFiles.get("image");
    }

    /**
     * A null value removes the key rather than storing it.
     */
    protected void putParam(String key, String value) {
        if (value != null) {
            params.put(key, value);
        } else {
            params.remove(key);
        }
    }

    protected void putBoolParam(String key, boolean value) {
        if (value) {
            putParam(key, "true");
        } else {
            putParam(key, "false");
        }
    }
}
