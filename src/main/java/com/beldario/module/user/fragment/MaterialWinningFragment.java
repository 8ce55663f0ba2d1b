/*
 * Fragment that lists an account entry's winning items, lets the user tick the ones in state 0,
 * and passes the chosen count, city and entry to the next screen. showDetails loads one entry from
 * a result list, keeps the entry and its city id, and counts the selectable items into num.
 * inquireSelectNum, an interface callback, compares countSelected with num to set allSelected and
 * the select-all icon, label and total. NextButtonClickListener and SelectAllClickListener read
 * and change this fragment's package-private fields directly, and every click, including row
 * clicks, goes through ClickLimitAspect before its handler runs.
 */
package com.beldario.module.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.base.BaseMVPFragment;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.MaterialWinningAdapter;
import com.beldario.module.user.bean.CityListAssetsBean;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.presenter.NullPresenter;
import com.beldario.module.user.view.MarkerView;
import com.beldario.sdfc.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class MaterialWinningFragment extends BaseMVPFragment<NullPresenter> implements BaseQuickAdapter.OnItemClickListener, MaterialWinningAdapter.SelectionListener, MarkerView {
    /**
     * Static description of onItemClick, built once by the static block and reused for each
     * click's join point.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialWinningFragment.java", MaterialWinningFragment.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.beldario.module.user.fragment.MaterialWinningFragment", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 184);
    }

    /**
     * Prompt text for the certification dialog shown by NextButtonClickListener.
     */
    @BindString(R2.string.no_real_nam)
    String noRealNam;
    @BindView(R2.id.infos_Refresh)
    SmartRefreshLayout infosRefresh;
    @BindView(R2.id.recycle_materialwinning)
    RecyclerView recycleMaterialwinning;
    @BindView(R2.id.empty_retry_view)
    RelativeLayout emptyView;
    @BindView(R2.id.no_data_redtv)
    TextView noRedtv;
    @BindView(R2.id.mImg_all)
    ImageView mImgAll;
    @BindView(R2.id.mTv_all)
    TextView mTvAll;
    @BindView(R2.id.mTv_count)
    TextView mTvCount;
    @BindView(R2.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R2.id.next_btn)
    TextView mBT;
    @BindView(R.id.bottom_ll_materialwinning)
    RelativeLayout bottomLl;
    MaterialWinningAdapter winningAdapter;
    /**
     * Items of the loaded entry; the same list goes to the adapter, and both button listeners
     * toggle the select flags of its items.
     */
    List<UserAccoutDetailsBean.DetailsBean> details = new ArrayList<>();
    /**
     * Select-all state; inquireSelectNum sets it from the counts, and SelectAllClickListener flips
     * it directly when the list is empty.
     */
    boolean allSelected = false;
    List<CityListAssetsBean.CitiesBean> cities = new ArrayList<>();
    /**
     * Entry loaded by showDetails, passed whole to the address screen.
     */
    UserAccoutDetailsBean accountDetails;
    /**
     * Number of items in state 0, the only items selectAll touches; when countSelected equals it,
     * everything selectable counts as ticked.
     */
    int num;//判断全选
    /**
     * City sent with the next step; it starts as the entry's city and is replaced when a city row
     * is clicked.
     */
    String selectedCityId;


    @Override
    protected NullPresenter createPresenter() {
        return createWinningPresenter();
    }

    protected NullPresenter createWinningPresenter() {
        return new NullPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.user.R.layout.fragment_material_winning;
    }

    /**
     * Example: an entry whose items have states 0, 1 and 0 sets num to 2 and shows all three rows.
     */
    public void showDetails(List<UserAccoutDetailsBean> result, int position) {
        // Null or empty input is caught before any get call, but position must be a valid index
        // when result is non-empty.
        if (result == null || result.size() == 0 || result.get(position) == null || result.get(position).getDetails() == null || result.get(position).getDetails().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            infosRefresh.setVisibility(View.GONE);
            noRedtv.setVisibility(View.GONE);
        } else {
            details.clear();
            // num is reset before counting so that reloading does not add to the previous entry's
            // count.
            num = 0;
            accountDetails = result.get(position);
            selectedCityId = result.get(position).getCityId();
            for (UserAccoutDetailsBean.DetailsBean deta : accountDetails.getDetails()) {
                if (deta.getState()==0){
                    num=num+1;
                }
            }
            // The adapter keeps this same list, so select flags the listeners set on these items
            // appear after notifyDataSetChanged.
            details.addAll(result.get(position).getDetails());
            winningAdapter.setNewData(details);
            emptyView.setVisibility(View.GONE);
            noRedtv.setVisibility(View.GONE);
            infosRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Refresh gestures are off; showDetails only switches the layout's visibility.
        infosRefresh.setEnableRefresh(false);
        infosRefresh.setEnableLoadMore(false);
        noRedtv.setVisibility(View.GONE);
        recycleMaterialwinning.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives this fragment as its SelectionListener.
        winningAdapter = new MaterialWinningAdapter(this);
        recycleMaterialwinning.setAdapter(winningAdapter);
        new LinearLayoutManager(mContext);
        //下一步
        mBT.setOnClickListener(new NextButtonClickListener(this));
        //全选
        mLlSelectAll.setOnClickListener(new SelectAllClickListener(this));
    }

    /**
     * Makes the clicked city the only selected one and records its id; clicking a city that is
     * already selected changes nothing, so a second click never deselects it.
     */
    static final void handleItemClick(MaterialWinningFragment fragment, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        List<CityListAssetsBean.CitiesBean> data = adapter.getData();
        CityListAssetsBean.CitiesBean cityList = (CityListAssetsBean.CitiesBean) adapter.getItem(position);
        if (!cityList.isSelect()) {
            for (CityListAssetsBean.CitiesBean city : data) {
                city.setSelect(false);
            }
            // The flag is known to be false here, so this sets it to true after all other cities
            // were cleared.
            cityList.setSelect(!cityList.isSelect());
            fragment.selectedCityId=cityList.getCityId();
            // A full refresh redraws every row, both the cleared ones and the newly set one.
            adapter.notifyDataSetChanged();
        }
    }

    // 点击交由 ClickLimitAspect 处理后再执行 handleItemClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The order here matches handleItemClick's parameters: fragment, adapter, view, boxed
            // position, join point.
            Object[] closureArgs = {this, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.processJoinPoint(new MaterialWinningItemClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void inquireSelectNum() {
        if (details != null){
            // When no item is selectable, num is 0, so a count of 0 also reads as all selected.
            if(countSelected()==num){
                allSelected = true;
            }else {
                allSelected = false;
            }
            Logger.d("DEV",countSelected()+"=============="+num+"=========="+allSelected);
            mImgAll.setImageResource(allSelected ? com.beldario.module.user.R.drawable.win_selection : com.beldario.module.user.R.drawable.win_default);
            mTvAll.setText(allSelected ? "取消全选" : "全选");
        }
        // The total label is updated even outside the null check.
        mTvCount.setText(String.format("合计:%s 件", countSelected()));
    }

    /**
     * Sets the flag only on items in state 0; items in any other state keep their current flag.
     */
    final void selectAll(boolean selected) {
        if (details != null && details.size() > 0) {
            for (UserAccoutDetailsBean.DetailsBean rightItem : details) {
                if (rightItem.getState() ==0){
                    rightItem.setSelect(selected);
                }
            }
        }
    }

    /**
     * 获取选中件数
     */
    final int countSelected() {
        // Counts every ticked item whatever its state; inquireSelectNum and the next button both
        // compare against this number.
        int count = 0;
        if (details != null && details.size() > 0) {
            for (UserAccoutDetailsBean.DetailsBean rightItem : details) {
                if (rightItem.isSelect()) {
                    Logger.d("DEV",rightItem.isSelect()+"================"+count);
                    count++;
                }
            }
        }
        return count;
    }

    final void resetSelection() {

    }

    /**
     * The unchecked cast rethrows any Throwable, checked ones included, unchanged; the return type
     * exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
