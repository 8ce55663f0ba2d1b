/*
 * Holds a database name string and an integer version as shared constants.
 */
package com.velvabex.addresslibrary.global;

public class Database {

    public static final String NAME = "data_sdfc";

    public static final int VERSION = 1;
}
