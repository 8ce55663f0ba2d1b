/*
 * A view that shows the game list in the element type listGames returns, or a failure message.
 */
package com.beldario.module.interaction.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.interaction.bean.GameListBean;

import java.util.List;

public interface GameListContract {
    interface GameListView extends BaseView {
        void showFailure(String msg);
        void showGameList(List<GameListBean.DataBean> games);
    }
}
