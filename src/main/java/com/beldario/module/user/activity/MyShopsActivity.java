/*
 * Loads this site's details through ShopPresenter.loadShop and fills the form in showShops, then
 * lets the user edit opening hours, delivery area, coordinates, contact fields, business scope and
 * four photos before submitting everything through saveShop. Time fields use one hour/minute wheel
 * picker, the area uses a bottom address dialog, coordinates come back from a map screen, and
 * photos come back from a gallery or camera screen through onActivityResult. clickedViewId is the
 * shared state that ties these results together: onClick records it, and the picker and image
 * callbacks read it to decide which field or photo slot gets the value. New photos are compressed
 * into a static map keyed by upload field name, which saveShop receives together with the ids of
 * photos the server already holds.
 */
package com.beldario.module.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.bean.ImageItem;
import com.velvabex.addresslibrary.BottomDialogNew;
import com.velvabex.addresslibrary.OnAddressSelectedListener;
import com.velvabex.addresslibrary.model.area;
import com.velvabex.addresslibrary.model.city;
import com.velvabex.addresslibrary.model.province;
import com.velvabex.addresslibrary.model.street;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.conmonbase.widget.LinesEditView;
import com.beldario.conmonbase.widget.dialog.DialogCamer;
import com.beldario.conmonbase.widget.imagepicker.MyImageGridActivity;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.adapter.ServiceRangeAdapter;
import com.beldario.module.user.bean.MyShopsBean;
import com.beldario.module.user.presenter.ShopPresenter;
import com.beldario.module.user.view.MyShopsContract;
import com.beldario.module.user.widgets.MyGridViewShopsl;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的站点
 */

@Route(path = "/user/MyShopsActivity")
public class MyShopsActivity extends BaseMVPActivity implements DialogInterface.OnDismissListener, OnAddressSelectedListener, MyShopsContract.View2 {
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;//开始时间
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;//结束时间
    @BindView(R2.id.tv_issue)
    TextView mTvIssue;//投放区域
    @BindView(R2.id.et_addrss_full)
    LinesEditView mEtAddrssFull; //详细地址
    @BindView(R2.id.tv_longitude)
    TextView tvLongitude;//经度
    @BindView(R2.id.tv_dimension)
    TextView tvDimension;//维度
    @BindView(R2.id.ev_phone_number)
    ClearEditText mEvPhoneNumber;//联系电话
    @BindView(R2.id.ev_wecher_number)
    ClearEditText mEvWecherNumber; //微信号
    @BindView(R2.id.img_photo1)
    ImageView mImgPhoto1;
    @BindView(R2.id.img_photo2)
    ImageView mImgPhoto2;
    @BindView(R2.id.img_photo3)
    ImageView mImgPhoto3;
    @BindView(R2.id.img_photo4)
    ImageView mImgPhoto4;
    @BindView(R2.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R2.id.bt_shops_submit)
    Button mBtShopsSubmit;
    @BindView(R2.id.tv_shopsl_site_number)
    TextView mTvShopslSiteNumber;//站点编号
    @BindView(R2.id.tv_shopslIdcode)
    TextView mTvShopslIdcode;//身份证号
    @BindView(R2.id.tv_shopsl_phone)
    TextView mTvShopslPhone;//联系电话
    @BindView(R2.id.tv_shopslName)
    TextView mTvShopslName;//站点名称
    @BindView(R2.id.gv_business_scope)
    MyGridViewShopsl mGvBusinessScope;//经营范围
    @BindView(R2.id.photoDeposit)
    RelativeLayout mPhotoDeposit; //寄存照
    @BindView(R2.id.consignment_photo)
    ImageView mConsignmentPhoto; //寄卖照
    @BindView(R2.id.consignment_photo_deposit)
    ImageView mConsignmentPhotoDeposit; //寄存照图片

    private BottomDialogNew addressDialog;
    private RotateAnimation arrowUpAnimation;
    private RotateAnimation arrowDownAnimation;
    /**
     * Set at the start of onClick and read later by onActivityResult and onTimeSelected, so a
     * picked image or time goes to the view that was clicked last.
     */
    private int clickedViewId; //记录点击的View id
    /**
     * Filled from the server in showShops or from the address dialog; submit sends "" and "0" when
     * these are empty.
     */
    private String cityCounty;
    private String cityCode;
    private List<MyShopsBean.DataBean.ServiceRangesBean> serviceRanges;
    private ServiceRangeAdapter rangeAdapter;
    /**
     * Kept as strings: showShops formats the server values with "%s" (a null becomes the text
     * "null"), and the map screen returns them as string extras.
     */
    private String longitude, latitude;
    /**
     * Static, so it is shared by every instance of this screen; keys are "menFile" and "dianFile1"
     * to "dianFile3", and a new pick for a slot replaces that slot's earlier file.
     */
    static HashMap<String, File> compressedImageFiles = new HashMap<>(); //需要上传的图片文件
    /**
     * Server ids of existing store photos under the same "dianFile" keys; filled only by
     * showShops, which clears it first.
     */
    static HashMap<String,String> uploadImageIds = new HashMap<>(); //已有图片的id

    /**
     * The casts to ShopPresenter elsewhere in this class depend on this returning the object from
     * newPresenter.
     */
    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_shopsl;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
         return ToolbarConfig.builder()
                 .setHasTitle(true)
                 .setHasBack(true)
                 .setHasTitleSize(true)
                 .setTitleSize(20)
                 .setBackText("站点信息管理")
                 .setToolbarLitener(this).build();
    }
    protected ShopPresenter newPresenter() {
        return new ShopPresenter();
    }

    /**
     * The order matters: the time picker must exist before showTimePicker runs, and loadShop comes
     * last so its result lands on views that are already sized and wired. serviceRanges is still
     * null when the adapter is built; the real list arrives later through setServiceRanges in
     * showShops.
     */
    @Override
    protected void initView() {
        //调整图片高度为屏幕宽度一半
        int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        // One LayoutParams object is shared by all four photo views, so each gets a height of half
        // the screen width, e.g. 540 px on a 1080 px wide screen.
        ViewGroup.LayoutParams layoutParams = mImgPhoto1.getLayoutParams();
        layoutParams.height = widthPixels / 2;
        mImgPhoto1.setLayoutParams(layoutParams);
        mImgPhoto2.setLayoutParams(layoutParams);
        mImgPhoto3.setLayoutParams(layoutParams);
        mImgPhoto4.setLayoutParams(layoutParams);

        //选择地址dialog
        addressDialog = new BottomDialogNew(this);
        // The dismiss listener is what rotates the arrow back, whichever way the dialog closes.
        addressDialog.setOnAddressSelectedListener(this);
        addressDialog.setOnDismissListener(this);
        //箭头
        arrowUpAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowDownAnimation = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        arrowUpAnimation.setInterpolator(lin);
        arrowUpAnimation.setDuration(350);//设置动画持续时间
        arrowUpAnimation.setFillAfter(true);
        arrowDownAnimation.setInterpolator(lin);
        arrowDownAnimation.setDuration(350);//设置动画持续时间
        arrowDownAnimation.setFillAfter(true);

        initTimePicker();

        // 初始化图片选择器
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Height is set equal to width so the picker's crop is square, with its side equal to the
        // screen width.
        int screenHeight = screenWidth;
        Utils.initCertificationIdcardImagePicker(1, true, screenWidth, screenHeight);      //宽高相同，保持1:1

        //初始化经营范围gridview
        rangeAdapter = new ServiceRangeAdapter(this, serviceRanges);
        mGvBusinessScope.setAdapter(rangeAdapter);
        //显示身份证号 和 手机号
        mTvShopslIdcode.setText(SharedPreferencesUtil.getIdCard());
        mTvShopslPhone.setText(SharedPreferencesUtil.getPhone());
        //加载数据
        ((ShopPresenter) presenter).loadShop();
    }

    /**
     * clickedViewId is recorded before branching because the picker, dialog and activity results
     * arrive later and depend on it.
     */
    @Override
    @OnClick({R2.id.tv_start_time, R2.id.tv_end_time, R2.id.ll_issue, R2.id.ll_automatic_positioning,
            R2.id.iv_img_photo1, R2.id.iv_img_photo2, R2.id.iv_img_photo3, R2.id.iv_img_photo4, R2.id.bt_shops_submit})
    @ClickLimit(value = 1000)
    public void onClick(View view) {
        clickedViewId = view.getId();
        if (clickedViewId == R.id.tv_start_time) {
            showTimePicker(tvStartTime.getText().toString());
        } else if (clickedViewId == R.id.tv_end_time) {
            String startTime = tvStartTime.getText().toString();
            String endTime = tvEndTime.getText().toString();
            Logger.i("start:" + startTime + "  end:" + endTime + "  比较结果:" + startTime.compareTo(endTime));
            // Times are zero-padded "HH:mm" strings, so string order matches time order: start
            // "20:00" and end "08:00" gives a positive result, so the end is reset to "20:00" and
            // the picker opens there; start "09:30" and end "18:00" opens the picker at "18:00".
            if (startTime.compareTo(endTime) > 0) {
                tvEndTime.setText(startTime);
                showTimePicker(startTime);
            } else {
                showTimePicker(endTime);
            }
        } else if (clickedViewId == R.id.ll_issue) {
            // The arrow turns up here; onDismiss turns it back down.
            if (addressDialog != null) addressDialog.show();
            if (arrowUpAnimation != null) {
                mIvArrow.clearAnimation();
                mIvArrow.startAnimation(arrowUpAnimation);
            }
        } else if (clickedViewId == R.id.ll_automatic_positioning) {
            openMapPicker();
        } else if (clickedViewId == R.id.iv_img_photo1 || clickedViewId == R.id.iv_img_photo2 ||
                clickedViewId == R.id.iv_img_photo3 || clickedViewId == R.id.iv_img_photo4) {
            // Any of the four photo slots opens the same source dialog; clickedViewId tells
            // onActivityResult which slot to fill.
            showDialog();
        } else if (clickedViewId == R.id.bt_shops_submit) {
            submitShopInfo();
        }
    }

    @Override
    public void showLoadError(String msg) {

    }

    @Override
    public void showRefreshError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Triggers a fresh loadShop before the toast, so the form is refilled from the server.
     */
    @Override
    public void showMoreError(String msg) {
        ((ShopPresenter) presenter).loadShop();
        ToastUtils.show(msg);
    }

    @Override
    public void showDeleteError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 显示站点信息
     */
    @Override
    public void showShops(MyShopsBean.DataBean bean) {

        // Both maps are static, so they are cleared on each load; otherwise picks and ids from an
        // earlier load would be submitted again.
        compressedImageFiles.clear();
        uploadImageIds.clear();

        // site is used without a null check, so the response must carry a site object.
        MyShopsBean.DataBean.SiteBean site = bean.getSite();
        mTvShopslName.setText(site.getOwnerName());//站点名称
        mTvShopslSiteNumber.setText(site.getNumber());//站点编号
        tvStartTime.setText(site.getOpenTime()); //开始时间
        tvEndTime.setText(site.getEndTime()); //结束时间
        mTvShopslPhone.setText(site.getPhone());//联系电话
        cityCounty = site.getCityCounty(); //投放区域
        cityCode = site.getCityCode();
        mTvIssue.setText(cityCounty);
        mEtAddrssFull.setContentText(site.getAddress());//详细地址
        // setFilters replaces any earlier filters, so each load caps the detailed address at 50
        // characters.
        mEtAddrssFull.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        longitude = String.format("%s", site.getLongitude()); //经度
        latitude = String.format("%s", site.getLatitude());  //维度
        tvLongitude.setText("经度:" + longitude);
        tvDimension.setText("纬度:" + latitude);
        mEvPhoneNumber.setText(site.getPhone());//联系电话
        // A null or empty getWeChat() value leaves whatever the field
        // already shows.
        if (!TextUtils.isEmpty(site.getWeChat())) {
            mEvWecherNumber.setText(site.getWeChat()); //微信号
        }

        // 加载寄卖照
        ImgGlideUtil.imgLoade(this, site.getSaleUrl(), mConsignmentPhoto);

        // 加载寄存照
        if (site.getYaUrl() != null && !site.getYaUrl().isEmpty()) {
            mPhotoDeposit.setVisibility(View.VISIBLE);
            ImgGlideUtil.imgLoade(this, site.getYaUrl(), mConsignmentPhotoDeposit);
        }
        // 加载照片
        ImgGlideUtil.imgLoadeHolder(this, site.getMenUrl(), mImgPhoto1, R.drawable.img_default_rectangle);//正门照

        // The server list fills photo slots 2 to 4 in order and records each id under "dianFile1"
        // to "dianFile3". For a list of two, slots 2 and 3 show images, slot 4 shows the
        // placeholder, and uploadImageIds holds two keys. A null list leaves all three slots
        // unchanged, and slot 2 has no placeholder branch when the list is empty.
        List<MyShopsBean.DataBean.LbsSiteImagesBean> lbsSiteImages = bean.getLbsSiteImages();
        if (lbsSiteImages != null) {
            if (lbsSiteImages.size() >= 1) {
                MyShopsBean.DataBean.LbsSiteImagesBean lbsSiteImagesBean1 = lbsSiteImages.get(0);
                ImgGlideUtil.imgLoadeHolder(this, lbsSiteImagesBean1.getImgUrl(), mImgPhoto2, R.drawable.img_default_rectangle);  //门店照1
                uploadImageIds.put("dianFile1",String.format("%s", lbsSiteImagesBean1.getId()));
            }
            if (lbsSiteImages.size() >= 2) {
                MyShopsBean.DataBean.LbsSiteImagesBean lbsSiteImagesBean1 = lbsSiteImages.get(1);
                ImgGlideUtil.imgLoadeHolder(this, lbsSiteImagesBean1.getImgUrl(), mImgPhoto3, R.drawable.img_default_rectangle);  //门店照2
                uploadImageIds.put("dianFile2",String.format("%s", lbsSiteImagesBean1.getId()));
            }else{
                ImgGlideUtil.imgLoadeHolder(this, "", mImgPhoto3, R.drawable.img_default_rectangle);  //门店照2
            }
            if (lbsSiteImages.size() >= 3) {
                MyShopsBean.DataBean.LbsSiteImagesBean lbsSiteImagesBean1 = lbsSiteImages.get(2);
                ImgGlideUtil.imgLoadeHolder(this, lbsSiteImagesBean1.getImgUrl(), mImgPhoto4, R.drawable.img_default_rectangle);  //门店照3
                uploadImageIds.put("dianFile3",String.format("%s", lbsSiteImagesBean1.getId()));
            }else{
                ImgGlideUtil.imgLoadeHolder(this, "", mImgPhoto4, R.drawable.img_default_rectangle);  //门店照3
            }
        }

        // The adapter receives the list only now, replacing the null it was built with.
        serviceRanges = bean.getServiceRanges();
        rangeAdapter.setServiceRanges(serviceRanges);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the result code checked for the image screens; requests 100 (gallery) and 200
        // (camera) match the codes used in showDialog. Any other result code with request 4626 is
        // treated as the map screen's answer.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {     //相册
                // Only the first item is used, so the picker must return at least one image.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ImageItem imageItem = images.get(0);
                String imgPath = imageItem.path;
                // The slot comes from the last clicked view; each slot has a fixed upload key, so
                // a new pick replaces the compressed file cached for that key.
                if (clickedViewId == R.id.iv_img_photo1) {//门头图片
                    cacheCompressedImage("menFile", imgPath);
                    ImgGlideUtil.imgLoade(this, imgPath, mImgPhoto1);
                } else if (clickedViewId == R.id.iv_img_photo2) {
                    cacheCompressedImage("dianFile1", imgPath);
                    ImgGlideUtil.imgLoade(this, imgPath, mImgPhoto2);
                } else if (clickedViewId == R.id.iv_img_photo3) {
                    cacheCompressedImage("dianFile2", imgPath);
                    ImgGlideUtil.imgLoade(this, imgPath, mImgPhoto3);
                } else if (clickedViewId == R.id.iv_img_photo4) {
                    cacheCompressedImage("dianFile3", imgPath);
                    ImgGlideUtil.imgLoade(this, imgPath, mImgPhoto4);
                }
            } else if (data != null && requestCode == 200) {          //相机
                Logger.i("身份证正面路径1");
                // Same handling as the gallery branch; only the camera request code differs.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ImageItem imageItem = images.get(0);
                String imgPath = imageItem.path;
                if (clickedViewId == R.id.iv_img_photo1) {
                    cacheCompressedImage("menFile", imgPath);
                    ImgGlideUtil.imgLoade(this, imgPath, mImgPhoto1);
                } else if (clickedViewId == R.id.iv_img_photo2) {
                    cacheCompressedImage("dianFile1", imgPath);
                    ImgGlideUtil.imgLoade(this, imgPath, mImgPhoto2);
                } else if (clickedViewId == R.id.iv_img_photo3) {
                    cacheCompressedImage("dianFile2", imgPath);
                    ImgGlideUtil.imgLoade(this, imgPath, mImgPhoto3);
                } else if (clickedViewId == R.id.iv_img_photo4) {
                    ImgGlideUtil.imgLoade(this, imgPath, mImgPhoto4);
                    cacheCompressedImage("dianFile3", imgPath);
                }
            }
        } else if (data != null && requestCode == 4626) {
            // These replace the coordinates shown and the ones submitted; there is no check for
            // missing extras.
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            tvLongitude.setText("经度:" + longitude);
            tvDimension.setText("纬度:" + latitude);
        }
    }

    /**
     * 提交站点信息
     */
    private void submitShopInfo() {
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // Plain string comparison on "HH:mm": "18:00" after "08:00" passes, equal times are
        // rejected, and an empty end time is always rejected. An empty start with end "10:00"
        // passes and is sent as "00:00".
        if (endTime.compareTo(startTime) <= 0){
            ToastUtils.show("开始时间不能大于或等于结束时间");
            return;
        }
        String serviceRange = mGvBusinessScope.getSelectBox();
        // getSelectBox returns an empty string when no scope box is selected.
        if (serviceRange.isEmpty()){
            ToastUtils.show("请选择经营范围");
            return;
        }
        String address = mEtAddrssFull.getContentText();
        String phoneNumber = mEvPhoneNumber.getText().toString();
        String wechatNumber = mEvWecherNumber.getText().toString();
        // Focus is cleared so that no input cursor remains in the fields after submitting.
        mEvPhoneNumber.clearFocus();//避免输入光标遗留
        mEvWecherNumber.clearFocus();
        mEtAddrssFull.clearFocus();
        ((ShopPresenter) presenter).saveShop(startTime.isEmpty()?"00:00":startTime, endTime.isEmpty()?"00:00":endTime,
                serviceRange, !TextUtils.isEmpty(cityCounty)?cityCounty:"",
                !TextUtils.isEmpty(cityCode)?cityCode:"0",address.isEmpty()?"":address,
                !phoneNumber.isEmpty()?phoneNumber:"", !wechatNumber.isEmpty()?wechatNumber:"",
                !longitude.isEmpty()?longitude:"0",!latitude.isEmpty()?latitude:"0",
                compressedImageFiles, uploadImageIds);
    }

    private com.bigkoo.pickerview.view.OptionsPickerView<Object> timePicker;
    /**
     * hour and minute keep their last values between calls; text without a colon leaves them as
     * they were, and both start at 0.
     */
    private int hour;
    private int minute;

    /**
     * Parses "HH:mm" into wheel positions. The wheels hold "00" to "23" and "00" to "59", so each
     * position equals its number: "07:45" selects positions 7 and 45. A non-numeric part makes
     * parseInt throw NumberFormatException.
     */
    private void showTimePicker(String time) {
        String[] times = time.split(":");
        if (times.length >= 2) {
            hour = Integer.parseInt(times[0]);
            minute = Integer.parseInt(times[1]);
        }
        if (timePicker != null) {
            timePicker.setSelectOptions(hour, minute);
            timePicker.show();
        }
    }

    /**
     * 缓存压缩图片到本地
     * @param key 将对应图片文件key-缓存到本地的图片文件
     * @param originPath 原图路径
     */
    private void cacheCompressedImage(String key, String originPath) {
        File originFile = new File(originPath);
        File compressedFile = Utils.getCompressionImages(this, originFile,
                System.currentTimeMillis() + ".jpg", 50);
        compressedImageFiles.put(key, compressedFile);
    }

    /**
     * Camera opens MyImageGridActivity with TAKE=true under request 200; gallery opens the routed
     * picker under request 100. onActivityResult relies on these two codes.
     */
    private void showDialog() {
        DialogCamer.showDialogCamer(this, new DialogCamer.CamerDialogtemClickListener() {
            @Override
            public void openComer() {
                Intent intent = new Intent(MyShopsActivity.this, MyImageGridActivity.class);
                intent.putExtra("TAKE", true);
                MyShopsActivity.this.startActivityForResult(intent, 200);
            }

            @Override
            public void openPhoto() {
                StartActUtils.startActForResult(MyShopsActivity.this, "/widget/imagepicker/MyImageGridActivity", null, 100);
            }

        });
    }

    /**
     * 打开经纬度选择界面
     */
    private void openMapPicker() {
        Intent intent = new Intent(MyShopsActivity.this, MapGaoDeActivity.class);
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            MyShopsActivity.this.startActivityForResult(intent, 4626);
        } else {
            intent.putExtra("longitude", "116.985661");
            intent.putExtra("latitude", "36.631662");
            startActivityForResult(intent, 4626);
        }
    }

    /**
     * 选择地址
     */
    //***********************************************选择地址****************************************************
    @Override
    public void onAddressSelected(province province, city city, area area, street street) {
        //设置投放地址
        String cityName = city == null ? "" : city.name;
        String areaName = area == null ? "" : area.name;
        cityCounty = String.format("%s%s", cityName, areaName);
        // The city code is multiplied by 100, e.g. 12 becomes "1200"; a null city gives "0".
        cityCode = String.format("%s", (city == null ? 0 : city.code * 100));
        String addressDesc = String.format("%s%s%s%s", province == null ? "" : province.name,
                cityName, areaName, street == null ? "" : street.name);
        mTvIssue.setText(addressDesc);
        if (addressDialog != null) {
            // Dismissing here also fires onDismiss, which turns the arrow back down.
            addressDialog.dismiss();
        }
    }

    /**
     * 地址选择框消失监听
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, whether after a selection or by cancelling.
        if (arrowDownAnimation != null) {
            mIvArrow.clearAnimation();
            mIvArrow.startAnimation(arrowDownAnimation);
        }
    }
    //***********************************************************************************************************

    //************************************************时间选择控件picker********************************************

    private static void onTimeOptionChanged(int options1, int options2, int options3) {
    }

    /**
     * 时间选择控件初始化(时间范围可改)
     */
    private void initTimePicker() {
        timePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            onTimeSelected(options1, option2, options3, v);
        })
                .setOptionsSelectChangeListener((options1, option2, options3) -> {
                    //返回的分别是三个级别的选中位置
                    onTimeOptionChanged(options1, option2, options3);
            }).setTitleText("选择时间").setContentTextSize(20)
                .setTitleColor(getResources().getColor(R.color.red_900))
                .setTitleBgColor(getResources().getColor(R.color.color_white_ffffff))
                .setDividerColor(getResources().getColor(R.color.grey_300))
                .setTextColorOut(getResources().getColor(R.color.grey_500))
                .setTextColorCenter(getResources().getColor(R.color.grey_700))
                .setSubmitColor(getResources().getColor(R.color.blue_900))
                .setCancelColor(getResources().getColor(R.color.red_700))
                .setBgColor(getResources().getColor(R.color.color_white_ffffff))
                .isCenterLabel(true).setLabels("时", "分", "").isDialog(false)
                .setCyclic(true, true, false)
                .build();


        // The hour and minute lists go in as separate wheels and the third wheel gets no list.
        timePicker.setNPicker(buildHourOptions(), buildMinuteOptions(), null);

    }


    @NonNull
    private ArrayList<Object> buildHourOptions() {
        ArrayList<Object> hours = new ArrayList<>();
        DecimalFormat df2 = new DecimalFormat("00");
        for (int i = 0; i < 24; i++) {
            hours.add(df2.format(i));
        }
        return hours;
    }
    @NonNull
    private ArrayList<Object> buildMinuteOptions() {
        ArrayList<Object> minutes = new ArrayList<>();
        DecimalFormat df2 = new DecimalFormat("00");
        for (int i = 0; i < 60; i++) {
            minutes.add(df2.format(i));
        }
        return minutes;
    }

    /**
     * picker 回调
     *
     * @param hourIndex 小时位置
     * @param minuteIndex 分钟位置
     */
    private void onTimeSelected(int hourIndex, int minuteIndex, int secondIndex, View view) {
        String date = String.format("%s:%s", buildHourOptions().get(hourIndex), buildMinuteOptions().get(minuteIndex));
        if (clickedViewId == R.id.tv_start_time) {
            tvStartTime.setText(date);
        } else if (clickedViewId == R.id.tv_end_time) {
            if (date.compareTo(tvStartTime.getText().toString()) > 0) {
                tvEndTime.setText(date);
            }else {
                ToastUtils.show("结束时间应大于开始时间");
            }
        }
    }

    //**************************************************************************************************
}
