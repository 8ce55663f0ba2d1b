/*
 * Loads policy-law data for one policy id and shows it together with the string from the
 * two-argument success callback. Failures pass the error message to the view.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.bean.PolicyLawBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.PolicyLawContract;

public class PolicyLawPresenter extends BasePresenter<PolicyLawContract.PolicyLawView> {
    public void loadPolicyLaw(String policyId) {
        addSubscribe(create(HomeApi.class).initPolicyLaw(policyId), new BaseObserver<PolicyLawBean>(getView()) {

            // Left empty; the result reaches the view only through the two-argument overload.
            @Override
            protected void onSuccess(PolicyLawBean policyLawBean) {
            }

            @Override
            protected void onSuccess(String fid, PolicyLawBean serviceBean) {
                onPolicyLawLoaded(fid, serviceBean);
            }

            protected void onPolicyLawLoaded(String fid, PolicyLawBean data) {
                if (isViewAttached()) {
                    getView().showPolicyLaw(fid, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showPolicyLawError(e.getMessage());//显示失败
            }
        });

    }
}
