/*
 * Listener told on every countdown tick and once when the countdown ends.
 */
package com.beldario.conmonbase.widget.timer;

public interface OnCountDownTimerCallback {

    /**
     * 每次计时回调
     */
    void onTick(long millisUntilFinished);

    /**
     * 倒计时结束
     */
    void onTimerEnd();
}
