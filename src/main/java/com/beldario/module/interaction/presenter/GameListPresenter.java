/*
 * Loads the game list for LuckyLotteryActivity with one request that takes no token and no
 * parameters. A non-empty list goes to showGameList. An empty result or a failure other than
 * ApiException goes to showFailure, while an ApiException is shown directly as a toast without
 * passing through the view.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.GameListBean;
import com.beldario.module.interaction.view.GameListContract;

import java.util.List;

public class GameListPresenter extends BasePresenter<GameListContract.GameListView> {


    /**
     * 加载游戏数据
     */
    public void loadGameList() {
        addSubscribe(((InteractService) create(InteractService.class)).listGames(),
                new BaseObserver<List<GameListBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<GameListBean.DataBean> dataBeans) {
                // A null list and an empty list both count as no data.
                if (dataBeans == null || dataBeans.size() <= 0) {
                    getView().showFailure("暂无数据");
                    return;
                }
                if (isViewAttached()) {
                    getView().showGameList(dataBeans);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // ApiException messages are toasted here instead of going to showFailure, so the
                // view's failure handler only ever receives the no-data text.
                if(throwable instanceof ApiException){
                    ApiException ex=(ApiException)throwable;
                    ToastUtils.show(ex.getErrmsg());
                }else{
                    getView().showFailure("暂无数据");
                }

            }
        });
    }



}
