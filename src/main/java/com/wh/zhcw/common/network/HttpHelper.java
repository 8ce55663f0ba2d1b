/*
 * Plain HTTP helpers: one probes a URL and returns its status code, and the other sends a
 * phone-number check and reports the parsed result through an InitCallback. sendRequest builds the
 * parameters and hands them to postRequest, which puts them in the query string, reads the body as
 * UTF-8 JSON and passes resCode and data to the callback. Network and parse failures become codes
 * instead of exceptions: 103 when no result was read, and 102 when the body is not the expected
 * JSON.
 */
package com.wh.zhcw.common.network;

import android.os.Build;

import com.wh.zhcw.common.base.AppConfig;
import com.se.zhcw.common.manager.LogUtil;
import com.wh.zhcw.common.util.HashUtil;
import com.wh.zhcw.launcher.InitCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper
{
    /**
     * Returns the status of a GET for urlStr, or 103 when the request cannot be made. Below API 26
     * it uses the Apache client, otherwise HttpURLConnection; both have 5-second connect and read
     * timeouts.
     */
    public static int getUrlStatus(String urlStr)
    {
        // Fallback code. Any IOException, including a malformed URL, returns it from the inner
        // catch.
        int state = 103;
        try
        {
            HttpURLConnection hCon;
            int responseCode;
            try
            {
                URL url = new URL(urlStr);
                if (Build.VERSION.SDK_INT < 26)
                {
                    HttpClient client = new DefaultHttpClient();
                    client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
                    client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
                    try
                    {
                        HttpResponse response = client.execute(new HttpGet(urlStr));
                        return response.getStatusLine().getStatusCode();
                    } finally
                    {
                        // Shuts down the client's connections whether execute returned normally or
                        // threw.
                        client.getConnectionManager().shutdown();
                    }
                }

                hCon = (HttpURLConnection) url.openConnection();
                hCon.setRequestMethod("GET");
                hCon.setConnectTimeout(5000); //连接超时 单位毫秒
                hCon.setReadTimeout(5000); //读取超时 单位毫秒

                hCon.setDoInput(true);// 接收数据
                hCon.setUseCaches(false);// 缓存

                responseCode = hCon.getResponseCode();
            } catch (IOException e)
            {
                e.printStackTrace();
                return state;
            }

            // once the status is known it is returned, even if disconnecting fails
            state = responseCode;
            hCon.disconnect();
            return responseCode;
        } catch (Throwable ex)
        {
            // Other errors, such as a runtime exception from either client, still produce a code
            // instead of propagating.
            return state;
        }
    }

    /**
     * Sends the number as cell, with its MD5 as sign, to the check-user path under baseUrl; the
     * callback receives the server's resCode and data.
     */
    public static void sendRequest(String baseUrl, String tel, InitCallback callback)
    {
        StringBuilder resultString = new StringBuilder();
        // One-element arrays let postRequest write results back. resCode stays 103 and data stays
        // null until a body is parsed.
        int resCode[] = new int[]{103};
        String data[] = new String[1];

        Map<String, Object> params = new HashMap<>();
        params.put("cell", tel);
        params.put("sign", HashUtil.md5(tel));

        postRequest(baseUrl + AppConfig.checkUserPath, callback, resultString, resCode, data, params);
    }

    private static void postRequest(String urlStr, InitCallback callback, StringBuilder resultString, int resCode[], String data[], Map<String, Object> requestParams)
    {
        HttpURLConnection connection = null;
        InputStream inStream = null;
        boolean notified = false;
        try
        {
            StringBuilder paramString = new StringBuilder();
            // Builds "key=value&" pairs with URL-encoded values, then drops the final "&". Pair
            // order follows HashMap iteration, so it is not fixed.
            Iterator iter = requestParams.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                paramString.append(key).append("=").append(URLEncoder.encode(entry.getValue().toString(), "UTF-8")).append("&");
            }

            if (paramString.length() > 0)
            {
                paramString.deleteCharAt(paramString.lastIndexOf("&"));
            }

            LogUtil.error("webX5", urlStr + (paramString.length() > 0 ? "?" + paramString.toString() : ""));
            // The parameters go in the query string of the POST; no request body is written.
            URL url = new URL(urlStr + (paramString.length() > 0 ? "?" + paramString.toString() : ""));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-type", "application/json;charset=UTF-8");//设置客户端与服务连接类型

            connection.setDoInput(true); //接收数据
            connection.setUseCaches(false); // 缓存

            int code = connection.getResponseCode();
            // A non-200 status is reported with empty data and the body is not read. Setting
            // notified keeps the finally block from reporting it a second time.
            if (code != 200)
            {
                callback.zcInitListener(connection.getResponseCode(), "");
                notified = true;
                return;
            }

            inStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads the whole body in 1 KB chunks until read returns -1.
            while (true)
            {
                int n;
                if ((n = inStream.read(buffer)) != -1)
                {
                    bytes.write(buffer, 0, n);
                } else
                {
                    break;
                }
            }
            resultString.append(new String(bytes.toByteArray(), "UTF-8"));

            String resStr = resultString.toString();
            LogUtil.error("webX5", resStr);

            JSONObject jsonObject = new JSONObject(resStr);
            // getInt and getString throw JSONException when a key is missing or has the wrong
            // type, and the catch below turns that into 102.
            resCode[0] = jsonObject.getInt("resCode");
            data[0] = jsonObject.getString("data");
        } catch (JSONException e)
        {
            e.printStackTrace();
            // If resCode was read but data was not, the parsed code is overwritten with 102, and
            // data[0] may still be null.
            resCode[0] = 102;
            callback.zcInitListener(resCode[0], data[0]);
            notified = true;
        } catch (MalformedURLException e)
        {
            // URL and network errors are only logged; the finally block then reports, giving 103
            // and null data because nothing was parsed.
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            if (inStream != null)
            {
                try
                {
                    inStream.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (connection != null)
            {
                connection.disconnect();
            }
            // The success path and the I/O error paths reach the callback only here, after the
            // stream and connection are closed.
            if (!notified)
            {
                callback.zcInitListener(resCode[0], data[0]);
            }
        }
    }

}
