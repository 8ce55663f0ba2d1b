package com.baidu.ocr.sdk.exception;

/**
 * 第三方sdkBase异常
 **/
public class OcrException extends Exception {

    protected Throwable cause;
    protected String errorMessage;
    protected int errorCode;
    protected long logId;

    /**
     * Only the two-argument constructor stores errorMessage in its field.
     */
    public OcrException(int errorCode, String errorMessage, Throwable cause) {
        super(formatMessage(errorCode,errorMessage), cause);
        this.cause = cause;
        this.errorCode = errorCode;
    }

    public OcrException(int errorCode, String errorMessage) {
        super(formatMessage(errorCode,errorMessage));
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public OcrException(String detailMessage) {
        super(detailMessage);
    }

    public OcrException() {
        super();
    }


    /**
     * Example: code 110 with message "bad token" gives "[110] bad token".
     */
    private static String formatMessage(int errorCode, String errorMessage) {
        return "[" + errorCode + "] " + errorMessage;
    }

    /**
     * Returns this class's own field. Only the three-argument constructor sets it, so the other
     * forms give null.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

}
