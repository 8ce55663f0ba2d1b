/*
 * Shows one web page in an X5WebView and swaps it for a retry view when loading fails. initData
 * hides the scroll bars, attaches a chrome client and a web client, then loads homeUrl. The web
 * client hides the progress display when a page finishes. On an error it hides the web view and
 * shows empty_retry_view, whose click listener undoes that swap and loads homeUrl again. Both view
 * fields must already be set by FucaiDajleFragment_ViewBinding before initData runs. A
 * CityPresenter is created as the presenter, while the city view callbacks and the other listener
 * methods have empty bodies.
 */
package com.beldario.module.main.fragment;

import android.graphics.Bitmap;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.beldario.conmonbase.http.BaseApiUrl;
import com.beldario.conmonbase.base.BaseMVPFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.widget.web.X5WebView;
import com.beldario.module.main.R;
import com.beldario.module.main.R2;
import com.beldario.module.main.adapter.listener.CityActionClickListener;
import com.beldario.module.main.adapter.listener.GridClickListener;
import com.beldario.module.main.bean.CityActivityBean;
import com.beldario.module.main.bean.GameCityBean;
import com.beldario.module.main.contract.GameCityContract;
import com.beldario.module.main.presenter.CityPresenter;

import java.util.ArrayList;

public class FucaiDajleFragment extends BaseMVPFragment
        implements View.OnLayoutChangeListener,
        CityActionClickListener, GridClickListener, GameCityContract.GameCityView {


    @BindView(R2.id.x5WebView)
    X5WebView x5WebView;

    /**
     * Built by appending a fixed path to BaseApiUrl.BASEURL_WEB. The first load and every retry
     * both use this value, so changing it changes both.
     */
    String homeUrl = BaseApiUrl.BASEURL_WEB + "lottery-service-index/activity/index.html";
    @BindView(R2.id.empty_retry_view)
    View empty_retry_view;

    @Override
    protected IPresenter createPresenter() {
        return createCityPresenter();
    }
    protected CityPresenter createCityPresenter(){
        // Stores the new presenter in the inherited presenter field as well as returning it. The
        // cast on return always succeeds because the field was just assigned a CityPresenter.
        presenter = new CityPresenter();
        return (CityPresenter) presenter ;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fucaidajiale;
    }


    @Override
    @RequiresApi(api = 23)
    protected void initData() {
        setupWebView();
        x5WebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
            }
        });
        x5WebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            @RequiresApi(api = 21)
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Hides the web view's own progress display once loading has finished.
                x5WebView.hideProgress();
            }


            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // On a load error the page is replaced by the retry view, and it stays that way
                // until the retry view is tapped.
                empty_retry_view.setVisibility(View.VISIBLE);
                x5WebView.setVisibility(View.GONE);
            }
        });
        x5WebView.loadUrl(homeUrl);// 先加载URL
        // Tapping the retry view shows the web view again and reloads the page
        empty_retry_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view is made visible before the reload so that, if the retry fails too,
                // onReceivedError can hide it again and the user can retry as often as needed.
                x5WebView.setVisibility(View.VISIBLE);
                empty_retry_view.setVisibility(View.GONE);
                // Clearing the back/forward list first means the reloaded page starts a fresh
                // history instead of following the failed attempt.
                x5WebView.clearHistory();
                x5WebView.loadUrl(homeUrl);
            }
        });
    }
    /**
     * Turns off both scroll bars; initData calls it before attaching the clients and loading the
     * page.
     */
    public void setupWebView() {
        // 滚动条设置
        x5WebView.setHorizontalScrollBarEnabled(false);
        x5WebView.setVerticalScrollBarEnabled(false);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void OnCityActionClickListener(int defaultItems, int changeItems) {

    }

    @Override
    public void showGameCity(String openGameId, GameCityBean b) {

    }

    @Override
    public void showCityActivityPage(String openGameId, int pageNo, String  content) {

    }

    @Override
    public void showCityNoticeError(String message) {

    }

    @Override
    public void showCityBannerError(String message) {

    }

    @Override
    public void showCityFailure(String message) {

    }

    @Override
    public void showCityEmpty(String message) {

    }

    @Override
    public void showCityActivityError(String openGameId, int pageNo, String  content) {

    }

    @Override
    public void showCityActivities(String pageNo, ArrayList<CityActivityBean> mCityActivities) {

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    @Override
    public void onItemGridClickLitener(int position) {

    }
}
