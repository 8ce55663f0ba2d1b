// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.model;

/** Answer of a special-purpose recognition; read through getJsonRes(). */
public class OcrResponseResult extends ResponseResult {
}
