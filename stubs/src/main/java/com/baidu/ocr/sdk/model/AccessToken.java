// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.model;

/** The token the service grants for an API key / secret key pair. */
public class AccessToken {

    private final String mAccessToken;
    private final long mExpiresTime;

    public AccessToken(String accessToken, long expiresInSeconds) {
        mAccessToken = accessToken;
        mExpiresTime = System.currentTimeMillis() + expiresInSeconds * 1000L;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    /** When the token runs out, in ms since the epoch. */
    public long getExpiresTime() {
        return mExpiresTime;
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() >= mExpiresTime;
    }
}
