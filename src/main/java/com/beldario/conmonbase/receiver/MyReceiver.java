/*
 * Reacts to push-notification broadcasts, telling them apart by their action strings. Every
 * broadcast first has its extras logged through printBundle. Registration and custom-message
 * broadcasts do nothing more, and a received notification only logs. An opened notification with
 * extras has its extra JSON read for type, name and url; when a saved token exists and type is
 * "1", a web view page opens on the url with the token added.
 */
package com.beldario.conmonbase.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.Utils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras may return null; printBundle and the opened-notification branch both check for
        // that.
        Bundle bundle = intent.getExtras();
        Logger.logLYS("jxx   [MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        // Putting the constant on the left keeps a null action from throwing; an action that
        // matches nothing falls through without effect.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // 注册广播不做处理
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 自定义消息不做处理
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                System.out.println("收到了通知");
            Logger.logLYS("收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()) && bundle != null) {

            try {
                //打开自定义的Activity
                JSONObject josnobj=new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                // optString returns an empty string for a missing key, so the equals checks below
                // cannot throw on absent fields.
                String listType = josnobj.optString("type");
                String listName = josnobj.optString("name");
                String listUrl = josnobj.optString("url");
                Logger.logjxxline(46, "listType    "+listType+"     listName    "+listName+"   listUrl  "+listUrl);
                String token= SharedPreferencesUtil.getToken();
                // Both branches need a non-empty saved token. With a token, type "1" opens the
                // page and type "0" does nothing; without a token, nothing opens.
                if (!TextUtils.isEmpty(token)&&listType.equals("1")) {//已经登录 原生h5
                    // The url is trimmed of surrounding whitespace before Utils.getAddTokenUrl
                    // combines it with the token.
                    StartActUtils.startActWebView(Utils.getAddTokenUrl(listUrl.trim().toString(),token),listName);
                }
                else if (!TextUtils.isEmpty(token)&&listType.equals("0")) {

                }
            } catch (JSONException e) {
                // A malformed extra is only printed as a stack trace, and no page opens.
                e.printStackTrace();
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, each starting with a newline; a null bundle yields an empty
        // string.
        StringBuilder sb = new StringBuilder();
        if (bundle == null) {
            return sb.toString();
        }
        for (String key : bundle.keySet()) {
            // These two keys are read with typed getters, int and boolean, instead of the generic
            // get.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra string is skipped entirely and produces no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level JSON key becomes its own line, tagged with the outer bundle
                    // key; a parse failure drops the extra silently.
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // 解析失败时跳过该项
                }

            } else {
                // Any other key is printed through the generic get, in the value's string form.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


}
