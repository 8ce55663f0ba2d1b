/*
 * A callback for a chosen detail entry and one for a reload request.
 */
package com.beldario.module.user.adapter.listener;

import com.beldario.module.user.bean.UserAccoutDetailsBean;

public interface DetailsClickListener {
    void onDetailsSelected(UserAccoutDetailsBean.DetailsBean details);
    void onReload();
}
