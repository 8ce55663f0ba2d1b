// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** Request of a special-purpose recognition (lottery ticket, receipt, ...). */
public class OcrRequestParams {

    private File mImageFile;

    public File getImageFile() {
        return mImageFile;
    }

    public void setImageFile(File imageFile) {
        mImageFile = imageFile;
    }
}
