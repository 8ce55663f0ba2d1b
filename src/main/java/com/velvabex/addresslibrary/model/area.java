/*
 * Plain DBFlow model holding an integer code, a name, cityCode and provinceCode.
 */
package com.velvabex.addresslibrary.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class area extends BaseModel {

    public int code;

    public String name;

    public int cityCode;

    public int provinceCode;

}
