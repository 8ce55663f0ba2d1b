package com.baidu.ocr.sdk.model;

public class LocationRequest extends GeneralRequest {
    public void setVertexesLocation(boolean vertexesLocation) {
        putBoolParam("vertexes_location", vertexesLocation);
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
        // A null granularity removes the parameter.
        putParam("recognize_granularity", recognizeGranularity);
    }
}
