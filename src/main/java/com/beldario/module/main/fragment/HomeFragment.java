/*
 * Builds a home screen out of a vertical list of five data blocks and a two-tab shop list, filled
 * by a presenter. requestData fires the presenter requests, and each show* callback replaces the
 * contents of one fixed slot in dataLists and hands the whole list to dataListAdapter again. The
 * slot indexes come from the order in which initData adds the HomeDataList entries, so initData
 * must run before any callback reads dataLists.get(n). showSites fills the lucky and nearby shop
 * lists and switchShopTab picks which one is shown. msgType and token tie the menu badge counts to
 * the messages request, which showPoly and onResume start.
 */
package com.beldario.module.main.fragment;

import android.app.Application;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.JumpIdActUitil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.CustomBaseDialog;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.main.adapter.HomeDataListItemAdapter;
import com.beldario.module.main.adapter.HomeShopListItemAdapter;
import com.beldario.module.main.adapter.listener.AppItemActionListener;
import com.beldario.module.main.adapter.listener.HomeSiteClickListener;
import com.beldario.module.main.bean.HomeAppHornBean;
import com.beldario.module.main.bean.HomeAreaBean;
import com.beldario.module.main.bean.HomeBanner;
import com.beldario.module.main.bean.HomeDataList;
import com.beldario.module.main.bean.HomeLotteryBean;
import com.beldario.module.main.bean.HomeMsgBean;
import com.beldario.module.main.bean.HomeNoticeBean;
import com.beldario.module.main.bean.HomePolyBean;
import com.beldario.module.main.bean.HomeSiteBean;
import com.beldario.module.main.contract.HomeContract;
import com.beldario.module.main.presenter.HomePresenter;
import com.beldario.sdfc.R;
import com.wh.zhcw.launcher.CollegeLauncher;
import com.beldario.module.training.TrainingLauncher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter and as the click and reload listener for the adapters, so
 * adapter taps and presenter results all come back to this one object.
 */
public class HomeFragment extends BaseLazyFragment implements AppItemActionListener, HomeSiteClickListener,
        HomeContract.HomeView {



    @BindView(R.id.home_luckyshop_tv)
    TextView homeLuckyshopTV;
    @BindView(R.id.home_nearbyshop_im)
    ImageView homeNearbyshopIm;
    @BindView(R.id.home_nearbyshop_tv)
    TextView homeNearbyshopTV;
    @BindView(R.id.home_luckyshop_recyclerview)
    RecyclerView oneShopRecyclerview;
    @BindView(R.id.empty_retry_view)
    RelativeLayout emptyView;
    @BindView(R.id.home_nearbyshop)
    FrameLayout homeNearbyshop;
    @BindView(R.id.home_data_recyclerview)
    RecyclerView homeDateRecyclerview;
    @BindView(R.id.home_luckyshop)
    FrameLayout homeLuckyshop;
    @BindColor(R.color.grey_900)
    int homeBannerCheckedColor;
    @BindColor(R.color.highlight)
    int homeBannerUnCheckedColor;
    @BindView(R.id.home_luckyshop_im)
    ImageView homeLuckyshopIm;
    @BindView(2131493356)
    TextView homCity;

    @BindColor(R.color.home_shopitem_nextto)
    int homenoShopSel;
    @BindColor(R.color.home_shoplucky_topone_bg)
    int homenoShopUnSel;
    @BindView(2131493776)
    SmartRefreshLayout srlHome;
    @BindView(2131493901)
    TextView homeSearch;
    @BindView(R.id.home_titleMsg)
    CustomShapTextView titleMsg;
    @BindView(2131493675)
    RelativeLayout homeHeader;;
     /**
      * Kept as a field so the close button and banner click handlers can cancel the dialog; each
      * showNotice call replaces it.
      */
     CustomBaseDialog myProvinivesDialog;
    @BindView(2131493832)
    LinearLayout titleLeft;


    /**
     * Menu items taken from the first group of the menu response; showMsg patches badge counts
     * into these objects by position, so their order must match the message response.
     */
    ArrayList<APPItemBean> polyItems = new ArrayList<>();

    private List<APPItemBean> bannerItems = new ArrayList<>();
    private List<HomeAreaBean.ItemsBean> areaItems = new ArrayList<>();
    private List<HomeSiteBean.ListBean> luckyShopList = new ArrayList<>();
    private List<HomeSiteBean.ListBean> nearbyShopList = new ArrayList<>();
    /**
     * Image list handed to the notice dialog's banner; showNotice appends each notice image to it.
     */
    private ArrayList<String> noticeImages = new ArrayList<>();
    /**
     * Five blocks in fixed slots: 0 banner, 1 horn items, 2 menu items, 3 areas, 4 lottery
     * results; every callback addresses its block by this index.
     */
    private List<HomeDataList> dataLists = new ArrayList<>();

    String cityId;
    String token;;
    HomeShopListItemAdapter shopListAdapter;
    HomeDataListItemAdapter dataListAdapter;
    /**
     * Selected shop tab: 0 is the first (lucky) tab and 1 the second (nearby) tab; switchShopTab
     * sets it and showSites resets it to 0.
     */
    int shopType = 0;
    /**
     * Set to 1 when a badged menu item is tapped or the presenter calls showHomeEmpty; onResume
     * consumes it and showMsg clears it.
     */
    int msgType = 0;//0表示不请求消息地址，1表示请求消息地址
    /**
     * Whole menu response, kept so the "view more" item can pass it to the next screen; it stays
     * null until showPoly runs.
     */
    HomePolyBean polyBean;//菜单数据

    @Override
    protected int setTitleBar() {
        return com.beldario.module.main.R.layout.fragment_home_title ;
    }

    /**
     * @name getLayoutResId
     * @describe 获取视图描述
     */
    @Override
    protected int getLayoutResId() {
        return com.beldario.module.main.R.layout.fragment_home;
    }

    @Override
    protected IPresenter createPresenter() {
        // Every presenter call in this class casts to HomePresenter, so an override of
        // newPresenter must still return one.
        return newPresenter();
    }

    /**
     * Mvp使用
     */
    protected HomePresenter newPresenter() {
        return new HomePresenter();
    }

    /**
     * @name loadData
     * @describe 首次加载数据
     */
    @Override
    protected void loadData() {
        // First load uses a type other than 1, which adds the notice and app-update requests to
        // the refresh set.
        requestData(0);


    }
    @ClickLimit(1000)
    @OnClick({2131493198, 2131493193, 2131493470, 2131493468, 2131493832, 2131493901, 2131493096, 2131493469})
    public void onViewClicked(View view) {
        // Compares against the module's R ids; a view listed in @OnClick with no matching branch
        // does nothing when tapped.
        int id=view.getId();
        if (id == com.beldario.module.main.R.id.home_nearbyshop) {//附近站店
            switchShopTab(1);
        } else if (id == com.beldario.module.main.R.id.home_luckyshop) {//幸运站店

            switchShopTab(0);
        } else if (id == com.beldario.module.main.R.id.ll_home_login) {//积分
            UmengAgentUtil.onEvent(getActivity(), "button_index-jifen");
            // The points mall opens in a web view whose URL gets the current stored token appended
            // by Utils.getAddTokenUrl.
            StartActUtils.startActWebView(Utils.getAddTokenUrl(ApiUrls.POINTS_MALL_URL, SharedPreferencesUtil.getToken()), "积分商城");
        } else if (id == com.beldario.module.main.R.id.ll_home_msg) {//消息
            UmengAgentUtil.onEvent(getActivity(), "button_index-notification");
            StartActUtils.startActHomeMsg(getActivity());//消息
        } else if (id == com.beldario.module.main.R.id.ll_home_code) {//二维码
            UmengAgentUtil.onEvent(getActivity(), "button_index-saoyisao");
            StartActUtils.startActActionSelection(getActivity());//二维码
        } else if (id == com.beldario.module.main.R.id.title_left) {// 菜单
            StartActUtils.startActHomeMag(getActivity());// 菜单
        }else if (id == com.beldario.module.main.R.id.tv_home_search) {//搜索
            UmengAgentUtil.onEvent(getActivity(), "button_index-search");
            StartActUtils.startActSearch(getActivity(), "0");//搜索
        }else if (id == com.beldario.module.main.R.id.empty_retry_view) {//重新加载站点
              ((HomePresenter) presenter).loadHomeSites(BaseApplication.getInstance().getLongitude(), BaseApplication.getInstance().getLatitude());
        }

    }

    /**
     * Refresh (type 1) sends the same requests as first load minus notices and the update check,
     * so the notice dialog and update prompt come only from first load; cityId is re-read each
     * call so a changed city is used.
     */
    private void requestData(int type) {//1为刷新，其余为首次加载（另请求公告和升级）

        cityId = SharedPreferencesUtil.getCityID();
        if (type == 1) {
            ((HomePresenter) presenter).loadHomeAppHorn(cityId);
            ((HomePresenter) presenter).loadHomeBanners(cityId);//广告
            ((HomePresenter) presenter).loadHomePoly(cityId);
            ((HomePresenter) presenter).loadHomeAreas(cityId);
            ((HomePresenter) presenter).loadHomeLotteries();//开奖
            ((HomePresenter) presenter).loadHomeSites(BaseApplication.getInstance().getLongitude(), BaseApplication.getInstance().getLatitude());//推荐店
        } else {
            ((HomePresenter) presenter).loadHomeAppHorn(cityId);
            ((HomePresenter) presenter).loadHomeBanners(cityId);//广告
            ((HomePresenter) presenter).loadHomePoly(cityId);
            ((HomePresenter) presenter).loadHomeAreas(cityId);
            ((HomePresenter) presenter).loadHomeLotteries();//开奖
            ((HomePresenter) presenter).loadHomeNotices(cityId);//公告
            ((HomePresenter) presenter).checkAppUpdate(getActivity());//升级
            ((HomePresenter) presenter).loadHomeSites(BaseApplication.getInstance().getLongitude(), BaseApplication.getInstance().getLatitude());//推荐店
        }
    }

    /**
     * @name initData
     * @describe 初始化数据
     */
    @Override
    protected void initData() {
        // Looks up the system status bar height by resource name so the header can be pushed down
        // by that amount.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        // 标题栏下移一个状态栏高度
        if(height!=0){
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) homeHeader.getLayoutParams();
            // Sets all four margins, so any left, right or bottom margin from the layout is
            // replaced with 0.
            lp.setMargins(0,height,0,0);
            homeHeader.setLayoutParams(lp);
        }
        Logger.logLYS("状态栏高度===="+height);
        token = SharedPreferencesUtil.getToken();
        //各数据块的条目宽度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Item widths so that about 3.55 small or 2.3 large items fill the width minus padding; at
        // 1080 px, small = (1080-20)/3.55 = 298.59 → 298 and large = (1080-40)/2.3 = 452.17 → 452.
        int smallItemWidth = (int) ((displayMetrics.widthPixels - 20) / 3.55);
        int largeItemWidth = (int) ((displayMetrics.widthPixels - 40) / 2.3);
        Logger.logLYS(displayMetrics.widthPixels + "kuandu");
        // The first argument matches the slot index; slots 0 to 2 use the large width and slots 3
        // and 4 the small width. Each block starts empty until its callback fills it.
        dataLists.add(new HomeDataList(0, largeItemWidth, displayMetrics.widthPixels, new ArrayList<>()));
        dataLists.add(new HomeDataList(1, largeItemWidth, displayMetrics.widthPixels, new ArrayList<>()));
        dataLists.add(new HomeDataList(2, largeItemWidth, displayMetrics.widthPixels, new ArrayList<>()));
        dataLists.add(new HomeDataList(3, smallItemWidth, displayMetrics.widthPixels, new ArrayList<>()));
        dataLists.add(new HomeDataList(4, smallItemWidth, displayMetrics.widthPixels, new ArrayList<>()));
        Logger.logLYS(smallItemWidth + "kuandu ");
        // The message badge stays hidden until showMsg reports a non-zero count.
        titleMsg.setVisibility(View.GONE);
        homeSearch.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Only pull-to-refresh is used; the refresh indicator is ended by stopRefreshing, which
        // only showPoly and showMsgError call.
        srlHome.setEnableLoadMore(false);// 禁止加载更多
        srlHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HomeFragment.this.onRefresh(refreshLayout);
            }
        });
        //动态填充数据
        FragmentManager fragmentManager = this.getChildFragmentManager();
        dataListAdapter = new HomeDataListItemAdapter(mContext, fragmentManager);
        LinearLayoutManager dataLayoutManager = new LinearLayoutManager(mContext);
        dataLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeDateRecyclerview.setLayoutManager(dataLayoutManager);
        homeDateRecyclerview.setAdapter(dataListAdapter);
        dataListAdapter.setClickListener(this);
        // The adapter gets this same list object; callbacks change a slot's data in place and then
        // call setData again to redraw.
        dataListAdapter.setData(dataLists);

        //推荐列表
        LinearLayoutManager oneLayoutManager = new LinearLayoutManager(mContext);
        oneLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopListAdapter = new HomeShopListItemAdapter(mContext);
        // Shop row taps go to onItemListItemClickListener, which opens the shop detail page.
        shopListAdapter.setOnClickListener(this::onItemListItemClickListener);
        oneShopRecyclerview.setLayoutManager(oneLayoutManager);
        oneShopRecyclerview.setAdapter(shopListAdapter);
        //附近和幸运站点
        homeNearbyshopTV.setTextColor(homenoShopUnSel);
        homeLuckyshopTV.setTextColor(homenoShopSel);

        homeLuckyshopTV.setTextSize(16);
        homeNearbyshopTV.setTextSize(13);
        homeLuckyshopTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        homeNearbyshopTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        homeNearbyshopIm.setVisibility(View.INVISIBLE);
        homeLuckyshopIm.setVisibility(View.VISIBLE);
    }
    /**
     * @name onRefresh
     * @describe 刷新接口
     */
    private void onRefresh(RefreshLayout l) {
        // Refresh reruns the request set without notices or the update check.
        requestData(1);
    }

    /**
     * @name ratio
     * @describe 计算比值，保留两位小数
     */
    public static Double ratio(int upint, int sumint) {
        float topPriceFloat = Float.parseFloat(upint + "");
        float sumFloat = sumint;
        float baifenbi = topPriceFloat / sumFloat;
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String s = df.format(baifenbi);
        double result = Double.parseDouble(s);
        return result;
    }

    @Override
    public void onItemListItemClickListener(View view, int position, HomeSiteBean.ListBean siteEntity) {
        // Token is read again here because login may have happened after initData stored it.
        token = SharedPreferencesUtil.getToken();
        String sId = siteEntity.getSid() + "";
        String distance = siteEntity.getsDistance() + "";

        String resultUrl;
        // SHOP_DETAIL_URL must end where the shop id goes, because the id is appended directly and
        // every later parameter starts with &.
        resultUrl = ApiUrls.SHOP_DETAIL_URL + sId + "&token=" + token + "&longitude=" + BaseApplication.getInstance().getLongitude() + "&latitude=" + BaseApplication.getInstance().getLatitude() + "&distance=" + distance;
        // Opens the shop detail page through the router's web view route with a fixed title.
        ARouter.getInstance().build("/widget/web/WebviewActivity").withString("url", resultUrl).withString("title","店铺详情").navigation();
    }


    /**
     * @name onAppItemSecondary
     * @describe 点击item
     */
    @Override
    public void onAppItemSecondary(APPItemBean entity) {
        // A non-zero badge count marks the messages for reload on the next onResume and reports
        // the tap, using the numID that showMsg filled in.
        if (entity.getNum() != 0) {
            msgType = 1;//请求消息地址
            token = SharedPreferencesUtil.getToken();
            ((HomePresenter) presenter).submitAction(token, entity.getNumID() + "");
        }


        if (entity.getNativeId().equals("1")) {//竞彩活动
            UmengAgentUtil.onEvent(getActivity(), "application_jingcaihuodong");

        }
        if (entity.getNativeId().equals("2")) {//福彩视频
            UmengAgentUtil.onEvent(getActivity(), "application_fucaishipin");
        }

        if (entity.getNativeId().equals("3")) {//政策法规
            UmengAgentUtil.onEvent(getActivity(), "application_zhengcefagui");
        }
        if (entity.getNativeId().equals("4")) {
            UmengAgentUtil.onEvent(getActivity(), "application_jianhaoyouli");
        }
        if (entity.getNativeId().equals("5")) {//开奖数据
            UmengAgentUtil.onEvent(getActivity(), "application_kaijiangshuju");
        }
        if (entity.getNativeId().equals("6")) {//彩站推荐
            UmengAgentUtil.onEvent(getActivity(), "application_caizhantuijian");
        }
        if (entity.getNativeId().equals("7")) {//新手专区
            UmengAgentUtil.onEvent(getActivity(), "application_xinshouzhuanqu");
        }
        if (entity.getNativeId().equals("9")) {//我要上屏

            UmengAgentUtil.onEvent(getActivity(), "application_woyaoshangping");
        }
        // Matched by the display name, not by nativeId, so this event can log along with one of
        // the id events.
        if (entity.getName().contains("快乐8")) {//快乐8

            UmengAgentUtil.onEvent(getActivity(), "application_kuaile8");
        }
        // "10" opens the more page with the full menu response; if showPoly has not stored one
        // yet, the tap only logs.
        if (entity.getNativeId().equals("10")) {//查看更多
            UmengAgentUtil.onEvent(getActivity(), "application_chakangengduo");
            if (polyBean != null) {
                StartActUtils.startActMore(getActivity(), polyBean);

            }
        } else if (entity.getNativeId().equals("8")) {
            // "8" needs a login: with no stored token the login screen opens instead and the
            // method returns before the launcher starts.
            token = SharedPreferencesUtil.getToken();
            if (TextUtils.isEmpty(token)) {
                //未登录
                StartActUtils.startAct("/main/LoginActivity");
                return;
            }
            // The launcher is initialised with the application context right before the training
            // screen starts.
            CollegeLauncher.init(((Application) getActivity().getApplicationContext()));
            TrainingLauncher.start(getActivity());

        } else {
            // All other items navigate through JumpIdActUitil with -1 as the child position.
            JumpIdActUitil.startActId(getActivity(), entity, -1);

        }

    }

    /**
     * @name showBanner
     * @describe 展示轮播图
     */
    @Override
    public void showBanner(HomeBanner banner) {
        // A non-empty item list replaces the banner slot; a null or empty list empties it. Both
        // branches end in the same adapter refresh.
        if (banner.getItems() != null && banner.getItems().size() != 0) {
            bannerItems.clear();
            bannerItems.addAll(banner.getItems());
            if (dataLists != null && dataLists.size() != 0) {
                dataLists.get(0).getData().clear();
                dataLists.get(0).getData().addAll(bannerItems);

            }


        } else {
            bannerItems.clear();

            if (dataLists != null && dataLists.size() != 0) {
                dataLists.get(0).getData().clear();
                dataLists.get(0).getData().addAll(bannerItems);
            }
        }
        dataListAdapter.setData(dataLists);
    }

    /**
     * @name showBannerError
     * @describe 展示轮播图异常
     */
    @Override
    public void showBannerError(String string) {

        // A banner error empties slot 0 so no old banner stays on screen.
        dataLists.get(0).getData().clear();
        dataListAdapter.setData(dataLists);

    }


    /**
     * @name showAppHorn
     * @describe 展示第二个数据块
     */
    @Override
    public void showAppHorn(HomeAppHornBean entity) {
        // A null entity or null items leave slot 1 as it was, unlike most other blocks, which
        // empty their slot.
        if (entity == null || entity.getItems() == null) {
            return;
        } else {
            dataLists.get(1).getData().clear();
            dataLists.get(1).getData().addAll(entity.getItems());
            dataListAdapter.setData(dataLists);
        }

    }

    /**
     * @param items 菜单数据
     * @name showPoly
     * @describe 菜单数据
     */
    @Override
    public void showPoly(HomePolyBean items) {
        // Any menu response, empty or not, ends the pull-to-refresh indicator.
        stopRefreshing();
        polyItems.clear();
        // Stored even when null or empty, which turns off the "view more" navigation until a later
        // response.
        this.polyBean = items;
        if (items == null || items.getItems() == null || items.getItems().size() == 0) {
            dataLists.get(2).getData().clear();
            dataListAdapter.setData(dataLists);
            return;
        } else {
            // Only the result list of the first group is shown.
            polyItems.addAll(items.getItems().get(0).getResult());
            //显示
            dataLists.get(2).getData().clear();
            dataLists.get(2).getData().addAll(polyItems);
            dataListAdapter.setData(dataLists);
            // Messages are fetched only after the menu is filled, so showMsg can pair the badge
            // counts with polyItems.
            if (!"".equals(token)) {
                ((HomePresenter) presenter).loadHomeMessages(token);
            }
        }

    }


    /**
     * @name showMsgError
     * @describe 菜单数据请求出错
     */
    @Override
    public void showMsgError(String entity) {
        // A messages error empties the menu block in slot 2 and ends the refresh.
        stopRefreshing();
        dataLists.get(2).getData().clear();
        dataListAdapter.setData(dataLists);

    }

    /**
     * @name showNotice
     * @describe 查询公告展示
     */
    @Override
    public void showNotice(HomeNoticeBean entity) {

        // No notice items means no dialog is built.
        if (entity.getItems() == null || entity.getItems().size() == 0) {
            Logger.logLYS("1");
            return;
        }
        for (int i = 0; i < entity.getItems().size(); i++) {
            noticeImages.add(entity.getItems().get(i).getImg());
        }

        // The dialog is 80% of the screen width (1080 px → 864) and centred, with a banner of the
        // collected notice images and a close button.
        myProvinivesDialog = new CustomBaseDialog.Builder(getActivity())
                .view(com.beldario.module.main.R.layout.dialog_notice_image)
                .setAnim(com.beldario.module.main.R.style.dialog_bottom_anim)
                .setIsCancel(true)
                .setStyle(com.beldario.module.main.R.style.LoginDialog)
                .setHeightPX(0)
                .setWidthPX((int) (DensitysUtil.getScreenWidth(getContext()) * 0.8))
                .setGravity(Gravity.CENTER)
                .addBanner(com.beldario.module.main.R.id.banner, noticeImages)
                .addViewOnclick(com.beldario.module.main.R.id.img_close, view -> onNoticeCloseClick(view))
                .build();

        Banner banner = myProvinivesDialog.findView(com.beldario.module.main.R.id.banner);
        // The banner click handler captures this response, so the tapped index is looked up in
        // these notice items.
        banner.setOnBannerListener(index -> onNoticeBannerClick(entity, banner, index));
        myProvinivesDialog.show();
    }

    private void onNoticeCloseClick(View view) {
        myProvinivesDialog.cancel();
    }
    private void onNoticeBannerClick(HomeNoticeBean entity, Banner banner, int index) {

        if (index > entity.getItems().size()) {
            myProvinivesDialog.cancel();
        } else {
            // Auto-play stops before the notice item at the tapped index opens, and the dialog
            // then closes.
            banner.stopAutoPlay();

            APPItemBean item = entity.getItems().get(index);
            JumpIdActUitil.startActId(getActivity(), item, -1);
            myProvinivesDialog.cancel();
        }
    }

    /**
     * @name showMsg
     * @describe 请求消息更新，将结果放入app中
     */
    @Override
    public void showMsg(HomeMsgBean entity) {
        // Messages arrived, so onResume does not need to request them again.
        msgType = 0;
        if (entity.getMessageNum() != 0) {
            titleMsg.setText(String.format("%s", entity.getMessageNum()));
            titleMsg.setVisibility(View.VISIBLE);

        } else {
            titleMsg.setVisibility(View.GONE);
        }
        // Counts are applied only when the server list has exactly as many entries as polyItems,
        // because they are paired by position.
        if (entity.getItemNum() == null || polyItems.size() != entity.getItemNum().size()) {
            return;
        }
        for (int i = 0; i < entity.getItemNum().size(); i++) {
            // num drives the badge check in onAppItemSecondary, and numID is the id it submits.
            polyItems.get(i).setNum(entity.getItemNum().get(i).getNum());
            polyItems.get(i).setNumID(entity.getItemNum().get(i).getId() + "");
        }

        dataLists.get(2).getData().clear();
        dataLists.get(2).getData().addAll(polyItems);
        dataListAdapter.setData(dataLists);

    }

    /**
     * @name showArea
     * @describe 显示区域列表
     */
    @Override
    public void showArea(HomeAreaBean entity) {
        // An empty area list empties slot 3 and turns the app-wide guide flag off; a non-empty one
        // fills the slot and turns it on.
        if (entity.getItems() == null || entity.getItems().size() == 0) {
            dataLists.get(3).getData().clear();
            BaseApplication.getInstance().setGuide(false);//关闭引导层
            dataListAdapter.setData(dataLists);
        } else {
            areaItems.clear();
            areaItems.addAll(entity.getItems());
            //显示
            dataLists.get(3).getData().clear();
            dataLists.get(3).getData().addAll(areaItems);
            dataListAdapter.setData(dataLists);

            BaseApplication.getInstance().setGuide(true);//打开引导层
        }


    }

    @Override
    public void showAreaError(String string) {

    }

    /**
     * @name showPolyError
     * @describe 区域数据请求出错
     */
    @Override
    public void showPolyError(String string) {
        // Empties the area block in slot 3 and turns the guide flag on.
        BaseApplication.getInstance().setGuide(true);//打开引导层
        dataLists.get(3).getData().clear();
        dataListAdapter.setData(dataLists);

    }

    /**
     * @param lotteryList 开奖数据
     * @name showLotteries
     * @describe 显示开奖界面
     */
    @Override
    public void showLotteries(ArrayList<HomeLotteryBean> lotteryList) {
        // Lottery results replace slot 4; a null or empty list empties it.
        if (lotteryList != null && lotteryList.size() > 0) {
            dataLists.get(4).getData().clear();
            dataLists.get(4).getData().addAll(lotteryList);
            dataListAdapter.setData(dataLists);
        } else {
            dataLists.get(4).getData().clear();
            dataListAdapter.setData(dataLists);
        }

    }

    /**
     * @name showHomeEmpty
     * @describe 标记回到页面时重新请求消息
     */
    @Override
    public void showHomeEmpty() {
        // The next onResume with a stored token will then load messages.
        msgType = 1;

    }

    /**
     * @name showAppHornError
     * @describe 显示开奖异常
     */
    @Override
    public void showAppHornError(String string) {
        dataLists.get(4).getData().clear();
        dataListAdapter.setData(dataLists);

    }

    /**
     * @name showSites
     * @describe 显示站点
     */
    @Override
    public void showSites(ArrayList<HomeSiteBean> sites) {
        // Both shop lists are emptied first so a new response never adds to old rows.
        shopType = 0;
        if (luckyShopList != null && luckyShopList.size() != 0) {
            luckyShopList.clear();
        }
        if (nearbyShopList != null && nearbyShopList.size() != 0) {
            nearbyShopList.clear();
        }

        // Needs at least two site groups: the first fills the first tab's list and the second
        // fills the second tab's list, and the group titles become the tab labels.
        if (sites != null && sites.size() > 0 && sites.size() >= 2) {
            emptyView.setVisibility(View.GONE);
            homeLuckyshopTV.setText(sites.get(0).getTitle());
            homeNearbyshopTV.setText(sites.get(1).getTitle());
            if (sites.get(0) != null && sites.get(0).getList() != null && sites.get(0).getList().size() != 0) {
                for (int i = 0; i < sites.get(0).getList().size(); i++) {
                    // Each row is stamped with its group's type before it is copied into the tab's
                    // list.
                    sites.get(0).getList().get(i).setType(sites.get(0).getType());
                }
                luckyShopList.addAll(sites.get(0).getList());
            }

            if (sites.get(1) != null && sites.get(1).getList() != null && sites.get(1).getList().size() != 0) {
                for (int i = 0; i < sites.get(1).getList().size(); i++) {
                    sites.get(1).getList().get(i).setType(sites.get(1).getType());
                }
                nearbyShopList.addAll(sites.get(1).getList());
            }

            shopListAdapter.setData(luckyShopList);
            // A new site response always shows the first tab again.
            switchShopTab(0);
        }

    }

    @Override
    public void showLotteryError(String string) {
        // Hides the shop list and shows the retry view, whose tap reloads the sites.
        oneShopRecyclerview.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onResume() {
        super.onResume();
        // City name shown in the header, with a fixed default when none has been saved.
        String city = SharedPreferencesUtil.getInstance().getPreferences("city", "济南市");
        homCity.setText(city);
        // The pending-message flag is used only when logged in; otherwise it stays 1, so a later
        // resume after login still fetches.
        if ((msgType == 1) && !(TextUtils.isEmpty(SharedPreferencesUtil.getToken()))) {//登录成功获取消息
            ((HomePresenter) presenter).loadHomeMessages(SharedPreferencesUtil.getToken());
            msgType = 0;
        }
        //城市变了，更换数据
        if (BaseApplication.getInstance().getCityType() == 1) {
            // The city-changed flag is cleared before the refresh so the reload happens once per
            // change.
            BaseApplication.getInstance().setCityType(0);
            requestData(1);
        }
    }

    public void stopRefreshing() {
        // srlHome is only touched when it is bound.
        if (srlHome != null) {
            srlHome.finishRefresh();
        }
    }

    /**
     * 0 selects the first (lucky) tab; any other value selects the second (nearby) tab. Both paths
     * swap the bold, size, colour and indicator styling, bind that tab's list, and show the retry
     * view instead of the list when the list is empty.
     */
    private void switchShopTab(int type) {
        if (type == 0) {//幸运+推荐
            homeNearbyshopTV.setTextColor(homenoShopUnSel);
            homeLuckyshopTV.setTextColor(homenoShopSel);
            shopType = 0;

            homeLuckyshopTV.setTextSize(16);
            homeNearbyshopTV.setTextSize(13);
            homeLuckyshopTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            homeNearbyshopTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            homeNearbyshopIm.setVisibility(View.INVISIBLE);
            homeLuckyshopIm.setVisibility(View.VISIBLE);
            shopListAdapter.setData(luckyShopList);
            // Analytics uses the tab label text, which showSites sets from the server titles, so
            // only labels that match trackTabEvent's fixed strings log an event.
            trackTabEvent(homeLuckyshopTV.getText().toString().trim());

            if (luckyShopList != null && luckyShopList.size() != 0) {
                oneShopRecyclerview.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                oneShopRecyclerview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            shopType = 1;
            homeNearbyshopIm.setVisibility(View.VISIBLE);
            homeLuckyshopIm.setVisibility(View.INVISIBLE);
            homeNearbyshopTV.setTextColor(homenoShopSel);
            homeLuckyshopTV.setTextColor(homenoShopUnSel);

            homeNearbyshopTV.setTextSize(16);
            homeLuckyshopTV.setTextSize(13);
            homeNearbyshopTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            homeLuckyshopTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            trackTabEvent(homeNearbyshopTV.getText().toString().trim());
            oneShopRecyclerview.setVisibility(View.GONE);
            shopListAdapter.setData(nearbyShopList);
            //附近站店
            if (nearbyShopList != null && nearbyShopList.size() != 0) {
                oneShopRecyclerview.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                oneShopRecyclerview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs an event only when the label exactly equals one of three fixed titles; any other label
     * logs nothing.
     */
    private void trackTabEvent(String tabText) {
        if (tabText.equals("附近站点")) {
            UmengAgentUtil.onEvent(getActivity(), "tab_index-fujinzhandian");
        }
        if (tabText.equals("幸运站点")) {
            UmengAgentUtil.onEvent(getActivity(), "tab_index-xingyunzhandian");
        }
        if (tabText.equals("明星站点")) {
            UmengAgentUtil.onEvent(getActivity(), "tab_index-mingxingzhandian");
        }
    }

    @Override
    public void onAppItemActionThreeIndex(View view, int position, int childPosition, APPItemBean entity) {
        // Only the three-index callback passes its child position on; the two- and four-index
        // callbacks below pass -1.
        JumpIdActUitil.startActId(getActivity(), entity, childPosition);
    }

    @Override
    public void onAppItemActionTwoIndex(View view, int position, APPItemBean entity) {
        JumpIdActUitil.startActId(getActivity(), entity, -1);
    }

    @Override
    public void onAppItemActionFourIndex(View view, int position, int childPosition1, int childPosition2, APPItemBean entity) {
        JumpIdActUitil.startActId(getActivity(), entity, -1);

    }

    /**
     * The reload callbacks reuse the cityId saved by the last requestData.
     */
    @Override
    public void onReloadAreas() {
        ((HomePresenter) presenter).loadHomeAreas(cityId);
    }

    @Override
    public void onReloadPoly() {
        ((HomePresenter) presenter).loadHomePoly(cityId);
    }

    @Override
    public void onReloadLotteries() {
        ((HomePresenter) presenter).loadHomeLotteries();//开奖
    }

    @Override
    public void onReloadBanners() {
        ((HomePresenter) presenter).loadHomeBanners(cityId);//广告
    }

    @Override
    public void showNoticeError(String string) {

    }


}
