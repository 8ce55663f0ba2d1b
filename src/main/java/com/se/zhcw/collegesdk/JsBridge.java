/*
 * Connects a web page to the native screen: one object is exposed to page scripts under two names,
 * receives JSON commands, and turns each into an activity launch, an OCR screen, a stored setting,
 * or a numbered message to the handler given by the owning screen. It also prepares URLs before
 * loading, appending identity parameters chosen by paramType, which filterParams strips again, and
 * clears web caches when a URL carries a newer clearing stamp. initParams or loadUrl should run
 * before page commands arrive, since host checks and forwarded parameters read the url, cell and
 * paramType they record. onDestroy tears the web view down.
 */
package com.se.zhcw.collegesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import com.se.zhcw.common.base.AppConfig;
import com.se.zhcw.common.base.BaseActivity;
import com.se.zhcw.common.util.CacheFileUtil;
import com.se.zhcw.common.util.CryptoUtils;
import com.se.zhcw.common.util.NetworkUtils2;
import com.se.zhcw.common.util.SafeHandler;
import com.se.zhcw.common.util.SharedPrefUtil;
import com.se.zhcw.common.util.StringUtils;
import com.se.zhcw.common.http.HttpHelper;
import com.se.zhcw.common.manager.LogUtil;
import com.se.zhcw.common.web.X5WebView;
import com.se.zhcw.init.SdkInit;
import com.se.zhcw.secretary.distinguish.OcrActivity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class JsBridge {

    private X5WebView x5WebView;
    private String cell;
    /**
     * -1 adds no extra parameters; 0 adds username and sign, 1 adds the encoded identity plus
     * client markers.
     */
    private int paramType = -1;
    /**
     * Set by loadUrl; null when the last non-empty URL failed to parse.
     */
    private URL url;
    private Context mActivity;
    private SafeHandler mHandler;
    /**
     * Milliseconds of the last command accepted by handleWebCommand, the base of its 800 ms
     * debounce.
     */
    long lastCommandTime = 0;

    public JsBridge(Context context, X5WebView webView, SafeHandler handler)
    {
        this.mHandler = handler;
        bindWebView(context, webView);
    }

    private void bindWebView(Context context, X5WebView webView) {
        this.mActivity = context;
        this.x5WebView = webView;
        // Both names reach the same methods, so a page may call either.
        x5WebView.addJavascriptInterface(this,"zhcwclient");
        x5WebView.addJavascriptInterface(this, "local_obj");
    }

    @JavascriptInterface
    public void showSource(String html) {
    }

    public String getUrl() {
        // Returns an empty string, not null, before any URL has parsed.
        return url != null ? url.toString() : "";
    }

    public void initParams(Bundle bundle)
    {
        // A null bundle leaves url, cell and paramType untouched and loads nothing.
        if (bundle != null) {
            String url = bundle.getString("url");
            paramType = bundle.getInt("paramType", -1);
            cell = bundle.getString("cell");

            loadUrl(url);
        }

    }

    /**
     * Only prepares and records the URL and returns its string form; it does not load the web view
     * itself, and returns null for an empty or unparsable URL.
     */
    public String loadUrl(String url) {
        if(TextUtils.isEmpty(url))
            return null;

        if (url.contains("clearCacheWebTime")) {
            // The stamp is at most the 12 characters after the key, so a URL ending in
            // "clearCacheWebTime=5" gives "5".
            int start=url.indexOf("clearCacheWebTime=")+"clearCacheWebTime=".length();
            String time  = url.substring(start,Math.min(start+12, url.length()));
            String localtime = (String)SharedPrefUtil.get("clearCacheWebTime","-1");
            // The new stamp is stored before the comparison, so even a non-numeric one replaces
            // the stored value.
            SharedPrefUtil.put("clearCacheWebTime", time);
            try{
                long clear_time = Long.parseLong(time);
                long local_time = Long.parseLong(localtime);
                // 0 forces a clear; otherwise only a newer stamp clears, e.g. stored 3 and
                // received 5 clears while 3 again does not, and the default "-1" lets the first
                // stamp of 0 or more clear.
                if (clear_time == 0 || clear_time > local_time) {
                    clearWebCache();
                }
            }catch(NumberFormatException e){
                // non-numeric timestamps are ignored
            }
        }

        // Identity parameters are appended before parsing, so this.url and the returned string
        // include them.
        if(paramType!=-1){
            url = buildUrl(url);
        }
        this.url = null;
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }catch (Exception e){

        }
        return  this.url != null ? this.url.toString() : null;
    }

    private boolean isSameHost(String target) {
        try {
            // False when nothing is recorded yet or the target cannot be parsed; hosts are
            // compared ignoring case.
            return url != null && url.getHost().equalsIgnoreCase(new URL(target).getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    private String buildUrl(String url) {
        if(paramType == 0){
            String username = "username="+cell;
            String sign = "sign="+ StringUtils.md5(cell);
            if(!url.contains("username=")){
                if(url.contains("?")){
                    url = url + "&" + username;
                }else{
                    url = url + "?" + username;
                }
            }
            if(!url.contains("sign=")){
                if(url.contains("?")){
                    url = url + "&" + sign;
                }else{
                    url = url + "?" + sign;
                }
            }

        }
        else  if(1==paramType){
            String uid="";
            if(SdkInit.session.isLogin()){
                uid = SdkInit.session.getUserId();
            }
            // An earlier identity value is cut off together with everything after it in the URL,
            // so the one appended below is the only copy.
            if(url.contains("&_zhcw_did_=")){
                int index = url.indexOf("&_zhcw_did_=");
                url = url.substring(0,index);
            }
            if(url.contains("?_zhcw_did_=")){
                int index = url.indexOf("?_zhcw_did_=");
                url = url.substring(0,index);
            }
            // Token, user id (empty when not logged in) and a fixed tag are encoded one by one and
            // rejoined with "$".
            String did = encodeSegments(AppConfig.userToken +"$"+uid +"$JPushTools");

            if(url.contains("?")){
                url = url + "&_zhcw_did_="+did;
            }else{
                url = url + "?_zhcw_did_="+did;
            }
            if(!url.contains("from=client")){
                if(url.contains("?")){
                    url = url + "&from=client";
                }else{
                    url = url + "?from=client";
                }
            }
            if(!url.contains("src=")){
                if(url.contains("?")){
                    url = url + "&src="+ URLEncoder.encode(AppConfig.productIds);
                }else{
                    url = url + "?src="+URLEncoder.encode(AppConfig.productIds);
                }
            }


        }
        return url;
    }

    public static String encodeParam(String param){
        if(!TextUtils.isEmpty(param)) {
            return CryptoUtils.encodeParam(param);
        }
        return "";
    }

    /**
     * Splits on "$", encodes each piece and rejoins with "$"; empty pieces stay empty, so "t$$x"
     * gives encode(t)+"$$"+encode(x), while Java's split drops trailing empties, so "t$" gives
     * only encode(t).
     */
    public static String encodeSegments(String param){
        String encodeStr = "";
        if(!TextUtils.isEmpty(param)) {
            if(param.contains("$")) {
                String[] subArr = param.split("\\$");
                for(int i = 0 ; i < subArr.length ;i ++)
                {
                    String tempStr = subArr[i];
                    encodeStr += encodeSegment(tempStr);
                    if (i >= 0 && i != subArr.length - 1) {
                        encodeStr += "$";
                    }
                }
            }else{
                encodeStr = encodeSegment(param);
            }
        }

        return encodeStr;
    }

    public static String encodeSegment(String param){
        if(!TextUtils.isEmpty(param)) {
            return "" + CryptoUtils.encodeSegment(param);
        }
        return "";
    }

    /**
     * Drops the parameters buildUrl adds for the given type and trims a dangling "?" or "&"; type
     * -1 or a URL without a query comes back unchanged.
     */
    public static String filterParams(String url, int paramType) {
        if(paramType!=-1) {
            if (url.contains("?")) {
                String[] temp = StringUtils.split(url, "?");
                if (temp.length == 1) {
                    return url;
                }
                String param = temp[1];
                String domain = temp[0];
                temp = StringUtils.split(param, "&");
                String _url = domain + "?";
                for (int i = 0; i < temp.length; i++) {
                    _url = appendFilteredParam(_url, temp[i], paramType);
                }
                // Type 0 example: "h?a=1&sign=x" collects "h?a=1&" and ends as "h?a=1"; if every
                // parameter is dropped only "h" remains.
                if(_url.endsWith("&")||_url.endsWith("?")){
                    url = _url.substring(0,_url.length()-1);
                }else{
                    url = _url;
                }

            }
        }
        return url;
    }

    private static String appendFilteredParam(String url, String param, int paramType) {
        if(paramType ==0){
            // Type 0 also drops cwId and cwType, which buildUrl never adds.
            if(!param.startsWith("sign=")&&!param.startsWith("username=")&&!param.startsWith("cwId=")&&!param.startsWith("cwType=")){
                url += param +"&";
            }
        }else if(1==paramType){
            if(!param.startsWith("_zhcw_did_")){
                url += param +"&";
            }
        }
        return url;
    }

    /**
     * Reports a status code to the handler as message 100: 200 for file URLs, -1 when offline,
     * otherwise the result of pinging the configured web address on a new thread.
     */
    public void pingUrl(String url) {
        final int[] pingCode = {-1};
        final long[] tempStart = new long[1];
        if(url.startsWith("file:")) {
            pingCode[0] = 200;
        }
        if (!NetworkUtils2.isConnected()) {
            pingCode[0] = -1;
        }
        filterParams(url, paramType);
        // Fixed here, before the thread starts, so the thread and the code above act on the same
        // decision.
        final boolean skipPing = url.startsWith("file:") || !NetworkUtils2.isConnected();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    tempStart[0] = System.currentTimeMillis();
                    if (!skipPing) {
                        pingCode[0] = HttpHelper.pingUrl(AppConfig.webUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    {
                        // Sent from finally, so exactly one message 100 goes out even when the
                        // ping throws, carrying the value set before the ping.
                        Message message = Message.obtain();
                        message.what = 100;
                        message.obj = pingCode[0];
                        mHandler.sendMessage(message);
                        LogUtil.info("webX5", "ping time: " + (System.currentTimeMillis() - tempStart[0]) + " code " + pingCode[0] + "\n" + AppConfig.webUrl);
                    }
                }
            }
        }).start();

    }

    @JavascriptInterface
    public void zhcwclientCallBack(String params) {
        String type;
        String content;

        try {
            JSONObject jsonObject = new JSONObject(params);
            type = jsonObject.getString("type");
            content = jsonObject.getString("content");

            if (type.equals("web")) {
                Bundle bundle = new Bundle();

                bundle.putString("url", content);
                // A link to another host inherits neither the cell value nor the parameter mode,
                // so the new page gets no identity parameters.
                boolean sameHost = isSameHost(content);
                bundle.putString("cell",sameHost ? cell : null);
                bundle.putInt("paramType",sameHost ? paramType : -1);
                startWebActivity(content,bundle);

            } else if(type.equals("webwindow")){
                Bundle bundle = new Bundle();
                bundle.putString("url", content);
                bundle.putInt("paramType",paramType);
                bundle.putString("cell",cell);
                startWebActivity(content,bundle);
            } else if(type.equals("webwindowRotate")){
                Bundle bundle = new Bundle();
                bundle.putString("url", content);
                bundle.putInt("paramType",paramType);
                bundle.putString("cell",cell);
                bundle.putBoolean("webwindowRotate",true);
                startWebActivity(content,bundle);
            } else if(type.equals("share")){
                // share requests are not handled here
            }
            else if(type.equals("saveImage")){
                if (mHandler != null) {
                    Message message = Message.obtain();
                    message.obj = content;
                    // Message 9 hands the content to the handler unchanged.
                    message.what = 9;
                    mHandler.sendMessage(message);
                }
            } else
            {
                // Content reads "lotteryOCR$type$count"; the count goes through encodeParam and is
                // passed raw only when that gives an empty string.
                if (content.startsWith("lotteryOCR")) {
                    String[] temp = content.split("\\$");
                    Intent i = new Intent(mActivity, OcrActivity.class);
                    i.putExtra("ocrType",temp[1]);
                    String totalCount = encodeParam(temp[2]);
                    if(!TextUtils.isEmpty(totalCount))
                    {
                        i.putExtra("ocrTotalCount",totalCount);
                    }
                    else
                    {
                        i.putExtra("ocrTotalCount",temp[2]);
                    }
                    mActivity.startActivity(i);
                }else if(content.startsWith("noLoginLotteryOCR")){
                    String[] temp = content.split("\\$");
                    String totalCount = encodeParam(temp[1]);
                    if(!TextUtils.isEmpty(totalCount))
                    {
                        SharedPrefUtil.put("defaultCount",totalCount);
                    }else
                    {
                        SharedPrefUtil.put("defaultCount",temp[1]);
                    }
                } else {
                    ((BaseActivity)mActivity).runOnUiThread( new Runnable() {
                        public void run() {
                            handleWebCommand(content);

                        }
                    });

                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void startWebActivity(String content, Bundle bundle) {
        Intent intent = new Intent(mActivity, ZhcwActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    /**
     * Drops any command within 800 ms of the last accepted one, even a different command: accepted
     * at 1000, one at 1700 is dropped without moving the clock, one at 1900 runs. Unknown commands
     * still count as accepted, and the result is false in every case.
     */
    public boolean handleWebCommand(String cmd){
        long time = System.currentTimeMillis();

        if(time-lastCommandTime<=800){
            return false;
        }
        lastCommandTime=time;
        if("webclose".equals(cmd)){
            if (mHandler != null)
                mHandler.sendEmptyMessage(1);

            return false;
        }
        else if("webRootClose".equals(cmd)) {
            if (mHandler != null)
                mHandler.sendEmptyMessage(7);
        }
        else if("webrefresh".equals(cmd))
        {
            // Stops the current load and steps back one page before asking the handler, via
            // message 2, to refresh.
            x5WebView.stopLoading();
            goBackIfPossible();
            if (mHandler != null)
                mHandler.sendEmptyMessage(2);

        }
        else if ("refreshDelay".equals(cmd)) {
            x5WebView.stopLoading();
            goBackIfPossible();
            // Same as webrefresh, but message 2 arrives 300 ms later.
            if (mHandler != null)
                mHandler.sendEmptyMessageDelayed(2,300);
        }
        else if("clearCache".equals(cmd)) {
            clearWebCache();
        }
        else if("webgoback".equals(cmd))
        {
            goBackIfPossible();
            if (mHandler != null)
                mHandler.sendEmptyMessage(3);
        }
        else if ("webloadfinish".equals(cmd) ){
            if (mHandler != null)
                mHandler.sendEmptyMessage(6);
        }
        else if ("screenRotate".equals(cmd) ) {
            if (mHandler != null)
                mHandler.sendEmptyMessage(8);
        }

        return false;
    }

    public void clearWebCache() {
        // true also removes disk cache files; the two deletions below remove cache directories
        // kept outside the web view's own cache.
        x5WebView.clearCache(true);
        x5WebView.clearHistory();
        x5WebView.clearFormData();
        CacheFileUtil.deleteFile(CacheFileUtil.webCachePath);
        String str = CacheFileUtil.internalCachePath + File.separator + "org.chromium.android_webview";
        CacheFileUtil.deleteFile(str);
    }

    private void goBackIfPossible() {
        if (x5WebView.canGoBack()) {
            x5WebView.goBack();
        }
    }

    protected void onDestroy() {

        if (x5WebView != null) {
            // Detached from its parent before destroy; errors from destroy are swallowed and the
            // field is nulled, so a second call skips the teardown.
            ViewParent parent = x5WebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(x5WebView);
            }

            x5WebView.stopLoading();
            x5WebView.getSettings().setJavaScriptEnabled(false);
            x5WebView.clearHistory();
            x5WebView.clearView();
            x5WebView.removeAllViews();
            try {
                x5WebView.destroy();
            } catch (Throwable ex) {

            }
            x5WebView = null;
        }
    }
}
