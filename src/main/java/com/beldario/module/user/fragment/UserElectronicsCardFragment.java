/*
 * Lazily loaded fragment that shows a vertical list of electronic card entries, with both
 * pull-to-refresh and load-more switched off. initData sets up the recycler, builds the adapter
 * with a listener that overrides nothing, adds six beans made with the no-argument constructor and
 * hands them to the adapter. loadData is empty and BlankPresenter is the presenter, so these six
 * rows are all the list shows.
 */
package com.beldario.module.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.module.user.adapter.ElectronicsCardAdapter;
import com.beldario.module.user.bean.JDlWinningBean;
import com.beldario.module.user.presenter.BlankPresenter;
import com.beldario.module.user.view.PlainView;
import com.beldario.sdfc.R;

import java.util.ArrayList;

public class UserElectronicsCardFragment extends BaseLazyFragment implements PlainView {


    @BindView(R.id.infos_refresh_electronicscard)
    SmartRefreshLayout refreshElectronicsCard;
    /**
     * Bound by a raw numeric id here; the binding class looks this field up by
     * R.id.rv_income_electronicscard.
     */
    @BindView(2131493450)
    RecyclerView recyclerElectronicsCard;
    private ArrayList<JDlWinningBean.DetailsBean> detailItems = new ArrayList<>();
    ElectronicsCardAdapter adapter;

    @Override
    protected IPresenter createPresenter() {
        // Delegates to newPresenter, which declares the narrower BlankPresenter return type.
        return newPresenter();
    }

    protected BlankPresenter newPresenter() {
        return new BlankPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.user.R.layout.fragment_electronicscard;
    }

    @Override
    protected void initData() {
        // With both gestures off, the refresh layout only wraps the list and never starts a
        // refresh or load-more.
        refreshElectronicsCard.setEnableRefresh(false);
        refreshElectronicsCard.setEnableLoadMore(false);
        recyclerElectronicsCard.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ElectronicsCardAdapter(new ElectronicsCardAdapter.Listener() {
        });
        detailItems.add(new JDlWinningBean.DetailsBean());
        detailItems.add(new JDlWinningBean.DetailsBean());
        detailItems.add(new JDlWinningBean.DetailsBean());
        detailItems.add(new JDlWinningBean.DetailsBean());
        detailItems.add(new JDlWinningBean.DetailsBean());
        detailItems.add(new JDlWinningBean.DetailsBean());
        // The adapter is attached first, then the six beans are added to it.
        recyclerElectronicsCard.setAdapter(adapter);
        adapter.addData(detailItems);
    }

    /**
     * Nothing is requested here, so the list keeps only the rows added in initData.
     */
    @Override
    protected void loadData() {

    }

}
