package com.baidu.ocr.sdk.exception;

/**
 * Same constructor forms as OcrException, so getCause follows the same rule.
 */
public class OcrRequestException extends OcrException {

    public OcrRequestException(int errorCode, String errorMessage, Throwable cause) {
        super(errorCode, errorMessage, cause);
        this.cause = cause;
        this.errorCode = errorCode;
    }

    public OcrRequestException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public OcrRequestException(String detailMessage) {
        super(detailMessage);
    }

    public OcrRequestException() {
        super();
    }

}
