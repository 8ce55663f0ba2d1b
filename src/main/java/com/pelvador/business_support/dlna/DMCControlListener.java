package com.pelvador.business_support.dlna;

/**
 * 投屏控制结果回调
 * 错误码：50001 播放失败，50002 暂停失败，50003 停止失败，50004 获取进度失败，50005 seek失败，50006 无投屏权限
 */
public interface DMCControlListener {

    void onStart();

    void onPause();

    void onStop();

    /**
     * 当前进度
     *
     * @param position 已播放秒数
     * @param duration 总时长秒数
     */
    void currentPosition(long position, long duration);

    void onError(int errorCode, String errorMsg);
}
