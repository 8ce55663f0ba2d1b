/*
 * Plain DBFlow model with just an integer code and a name.
 */
package com.velvabex.addresslibrary.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class province extends BaseModel {

    public int code;

    public String name;
}
