// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** Request of general / accurate text recognition. */
public class GeneralParams {

    private File mImageFile;
    private boolean mDetectDirection;
    private boolean mVertexesLocation;
    private String mRecognizeGranularity = "big";

    public File getImageFile() {
        return mImageFile;
    }

    public void setImageFile(File imageFile) {
        mImageFile = imageFile;
    }

    public boolean isDetectDirection() {
        return mDetectDirection;
    }

    public void setDetectDirection(boolean detectDirection) {
        mDetectDirection = detectDirection;
    }

    public boolean isVertexesLocation() {
        return mVertexesLocation;
    }

    public void setVertexesLocation(boolean vertexesLocation) {
        mVertexesLocation = vertexesLocation;
    }

    /** "big" (whole lines) or "small" (also single characters). */
    public String getRecognizeGranularity() {
        return mRecognizeGranularity;
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
        mRecognizeGranularity = recognizeGranularity;
    }
}
