/*
 * The outer class has no fields. Its DataBean has the same seven fields, types and accessors as
 * CertificationBean.DataBean, but the two are unrelated types. One cannot be assigned or cast to
 * the other, so values must be copied field by field.
 */
package com.beldario.module.user.bean;

/**
 * 实名认证信息（get-realname-token 的 data），字段同 CertificationBean。
 */
public class CertificationRealBean {

    public static class DataBean {
        /**
         * As in CertificationBean, an unset state reads 0 rather than -1, so an empty object looks
         * like a pending review rather than not submitted.
         */
        private int state;
        private String realName;
        private String idNumber;
        private String invalidDate;
        private String idPosPic;
        private String idOthPic;
        private String remark;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            this.invalidDate = invalidDate;
        }

        public String getIdPosPic() {
            return idPosPic;
        }

        public void setIdPosPic(String idPosPic) {
            this.idPosPic = idPosPic;
        }

        public String getIdOthPic() {
            return idOthPic;
        }

        public void setIdOthPic(String idOthPic) {
            this.idOthPic = idOthPic;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
