/*
 * Declares callbacks that hand a view a PolicyLawBean along with a lottery id, or an error
 * message.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.main.bean.PolicyLawBean;

public interface PolicyLawContract {
    interface PolicyLawView extends BaseView {

        void showPolicyLawError(String msg);

        void showPolicyLaw(String lotteryId, PolicyLawBean policyLawBean);
    }
}
