/*
 * Friend list view callbacks. The first page and later pages arrive through separate methods, each
 * with a type string, and errors are split the same way.
 */
package com.beldario.module.user.view;

import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.module.user.bean.MyFriendsListBean;

import java.util.List;

/**
 * 我的好友Contract
 */

public interface FriendsListContract {
    interface View2 extends BaseView{
        void showFriends(List<MyFriendsListBean.UsersBean> result,String type);
        void showMoreFriends(List<MyFriendsListBean.UsersBean> result,String type);
        void showLoadError(String msg);
        void showMoreError(String msg);

    }
}
