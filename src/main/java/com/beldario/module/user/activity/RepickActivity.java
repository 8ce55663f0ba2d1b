/*
 * Collects a name, site code, mobile number and up to two photos for an owner verification
 * request, and shows the review state returned by the presenter. initView asks the presenter to
 * load the current record, and showOwners then locks or unlocks the form according to that
 * record's state. Tapping either image sets pickType and opens a camera/album dialog; the chosen
 * option configures the shared TakePhoto instance and launches a cropped pick, and takeSuccess
 * stores the compressed path in headPath1 or headPath2 according to pickType. Permission checks
 * and activity results are routed through TakePhoto. pickType is kept across recreation through
 * the saved-state bundle.
 */
package com.beldario.module.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.util.EmojiExcludeFilter;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.PhoneUtil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.util.XClickUtil;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.conmonbase.widget.dialog.DialogCamer;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.view.MyAsOwnersContract;
import com.beldario.module.user.bean.MyAsOwnersBean;
import com.beldario.module.user.presenter.OwnerPresenter;

import java.io.File;

/**
 * -- yezhurenzheng
 */
@Route(path = "/user/activity/RepickActivity")
public class RepickActivity extends BaseMVPActivity<OwnerPresenter> implements MyAsOwnersContract.View2,
        org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {
    @BindView(R2.id.cet_repick_name)
    ClearEditText cetRepickName;
    @BindView(R2.id.cet_repick_code)
    ClearEditText cetRepickCode;
    @BindView(R2.id.cet_repick_number)
    ClearEditText cetRepickNumber;
    @BindView(R2.id.iv_yzrz_dxz)
    ImageView mReplace;
    @BindView(R2.id.img_repic_tv)
    TextView imgRepicTv;//代销证，拍照
    @BindView(R2.id.iv_yzrz_yj)
    ImageView ivYzrzYj;
    @BindView(R2.id.img_yj_tv)
    TextView imgYjTv;//押金条，拍照
    @BindView(R2.id.bt_my_yezhurenzheng)
    Button mBtn;
    @BindView(R2.id.rl_iv_vessel_yj)
    RelativeLayout rlYj;
    @BindView(R2.id.tv_type_top)
    TextView tvTypeTop;
    @BindColor(R2.color.green_500)
    int seagreen;
    @BindString(R2.string.my_grsf_yzrz)
    String myGrsfYzrz;
    @BindColor(R2.color.red_500)
    int darkred;

    /**
     * Compressed image paths delivered by takeSuccess, where empty means no image has been chosen
     * yet. Submission requires headPath1 and sends headPath2 only when it is non-empty.
     */
    String headPath1 = "";
    String headPath2 = "";
    /**
     * 拍照选择图片的类型
     */
    int pickType = 1;//1代表第一个图片 2代表第二个图片

    /**
     * Created lazily by getTakePhoto, first from init, so the dialog callbacks in showCameraDialog
     * can read the field directly after that.
     */
    private org.devio.takephoto.app.TakePhoto takePhoto;

    /**
     * Set only when invoke gets WAIT from the permission check, so that onRequestPermissionsResult
     * can hand the pending call back to PermissionManager.
     */
    private org.devio.takephoto.model.InvokeParam invokeParam;

    @Override
    protected OwnerPresenter createPresenter() {
        return new OwnerPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_repick;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Lets TakePhoto restore its own state. pickType is read back as well, because a pick
        // result can arrive after recreation and takeSuccess chooses the slot by it.
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pickType = savedInstanceState.getInt("pickType", pickType);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        // Uses the same key that init reads, where the current field value (1 by default) is the
        // fallback.
        outState.putInt("pickType", pickType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Loads the current record with the stored token, and the answer arrives through showOwners.
     * Only the name field gets the emoji filter.
     */
    @Override
    protected void initView() {
        //默认请求数据
        presenter.loadOwner(SharedPreferencesUtil.getToken());
        //使用过滤器过滤表情
        cetRepickName.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // The back text reuses the bound string myGrsfYzrz, and the activity itself is registered
        // as the toolbar listener.
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setTitleSize(20)
                .setBackText(myGrsfYzrz)
                .setToolbarLitener(this)
                .build();
    }


    /**
     * Each image tap sets pickType before the dialog opens, so the later takeSuccess knows which
     * slot to fill. The submit branch adds a 1000 ms XClickUtil double-click guard on top of the
     * ClickLimit value of 800.
     */
    @OnClick({R2.id.iv_yzrz_dxz, R2.id.iv_yzrz_yj, R2.id.bt_my_yezhurenzheng})
    @ClickLimit(value = 800)
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_yzrz_dxz) {
            //代销证，拍照
            pickType = 1;
            showCameraDialog();


        } else if (i == R.id.iv_yzrz_yj) {
            //押金条，拍照
            pickType = 2;
            showCameraDialog();

        } else if (i == R.id.bt_my_yezhurenzheng) {
            //提交
            if (!XClickUtil.isFastDoubleClick(R.id.bt_my_yezhurenzheng, 1000)) {

                String name = cetRepickName.getText().toString().trim();
                String code = cetRepickCode.getText().toString().trim();
                String cetRepickNumberShare = cetRepickNumber.getText().toString().trim();

                // Checks run in this order and stop at the first failure: name, site code, mobile
                // number (non-empty and accepted by PhoneUtil.isMobileNO), then the first image.
                if ("".equals(name)) {
                    ToastUtils.show("请输入您的姓名");
                    return;
                }
                if ("".equals(code)) {
                    ToastUtils.show("请输入您的站点编号");
                    return;
                }
                if ("".equals(cetRepickNumberShare) || !PhoneUtil.isMobileNO(cetRepickNumberShare)) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (headPath1.isEmpty()) {
                    ToastUtils.show("请选择您的代销证或押金条");
                    return;
                }
                // Each chosen file is compressed again under a fixed name, head1.jpg or head2.jpg.
                // bitmap2 stays null when no second image was taken, and it is passed to the
                // presenter as null.
                File bitmap1 = Utils.getCompressionImage(RepickActivity.this, new File(headPath1), "head1.jpg");
                File bitmap2 = null;
                if (!headPath2.isEmpty()) {
                    bitmap2 = Utils.getCompressionImage(RepickActivity.this, new File(headPath2), "head2.jpg");
                }
                presenter.submitOwner(name, cetRepickNumberShare, code, bitmap1, bitmap2);
            }
        }
    }


    private void showCameraDialog() {
        // Both choices apply the compression config and the default options before launching. They
        // differ only in the openType passed: 1 for camera capture, 2 for gallery.
        DialogCamer.showDialogCamer(RepickActivity.this, new DialogCamer.CamerDialogtemClickListener() {
            @Override
            public void openComer() {
                configureCompress(takePhoto);
                configureDefaults(takePhoto);
                launchPicker(1);
            }

            @Override
            public void openPhoto() {
                configureCompress(takePhoto);
                configureDefaults(takePhoto);
                launchPicker(2);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to TakePhoto first, so that captures, gallery picks and crops it
        // started are processed and end in takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        // The check result goes back to TakePhoto's invocation handler. On WAIT the parameters are
        // kept so the call can continue once the user answers the permission prompt.
        org.devio.takephoto.permission.PermissionManager.TPermissionType type = org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        org.devio.takephoto.permission.PermissionManager.TPermissionType type = org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the invokeParam saved by invoke in the WAIT case, with this activity as the
        // result listener.
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * 设置默认值一定要加上，不然可能出现crop等功能无效
     *
     * @param takePhoto 拍照实例
     */
    private void configureDefaults(org.devio.takephoto.app.TakePhoto takePhoto) {
        // The builder is created with no setters called, so every option keeps the library
        // default.
        org.devio.takephoto.model.TakePhotoOptions.Builder builder = new org.devio.takephoto.model.TakePhotoOptions.Builder();
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /************************************** 设置参数 ********************************************/

    private void configureCompress(org.devio.takephoto.app.TakePhoto takePhoto) {
        //大小单位为B
        int maxSize = Integer.parseInt("102400");
        //大小单位为pix 像素
        int width = Integer.parseInt("960");
        int height = Integer.parseInt("720");
        org.devio.takephoto.compress.CompressConfig config;
        // The larger side wins: with 960 and 720, maxPixel becomes 960.
        int maxPixel = width > height ? width : height;
        // The output is limited to 102400 bytes and 960 pixels on the longer side.
        // enableReserveRaw(true) keeps the uncompressed file next to the compressed one.
        config = new org.devio.takephoto.compress.CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(maxPixel)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /************************************** 获取TakePhoto ********************************************/

    public org.devio.takephoto.app.TakePhoto getTakePhoto() {
        // Wraps TakePhotoImpl in TakePhotoInvocationHandler so that calls needing permissions pass
        // through invoke first. The activity serves as both the context and the
        // TakeResultListener.
        if (takePhoto == null) {
            takePhoto = (org.devio.takephoto.app.TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this)//this是Activity
                    .bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));//this是拍照结果监听
        }
        return takePhoto;
    }

    /**
     * 打开相机类型 1 打开相机  2 打开相册
     */
    public void launchPicker(int openType) {
        // Each launch targets a new file in sdfc_images on external storage, named by the current
        // time in milliseconds. showOwnerResult deletes that folder after every submission
        // response.
        File file = new File(Environment.getExternalStorageDirectory(), "/sdfc_images/"
                + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri;
        imageUri = Uri.fromFile(file);
        // Any openType other than 1 goes to the gallery.
        if (openType == 1) {
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, buildCropOptions());//不能少
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(imageUri, buildCropOptions());//不能少
        }
    }

    /**
     * 配置剪切参数
     */
    private org.devio.takephoto.model.CropOptions buildCropOptions() {
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");


        // Equal aspect values (800 and 800) give a square 1:1 crop. setWithOwnCrop(false) turns
        // off the library's own crop screen.
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();

        // Height goes to aspect X and width to aspect Y; both are 800, so swapping them changes nothing at
        // present.
        builder.setAspectX(height).setAspectY(width).setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    public void showOwnerResult(String state, String msg) {
        // The image folder is cleared on both outcomes. Only state "10000" closes the activity;
        // any other state shows msg and leaves the form open for another attempt.
        Utils.deleteFolderFile(Environment.getExternalStorageDirectory().getPath() + "/sdfc_images/");
        if ("10000".equals(state)) {
            ToastUtils.show("信息提交成功");
            finish();
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps data.getState() onto the form. State 2 shows the remark in red and enables both image
     * slots. States 0 and 3 show the in-review label, and state 1 shows the approved label in
     * green. For 0, 1 and 3 the three text fields stop taking focus, the submit button is hidden
     * and both images are disabled. Any other value skips the labels and leaves the form editable.
     */
    @Override
    public void showOwners(MyAsOwnersBean.DataBean data) {
        //页面请求数据
        int stateGR = data.getState();
        if (stateGR == 2) {//审核驳回
            tvTypeTop.setBackgroundColor(darkred);
            tvTypeTop.setVisibility(View.VISIBLE);
            tvTypeTop.setText(String.format("*%s", data.getRemark()));

            imgRepicTv.setVisibility(View.VISIBLE);
            ivYzrzYj.setVisibility(View.VISIBLE);//默认隐藏显示
            rlYj.setVisibility(View.VISIBLE);

            imgYjTv.setVisibility(View.GONE);
        }
        if (stateGR == 0 || stateGR == 3) {//审核中
            tvTypeTop.setBackgroundColor(darkred);
            tvTypeTop.setVisibility(View.VISIBLE);
            tvTypeTop.setText("*审核中");

            imgRepicTv.setVisibility(View.INVISIBLE);
            imgYjTv.setVisibility(View.INVISIBLE);
            ivYzrzYj.setVisibility(View.VISIBLE);//默认隐藏显示
            rlYj.setVisibility(View.VISIBLE);
        }
        if (stateGR == 1) {//审核通过
            tvTypeTop.setBackgroundColor(seagreen);
            tvTypeTop.setText("*审核通过");

            imgRepicTv.setVisibility(View.INVISIBLE);
            imgYjTv.setVisibility(View.INVISIBLE);
            ivYzrzYj.setVisibility(View.INVISIBLE);//默认隐藏显示
            rlYj.setVisibility(View.GONE);
        }

        if (stateGR != 0 && stateGR != 1 && stateGR != 3) {
            if (stateGR == 2) {//审核驳回 --- 可以修改
                mReplace.setEnabled(true);
                ivYzrzYj.setEnabled(true);
                ivYzrzYj.setVisibility(View.VISIBLE);
                imgRepicTv.setVisibility(View.VISIBLE);
            }
        } else {//审核中或审核通过 --- 不可修改
            cetRepickName.setCursorVisible(false);
            cetRepickName.setFocusable(false);//按钮不可以聚焦
            cetRepickName.setFocusableInTouchMode(false);

            cetRepickCode.setCursorVisible(false);
            cetRepickCode.setFocusable(false);//按钮不可以聚焦
            cetRepickCode.setFocusableInTouchMode(false);

            cetRepickNumber.setCursorVisible(false);
            cetRepickNumber.setFocusable(false);//按钮不可以聚焦
            cetRepickNumber.setFocusableInTouchMode(false);

            mBtn.setVisibility(View.GONE);
            mReplace.setEnabled(false);
            ivYzrzYj.setEnabled(false);
        }

        // Values are filled in after the lock step, so a locked form still shows the stored name,
        // site and phone.
        cetRepickName.setText(data.getName());
        cetRepickCode.setText(data.getSite());
        cetRepickNumber.setText(data.getPhone());


        if (!data.getCerImg().isEmpty())
            ImgGlideUtil.imgLoade(this, data.getCerImg(), mReplace);
        // This final step decides the second image view's visibility: it is hidden whenever there
        // is no stored image, even if an earlier branch showed it.
        if (!data.getYaImg().isEmpty()) {
            ivYzrzYj.setVisibility(View.VISIBLE);
            ImgGlideUtil.imgLoade(this, data.getYaImg(), ivYzrzYj);
        } else {
            ivYzrzYj.setVisibility(View.GONE);
        }
    }

    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        // A first image reveals the second slot (rlYj and ivYzrzYj). pickType 2 is set only by
        // tapping ivYzrzYj, so the second picture cannot be picked before this.
        if (pickType == 1) {
            headPath1 = result.getImage().getCompressPath();
            ImgGlideUtil.imgLoade(this, headPath1, mReplace);
            imgRepicTv.setVisibility(View.INVISIBLE);

            rlYj.setVisibility(View.VISIBLE);
            ivYzrzYj.setVisibility(View.VISIBLE);
        }
        if (pickType == 2) {
            headPath2 = result.getImage().getCompressPath();
            ImgGlideUtil.imgLoade(this, headPath2, ivYzrzYj);
            imgYjTv.setVisibility(View.INVISIBLE);
        }
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());

    }

    /**
     * Failure and cancel do nothing, so headPath1, headPath2 and the visible images keep their
     * previous values.
     */
    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
