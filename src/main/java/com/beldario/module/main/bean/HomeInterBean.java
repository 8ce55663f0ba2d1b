/*
 * Nests four levels deep: the root holds one data object, that holds a list of entries, and each
 * entry holds a head name, head image address and head native id plus a list of detail items.
 * Reading a detail means going through getData, getList and getDetails in turn, and any of these
 * can return null when that level was never set.
 */
package com.beldario.module.main.bean;

import java.util.List;

/**
 * 互动区配置（interactive_config/list）。
 */
public class HomeInterBean {
    /**
     * Null until setData runs; every path into the nested lists starts here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * list 为互动入口。
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一个互动入口：head 为入口图和名称，details 为其下各项。
         */
        public static class ListBean {
            private String headName;
            private String headImgUrl;
            /**
             * Kept as a String rather than a number, so a missing value reads as null instead of
             * 0.
             */
            private String headNativeId;
            /**
             * Stays null until set; the getter returns the stored list, not a copy.
             */
            private List<DetailsBean> details;

            public String getHeadName() {
                return headName;
            }

            public void setHeadName(String headName) {
                this.headName = headName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public String getHeadNativeId() {
                return headNativeId;
            }

            public void setHeadNativeId(String headNativeId) {
                this.headNativeId = headNativeId;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public void setDetails(List<DetailsBean> details) {
                this.details = details;
            }

            /**
             * 一项：nativeId 打开原生页，webType 1 时打开 voteUrl 网页。
             */
            public static class DetailsBean {
                /**
                 * Every DetailsBean field is a String except webType, so webType is the only field
                 * with a non-null default.
                 */
                private String typeId;
                private String nativeId;
                /**
                 * An int, so a detail whose webType was never set reads as 0.
                 */
                private int webType;
                private String name;
                private String imgUrl;
                /**
                 * Stored independently of webType; the bean does not check that one is set when
                 * the other is.
                 */
                private String voteUrl;

                public String getTypeId() {
                    return typeId;
                }

                public void setTypeId(String typeId) {
                    this.typeId = typeId;
                }

                public String getNativeId() {
                    return nativeId;
                }

                public void setNativeId(String nativeId) {
                    this.nativeId = nativeId;
                }

                public int getWebType() {
                    return webType;
                }

                public void setWebType(int webType) {
                    this.webType = webType;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getVoteUrl() {
                    return voteUrl;
                }

                public void setVoteUrl(String voteUrl) {
                    this.voteUrl = voteUrl;
                }
            }
        }
    }
}
