/*
 * Callback reporting a chosen type, position and title back to the caller.
 */
package com.beldario.module.information.callback;

public interface InfoResultListener {
    void onResult(int type, int position, String title);
}
