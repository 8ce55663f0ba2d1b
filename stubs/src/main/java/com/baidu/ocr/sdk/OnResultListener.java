// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/** Answer of an OCR call, delivered on the main thread. */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
