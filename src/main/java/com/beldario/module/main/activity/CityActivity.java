/*
 * Lists cities read from a bundled JSON asset and, when one is tapped, saves it as the current
 * city and closes. initView builds the list once from HomeBean.maps. onMapItemSelected writes the
 * choice to shared preferences and the application's city type, and that write is the screen's
 * only output.
 */
package com.beldario.module.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.AssetUitil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.adapter.CityAdapter;
import com.beldario.module.main.adapter.listener.MapItemListener;
import com.beldario.module.main.bean.HomeBean;
import com.beldario.module.main.contract.EmptyMainView;
import com.beldario.module.main.presenter.ActivityPresenter;
import com.beldario.sdfc.R;

@Route(path = "/main/CityActivity")
public class CityActivity extends BaseMVPActivity implements MapItemListener, EmptyMainView {
    @BindView(R.id.city_recycler)
    RecyclerView recyclerView;
    CityAdapter cityAdapter;


    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_city;
    }


    @Override
    protected void initView() {
        // The asset text is parsed with Gson into HomeBean; only its maps list is used, and it is
        // shown in asset order.
        String date = AssetUitil.getStringFormAsset(mContext, "goods.json");
        Gson gson = new Gson();
        HomeBean homeBean = gson.fromJson(date, HomeBean.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityAdapter(this);
        cityAdapter.setOnClickListener(this);
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setData(homeBean.maps);


    }

    /**
     * The presenter is created but not kept, and nothing in this screen calls it.
     */
    protected ActivityPresenter newPresenter() {
        return new ActivityPresenter();
    }


    @Override
    public void onMapItemSelected(HomeBean.MapItem mapItem) {
        BaseApplication.getInstance().setCityType(1);
        // Name, id and coordinates go under separate keys; latitude and longitude are stored as
        // their string form by concatenating an empty string.
        SharedPreferencesUtil.getInstance().putPreferences("city", mapItem.name);
        SharedPreferencesUtil.getInstance().putPreferences("cityid", mapItem.id);
        SharedPreferencesUtil.getInstance().putPreferences("ShouYeLatitudedian", mapItem.latitude + "");
        SharedPreferencesUtil.getInstance().putPreferences("ShouYeLongitudedian", mapItem.longitude + "");
        Logger.logjxxline(102, mapItem.latitude + "   " + mapItem.longitude + "    " + mapItem.name);
        // Finishing right after saving returns to the previous screen; the choice is carried only
        // by the preferences and the city-type flag.
        finish();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText("城市定位")
                .setToolbarLitener(this)
                .build();
    }
}
