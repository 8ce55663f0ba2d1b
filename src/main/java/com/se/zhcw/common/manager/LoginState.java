package com.se.zhcw.common.manager;

import android.text.TextUtils;

public class LoginState {
    private String userId;
    private boolean loggedIn = false;//false表示退出登录状态;true表示登录状态
    private boolean accountChanged = false;//true表示用户登录的账号发生了变化

    private static LoginState sInstance;

    private LoginState() {
    }

    public static LoginState getInstance() {
        if(sInstance == null) {
            sInstance = new LoginState();
        }
        return sInstance;
    }

    /**
     * 返回当前是否为登录状态
     * @return
     *         {@code true}
     *            当前为登录状态
     *         {@code false}
     *            当前为退出登录状态
     */
    public boolean isLogin() {
        return loggedIn;
    }

    /**
     * 检查用户账号是否发生了变化
     * @param newUserId 新的用户账号
     * @return
     *         {@code true}
     *            如果发生了变化
     *         {@code false}
     *            如果用户账号未变
     */
    public boolean checkAccountChanged(String newUserId) {
        // Recomputed only for a non-empty id while logged in; otherwise the last stored result is
        // returned, which starts as false. This needs userId to be set whenever loggedIn is true.
        if(!TextUtils.isEmpty(newUserId) && isLogin()) {
            accountChanged = !userId.equals(newUserId);
        }
        return accountChanged;
    }

    /**
     * 获取当前用户账号
     * @return userId
     */
    public String getUserId() {
        return userId;
    }
}
