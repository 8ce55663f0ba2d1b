package com.baidu.ocr.sdk.model;

/**
 * 请求结果的基类
 */
public class BaseResult {
    /**
     * This class sets logId but defines no getter for it.
     */
    private long logId;
    private String resultType;

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }
}
