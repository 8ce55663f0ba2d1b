/*
 * Wraps the logged-in user's record in a single data field. DataBean carries identity, session
 * token, profile, status and authentication values, plus points text and WeChat profile fields.
 * Every field is plain storage with no checks or conversions, so any rule about valid values lives
 * with the callers.
 */
package com.beldario.module.main.bean;

/**
 * 登录后的用户信息（user/get-userinfo）。
 */
public class UserInfoBean {
    /**
     * Null until setData is called, so callers must check it before reading any user field, or the
     * first getter call throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 用户资料与认证状态；owner 为站主标记，authIdentity 为身份认证状态（1 已认证），integral 为积分文字。
     */
    public static class DataBean {
        private String appUserId;
        /**
         * Held as a plain String next to the profile fields. Nothing here clears it, so a stored
         * DataBean keeps it for as long as the object lives.
         */
        private String token;
        private String code;
        private String phone;
        private String photo;
        /**
         * The int fields sex, state, authIdentity and authWechat all read 0 when never set. A 0
         * therefore cannot be told apart from a value that was never set.
         */
        private int sex;
        private String nickname;
        private int state;
        private String time;
        private String lastUpdateTime;
        /**
         * owner is a String while the authentication flags are ints, so checks on it must use
         * equals rather than == and must allow for null.
         */
        private String owner;
        private int authIdentity;
        private int authWechat;
        private String authRealname;
        /**
         * integral is text, not a number. Any arithmetic needs parsing first, which throws
         * NumberFormatException on text that is not a number, for example "120 points".
         */
        private String integral;
        private String integralUrl;
        private String wechatHeadimg;
        private String wechatNickname;

        public String getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(String appUserId) {
            this.appUserId = appUserId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public int getAuthIdentity() {
            return authIdentity;
        }

        public void setAuthIdentity(int authIdentity) {
            this.authIdentity = authIdentity;
        }

        public int getAuthWechat() {
            return authWechat;
        }

        public void setAuthWechat(int authWechat) {
            this.authWechat = authWechat;
        }

        public String getAuthRealname() {
            return authRealname;
        }

        public void setAuthRealname(String authRealname) {
            this.authRealname = authRealname;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIntegralUrl() {
            return integralUrl;
        }

        public void setIntegralUrl(String integralUrl) {
            this.integralUrl = integralUrl;
        }

        public String getWechatHeadimg() {
            return wechatHeadimg;
        }

        public void setWechatHeadimg(String wechatHeadimg) {
            this.wechatHeadimg = wechatHeadimg;
        }

        public String getWechatNickname() {
            return wechatNickname;
        }

        public void setWechatNickname(String wechatNickname) {
            this.wechatNickname = wechatNickname;
        }
    }
}
