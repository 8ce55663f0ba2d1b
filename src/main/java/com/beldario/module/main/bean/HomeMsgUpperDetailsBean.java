/*
 * Three levels: the root holds one data object, which holds a list of detail records, and each
 * record has one image address and a list of text strings.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 消息详情（appMessage/getDetail）。
 */
public class HomeMsgUpperDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * detail 的第一项为详情内容。
     */
    public static class DataBean {
        /**
         * A list even when a caller reads only one element, so a caller must check for null and
         * for an empty list before get(0), which throws IndexOutOfBoundsException on an empty
         * list.
         */
        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * 详情：img 为顶部图，contents 为各段文字。
         */
        public static class DetailBean {
            private String img;
            /**
             * Each String is one entry; the list keeps the order it was given and may be null.
             */
            private List<String> contents;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public List<String> getContents() {
                return contents;
            }

            public void setContents(List<String> contents) {
                this.contents = contents;
            }
        }
    }
}
