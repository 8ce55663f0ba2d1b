/*
 * A view that receives Emp lists or an error message and also exposes an Activity through
 * getActivity.
 */
package com.beldario.module.interaction.view;

import android.app.Activity;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.Emp;

import java.util.List;

public interface EmpContract {
    interface EmpView extends BaseView{
        void showError(String msg);
        Activity getActivity();
        void showEmpList(List<Emp> emps);
    }
}
