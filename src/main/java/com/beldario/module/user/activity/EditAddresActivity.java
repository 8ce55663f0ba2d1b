/*
 * Screen for adding or editing one shipping address. Launch extras prefill the form, and a bottom
 * dialog picks the region, whose level names are joined into one label. Save checks the four
 * inputs in a fixed order and hands them to ShippingAddressPresenter. The delete button appears
 * only when the showDelete extra is true, and it asks for confirmation before removing the address
 * by mId. The presenter answers through the View2 callbacks: code "10000" toasts the message and
 * closes the screen, and other codes either toast or show a one-button dialog.
 */
package com.beldario.module.user.activity;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvabex.addresslibrary.BottomDialog;
import com.velvabex.addresslibrary.OnAddressSelectedListener;
import com.velvabex.addresslibrary.model.area;
import com.velvabex.addresslibrary.model.city;
import com.velvabex.addresslibrary.model.province;
import com.velvabex.addresslibrary.model.street;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.PhoneUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.ShippingAddresBean;
import com.beldario.module.user.presenter.ShippingAddressPresenter;
import com.beldario.module.user.view.ShippingAddressContract;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * ARouter path that opens this screen; callers supply the extras declared below under their
 * annotation names.
 */
@Route(path = "/user/activity/EditAddresActivity")
public class EditAddresActivity extends BaseMVPActivity implements OnAddressSelectedListener, ToolbarConfig.OnToolbarLitener, ShippingAddressContract.View2 {

    @BindView(R2.id.scroll_edit_addres)
    ScrollView scrollView;
    @BindView(R2.id.cet_name)
    ClearEditText mCetName;
    @BindView(R2.id.cet_number)
    ClearEditText mCetNumber;
    @BindView(R2.id.cet_address)
    ClearEditText mCetAddress;
    @BindView(R2.id.bt_determine)
    Button mBtDetermine;
    /**
     * Prefill values taken from the launching Intent. If injection runs and a string extra is
     * missing, the field becomes null, and setText(null) on these views shows an empty field.
     */
    @Autowired(name = "nameUser")
    public String receiverName = "";
    @Autowired(name = "mNumber")
    public String phoneNumber = "";
    @Autowired(name = "mTrim")
    public String selectedRegion = "";
    @Autowired
    public String mAddress = "";
    /**
     * Identifies the address being edited. When it is null or empty, delete refuses with a notice,
     * and save still passes it to the presenter unchanged.
     */
    @Autowired
    public String mId = "";
    @Autowired
    public boolean isSelect = false;
    /**
     * Decides whether bt_determine is shown; onViewClicked treats that button as the delete
     * action.
     */
    @Autowired(name = "isShowdelete")
    public boolean showDelete = false;

    @BindView(R2.id.tv_select_address)
    TextView mTvSelectAddress;
    /**
     * Kept so onAddressSelected can dismiss the dialog. Each region tap replaces it with a new
     * dialog, so only the latest one is dismissed.
     */
    private BottomDialog bottomDialog;

    @Override
    protected IPresenter createPresenter() {
        return createAddressPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_addres;
    }

    /**
     * Factory behind createPresenter. The casts to ShippingAddressPresenter in this class rely on
     * presenter holding this type.
     */
    protected ShippingAddressPresenter createAddressPresenter() {
        return new ShippingAddressPresenter();
    }

    @Override
    protected void initView() {
        mCetName.setText(receiverName);
        mCetNumber.setText(phoneNumber);
        mCetName.setClearIconVisible(false);
        mCetNumber.setClearIconVisible(false);
        mTvSelectAddress.setText(selectedRegion);
        mCetAddress.setText(mAddress);
        cbIsSelect.setChecked(isSelect);
        // Hidden with GONE rather than INVISIBLE, so the button takes no layout space when delete
        // is not offered.
        if (showDelete){
            mBtDetermine.setVisibility(View.VISIBLE);
        }else {
            mBtDetermine.setVisibility(View.GONE);
        }
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        Utils.setEditTextInhibitInputSpeChat(mCetName,"收货人");
        Utils.setEditTextInhibitInputSpeChat(mCetNumber,"手机号");
        Utils.setEditTextInhibitInputSpeChat(mCetAddress,"详细地址");
        // Caps the name at 10 characters, the phone at 11 and the detail address at 50. setFilters
        // replaces the whole filter array of each field instead of adding to it.
        mCetName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});//最大输入长度
        mCetNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//最大输入长度
        mCetAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});//最大输入长度

        ((ShippingAddressPresenter) presenter).loadShippingAddresses();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setTitleSize(20)
                .setBackText("编辑收货地址")
                .setToolbarLitener(this)
                .build();
    }

    /**
     * One handler for all three bound clicks, chosen by view id.
     */
    @ClickLimit
    @OnClick({R2.id.bt_determine, R2.id.bt_save, R2.id.ll_select_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Delete only opens a confirmation here. The removeShippingAddress call runs in the
        // confirm callback of the type "3" dialog, and it reads mId at that moment.
        if (id == R.id.bt_determine) {//删除
            if (mId != null && !mId.isEmpty()) {
                showActionDialog("3","您确认删除该地址信息吗?");
            }else {
                showActionDialog("1","不符合删除条件,请先新增地址信息");
            }
        } else if (id == R.id.bt_save) {//保存
            // Each input is trimmed, then checked in order: name not empty, phone accepted by
            // PhoneUtil.isMobileNO, region label not empty, detail not empty. Only the first
            // failure is toasted.
            String cetName = mCetName.getText().toString().trim();
            String phone = mCetNumber.getText().toString().trim();
            String address = mCetAddress.getText().toString().trim();
            String tvAddress = mTvSelectAddress.getText().toString().trim();
            // On success the presenter gets region and detail joined by a hyphen. For example,
            // region "AB" and detail "No. 5" become "AB-No. 5". The default flag is sent as "1"
            // when the box is checked and "0" otherwise.
            if (cetName.isEmpty()) {
                ToastUtils.show("收货人不能为空");
            } else if (!PhoneUtil.isMobileNO(phone)) {
                ToastUtils.show("请输入正确的手机号");
            } else if (tvAddress.isEmpty()) {
                ToastUtils.show("所在地区不能为空");
            } else if (address.isEmpty()) {
                ToastUtils.show("收货地址不能为空");
            } else {
                ((ShippingAddressPresenter) presenter)
                        .submitShippingAddress(cetName, phone, tvAddress + "-" + address, mId, String.valueOf(cbIsSelect.isChecked() ? 1 : 0));
            }
        } else if (id == R.id.ll_select_address) {//选择城市
            // A new dialog is built on every tap, with this activity as the listener for the
            // chosen address.
            bottomDialog = new BottomDialog(this);
            bottomDialog.setOnAddressSelectedListener(this);
            bottomDialog.show();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAddressSelected(province _province, city _city, area _area, street _street) {
        // Null levels are skipped and the rest are joined with no separator. For example, province
        // "P", city "C", a null area and street "S" give "PCS". Save later reads this label as the
        // region.
        mTvSelectAddress.setText(
                (_province == null ? "" : _province.name) +
                        (_city == null ? "" : _city.name) +
                        (_area == null ? "" : _area.name) +
                        (_street == null ? "" : _street.name)
        );
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @BindView(R2.id.cb_is_select)
    CheckBox cbIsSelect;

    /**
     * The list loaded from initView arrives here and this screen does nothing with it; the form is
     * filled only from the extras.
     */
    @Override
    public void showAddresses(List<ShippingAddresBean.DataBean> data) {

    }

    @Override
    public void showDeleteSuccess(String code,String msg) {
        // Code "10000" toasts the message and closes the screen. The listed 300xx codes only toast
        // the message, and any other code shows it in a one-button dialog.
        if ("10000".equals(code)){
            ToastUtils.show(msg);
            finish();
        }else if ("30013".equals(code)){
            ToastUtils.show(msg);
        }else if ("30013".equals(code)){
            ToastUtils.show(msg);
        }else if ("30002".equals(code)){
            ToastUtils.show(msg);
        }else {
            showActionDialog("1",msg);
        }
    }

    @Override
    public void showLoadError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showSetDefaultSuccess(String code,String msg) {
        // On any code other than "10000" the message appears twice, once in a dialog and once as a
        // toast.
        if ("10000".equals(code)){
            ToastUtils.show(msg);
            finish();
        }else {
            showActionDialog("1",msg);
            ToastUtils.show(msg);
        }

    }

    @Override
    public void showSetDefaultError(String msg) {

    }

    @Override
    public void showDeleteError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * type selects the dialog. "1" is a one-button notice with no action. "2" is a two-button
     * dialog whose confirm opens the certification route. "3" is a two-button dialog whose confirm
     * removes mId. Any other value shows nothing.
     */
    private void showActionDialog(String type, String content){
        if ("1".equals(type)) {
            ShowDialogUtils.showOneDialog(this, content, null, null);
        } else if ("2".equals(type)) {
            ShowDialogUtils.showTwoDialog(this, content, textSmrz, new ShowDialogUtils.ShowDialogClickListener() {
                @Override
                public void pickDefinite(CustomDialog float_dailog, View view) {
                    ARouter.getInstance().build("/user/CertificationActivity").navigation();
                }
            });
        }else if ("3".equals(type)){
            ShowDialogUtils.showTwoDialog(this, content, "删除地址", new ShowDialogUtils.ShowDialogClickListener() {
                @Override
                public void pickDefinite(CustomDialog float_dailog, View view) {
                    ((ShippingAddressPresenter) presenter).removeShippingAddress(mId);
                }
            });
        }
    }

    /**
     * Passed as the third argument of the type "2" dialog, the same slot where type "3" passes its
     * own fixed text.
     */
    @BindString(R2.string.user_certification_title)
    String textSmrz;
}
