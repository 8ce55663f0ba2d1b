/*
 * Declares a view with a single callback that shows a VideoItemBaen.
 */
package com.beldario.module.information.mvp.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.information.mvp.bean.VideoItemBaen;

public interface VideoItemContract {
    interface VideoItemView extends BaseView {
        void showVideoItem(VideoItemBaen bean);
    }
}
