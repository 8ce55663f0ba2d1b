/*
 * Carries the user profile returned after a profile edit. The outer class holds no fields. The
 * nested DataBean holds the user id, token, phone, photo, sex and nickname, each a plain string
 * behind a getter and setter with no checks, so any value that is not set stays null.
 */
package com.beldario.module.user.bean;

/**
 * 修改个人信息后返回的用户资料。
 */
public class PersonalBean {

    /**
     * Static nested, so a DataBean can be created without an outer PersonalBean instance.
     */
    public static class DataBean {
        private String appUserId;
        private String token;
        private String phone;
        private String photo;
        private String sex;
        private String nickname;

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
