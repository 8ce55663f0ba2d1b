/*
 * Shows a search screen with an input box and a list of past searches, kept in shared preferences
 * as a JSON string array. initView parses that list into historyList and hands it to a
 * SearchAdapter. The adapter's item taps come back through onResult, either to reuse an entry or
 * to delete it. Back and submit clicks pass through ClickLimitAspect into handleClick. Submit
 * moves the text to the front of the history, caps it at six, saves it and returns it to the
 * caller as the "input" extra before finishing. Each edit to historyList is followed by setData
 * and saveAddress, so the shown list and the stored copy match.
 */
package com.beldario.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.information.callback.InfoResultListener;
import com.beldario.module.main.adapter.SearchAdapter;
import com.beldario.sdfc.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/ShopSearchActivity")
public class ShopSearchActivity extends BaseMVPActivity implements InfoResultListener {

    @BindView(R.id.ibtn_bar_back)
    ImageButton ibtnBarBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ibtn_submit)
    ImageButton ibtnSubmit;
    @BindView(2131493838)
    Toolbar toolbar;
    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(2131493654)
    RecyclerView recycleview;

    @Autowired(name = "longitude")
    String longitude = "";
    @Autowired(name = "latitude")
    String latitude = "";
    @Autowired(name = "cityCode")
    String cityCode = "";
    @Autowired(name = "juli")
    String juli = "";
    @Autowired(name = "heat")
    String heat = "";
    int start = 0;
    int limit = 10;

    @BindString(2132082904)
    String hintTextEmpty;

    @Override
    protected boolean useToolBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is created; all logic for this screen lives in the activity itself.
        return null;
    }

    @Override
    protected void initView() {
        String history = loadAddress();
        // The null check guards against stored text that parses to no list. The string is parsed a
        // second time to get the list that is added.
        if (parseHistory(history) != null) {
            historyList.addAll(parseHistory(history));
        }

        recycleview.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(this);
        // The activity receives item taps through its InfoResultListener implementation, which is
        // why it passes this.
        searchAdapter.setOnClickListener(this);
        recycleview.setAdapter(searchAdapter);
        searchAdapter.setData(historyList);
    }

    private SearchAdapter searchAdapter;

    /**
     * Non-empty text is returned to the caller with RESULT_OK and the screen closes. Empty text
     * only shows the hint toast and keeps the screen open. The keyboard is hidden in both cases.
     */
    private void setResultData(String message) {
        if (!TextUtils.isEmpty(message)) {
            Intent intent = new Intent();
            intent.putExtra("input", message);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.show(hintTextEmpty);
        }
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Scratch buffer for addToHistory's trimming. It is emptied after each use, so it holds
     * nothing between calls.
     */
    ArrayList<String> trimmedHistory = new ArrayList<>();


    /**
     * Runs the click through {@link ClickLimitAspect}, which then calls {@link #handleClick}.
     */
    @OnClick({2131493219, 2131493222})
    public void onViewClicked(View view) {
        try {
            // The closure bundles this, the view and a join point built from joinPointStaticPart,
            // so the aspect receives the original call and its arguments.
            ClickLimitAspect.aspectOf().processJoinPoint(new ShopSearchClosure(new Object[]{this, view, Factory.makeJP(joinPointStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow lets any throwable from the aspect leave a method that declares no
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Filled by the static initializer when the class loads, before any click can call makeJP with
     * it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("ShopSearchActivity.java", ShopSearchActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.beldario.module.main.activity.ShopSearchActivity",
                        "android.view.View", "view", "",
                        "void"), 132);
    }

    /**
     * Dispatches by view id. Ids other than the back and submit buttons fall through with no
     * effect.
     */
    static final void handleClick(ShopSearchActivity shopSearchActivity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.ibtn_bar_back) {
            KeyboardUtils.hideSoftInput(shopSearchActivity);
            shopSearchActivity.finish();
        } else if (id == R.id.ibtn_submit) {
            // Because of the trim, whitespace-only input counts as empty and is rejected.
            String message = shopSearchActivity.etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(message)) {
                //去重，添加最新一条
                shopSearchActivity.addToHistory(message);
                shopSearchActivity.searchAdapter.setData(shopSearchActivity.historyList);
                shopSearchActivity.saveAddress(shopSearchActivity.toJson(shopSearchActivity.historyList));
                shopSearchActivity.setResultData(message);
            } else {
                ToastUtils.show("输入为空");
            }
        }
    }

    static {
        initJoinPoints();
    }

    private void saveAddress(String s) {
        SharedPreferencesUtil.getInstance().putPreferences("shop_search_address", s);
    }

    private String loadAddress() {
        // Falls back to an empty string when nothing has been saved yet.
        String share_address = SharedPreferencesUtil.getInstance().getPreferences("shop_search_address", "");
        return share_address;
    }

    private List<String> parseHistory(String history) {
        // Parses a JSON array of strings with fastjson; stored text that is not valid JSON throws
        // here.
        List<String> parseArray = JSON.parseArray(history, String.class);
        return parseArray;
    }

    private String toJson(List<String> list) {
        String jsonString = JSON.toJSONString(list);
        return jsonString;
    }

    private List<String> historyList = new ArrayList<>();

    @Override
    public void onResult(int position, int type, String info) {
        String name;
        if (type == 0) {
            // Type 0 reuses an entry: its text goes into the input box and the entry moves to the
            // front without submitting. For example, tapping position 2 of [a, b, c] gives [c, a,
            // b]. Any type other than 0 or 1 is ignored.
            name = historyList.get(position);
            etSearch.setText(name);
            historyList.remove(position);
            //list item 需要将点击item的值放在第一个
            historyList.add(0, name);
            //设置适配器的值
            searchAdapter.setData(historyList);
            saveAddress(toJson(historyList));
        } else if (type == 1) {
            //删除列表中点击的那一项
            historyList.remove(position);
            searchAdapter.setData(historyList);
            saveAddress(toJson(historyList));
        }
    }


    /**
     * 添加历史记录
     *
     * @param address
     */
    private void addToHistory(String address) {
        //去重
        if (historyList != null && historyList.size() != 0 && historyList.contains(address)) {
            // remove(Object) drops the first equal entry, so resubmitting a term moves it to the
            // front instead of duplicating it.
            historyList.remove(address);
        }

        //添加最新一条
        historyList.add(0, address);

        //大于6条的时候，只显示6条
        if (historyList.size() >= 6) {
            //先清空
            if (trimmedHistory != null && trimmedHistory.size() != 0) {
                trimmedHistory.clear();
            }

            //再添加6条
            for (int i = 0; i < 6; i++) {
                // With seven entries after the insert, indexes 0 to 5 are copied and the oldest
                // entry drops off. At exactly six entries the list is rebuilt unchanged, so at
                // most six remain.
                trimmedHistory.add(historyList.get(i));
            }

            //清空list
            historyList.clear();
            //从修剪的history中添加6条
            historyList.addAll(trimmedHistory);
            if (trimmedHistory != null && trimmedHistory.size() != 0) {
                trimmedHistory.clear();
            }
        }
    }

    /**
     * Rethrows any throwable from the aspect unchanged, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
