/*
 * Runs an information search screen with a history panel, hot-search tags and a result list. The
 * routed searchType value picks the presenter calls: "0" loads hot words and searches with the
 * device location, and "1" loads suggestion words and searches without location. A search can
 * start from the keyboard search key, a history row, a hot tag or the empty retry view. All of
 * these go through performSearch, which updates the history and asks the presenter for results.
 * The result callbacks swap the history panel for the result list or the retry view. Taps on
 * results open a destination chosen by item type, and only when a token is stored.
 */
package com.beldario.module.information.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.EmojiExcludeFilter;
import com.beldario.conmonbase.util.KeyBoardUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.FlowLayout;
import com.beldario.module.information.callback.InfoResultListener;
import com.beldario.module.information.callback.SearchResultListener;
import com.beldario.module.information.mvp.adapter.HistoryAdapter;
import com.beldario.module.information.mvp.adapter.SearchContentAdapter;
import com.beldario.module.information.mvp.bean.HotSearchTextBean;
import com.beldario.module.information.mvp.bean.SearchContentBean;
import com.beldario.module.information.mvp.presenter.SearchPresenter;
import com.beldario.module.information.mvp.view.SearchContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 资讯搜索
 */
@Route(path = "/information/InformSearchActivity")
public class InformSearchActivity extends BaseMVPActivity implements InfoResultListener, SearchResultListener
        , SearchContract.SearchView {


    /**
     * Filled from the routed "type" extra. Only "0" and "1" trigger any presenter call, so with
     * any other value searches update the history but load nothing.
     */
    @Autowired(name = "type")
     String searchType;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;
    @BindView(R.id.history_recycleview)
    RecyclerView historyRecycleview;
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;

    @BindView(R.id.content_recycleview)
    RecyclerView contentRecycleview;

    @BindView(R.id.empty_retry_view)
    RelativeLayout empty_retry_view;

    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(R.id.search_tv)
    EditText searchTv;

    /**
     * Most recent keyword first, with no duplicates. addToHistory keeps it at six entries or
     * fewer, and it is persisted as a JSON string array.
     */
    private List<String> historyList = new ArrayList<>();
    private LayoutInflater mInflater;
    private String historyJson;
    private HistoryAdapter historyAdapter;
    private SearchContentAdapter searchContentAdapter;

    /**
     * The last submitted text, kept so onSearchItemSelected can pass it on as the title.
     */
    private String keyword;
    String token = "";
    /**
     * Read from the application once in initView. They go only into type "0" searches and into the
     * shop detail URL.
     */
    String longitude = "", latitude = "";
    /**
     * Set by createSearchPresenter, so it is the same instance the base class holds as its
     * presenter.
     */
    private SearchPresenter searchPresenter;

    @Override
    protected IPresenter createPresenter() {
        return createSearchPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inform_search;
    }

    @Override
    protected void initView() {
        // The token is read here at startup and read again on each result tap. An empty token at
        // tap time sends that tap to the login screen.
        token = SharedPreferencesUtil.getToken();
        // Location is captured once, so results and shop links use the position as it was when the
        // screen opened.
        longitude = BaseApplication.getInstance().getLongitude();
        latitude = BaseApplication.getInstance().getLatitude();
        historyLl.setVisibility(View.VISIBLE);
        contentRecycleview.setVisibility(View.GONE);
        empty_retry_view.setVisibility(View.GONE);

        mInflater = LayoutInflater.from(this);
        historyJson = loadSearchHistory();
        // When the parse result is null, the list simply stays empty.
        if (parseHistory(historyJson) != null) {
            historyList.addAll(parseHistory(historyJson));
        }
        //实现空布局点击事件
        empty_retry_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry view searches again with whatever text is in the box at the time of
                // the tap.
                performSearch();
            }
        });

        searchTv.addTextChangedListener(textWatcher);
        // setFilters replaces the field's filter array, so the emoji filter is the only input
        // filter on it.
        searchTv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        //键盘监听
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Returning true consumes the search action. Other editor actions return false and
                // keep their default handling.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        //初始化
        setupRecyclerViews();
        //历史记录和搜索记录处理
        if (historyList != null) {
            // historyAdapter is created in setupRecyclerViews just above, so that call has to stay
            // before this one.
            historyAdapter.setData(historyList);
            historyRecycleview.setVisibility(View.VISIBLE);
            historyTv.setVisibility(View.VISIBLE);
        } else {
            historyRecycleview.setVisibility(View.GONE);
            historyTv.setVisibility(View.GONE);
        }

        //热门搜索
        if (!TextUtils.isEmpty(searchType) && searchType.equals("0")) {
            // Hot tags load only for types "0" and "1", each through its own presenter call. Both
            // replies end up in showHotSearchTags.
            searchPresenter.loadHotSearchText();
        } else if (!TextUtils.isEmpty(searchType) && searchType.equals("1")) {
            //热门搜索推荐词
            searchPresenter.loadHotSearchSuggestions();
        }
    }
    /**
     * TextUtils.isEmpty only rejects null or zero length, so text made only of spaces is still
     * searched and stored in the history. The history is updated and saved before the request is
     * sent, whether or not the request later succeeds.
     */
    final void performSearch() {
        keyword = searchTv.getText().toString();
        if(TextUtils.isEmpty(keyword)){
            Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show();
        }else{
            addToHistory(keyword);
            //刷新搜索历史记录列表
            historyAdapter.notifyDataSetChanged();
            historyAdapter.setData(historyList);
            saveHistory(toHistoryJson(historyList));
            // Type "0" sends the token, keyword and location, while type "1" sends only the token
            // and keyword. Each reply comes back through its matching show callback.
            if (!TextUtils.isEmpty(searchType) && searchType.equals("0")) {
                searchPresenter.loadSearchContent(token, keyword, longitude, latitude);
            } else if (!TextUtils.isEmpty(searchType) && searchType.equals("1")) {
                searchPresenter.loadMoreSearchContent(token, keyword);
            }
        }
    }
    /**
     * Scratch buffer used only by addToHistory to cut the list down to its first six entries. It
     * is cleared after each use.
     */
    ArrayList<String> tempList = new ArrayList<String>();
    /**
     * For example, with [a,b,c,d,e,f], adding "c" removes c and inserts it at the front, giving
     * [c,a,b,d,e,f]. Adding "g" gives [g,a,b,c,d,e,f] for a moment, and the trim then keeps
     * [g,a,b,c,d,e].
     */
    private void addToHistory(String keyword) {
        if (historyList != null && historyList.size() != 0) {
            if (historyList.contains(keyword)) {
                historyList.remove(keyword);
            }
        }
        //将新增加的关键词增加到list第一位
        historyList.add(0, keyword);
        // A list of exactly six entries is also copied through tempList, which leaves it
        // unchanged.
        if (historyList.size() >= 6) {
            for (int i = 0; i < 6; i++) {
                tempList.add(historyList.get(i));
            }
            historyList.clear();
            historyList.addAll(tempList);
            tempList.clear();
        }
    }

    /**
     * Both adapters report back to this activity: history taps arrive in onResult, and result taps
     * arrive in onItemSelected and onSearchItemSelected.
     */
    private void setupRecyclerViews() {
        //搜索记录
        historyRecycleview.setHorizontalFadingEdgeEnabled(false);
        historyRecycleview.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(this);
        historyAdapter.setOnClickListener(this);
        historyRecycleview.setAdapter(historyAdapter);
        //搜索内容
        contentRecycleview.setLayoutManager(new LinearLayoutManager(this));
        searchContentAdapter = new SearchContentAdapter(this);
        searchContentAdapter.setClick(this);
        contentRecycleview.setAdapter(searchContentAdapter);
    }

    /**
     * All three callbacks are empty, so typing alone starts no search.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Stores the presenter before returning it, so searchPresenter and the base class's presenter
     * are the same object.
     */
    protected SearchPresenter createSearchPresenter() {
        searchPresenter = new SearchPresenter();
        return searchPresenter;
    }



    @Override
    public void onResult(int position, int type, String content) {
        if (type == 0) { // 搜索
            // The entry is read before performSearch runs, and performSearch then moves it to the
            // front. For example, tapping row 2 of [a,b,c] searches "c" and leaves [c,a,b].
            searchTv.setText("" + historyList.get(position));
            performSearch();
        } else if (type == 1) { // 删除
            // Removes by row index, then redisplays and saves the shorter list.
            historyList.remove(position);
            historyAdapter.setData(historyList);
            saveHistory(toHistoryJson(historyList));
        }
    }

    /**
     * 显示热门搜索列表
     **/
    @Override
    public void showHotSearchText(String msg, HotSearchTextBean hotSearchTextBean) {
        // A null bean or null items add no tags and leave the existing ones in place.
        if (hotSearchTextBean != null && hotSearchTextBean.getItems() != null) {
            showHotSearchTags(hotSearchTextBean);
        }
    }

    /**
     * 显示热门搜索推荐词列表
     **/
    @Override
    public void showMoreHotSearchText(String msg, HotSearchTextBean hotSearchTextBean) {
        if (hotSearchTextBean != null && hotSearchTextBean.getItems() != null) {
            showHotSearchTags(hotSearchTextBean);
        }
    }

    /**
     * 显示搜索详情列表
     **/
    @Override
    public void showSearchContent(String msg, SearchContentBean searchContentBean) {
        // The history panel is hidden for every reply, including an empty one. A null bean, null
        // items or zero items show the retry view instead of the list.
        historyLl.setVisibility(View.GONE);
        if (searchContentBean != null && searchContentBean.getItems() != null && searchContentBean.getItems().size() != 0) {
            searchContentAdapter.setData(searchContentBean.getItems());
            contentRecycleview.setVisibility(View.VISIBLE);
            empty_retry_view.setVisibility(View.GONE);
        } else {
            contentRecycleview.setVisibility(View.GONE);
            empty_retry_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示搜索详情列表
     **/
    @Override
    public void showMoreSearchContent(String msg, SearchContentBean searchContentBean) {
        // Same display rules as showSearchContent, used for type "1" replies.
        historyLl.setVisibility(View.GONE);
        if (searchContentBean != null && searchContentBean.getItems() != null && searchContentBean.getItems().size() != 0) {
            searchContentAdapter.setData(searchContentBean.getItems());
            contentRecycleview.setVisibility(View.VISIBLE);
            empty_retry_view.setVisibility(View.GONE);
        } else {
            contentRecycleview.setVisibility(View.GONE);
            empty_retry_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHotSearchError(String msg) {

    }

    @Override
    public void onMoreHotSearchError(String msg) {

    }

    @Override
    public void onSearchContentError(String msg) {

    }

    @Override
    public void onMoreSearchContentError(String msg) {

    }

    /**
     * 热门搜索标签
     **/
    private void showHotSearchTags(final HotSearchTextBean hotSearchTextBean) {
        // Each word becomes a TextView inflated from search_label_tv. It is inflated without
        // attaching and then added to flowLayout. Existing children are not removed, so each reply
        // appends its tags after any earlier ones.
        for (int i = 0; i < hotSearchTextBean.getItems().size(); i++) {
            // The index is copied into a final local for the click listener, which reads the word
            // again from the bean at tap time.
            final int position = i;
            TextView textView = (TextView) mInflater.inflate(R.layout.search_label_tv, flowLayout, false);
            textView.setText("" + hotSearchTextBean.getItems().get(i).getWord());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String word = hotSearchTextBean.getItems().get(position).getWord();
                    searchTv.setText(word);
                    performSearch();
                }
            });
            flowLayout.addView(textView);
        }
    }

    private void saveHistory(String historyJson) {
        // History is stored as a JSON string under the "search_history" key.
        SharedPreferencesUtil.getInstance().putPreferences("search_history", historyJson);
    }

    private String loadSearchHistory() {
        return SharedPreferencesUtil.getInstance().getPreferences("search_history", "");
    }

    private List<String> parseHistory(String json) {
        // Parsed with fastjson. A null result is handled by the null check in initView.
        return JSON.parseArray(json, String.class);
    }

    private String toHistoryJson(List<String> historyList) {
        return JSON.toJSONString(historyList);
    }

    @OnClick({R.id.cancel_tv, R.id.hot_tv, R.id.flowLayout, R.id.history_ll})
    public void onViewClicked(View view) {
        // Only the cancel button acts: it hides the keyboard and closes the screen. The other
        // bound ids reach this method and do nothing.
        int id = view.getId();
        if (id == R.id.cancel_tv) {
            KeyBoardUtils.closeKeyboard(searchTv, this);
            finish();
        }
    }

    /**
     * 搜索内容点击监听
     */
    @Override
    public void onItemSelected(int position, int moduleType, APPItemBean content, String searchType,int type) {
        // The token is read again on every tap. An empty token sends the user to the login route
        // and opens nothing else.
        token = SharedPreferencesUtil.getToken();
        if (TextUtils.isEmpty(token)) {
            StartActUtils.startAct("/main/LoginActivity");
            return;
        }
        // This searchType is the adapter's argument, not the field. Nothing opens unless it is
        // "0", and type 1 or any type outside 2 to 8 also opens nothing.
        if (searchType != null && searchType.equals("0") && type != 1) {
            if (type == 2) {//资讯_H5跳转
                String articleUrl = content.getUrl();
                String articleTitle = content.getTitle();
                // The article URL gets the current token added by Utils.getAddTokenUrl before the
                // web view opens.
                String addTokenUrl = Utils.getAddTokenUrl(articleUrl, token);
                StartActUtils.startActWebView(addTokenUrl, articleTitle);
            } else if (type == 3) {//资讯_H5跳转
                // The same built URL is passed both as the page to load and as the share URL.
                String shareUrl = ApiUrls.ARTICLE_DETAIL_URL + content.getId() +
                        "&token=" + SharedPreferencesUtil.getToken()+"&type=1";
                StartActUtils.startActWebViewArticle(shareUrl, content.getTitle(), content.getImg(), "" + content.getId(), shareUrl, 104);
            } else if (type == 4) {//视频专区_点播跳转
                StartActUtils.startActVideoDetails(this, content.getId(), "" + content.getConfigId(), 2, 0);
            } else if (type == 5) {//视频专区_直播跳转
                StartActUtils.startActLiveDetails(this, "" + content.getId());
            } else if (type == 6) {//新人乐园
                // Newcomer items open an article for "1" and a video for "2". Other values open
                // nothing.
                String typeNewMer = content.getNewComerType();
                if (typeNewMer.equals("1")) {//图文
                    StartActUtils.startActWebViewArticle(ApiUrls.NOVICE_ARTICLE_URL + content.getId() +
                            "&token=" + token+"&type=1", content.getTitle(), content.getImg(), "" + content.getId(),
                            ApiUrls.NOVICE_ARTICLE_URL + content.getId(), 103);
                } else if (typeNewMer.equals("2")) {//视频
                    StartActUtils.startActVideoDetails(this, content.getId(), "", 1, 0);
                }
            } else if (type == 7) {//商圈模块
                String shopId = String.valueOf(content.getId());
                // The distance is divided by 1000 and formatted to two decimals. For example, 1234
                // becomes "1.23".
                String distanceKm = String.format("%.2f", content.getDistance() / 1000.0);
                String url = ApiUrls.SHOP_DETAIL_URL + shopId + "&token=" + token + "&longitude=" + longitude + "&latitude=" + latitude + "&distance=" + distanceKm;
                ARouter.getInstance()
                        .build("/widget/web/WebviewActivity")
                        .withString("url", url)
                        .withString("title", "店铺详情").navigation();
            } else if(type == 8){
                StartActUtils.startActVideoDetails(this, content.getId(), "" + content.getConfigId(), 2, 0);
            }

        }
    }

    /**
     * 搜索内容更多点击监听
     */
    @Override
    public void onSearchItemSelected(int position, SearchContentBean.SearchContentListBean content, String searchType) {

        // The type passed on is the field this.searchType, not the parameter of the same name. The
        // title is the last submitted keyword.
        int module_type = content.getModuleType();
        ARouter.getInstance().build("/information/InformSearchMoreActivity")
                .withString("title", keyword)
                .withString("moduleType",module_type+"")
                .withString("type",this.searchType)
                .navigation();

    }
}
