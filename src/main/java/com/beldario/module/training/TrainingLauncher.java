/*
 * Starts the training SDK: it initializes the SDK with the application context, logs an analytics
 * event, then launches it with the user's phone, real name and station number read from shared
 * preferences. Non-zero result codes are posted to a static Handler that shows a toast for codes
 * 101, 102 and 103.
 */
package com.beldario.module.training;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.se.zhcw.common.manager.LogUtil;
import com.wh.zhcw.launcher.CollegeLauncher;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;


/**
 * 培训平台 SDK 启动入口
 */
public class TrainingLauncher {


    public static void start(Activity activity) {
        CollegeLauncher.init((Application) activity.getApplicationContext());
        UmengAgentUtil.onEvent(activity, "application_peixunpingtai");
        String phone = SharedPreferencesUtil.getPhone();
        String name = SharedPreferencesUtil.getAuthRealname();
        String owner = SharedPreferencesUtil.getOwner();
        Bundle params = new Bundle();
        params.putString("cell", phone);// 手机号
        params.putString("type", "0");
        params.putString("name", name);//姓名
        // owner is dereferenced, so getOwner must not return null; the value "0" is sent as an
        // empty stationNo and any other value is sent as is.
        if (owner.equals("0")) {
            params.putString("stationNo", "");//网点编号
        } else {
            params.putString("stationNo", owner);
        }
        LogUtil.setDebug(true);
        CollegeLauncher.launch(activity, params, (code, message) -> onInitResult(code, message));

    }

    // 按 SDK 返回的错误码提示
    static Handler handler = new Handler() {
        // new Handler() with no looper binds to the looper of the thread that first initializes
        // this class, so that thread must have one, and the toasts run there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 101:
                        ToastUtils.show("签名参数错误");
                        break;

                    case 102:
                        ToastUtils.show("数据解析失败");
                        break;

                    case 103:
                        ToastUtils.show("网络连接失败");

                        break;
                    default:
                        break;
                }
            }
        }
    };

    private static void onInitResult(int code, String message) {
        Log.e("webX5", "====ZcSdkInitListener===" + code);
        // Code 0 posts nothing; other codes outside 101 to 103 reach the handler but show no
        // toast.
        if (code != 0) {
            Message msg = new Message();
            msg.what = code;
            handler.sendMessage(msg);
        }

    }
}
