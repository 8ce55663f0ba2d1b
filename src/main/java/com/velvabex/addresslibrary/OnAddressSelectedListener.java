/*
 * Callback contract with one method that hands over a province, city, area and street model at
 * once.
 */
package com.velvabex.addresslibrary;

import com.velvabex.addresslibrary.model.area;
import com.velvabex.addresslibrary.model.city;
import com.velvabex.addresslibrary.model.province;
import com.velvabex.addresslibrary.model.street;

public interface OnAddressSelectedListener {

    void onAddressSelected(province province, city city, area area, street street);
}
