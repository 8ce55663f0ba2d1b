package com.se.zhcw.common.net;

import com.se.zhcw.common.http.HttpHelper;
import com.se.zhcw.init.InitListener;

/**
 * 业务接口入口：报文发往 AppConfig.serverUrl。
 * Blocking: the caller runs it on a worker thread (SdkInit.startWithJson does), and the listener is
 * called on that thread.
 */
public class ApiClient {

    private ApiClient() {
    }

    /**
     * 以调用方给出的body（json字符串）发送业务报文
     *
     * @param busiCode 业务代码，如 13010120 中奖查询
     * @param bodyJson body的json字符串，busiCode会写入其中
     * @param listener 回调：head的resCode与body文本，或网络/解析失败的103/102
     */
    public static void postRawBody(String busiCode, String bodyJson, InitListener listener) {
        HttpHelper.postRawBody(busiCode, bodyJson, listener);
    }
}
