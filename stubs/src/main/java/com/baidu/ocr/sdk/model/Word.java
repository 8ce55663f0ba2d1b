// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.model;

/** A recognised line as the general (located) recognitions answer it. */
public class Word extends WordSimple {
}
