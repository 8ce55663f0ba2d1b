/*
 * Fetches the message list for a status and a read flag, then splits the reply: the counts go to
 * the view first, then either the items or an empty state. markMsgRead sends a separate read-mark
 * request and has no success handling of its own. Both requests send the token saved in shared
 * preferences.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.base.BaseObserverDefault;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.bean.HomeMsgUpperRightBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.MsgUpperRightContract;

import java.util.List;

public class HomeMsgPresenter extends BasePresenter<MsgUpperRightContract.MsgUpperRightView> {
    public void loadHomeMsgRight(String status, final String isRead) {
        addSubscribe(create(HomeApi.class).findMessageList(SharedPreferencesUtil.getToken(), status, isRead), new BaseObserver<HomeMsgUpperRightBean.DataBean>(getView()) {

            @Override
            protected void onSuccess(HomeMsgUpperRightBean.DataBean data) {
                handleMsgUpperRight(data);
            }

            protected void handleMsgUpperRight(HomeMsgUpperRightBean.DataBean data) {
                if (isViewAttached()) {
                    // Counts are pushed before the item check, so the view receives them even when
                    // the list is empty.
                    List<Integer> nums = data.getNums();//消息的Nums
                    getView().showMsgUpperIds(nums);

                    List<HomeMsgUpperRightBean.DataBean.ItemsBean> items = data.getItems();
                    // The list must not be null here, or size() throws. An empty list shows the
                    // empty placeholder only when isRead is "1". For example, isRead "0" with no
                    // items means only showMsgUpperIds runs, and the view gets neither items nor
                    // an empty state.
                    if (items.size() > 0) {
                        getView().showMsgUpperItems(items);
                    } else {
                        if ("1".equals(isRead)) {
                            getView().showMsgUpperEmpty();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Server errors show the server's message. Any other failure, such as a network
                // error, shows the no-data state instead of an error text.
                if (e instanceof ApiException) {
                    String errmsg = ((ApiException) e).getErrmsg();
                    getView().showMsgUpperError(errmsg);//显示失败
                } else {
                    getView().showMsgUpperEmpty();//显示暂无数据
                }
            }
        });
    }

    public void markMsgRead(String msgId) {
        addSubscribe(create(HomeApi.class).markMessageRead(
                SharedPreferencesUtil.getToken(), msgId), new BaseObserverDefault<Object>(getView()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onSuccess(Object msgReadRespone) {
            }
        });

    }
}
