package com.baidu.ocr.sdk.model;

/**
 * Adds nothing to BaseResult; carries only log id and result type.
 */
public class SimpleResult extends BaseResult {
}
