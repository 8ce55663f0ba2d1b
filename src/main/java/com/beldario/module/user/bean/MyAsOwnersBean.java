/*
 * The outer class has no fields. DataBean holds an application's state code plus its text fields:
 * remark, name, site, phone and two image references.
 */
package com.beldario.module.user.bean;

/**
 * 成为站主申请页：state -1 未申请，0/3 审核中，1 通过，2 驳回。
 */
public class MyAsOwnersBean {

    public static class DataBean {
        /**
         * An unset int reads 0, which the class comment lists as under review rather than -1 for
         * not applied.
         */
        private int state;
        /**
         * The text fields start as empty strings, so they are non-null on a new object. A setter
         * given null still stores null, so readers cannot rely on non-null after a set.
         */
        private String remark = "";
        private String name = "";
        private String site = "";
        private String phone = "";
        private String cerImg = "";
        private String yaImg = "";

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCerImg() {
            return cerImg;
        }

        public void setCerImg(String cerImg) {
            this.cerImg = cerImg;
        }

        public String getYaImg() {
            return yaImg;
        }

        public void setYaImg(String yaImg) {
            this.yaImg = yaImg;
        }
    }
}
