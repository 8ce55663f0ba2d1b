/*
 * Loads the user's promote list one page at a time. Both methods call the same getPromote endpoint
 * with the token and page number. They differ only in which view callbacks receive the outcome:
 * showFriends and showLoadError, or showMoreFriends and showMoreError. The observers are raw, so
 * each reply arrives as Object and is cast to MyFriendsListBean before it is handled.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.MyFriendsListBean;
import com.beldario.module.user.view.FriendsListContract;

public class FriendsPresenter extends BasePresenter<FriendsListContract.View2> {

    public void loadFriends(String token, int pageNum)
    {
        // The raw observer hands onSuccess an Object; a reply that is not a MyFriendsListBean
        // would throw ClassCastException at the cast.
        addSubscribe(create(UserApi.class).getPromote(token, pageNum), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object data) {

                handleFriends((MyFriendsListBean)data);

            }
            protected void handleFriends(MyFriendsListBean data) {
                if (isViewAttached())
                {
                    // A null bean, a null user list and an empty list are treated alike and
                    // reported with the no-data text instead of as an empty list. For example, a
                    // page past the last one that returns zero users lands in the else branch.
                    if (data != null && data.getUsers() != null && data.getUsers().size() != 0) {
                        getView().showFriends(data.getUsers(),data.getCount());
                    }
                    else {
                        getView().showLoadError("暂无数据");
                    }
                }


            }
            @Override
            public void onError(Throwable e) {

                super.onError(e);

                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showLoadError(ae.getErrmsg());
                }
                else
                {
                    getView().showLoadError(e.getMessage());
                }
            }
        });
    }
    /**
     * Sends the same request as loadFriends, but results and errors go to the "more" callbacks, so
     * the view can tell a follow-up page from the first load.
     */
    public void loadFriendsRecords(String token, int pageNum)
    {
        addSubscribe(create(UserApi.class).getPromote(token, pageNum), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object data) {

                handleFriends((MyFriendsListBean)data);

            }
            protected void handleFriends(MyFriendsListBean data) {


                // Uses the same emptiness rule as loadFriends: a page with no users is reported
                // through showMoreError with the no-data text.
                if (data != null && data.getUsers() != null && data.getUsers().size() != 0) {
                    getView().showMoreFriends(data.getUsers(),data.getCount());
                }
                else {
                    getView().showMoreError("暂无数据");
                }



            }
            @Override
            public void onError(Throwable e) {

                super.onError(e);

                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showMoreError(ae.getErrmsg());
                }
                else
                {
                    getView().showMoreError(e.getMessage());
                }
            }
        });
    }

}
