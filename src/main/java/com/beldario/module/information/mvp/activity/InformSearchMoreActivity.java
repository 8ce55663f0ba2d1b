/*
 * Shows a paged, pull-to-refresh list of search results for one module type and search title given
 * in the route extras. initView reads the token and location, sets up the adapter and refresh
 * layout, and asks SearchMorePresenter for page 1. The presenter answers through showSearchMore or
 * onSearchMoreError. These read the shared page counter and the refreshing and loadingMore flags
 * to decide whether to replace the list, append to it or roll the page back, and then stop the
 * matching spinner. Item taps come back through onItemSelected, which requires a stored login
 * token and opens a different screen for each selectType.
 */
package com.beldario.module.information.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.information.callback.SearchResultListener;
import com.beldario.module.information.mvp.adapter.SearchContentItemAdapter;
import com.beldario.module.information.mvp.bean.SearchContentBean;
import com.beldario.module.information.mvp.bean.SearchMoreBean;
import com.beldario.module.information.mvp.presenter.SearchMorePresenter;
import com.beldario.module.information.mvp.view.SearchMoreContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/information/InformSearchMoreActivity")
public class InformSearchMoreActivity extends BaseMVPActivity implements SearchResultListener, SearchMoreContract.SearchMoreView {
    /**
     * title and searchTitle both read the "title" extra, so the search sent to the presenter is
     * the same text as the page title.
     */
    @Autowired(name = "title")
    String title;
    @Autowired(name = "cityId")
    String cityId;
    @Autowired(name = "moduleType")
    String moduleType;
    @Autowired(name = "title")
    String searchTitle;
    @Autowired(name = "type")
    String type;


    @BindView(2131493478)   TextView toolbarTitle;
    @BindView(R.id.ibtn_bar_left)   ImageButton ibtnBarLeft;
    @BindView(2131493497)     TextView tvBarLeft;
    @BindView(R.id.back_left_ll)    LinearLayout backLeftLl;
    @BindView(2131493498)    TextView tvBarRight;
    @BindView(R.id.ibtn_bar_right)  ImageButton ibtnBarRight;
    @BindView(R.id.cstv_badge)      CustomShapTextView cstvBadge;
    @BindView(2131493475)   View titlebarLine;
    @BindView(2131493477)         Toolbar toolbar;
    @BindView(2131493358)       com.scwang.smartrefresh.layout.SmartRefreshLayout noviceRefresh;
    @BindView(2131493353)   RecyclerView noviceRecycler;

    /**
     * One-based page number, sent to the presenter as a string.
     */
    private int page=1;
    private List<APPItemBean> mData = new ArrayList<>();
    private SearchContentItemAdapter adapter;
    private SearchMorePresenter presenter;
    /**
     * These flags record which gesture started the pending request. The first load sets neither,
     * so its results are appended and no spinner is stopped.
     */
    boolean refreshing=false;
    boolean loadingMore=false;
    String token="";
    String longitude="";
    String latitude="";

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inform_search_more;
    }

    @Override
    protected void initView() {
        token= SharedPreferencesUtil.getToken();
        longitude= BaseApplication.getInstance().getLongitude();
        latitude= BaseApplication.getInstance().getLatitude();
        noviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter=new SearchContentItemAdapter(mContext);
        adapter.setClick(this);
        adapter.setChannelId(-1);
        noviceRecycler.setAdapter(adapter);

        noviceRefresh.setEnableRefresh(true);
        noviceRefresh.setEnableLoadMore(true);
        noviceRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and re-reads the token so that a login made
                // since the screen opened is used.
                page=1;
                refreshing=true;
                token= SharedPreferencesUtil.getToken();
                presenter.loadSearchMore(token,moduleType,searchTitle,page+"",longitude,latitude);
            }
        });
        noviceRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. onSearchMoreError steps it back if the
                // request fails.
                page++;
                loadingMore=true;
                token= SharedPreferencesUtil.getToken();
                presenter.loadSearchMore(token,moduleType,searchTitle,page+"",longitude,latitude);
            }
        });
        presenter.loadSearchMore(token,moduleType,searchTitle,page+"",longitude,latitude);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    protected SearchMorePresenter newPresenter() {
        presenter = new SearchMorePresenter();
        return presenter;
    }
    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasTitle(true).setBackText("更多").setToolbarLitener(this).build();
    }
    @Override
    public void showSearchMore(String code,SearchMoreBean searchMoreBean) {
        // The list is cleared only for a refresh. For example, after three pages of 10 items, a
        // refresh empties all 30 and shows just the 10 new ones, while the first load and
        // load-more append.
        if(refreshing){
            if(mData!=null && mData.size()!=0){
                mData.clear();
            }
        }
        List<APPItemBean> items = searchMoreBean.getItems();
        // Integer.parseInt throws NumberFormatException when the moduleType extra is missing or
        // not an integer.
        int moduleTypeInt = Integer.parseInt(moduleType);
        mData.addAll(items);
        adapter.setDataAndType(mData,moduleTypeInt);
        finishRefreshAndLoad();
    }

    @Override
    public void onSearchMoreError(String msg) {
        // Rolling back a failed load-more makes the next swipe ask for the same page again. For
        // example, a failed request for page 3 returns the counter to 2, and the next swipe
        // requests 3.
        if(loadingMore){
            page--;
        }
        finishRefreshAndLoad();
    }

    @Override
    public void onSearchItemSelected(int type, SearchContentBean.SearchContentListBean searchContentListBean, String token) {

    }

    @Override
    public void onItemSelected(int select, int clickType, APPItemBean itemBean, String token, int selectType) {
        // The token is read again from storage. When it is empty, the login screen opens and
        // nothing else happens. The token argument is a separate value, checked on the next line.
        this.token= SharedPreferencesUtil.getToken();
        if(TextUtils.isEmpty(this.token)){
            StartActUtils.startAct("/main/LoginActivity");
            return;
        }
        // Handling goes on only when the token argument passed in equals "0". If it is null or any
        // other value, the method returns here.
        if(token==null || !token.equals("0")) return;
        if(selectType==1){//类型1不跳转
            return;
        }
        if(selectType==2){//H5页面
            String address=itemBean.getUrl();
            String title=itemBean.getTitle();
            // For H5 items, the item's url is passed through Utils.getAddTokenUrl together with
            // the stored token before the web view opens.
            String addTokenUrl = Utils.getAddTokenUrl(address, this.token);
            StartActUtils.startActWebView(addTokenUrl,title);
            return;
        }
        if(selectType==3){//图文详情
            // For article detail, the URL is built from ARTICLE_DETAIL_URL plus the item id, the
            // stored token and type=1. The same string is passed twice, once as the page to load
            // and once as a second URL argument.
            String baseUrl=ApiUrls.ARTICLE_DETAIL_URL+itemBean.getId()+"&token="+ SharedPreferencesUtil.getToken()+"&type=1";
            StartActUtils.startActWebViewArticle(baseUrl,itemBean.getTitle(),itemBean.getImg(),itemBean.getId()+"",baseUrl,104);
            return;
        }
        if(selectType==4){//视频详情
            StartActUtils.startActVideoDetails(this,itemBean.getId(),itemBean.getConfigId()+"",2,0);
            return;
        }
        if(selectType==5){//直播
            StartActUtils.startActLiveDetails(this,itemBean.getId()+"");
            return;
        }
        if(selectType==6){//新手上路
            // Newcomer items open an article when newComerType is "1" and a video when it is "2".
            // Any other value opens nothing.
            if(itemBean.getNewComerType().equals("1")){//图文
                String baseUrl=ApiUrls.NOVICE_ARTICLE_URL +itemBean.getId()+"&token="+this.token+"&type=1";
                StartActUtils.startActWebViewArticle(baseUrl,itemBean.getTitle(),itemBean.getImg(),itemBean.getId()+"",ApiUrls.NOVICE_ARTICLE_URL+itemBean.getId(),103);
                return;
            }
            if(itemBean.getNewComerType().equals("2")){//视频
                StartActUtils.startActVideoDetails(this,itemBean.getId(),"",1,0);
                return;
            }
        }
        if(selectType==7){//店铺
            String id=String.valueOf(itemBean.getId());
            // The item's distance is divided by 1000 and formatted to two decimals, so a distance
            // of 1234 becomes "1.23" in the shop URL.
            double distance=itemBean.getDistance()/1000d;
            String sdistance=String.format("%.2f",distance);
            String BaseShopUrl=ApiUrls.SHOP_DETAIL_URL+id+"&token="+this.token+"&longitude="+longitude+"&latitude="+latitude+"&distance="+sdistance;
            ARouter.getInstance().build("/widget/web/WebviewActivity").withString("url", BaseShopUrl).withString("title","店铺详情").navigation();
            return;
        }if (selectType==8){
            StartActUtils.startActVideoDetails(this,itemBean.getId(),itemBean.getConfigId()+"",2,0);
        }
    }

    private void finishRefreshAndLoad(){
        // noviceRefresh is null once the bindings have been cleared. A response that arrives after
        // that skips the spinner calls and leaves the flags set.
        if(noviceRefresh!=null){
            if(loadingMore){
                loadingMore=false;
                noviceRefresh.finishLoadMore();
            }
            if(refreshing){
                refreshing=false;
                noviceRefresh.finishRefresh();
            }
        }
    }
}
