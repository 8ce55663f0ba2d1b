/*
 * Outcome reported to PermissionCallback.notifyResult for one permission name.
 */
package com.wh.zhcw.common.permission;

enum PermissionState
{

    GRANTED,
    DENIED,
    NOT_FOUND
}
