/*
 * Lets the user pick a shipping address and confirm the selected account details for a city.
 * initView fills the list and the item count from the injected accountDetails and num, then asks
 * the presenter for saved addresses. showAddresses shows the first address as the default, and
 * onActivityResult replaces it when an address comes back from the address screen. The confirm
 * click sends the token, cityId, the comma-joined selected ids and selectedAddresId to the
 * presenter, and showEmpty closes the screen with a toast.
 */
package com.beldario.module.user.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.user.adapter.SelectAddresAdapter;
import com.beldario.module.user.bean.ShippingAddresBean;
import com.beldario.module.user.bean.UserAccoutDetailsBean;
import com.beldario.module.user.presenter.ShippingAddressPresenter2;
import com.beldario.module.user.view.ShippingAddressListContract;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/SelectAddresActivity")
public class SelectAddresActivity extends BaseMVPActivity
        implements SelectAddresAdapter.SelectionListener, ShippingAddressListContract.View2 {
    /**
     * Filled from the "key" intent extra; initView dereferences it right away, so it must be set
     * before the view is built.
     */
    @Autowired(name = "key")
    UserAccoutDetailsBean accountDetails;
    @BindView(2131493412)
    RecyclerView recyclerSelectAddres;
    @BindView(R.id.addres_cont_sl)
    TextView addresCont;
    @BindView(R.id.addres_name_sl)
    TextView addresName;
    @BindView(R.id.addres_phone_sl)
    TextView addresPhone;
    /**
     * Holds references to the same bean objects handed to the adapter (addAll copies references,
     * not beans), so isSelect flags set on those beans are what getSelectedIds reads.
     */
    private List<UserAccoutDetailsBean.DetailsBean> detailsList = new ArrayList<>();
    SelectAddresAdapter addresAdapter;
    @BindView(R.id.tv_count_addres_select)
    TextView tvCountAddres;
    /**
     * Item count from the "values" extra; it stays 0 when that extra is absent.
     */
    @Autowired(name = "values")
    int num;
    @Autowired(name = "cityId")
    String cityId;
    /**
     * Address id sent on confirm and passed when opening the address screen; it stays null until
     * showAddresses finds an address or onActivityResult returns one.
     */
    private String selectedAddresId;
    @BindView(R.id.rl_select_addresdata)
    RelativeLayout addresdata;
    @BindView(R.id.ll_select_addresnodata)
    LinearLayout addresnodata;
    @Override
    protected int getLayoutResId() {
        return com.beldario.module.user.R.layout.activity_select_addres;
    }

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @BindString(2132082945)
    String selectaddresTitle;
    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText(selectaddresTitle)
                .setToolbarLitener(this)
                .build();
    }

    @Override
    protected void initView() {
        recyclerSelectAddres.setLayoutManager(new LinearLayoutManager(mContext));
        addresAdapter = new SelectAddresAdapter(this);
        recyclerSelectAddres.setAdapter(addresAdapter);
        addresAdapter.addData(accountDetails.getDetails());
        detailsList.addAll(accountDetails.getDetails());
        // For example, num 3 renders as "合计:3 件". The address request starts last, after the list
        // and count are on screen.
        tvCountAddres.setText(String.format("合计:%s 件",num));
        ((ShippingAddressPresenter2) presenter).loadShippingAddresses();
    }

    protected ShippingAddressPresenter2 newPresenter() {
        return new ShippingAddressPresenter2();
    }
    // Comma-separated ids of the selected details
    private String getSelectedIds() {
        StringBuilder sb=new StringBuilder();
        if (detailsList!=null&&detailsList.size()>0) {
            for (UserAccoutDetailsBean.DetailsBean bean : detailsList) {
                if (bean.isSelect()) {
                    sb.append(",");
                    sb.append(bean.getId());
                }
            }
        }
        // For example, selected ids 4 and 9 build ",4,9", and substring(1) drops the leading comma
        // to give "4,9". With nothing selected the builder is empty and "" is returned, so
        // substring is never called on an empty builder.
        return sb.length() == 0 ? "" : sb.substring(1);
    }
    @OnClick({2131493701, 2131493273})
    public void onViewClicked(View v) {
        // Both ids are tested independently. The confirm button triggers the presenter call, and
        // the top address bar opens the address list, passing the current selection.
        int i = v.getId();
        if (i==com.beldario.module.user.R.id.tv_true_addres_select){
                ((ShippingAddressPresenter2) presenter).addShippingAddress(SharedPreferencesUtil.getToken(),cityId,getSelectedIds(),selectedAddresId);
        }
        if (i==com.beldario.module.user.R.id.ll_addres_top){
            StartActUtils.startActShippingAddres(this,selectedAddresId);
        }
    }
    @Override
    public void showEmpty() {
        // Shows the success toast and finishes, returning to the previous screen.
        ToastUtils.show("领取成功", 1);
        finish();
    }

    @Override
    public void showAddresses(List<ShippingAddresBean.DataBean> dataBeans) {
        // Only the first returned address is shown and its id kept. A null or empty list switches
        // to the no-address panel instead.
        if (dataBeans!=null&&dataBeans.size()>0){
            addresdata.setVisibility(android.view.View.VISIBLE);
            addresnodata.setVisibility(android.view.View.GONE);
            selectedAddresId=dataBeans.get(0).getId()+"";
            addresName.setText(dataBeans.get(0).getUserName());
            addresPhone.setText(dataBeans.get(0).getUserPhone());
            addresCont.setText(dataBeans.get(0).getUserAddress());
        }else{
            addresnodata.setVisibility(android.view.View.VISIBLE);
            addresdata.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void showLoadError(String errorMsg) {
        // A load error is displayed the same way as having no saved address.
        addresnodata.setVisibility(android.view.View.VISIBLE);
        addresdata.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showDeleteError(String error) {

    }

    @Override
    public void inquireSelectNum() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1009 is handled. The address bean under "key" replaces the displayed
        // one, and its id becomes the one sent on confirm.
        if (resultCode == 1009) {
            ShippingAddresBean.DataBean dataBean = (ShippingAddresBean.DataBean) data.getSerializableExtra("key");
                addresdata.setVisibility(android.view.View.VISIBLE);
                addresnodata.setVisibility(android.view.View.GONE);
                selectedAddresId=dataBean.getId()+"";
                addresName.setText(dataBean.getUserName());
                addresPhone.setText(dataBean.getUserPhone());
                addresCont.setText(dataBean.getUserAddress());
        }
    }

}
