package com.se.zhcw.common.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes the values the college pages receive in their URL (the _zhcw_did_ segments, the OCR
 * count): Base64 of the UTF-8 text, so a page can read them back.
 */
public class CryptoUtils {

    /**
     * One "$"-separated segment: URL-safe Base64 without padding or line breaks, so it needs no
     * escaping and contains no "$".
     */
    public static String encodeSegment(String value) {
        return Base64.encodeToString(bytes(value), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * A whole parameter value: standard Base64, URL-encoded; "" when it cannot be encoded.
     */
    public static String encodeParam(String value) {
        try {
            return URLEncoder.encode(Base64.encodeToString(bytes(value), Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static byte[] bytes(String value) {
        try {
            return value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value.getBytes();
        }
    }
}
