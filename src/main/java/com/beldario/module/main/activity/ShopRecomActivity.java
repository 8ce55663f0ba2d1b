/*
 * Shows a paged list of recommended shops, sorted by popularity or by distance around a location.
 * initView reads the saved city, coordinates, city code and token, then either starts a one-shot
 * AMap location fix or asks for coarse location permission. The location outcome, or a denied
 * permission, is sent as a message to LocationHandler, which builds the lists with initLists and
 * makes the first request. Later loads come from the two sort popups, pull-to-refresh, load-more,
 * the empty view, and the location-picker and search results; each passes the shared start, limit,
 * heat, juli, cityCode and where fields to the presenter. showShopRecommend replaces or appends to
 * mData depending on needReset, and advances start by the size of the page.
 */
package com.beldario.module.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.constant.Constants.SortOptions;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.spinner.ShopRecomSpinner;
import com.beldario.module.main.adapter.MenuAdapter;
import com.beldario.module.main.adapter.ShopRecomAdapter;
import com.beldario.module.main.adapter.listener.MenuClickListener;
import com.beldario.module.main.bean.MenuBean;
import com.beldario.module.main.bean.ShopRecomeBean;
import com.beldario.module.main.contract.ShopRecommendContract;
import com.beldario.module.main.listener.ShopRecommendListener;
import com.beldario.module.main.presenter.ShopRecommendPresenter;
import com.beldario.sdfc.R;

import razerdp.basepopup.BasePopupWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered at this router path, so other screens open it by path rather than by class.
 */
@Route(path = "/main/ShopRecomActivity")
public class ShopRecomActivity extends BaseMVPActivity implements ShopRecommendContract.ShopRecommendView, ShopRecommendListener {

    @BindView(R.id.rv_hot_category)
    RecyclerView recycler;
    @BindView(R.id.rl_shop_recommend)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.iv_range)
    ImageView ivRange;
    @BindView(R.id.iv_spec)
    ImageView ivSpec;
    @BindView(R.id.root_location)
    LinearLayout rootLocation;
    @BindView(R.id.root_range)
    LinearLayout rootRange;
    @BindView(R.id.root_spec)
    LinearLayout rootSpec;
    @BindView(R.id.root_spinner)
    LinearLayout rootSpinner;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindString(R.string.shop_range)
    String textRange;
    @BindString(R.string.shop_spec)
    String textSpec;
    @BindString(R.string.shop_search_title)
    String textSearchTitle;
    @BindDrawable(R.drawable.ic_up_shop)
    Drawable icUp;
    @BindDrawable(R.drawable.ic_down_shop)
    Drawable icDown;
    @BindDrawable(R.drawable.ic_down_shop)
    Drawable icSpecDown;
    @BindDrawable(R.drawable.ic_up_shop)
    Drawable icSpecUp;
    @BindDrawable(R.drawable.icon_search_status)
    Drawable search;
    @BindDrawable(R.drawable.icon_search_status_white)
    Drawable draSeacch;

    @BindColor(R.color.color_text_bean)
    int colorMenuNormal;
    @BindColor(R.color.colorNormal)
    int colorMenuSelect;
    /**
     * Filled from the launching intent's "title" extra by ARouter injection.
     */
    @Autowired
    String title;

    /**
     * cityName is the saved city from preferences, and it becomes the shown address whenever no
     * fix is obtained.
     */
    String cityName, placeholder = "";
    private String cityCode = "";
    /**
     * Query filters shared by every load: where is the search text, and heat and juli are the sort
     * values taken from the chosen menu entry; juli starts as "asc", and the search and location
     * results reset to these same defaults.
     */
    private String where = "", heat = "", juli = "asc";
    /**
     * loadingMore marks a pending load-more and needReset a pending first-page load;
     * showShopRecommend uses needReset to clear mData, and finishRefreshing clears both flags and
     * stops the matching indicator.
     */
    private boolean loadingMore, needReset;
    private MenuAdapter rangeMenuAdapter, specMenuAdapter;
    private ShopRecomAdapter shopAdapter;
    private ShopRecomSpinner rangeSpinner;
    private ShopRecomSpinner specSpinner;
    private ShopRecommendPresenter presenter;
    private String token;
    private SharedPreferencesUtil prefs;
    private LocationHandler locationHandler;
    private AMapLocationClient locationClient;
    /**
     * Items accumulated across pages; the list is cleared only when a result arrives with
     * needReset set.
     */
    private List<ShopRecomeBean.ListBean> mData = new ArrayList<>();
    /**
     * longitude/latitude hold the saved or picked point, and currentLongitude/currentLatitude hold
     * the device fix or the picked point. When no fix is obtained, the current pair is copied from
     * the saved pair.
     */
    private String longitude = "", latitude = "", currentAddress;//当前定位的地址
    private String currentLongitude = "", currentLatitude = "";//当前定位经纬度
    /**
     * Offset of the next page: reset to 0 for a fresh query and advanced by the size of each
     * returned page.
     */
    private int start = 0;//开始条
    /**
     * Sent with every request as text, e.g. "10".
     */
    int limit = 10;//每页限制条数

    @Override
    protected IPresenter createPresenter() {
        // The new presenter is also kept in the presenter field, which every load request in this
        // class goes through.
        return createShopPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_recome;
    }

    @Override
    protected boolean useToolBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The rest of the setup, including initLists, waits for the location step started here.
        initPrefsAndLocation();
    }

    /**
     * 获取SharedPreferencesUtil
     * 并定位
     */
    private void initPrefsAndLocation() {
        // Each key defaults to an empty string; the saved latitude and longitude become the point
        // used when no fix is obtained.
        cityName = SharedPreferencesUtil.getInstance().getPreferences("city", "");
        currentAddress = cityName;
        latitude = SharedPreferencesUtil.getInstance().getPreferences("ShouYeLatitudedian", "");
        longitude = SharedPreferencesUtil.getInstance().getPreferences("ShouYeLongitudedian", "");
        cityCode = SharedPreferencesUtil.getInstance().getPreferences("cityid", "");
        token = SharedPreferencesUtil.getToken();
        prefs = SharedPreferencesUtil.getInstance();

        setToolbarRight(search);
        // The handler must exist before any location path runs, because both the fix callback and
        // the denied-permission branch send it messages.
        locationHandler = new LocationHandler(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // 如果已经有了权限，直接开始定位
            locationHandler.post(new Runnable() {
                @Override
                public void run() {
                    startLocation();
                }
            });
        } else {
            // 否则请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * Builds the shop list and the two sort popups and registers the refresh callbacks. It runs
     * from LocationHandler after the location step, so the range menu's city entries take the
     * cityCode value held at that moment.
     */
    public void initLists() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopRecomAdapter(this);
        recycler.setAdapter(shopAdapter);
        // Taps on a shop come back to onShopClick.
        shopAdapter.setOnClickListener(this);
        //区域和筛选
        RecyclerView.LayoutParams params= new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_range = new RecyclerView(this);
        RecyclerView rv_spec = new RecyclerView(this);
        rv_range.setLayoutParams(params);
        rv_range.setLayoutManager(new LinearLayoutManager(this));
        rv_spec.setLayoutParams(params);
        rv_spec.setLayoutManager(new LinearLayoutManager(this));
        rangeMenuAdapter = new MenuAdapter(this);
        rangeMenuAdapter.setOnClickListener(new MenuClickListener() {
            @Override
            public void onMenuClick(int position, MenuBean bean) {
                // A menu choice starts a new query: needReset makes the result replace the list,
                // start returns to 0, and the other menu's label reverts to its default text,
                // because heat, juli, where and cityCode all come from this one entry.
                needReset = true;
                tvRange.setText(bean.getContent());
                tvSpec.setText("距离");
                tvRange.setTextColor(colorMenuSelect);
                start = 0;
                heat = bean.getHeat();
                juli = bean.getJuli();
                where = bean.getWhere();
                cityCode = bean.getCitycode();
                rangeSpinner.dismiss();
                presenter.loadShopRecommend(currentLongitude,currentLatitude,start+"",limit+"",heat,juli,cityCode,where);
            }
        });
        specMenuAdapter = new MenuAdapter(this);
        specMenuAdapter.setOnClickListener(new MenuClickListener() {
            @Override
            public void onMenuClick(int position, MenuBean bean) {
                // Works like the range menu, but it resets the range label instead.
                needReset = true;
                tvSpec.setText(bean.getContent());
                tvSpec.setTextColor(colorMenuSelect);
                tvRange.setText("人气");
                start = 0;
                heat = bean.getHeat();
                juli = bean.getJuli();
                where = bean.getWhere();
                specSpinner.dismiss();
                cityCode = bean.getCitycode();
                presenter.loadShopRecommend(currentLongitude,currentLatitude,start+"",limit+"",heat,juli,cityCode,where);
            }
        });
        rv_range.setAdapter(rangeMenuAdapter);
        rv_spec.setAdapter(specMenuAdapter);
        List<MenuBean> rangeList = new ArrayList<>();
        // The last two entries pass the cityCode read in initPrefsAndLocation, where the first two
        // pass an empty string.
        rangeList.add(new MenuBean(false, "全省人气从高到低", SortOptions.ORDER_DESC, "", "", ""));
        rangeList.add(new MenuBean(false, "全省人气从低到高", SortOptions.ORDER_ASC, "", "", ""));
        rangeList.add(new MenuBean(false, "全市人气从高到低", SortOptions.ORDER_DESC, "", cityCode, ""));
        rangeList.add(new MenuBean(false, "全市人气从低到高", SortOptions.ORDER_ASC, "", cityCode, ""));
        rangeMenuAdapter.setData(rangeList);
        List<MenuBean> specList = new ArrayList<>();
        // Distance entries put the sort order in the fourth argument, while the popularity entries
        // above put it in the third.
        specList.add(new MenuBean(false, SortOptions.DISTANCE_ASC_TEXT, "", SortOptions.ORDER_ASC, "", ""));
        specList.add(new MenuBean(false, SortOptions.DISTANCE_DESC_TEXT, "", SortOptions.ORDER_DESC, "", ""));
        specMenuAdapter.setData(specList);
        rangeSpinner = new ShopRecomSpinner(this, rangeMenuAdapter);
        rangeSpinner.setPopupGravity(Gravity.BOTTOM);
        // Closing a popup, by a selection or otherwise, restores the normal label color and the
        // down arrow.
        rangeSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvRange.setTextColor(colorMenuNormal);
                ivRange.setBackground(icDown);
            }
        });
        specSpinner = new ShopRecomSpinner(this, specMenuAdapter);
        specSpinner.setPopupGravity(Gravity.BOTTOM);
        specSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSpec.setTextColor(colorMenuNormal);
                ivSpec.setBackground(icSpecDown);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page with the current filters; needReset makes
                // showShopRecommend replace the list.
                start = 0;
                needReset = true;
                presenter.loadShopRecommend(currentLongitude, currentLatitude,
                        start + "",
                        limit + ""
                        , heat, juli, cityCode, where);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current start, which already counts the items shown, so the
                // next page is appended; e.g. after two pages of 10, start is 20.
                loadingMore = true;
                presenter.loadShopRecommend(currentLongitude, currentLatitude,
                        start + "",
                        limit + ""
                        , heat, juli, cityCode, where);
            }
        });
    }

    /**
     * 高德定位
     */
    private void startLocation() {
        // Any earlier client is destroyed first, so only one listener can report a result.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置是否单次定位
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A fix counts only when a result exists and its error code is 0; otherwise the
                // saved city and coordinates are used instead.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    double longitude = amapLocation.getLongitude();
                    double latitude = amapLocation.getLatitude();
                    // The coordinates are kept as strings because the presenter and the URLs take
                    // them as text; a double of 116.4 becomes "116.4".
                    currentLongitude = longitude + "";
                    currentLatitude = latitude + "";
                    currentAddress = amapLocation.getAddress();
                    // Message 1 makes LocationHandler load with the device fix.
                    sendLocationMessage(1);
                    if (locationClient != null && !locationClient.isStarted()) {
                        locationClient.stopLocation();
                    }
                    Logger.logjxxline(365, currentLongitude + "  " + currentLatitude + "   " + cityName);
                } else {
                    tvCurrentLocation.setText(cityName + "");
                    currentAddress = cityName;
                    currentLongitude = longitude;
                    currentLatitude = latitude;
                    Logger.logjxxline(379, currentLongitude + "  " + currentLatitude + "   " + cityName);
                    // Message 0 makes LocationHandler load with the saved longitude and latitude,
                    // which equal the current pair at this point.
                    sendLocationMessage(0);
                    if (locationClient != null && !locationClient.isStarted()) {
                        locationClient.stopLocation();
                    }
                }
            }
        });
        // The client is started only if it does not already report itself as running.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.startLocation();//开始定位
        }
    }

    /**
     * 定位结果返回
     */
    private void sendLocationMessage(int what) {
        // Delivers the outcome on the handler's thread, where the views are updated and the first
        // load is made; what is 1 for a fix and 0 for the saved fallback.
        Message msg = new Message();
        msg.what = what;
        locationHandler.sendMessage(msg);
    }

    protected ShopRecommendPresenter createShopPresenter() {
        presenter = new ShopRecommendPresenter();
        return presenter;
    }

    @Override
    public void onShopClick(ShopRecomeBean.ListBean bean) {
        String sid = String.valueOf(bean.getSid());
        // The distance is divided by 1000 and shown with two decimals, e.g. 1534.0 gives "1.53".
        // Locale.US keeps the decimal point whatever the device locale.
        String distance = String.format(Locale.US, "%.2f",bean.getDistance() / 1000);
        // The detail link carries the shop id, token, current coordinates and formatted distance
        // as query parameters.
        String url = ApiUrls.SHOP_DETAIL_URL + sid + "&token=" + token + "&longitude=" + currentLongitude +
                "&latitude=" + currentLatitude + "&distance=" + distance;
        ARouter.getInstance().build("/widget/web/WebviewActivity")
                .withString("url", url).withString("title", "店铺详情")
                .navigation();
    }

    /**
     * One handler serves all six clickable views and tells them apart by id.
     */
    @OnClick({R.id.root_shop_back, R.id.tv_shop_title, R.id.root_location, R.id.root_range, R.id.root_spec,R.id.ll_empty})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.root_shop_back) {
            finish();
        } else if (id == R.id.tv_shop_title) {
            Bundle bundle = new Bundle();
            bundle.putString("longitude",currentLongitude);
            bundle.putString("latitude",currentLatitude);
            bundle.putString("cityCode",cityCode);
            bundle.putString("juli",juli);
            bundle.putString("heat",heat);
            StartActUtils.startActForResult(this,"/main/ShopSearchActivity",bundle,1002);
        } else if (id == R.id.root_location) {
            // Before API 23 (M), permissions are granted at install, so the picker opens without a
            // runtime check.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                // The current address is appended to the search URL before the token is added; the
                // picked place returns under request code 1001.
                String url = Utils.getAddTokenUrl(ApiUrls.LOCATION_SEARCH_URL + currentAddress, token);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", textSearchTitle);
                StartActUtils.startActForResult(this, "/widget/web/WebviewActivity", bundle, 1001);
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    String url = Utils.getAddTokenUrl(ApiUrls.LOCATION_SEARCH_URL + currentAddress, token);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", textSearchTitle);
                    StartActUtils.startActForResult(this, "/widget/web/WebviewActivity", bundle, 1001);
                } else {
                    // 还可以再次申请时重新请求权限，否则提示用户开启定位权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    } else {
                        ToastUtils.show("请开启定位权限");
                    }
                }
            }
        } else if (id == R.id.root_range) {
            // Opening a popup highlights its label and shows the up arrow; the dismiss listener
            // undoes both.
            tvRange.setTextColor(colorMenuSelect);
            rangeSpinner.showPopupWindow(viewLine);
            ivRange.setBackground(icUp);
        } else if (id == R.id.root_spec) {
            tvSpec.setTextColor(colorMenuSelect);
            specSpinner.showPopupWindow(viewLine);
            ivSpec.setBackground(icSpecUp);
        }else if (id == R.id.ll_empty){
            // The empty view retries the same query without setting needReset; because this view
            // shows only while mData is empty, the results simply fill the list.
            presenter.loadShopRecommend(currentLongitude,
                    currentLatitude,
                    start + "",
                    limit + ""
                    , heat, juli, cityCode, where);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            String location;
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        location = data.getStringExtra("location");
                        // The picked point replaces both the saved pair and the current pair, so
                        // later loads, detail links and searches use it.
                        longitude = data.getStringExtra("longitude");
                        latitude = data.getStringExtra("latitude");
                        currentLongitude = longitude;
                        currentLatitude = latitude;
                        needReset = true;
                        // The labels and the stored heat, juli and cityCode are reset to their
                        // defaults, the ones the request passes.
                        heat = "";
                        juli = "asc";
                        cityCode = "";
                        tvSpec.setText("距离");
                        tvRange.setText("人气");
                        start = 0;
                        tvCurrentLocation.setText(location);
                        presenter.loadShopRecommend(currentLongitude, currentLatitude,
                                start + "",
                                limit + ""
                                , "", "asc", "", where);
                    }
                    break;
                case 1002:
                    if (data != null) {
                        needReset = true;
                        start = 0;
                        tvSpec.setText("距离");
                        tvRange.setText("人气");
                        where = data.getStringExtra("input");
                        heat = "";
                        juli = "asc";
                        cityCode = "";
                        presenter.loadShopRecommend(currentLongitude, currentLatitude,
                                start + "",
                                limit + ""
                                , "", "asc", "", where);
                    }
                    break;

            }
        }
    }

    @Override
    public void showShopRecommend(String getType, ShopRecomeBean bean) {
        // Trace: a first load of 10 sets start to 10; load-more returns 10 more and start becomes
        // 20; a refresh resets start to 0, clears mData and refills it.
        List<ShopRecomeBean.ListBean> list = bean.getList();
        // needReset means this data answers a fresh query, so the old items are dropped before the
        // new ones are added.
        if (needReset) {
            if (mData != null && mData.size() != 0) {
                mData.clear();
            }
        }
        // A null or empty page adds nothing and leaves start unchanged, so a further load-more
        // asks for the same offset.
        if (list != null && list.size() != 0) {
            mData.addAll(list);
            start = start + list.size();
        }

        // showView then chooses between the list and the empty view, and finishRefreshing stops
        // the indicator that started this load.
        shopAdapter.setData(mData);
        showView();
        finishRefreshing();
    }

    private void showView() {
        // The refresh layout and the empty view are shown one at a time, chosen by whether mData
        // has any items.
        if (mData == null || mData.size() == 0){
            refreshLayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }else{
            refreshLayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShopRecommendError(String result) {
        // On error the list keeps its current items; only the visibility and the refresh state are
        // updated.
        showView();
        finishRefreshing();
    }

    /**
     * 刷新完成
     */
    private void finishRefreshing() {
        // Each flag stops only the indicator of the load it marked and is then cleared, so a later
        // result does not finish that indicator again.
        if (refreshLayout != null) {
            if (loadingMore) {
                loadingMore = false;
                refreshLayout.finishLoadMore();//完成加载更多
            }
            if (needReset) {
                needReset = false;
                refreshLayout.finishRefresh();//完成刷新
            }
        }
    }

    /**
     * 高德定位
     */
    private static class LocationHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while messages are still queued.
         */
        private final WeakReference<Activity> activityRef;

        LocationHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity1 = ((Activity) this.activityRef.get());
            ShopRecomActivity activity = (ShopRecomActivity) activity1;
            AMapLocationClient client = activity.locationClient;
            switch (msg.what) {
                // Fallback case: it loads with the saved longitude and latitude.
                case 0:
                    if (client != null && !client.isStarted()) {
                        client.stopLocation();
                    }
                    activity.tvCurrentLocation.setText(activity.currentAddress);
                    ((ShopRecomActivity) activityRef.get()).initLists();
                    // Passes an empty city code rather than activity.cityCode, so the first load
                    // is not narrowed by the saved city code.
                    activity.presenter.loadShopRecommend(activity.longitude,
                            activity.latitude,
                            activity.start + ""
                            , activity.limit + ""
                            , activity.heat, activity.juli, ""
                            , activity.where);
                    break;
                case 1:
                    if (client != null && !client.isStarted()) {
                        client.stopLocation();
                    }
                    activity.tvCurrentLocation.setText(activity.currentAddress);
                    ((ShopRecomActivity) activityRef.get()).initLists();
                    // Uses the device fix, again with an empty city code.
                    activity.presenter.loadShopRecommend(activity.currentLongitude,
                            activity.currentLatitude,
                            activity.start + ""
                            , activity.limit + ""
                            , activity.heat, activity.juli, ""
                            , activity.where);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The client is destroyed before the base class tears down, and set to null so the
        // listener's null checks skip it.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is used by both permission requests in this class.
        if (requestCode == 1) {
            // An empty result array, which comes back when the request is interrupted, leads to no
            // further action.
            if (grantResults != null && grantResults.length == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted: the fix is started the same way as in initPrefsAndLocation.
                    locationHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            startLocation();
                        }
                    });
                } else {
                    // 未授权时使用已保存的城市和经纬度
                    currentAddress = cityName;
                    currentLongitude = longitude;
                    currentLatitude = latitude;
                    // Message 0 makes LocationHandler load with the saved pair.
                    sendLocationMessage(0);
                }
            }
        }
    }
}
