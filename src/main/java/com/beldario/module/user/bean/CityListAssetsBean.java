/*
 * The outer class has no fields. CitiesBean pairs a city id and a city name with a select flag.
 */
package com.beldario.module.user.bean;

/**
 * 资产城市列表。
 */
public class CityListAssetsBean {

    public static class CitiesBean {
        private String cityId;
        private String cityName;
        /**
         * A boolean that defaults to false, so a new city is unselected until setSelect(true) is
         * called. The flag is not tied to the id or name.
         */
        private boolean select;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
