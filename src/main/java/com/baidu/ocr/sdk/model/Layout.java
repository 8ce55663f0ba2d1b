package com.baidu.ocr.sdk.model;

/**
 * Where a recognised page or line sits in the image; Page and Page.Line each create one up front.
 */
public class Layout {
}
