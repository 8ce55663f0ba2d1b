/*
 * Holds the whole version-check reply: a numeric return code, a message and a data object whose
 * list holds VersionBean entries. Each entry has a numeric code, a name, notes and a download
 * address. To read the first entry a caller must check the code, then check that data and its list
 * are non-null and non-empty before taking index 0.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 版本检查（version/versionAndroid）的整份回复，return_code 10000 时 data.version 的第一项为最新版本。
 */
public class VersionNameBean {
    /**
     * int, so it reads 0 when never set, which is not the success code the class comment names.
     */
    private int return_code;
    private String return_msg;
    private DataBean data;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * version 为版本列表。
     */
    public static class DataBean {
        /**
         * Null when never set, and may also be empty. get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<VersionBean> version;

        public List<VersionBean> getVersion() {
            return version;
        }

        public void setVersion(List<VersionBean> version) {
            this.version = version;
        }

        /**
         * 一个版本：num 版本号，name 版本名，desc 更新说明，url 安装包地址。
         */
        public static class VersionBean {
            /**
             * num is an int, so codes compare numerically: 12 > 9. Compared as text,
             * "12".compareTo("9") is negative, so "12" would sort before "9".
             */
            private int num;
            private String name;
            private String desc;
            private String url;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
