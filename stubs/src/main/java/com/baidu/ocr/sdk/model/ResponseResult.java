// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.model;

/** A service answer: its log id and the raw JSON body. */
public class ResponseResult {

    private long mLogId;
    private String mJsonRes;

    public long getLogId() {
        return mLogId;
    }

    public void setLogId(long logId) {
        mLogId = logId;
    }

    public String getJsonRes() {
        return mJsonRes;
    }

    public void setJsonRes(String jsonRes) {
        mJsonRes = jsonRes;
    }
}
