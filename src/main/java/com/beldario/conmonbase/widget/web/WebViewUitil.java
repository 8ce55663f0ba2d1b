/*
 * Sets up a WebView for hosted pages: applies settings, registers the JavaScript bridge and passes
 * page titles and load errors to an optional PageErrorInterface. Links on the starting URL's host
 * stay inside the view, other links go to the system, and then the URL is loaded. The interface
 * field is read when each event fires, so setMyInterface can be called before or after
 * ClientWebView. Two helpers render an HTML string directly and swap selected image requests for
 * bundled assets.
 */
package com.beldario.conmonbase.widget.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beldario.conmonbase.constant.ImageAssets;
import com.beldario.conmonbase.listenner.PageErrorInterface;

import java.io.IOException;
import java.util.Arrays;

public class WebViewUitil {
    WebviewActivity mactive;

    @SuppressLint("JavascriptInterface")
    public void ClientWebView(WebviewActivity mact, X5WebView mWebView, String urls) {
        mactive = mact;
        myInterface = myInterface;
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        WebSettings ws = mWebView.getSettings();
        // JavaScript must be on for the bridge registered below to be reachable from the page.
        ws.setJavaScriptEnabled(true);
        //是否允许访问文件
        ws.setAllowFileAccess(true);
        // 缩小内容以适应屏幕
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(ws.LOAD_DEFAULT);
        ws.setLoadsImagesAutomatically(true);//自动加载图片
        ws.setSupportZoom(false);//不支持缩放
        ws.setBuiltInZoomControls(true); // 设置显示缩放按钮
        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= 21) {//https 页面中不加载 http 脚本，图片等仍可加载
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 启用插件
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        // Each call creates a new bridge bound to the given activity; page scripts reach it as
        // window.android.
        mWebView.addJavascriptInterface(new WebViewJavaScriptUitil(mact, mWebView), "android");//webview中javascript与 android交互
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("jxx", title);
                // The interface is optional; with none set, titles are only logged.
                if (myInterface != null)
                    myInterface.changeTitle(title);
            }
        });


        // The home host is taken once from the initial URL; when that URL is null, no link counts
        // as same-host and every link is handed to the system.
        final String homeHost = urls == null ? null : Uri.parse(urls).getHost();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String urls) {
                return super.shouldInterceptRequest(view, urls);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Each load error reported through this callback is passed on as a page error when
                // an interface is set.
                if (myInterface != null)
                    myInterface.onPagerError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urs) {
                // Hosts are compared ignoring case; a matching link is loaded in the same view and
                // true tells the WebView the load is handled.
                if (homeHost != null && homeHost.equalsIgnoreCase(Uri.parse(urs).getHost())) {
                    view.loadUrl(urs);
                    return true;
                }
                // Other links go to whatever app handles ACTION_VIEW; if none exists the exception
                // is printed and true is still returned, so the link is not opened.
                try {
                    mactive.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urs)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the X5WebView's own progress indicator once a page finishes, using the
                // view passed to setup rather than the callback argument.
                mWebView.hideProgress();//隐藏加载进度
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });
        mWebView.loadUrl(urls);
    }

    PageErrorInterface myInterface;

    public void setMyInterface(PageErrorInterface myInterface) {
        this.myInterface = myInterface;
    }


    public void onLabelling(WebView mWebView, String newHambur, Context mContext) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a null base URL the content loads as about:blank, decoded as UTF-8 text/html.
        mWebView.loadDataWithBaseURL(null, newHambur, "text/html", "utf-8", null);
        Spanned spanned = Html.fromHtml(newHambur);
        TextView textView = new TextView(mContext);
        textView.setText(spanned);
    }

    /**
     * 获得响应数据
     */
    public WebResourceResponse getResponse(WebResourceResponse response, String[] str, Activity context) {
        // Below API 21, or when the name checks fail, the passed-in response is returned
        // unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            //如果是需要拦截的图片地址
            if (StringContain(ImageAssets.Names.alt, str[str.length - 1]) && str[str.length - 2].indexOf("revision_fcdjl") != -1) {
                // For a last element a.gif that passes, the stream comes from assets at img/a.gif;
                // a .jpg name is served the same way, and if opening fails the earlier response is
                // kept.
                if (str[str.length - 1].indexOf(".gif") != -1) {

                    try {
                        response = new WebResourceResponse("application/x-gif", "utf-8", context.getBaseContext().getAssets().open("img/" + str[str.length - 1]));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (str[str.length - 1].indexOf(".jpg") != -1) {
                    try {
                        response = new WebResourceResponse("application/x-jpg", "utf-8", context.getBaseContext().getAssets().open("img/" + str[str.length - 1]));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return response;
    }

    /**
     * 判断字符串是否在数组中
     *
     * @param Str 数组
     * @param Str1 字符串
     * @return boolean
     */
    public boolean StringContain(String[] Str, String Str1) {
        // Exact, case-sensitive match using equals on each element; a null array throws
        // NullPointerException.
        if (Arrays.asList(Str).contains(Str1)) {
            return true;
        } else {
            return false;
        }
    }
}
