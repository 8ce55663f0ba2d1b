/*
 * No members beyond those inherited from BaseView.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;

public interface SimpleView extends BaseView {
    // no ops
}
