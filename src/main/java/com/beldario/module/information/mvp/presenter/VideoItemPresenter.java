/*
 * Requests the video config list for a color value through getVideoConfigList. The VideoItemBaen
 * is logged and, while the view is attached, handed to showVideoItem. A failure hides the view's
 * loading indicator and then defers to BaseObserver.
 */
package com.beldario.module.information.mvp.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.information.mvp.api.InformationApi;
import com.beldario.module.information.mvp.bean.VideoItemBaen;
import com.beldario.module.information.mvp.view.VideoItemContract;

public class VideoItemPresenter extends BasePresenter<VideoItemContract.VideoItemView> {

    public void loadVideoItem(String color) {

        // This presenter never shows a loading indicator itself; the observer is built without
        // arguments.
        addSubscribe(create(InformationApi.class).getVideoConfigList(color), new BaseObserver<VideoItemBaen>() {
            @Override
            protected void onSuccess(VideoItemBaen videoItemBaen) {
                handleVideoItem(videoItemBaen);
            }

            protected void handleVideoItem(VideoItemBaen videoItemBaen) {
                Logger.logLYS(videoItemBaen.toString());
                if (isViewAttached()) {
                    getView().showVideoItem(videoItemBaen);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // This hides an indicator the caller may have shown. There is no isViewAttached
                // check here, so a view must be present when the error arrives.
                getView().hideLoading();
                super.onError(ex);
            }
        });

    }


}
