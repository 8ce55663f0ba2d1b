package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 只上传图片的请求
 */
public class ImageRequest implements RequestParams {
    protected Map<String, File> imageFiles = new HashMap<String, File>();

    @Override
    public Map<String, String> getParams() {
        // No text parameters: callers get null here, not an empty map.
        return null;
    }

    @Override
    public Map<String, File> getFiles() {
        return imageFiles;
    }

    public void setImage(File image) {
        // Fixed key "image"; a second call replaces the earlier file.
        imageFiles.put("image", image);
    }

    public File getImage() {
        return imageFiles.get("image");
    }
}
