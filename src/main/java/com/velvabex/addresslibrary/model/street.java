/*
 * Plain DBFlow model holding an integer code, a name, and areaCode, provinceCode and cityCode.
 */
package com.velvabex.addresslibrary.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class street extends BaseModel {

    public int code;

    public String name;

    public int areaCode;

    public int provinceCode;

    public int cityCode;
}
