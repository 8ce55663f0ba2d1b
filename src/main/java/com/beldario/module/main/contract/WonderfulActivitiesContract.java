/*
 * Declares callbacks through which a view receives an ArrayList of WonderfulActivitiesBean entries
 * with a string, or an error message.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.WonderfulActivitiesBean;

import java.util.ArrayList;

public interface WonderfulActivitiesContract {
    interface WonderfulActivitiesView  extends BaseView {
        void showWonderfulActivities(String s, ArrayList<WonderfulActivitiesBean> data);

        void showWonderfulError(String msg);
    }
}
