package com.baidu.ocr.sdk.model;

/**
 * One text block of a recognised page; Page only holds a list of them.
 */
public class Block {
}
