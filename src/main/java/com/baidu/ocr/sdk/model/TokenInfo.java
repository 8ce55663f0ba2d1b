package com.baidu.ocr.sdk.model;

public class TokenInfo {

    /**
     * Milliseconds; the token counts as expired this long before expiryTime.
     */
    private final int expiryMargin = 10000;
    private String accessToken;
    private String refreshToken;
    private int expiresIn;
    private volatile long expiryTime = -1;
    private String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    /**
     * -1 means no expiry was set, so the token never counts as expired.
     */
    public synchronized boolean hasExpired() {
        long now = System.currentTimeMillis();

        return expiryTime != -1 && (now - (expiryTime - expiryMargin) > 0);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setExpiresIn(int expiredInSeconds) {
        this.expiresIn = expiredInSeconds;
        // Example: 3600 gives now plus 3,600,000 ms. The 1000L keeps the product a long.
        expiryTime = System.currentTimeMillis() + 1000L * expiresIn;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }
}
