/*
 * A single success callback carrying one string value.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;

public interface IdentityContract {
    interface IdentityView extends BaseView {
        void onSuccess(String value);
    }
}
