/*
 * Holds the shop list's sort values and their menu labels.
 */
package com.beldario.conmonbase.constant;

/**
 * 通用常量。
 */
public class Constants {

    /**
     * 店铺列表的排序参数和排序菜单文字。
     */
    public static class SortOptions {
        public static final String ORDER_ASC = "asc";
        public static final String ORDER_DESC = "desc";
        /**
         * The ascending label reads near to far and the descending label reads far to near.
         */
        public static final String DISTANCE_ASC_TEXT = "从近到远";
        public static final String DISTANCE_DESC_TEXT = "从远到近";
    }
}
