// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.exception;

/** An error the OCR service answered with (e.g. 110 access token invalid, 216200 empty image). */
public class OCRError extends Exception {

    private final int mErrorCode;
    private long mLogId;

    public OCRError(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public long getLogId() {
        return mLogId;
    }

    public void setLogId(long logId) {
        mLogId = logId;
    }
}
