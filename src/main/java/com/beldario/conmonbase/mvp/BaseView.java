/*
 * View contract to show and hide loading and to expose its Activity.
 */
package com.beldario.conmonbase.mvp;

import android.app.Activity;

public interface BaseView {
    public void showLoading();

    public void hideLoading();
    public Activity act();

}
