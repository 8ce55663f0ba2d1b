/*
 * View callbacks for two separate requests, each with its own result and error method: one
 * delivers CertificationBean data and the other CertificationRealBean data.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.CertificationBean;
import com.beldario.module.user.bean.CertificationRealBean;

/**
 * 实名认证Contract
 */

public interface CertificationContract {
    interface View2 extends BaseView{
        void showCertification(CertificationBean.DataBean bean);
        void showRealCertification(CertificationRealBean.DataBean bean);
        void showCertificationError(String msg);
        void showRealError(String msg);
    }
}
