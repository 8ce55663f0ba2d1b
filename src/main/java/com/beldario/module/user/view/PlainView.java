/*
 * Declares nothing beyond what BaseView declares.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;

public interface PlainView extends BaseView{
}
