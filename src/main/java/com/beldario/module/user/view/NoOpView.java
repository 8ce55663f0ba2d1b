/*
 * Extends BaseView without adding any methods.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;

public interface NoOpView extends BaseView{
    // no ops
}
