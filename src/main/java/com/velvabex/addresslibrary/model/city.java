/*
 * Plain DBFlow model with an integer code, a name and a provinceCode.
 */
package com.velvabex.addresslibrary.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class city extends BaseModel {

    public int code;

    public String name;

    public int provinceCode;

}
