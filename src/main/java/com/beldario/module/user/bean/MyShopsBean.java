/*
 * The outer class has no fields. DataBean groups one SiteBean with two lists, one of
 * LbsSiteImagesBean entries and one of ServiceRangesBean entries. SiteBean holds a site's text
 * details: owner contact, open and end times, location and several URL strings. LbsSiteImagesBean
 * pairs an id with an image URL, and ServiceRangesBean pairs an rid and a name with an int state.
 * All values are stored and returned unchanged, and lists are kept by reference.
 */
package com.beldario.module.user.bean;

import java.util.List;

/**
 * 我的站点：find_site_info 的 data 为 DataBean。
 */
public class MyShopsBean {

    public static class DataBean {
        /**
         * Null until set, so code that reads site fields must check it first or get a
         * NullPointerException.
         */
        private SiteBean site;
        /**
         * Stored by reference, so adding or removing images through the list returned by the
         * getter changes what this bean holds.
         */
        private List<LbsSiteImagesBean> lbsSiteImages;
        /**
         * An unset list is null rather than empty, so callers must handle both null and an empty
         * list before iterating.
         */
        private List<ServiceRangesBean> serviceRanges;

        public SiteBean getSite() {
            return site;
        }

        public void setSite(SiteBean site) {
            this.site = site;
        }

        public List<LbsSiteImagesBean> getLbsSiteImages() {
            return lbsSiteImages;
        }

        public void setLbsSiteImages(List<LbsSiteImagesBean> lbsSiteImages) {
            this.lbsSiteImages = lbsSiteImages;
        }

        public List<ServiceRangesBean> getServiceRanges() {
            return serviceRanges;
        }

        public void setServiceRanges(List<ServiceRangesBean> serviceRanges) {
            this.serviceRanges = serviceRanges;
        }

        public static class SiteBean {
            private String sid;
            private String name;
            private String number;
            private String ownerName;
            private String phone;
            private String weChat;
            /**
             * openTime and endTime are free strings. Nothing checks their format or that the end
             * comes after the start, and comparing them as times needs parsing first.
             */
            private String openTime;
            private String endTime;
            private String cityCounty;
            private String cityCode;
            private String address;
            /**
             * Coordinates are Strings. Using them as numbers needs Double.parseDouble, which turns
             * "116.40" into 116.4 but throws NumberFormatException on text that is not a number.
             */
            private String longitude;
            private String latitude;
            /**
             * saleUrl, menUrl and yaUrl are plain strings with no check that they hold valid URLs.
             */
            private String saleUrl;
            private String menUrl;
            private String yaUrl;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWeChat() {
                return weChat;
            }

            public void setWeChat(String weChat) {
                this.weChat = weChat;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getCityCounty() {
                return cityCounty;
            }

            public void setCityCounty(String cityCounty) {
                this.cityCounty = cityCounty;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getSaleUrl() {
                return saleUrl;
            }

            public void setSaleUrl(String saleUrl) {
                this.saleUrl = saleUrl;
            }

            public String getMenUrl() {
                return menUrl;
            }

            public void setMenUrl(String menUrl) {
                this.menUrl = menUrl;
            }

            public String getYaUrl() {
                return yaUrl;
            }

            public void setYaUrl(String yaUrl) {
                this.yaUrl = yaUrl;
            }
        }

        public static class LbsSiteImagesBean {
            private String id;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        public static class ServiceRangesBean {
            private String rid;
            private String name;
            /**
             * An unset int reads 0. Nothing here links the state value to rid or name, so its
             * meaning lives with callers.
             */
            private int state;

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
