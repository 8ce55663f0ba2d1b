package com.se.zhcw.common.permission;

//权限状态
enum PermissionState {
    /**
     * Outcome reported for each permission to PermissionCallback.onPermissionState.
     */
    GRANTED, //授予
    DENIED, //已拒绝
    NOT_FOUND; //未找到
}
