/*
 * Holds an invite count and one page of invited users. Each user has a nickname, phone, avatar
 * reference and time, all as strings stored unchanged.
 */
package com.beldario.module.user.bean;

import java.util.List;

/**
 * 我邀请的好友：总数与一页用户。
 */
public class MyFriendsListBean {
    /**
     * A String, not a number, and kept apart from users, so it need not equal users.size().
     * Turning it into an int needs Integer.parseInt, which throws NumberFormatException on text
     * that is not a number.
     */
    private String count;
    private List<UsersBean> users;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class UsersBean {
        private String nickname;
        private String phone;
        private String headimg;
        private String time;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
