/*
 * Marker view type that adds no callbacks beyond those BaseView declares.
 */
package com.beldario.module.main.contract;

import com.beldario.conmonbase.mvp.BaseView;

public interface EmptyMainView extends BaseView {
}
