/*
 * Drives an identity-document screen where the user picks or photographs the front and back of a
 * card, previews camera shots in a separate pane, then submits both pictures for compression and
 * upload through the presenter. The isFrontSide flag is set by tapping one of the two image views.
 * It decides which path field and which image view each picker result fills, so the tap must come
 * before the picker returns. On start the presenter is asked for the existing status. Its
 * callbacks showRealCertification, showCertification and showCertificationError then lock the
 * form, fill in name, number and expiry, or show the failure reason.
 */
package com.beldario.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.PermissionCameraUtils;
import com.beldario.conmonbase.util.PermissionUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.CustomRoundmageView;
import com.beldario.conmonbase.widget.dialog.DialogCamer;
import com.beldario.conmonbase.widget.imagepicker.MyImageGridActivity;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.CertificationBean;
import com.beldario.module.user.bean.CertificationRealBean;
import com.beldario.module.user.presenter.CertificationPresenter;
import com.beldario.module.user.view.CertificationContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Describe:证件认证界面
 */

@Route(path = "/user/CertificationActivity")
public class CertificationActivity extends BaseMVPActivity implements CertificationContract.View2 {

    @BindView(R2.id.certification_idcard1_iv)
    CustomRoundmageView mIdcard1Iv;//证件图片正面

    @BindView(R2.id.certification_idcard2_iv)
    CustomRoundmageView mIdcard2Iv;//证件图片反面

    @BindView(R2.id.cell_certification_name_tv)
    TextView mCellNameTv;//证件姓名

    @BindView(R2.id.cell_certification_idcard_tv)
    TextView mCellIdCardTv;//证件身份证

    @BindView(R2.id.cell_certification_time_tv)
    TextView mCellTimeTv;//证件失效时间

    @BindView(R2.id.certification_deposit_bt)
    Button certificationDepositBt;//提交按钮
    @BindView(R2.id.certification_sv)
    NestedScrollView mScrollView;
    @BindView(R2.id.cell_certification_ocr_ll)
    LinearLayout mocrll;
    @BindView(R2.id.img_opps_tv)
    TextView imgOppsTv;
    @BindView(R2.id.img_head_tv)
    TextView imgHeadTv;
    @BindView(R2.id.certification_name_ll)
    LinearLayout llName;


    @BindView(R2.id.cell_certification_ll)
    LinearLayout mCellCertificationLl;//证件信息

    @BindView(R2.id.certification_remark_tv)
    TextView mRemarkTv;//备注

    @BindString(R2.string.user_certification_title)
    String certificationTitle;//认证标题

/**
 * Local file paths of the chosen front and back pictures; an empty string means that side has not
 * been chosen yet, which is what the submit check tests for.
 */
private String frontImagePath="";
    private String backImagePath="";
    /**
     * True when the front image view was tapped last, and true by default; onActivityResult and
     * the next button read it to route a picture to the matching side.
     */
    private boolean isFrontSide=true;


    /**
     * Preview image in the camera result pane, shared by both sides.
     */
    @BindView(R2.id.iv_ocr_idCard)
    CustomRoundmageView mCardIV;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certification;
    }

    @Override
    protected IPresenter createPresenter() {
        // Built through the overridable newPresenter; the casts to CertificationPresenter
        // elsewhere hold only while that method returns that type.
        return newPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true)
                .setBackText(certificationTitle)
                .setToolbarLitener(this)
                .build();
    }

    @Override
    protected void initView() {
        // The two size arguments are the screen width and width * 55 / 85 with integer division,
        // so a 1080-pixel-wide screen gives 1080 and 698 (59400 / 85 = 698.8, truncated).
        int width = getWindowManager().getDefaultDisplay().getWidth();
        Utils.initCertificationIdcardImagePicker(1, true, width, width * 55 / 85);
        ((CertificationPresenter) presenter).loadRealNameCertification();
    }

    /**
     * All five bound views share this handler, which branches on the view id; ClickLimit sits on
     * top of the binding's own click listeners.
     */
    @OnClick({R2.id.certification_deposit_bt,R2.id.bt_ocr_again,R2.id.bt_ocr_next,R2.id.certification_idcard1_iv,R2.id.certification_idcard2_iv})
    @ClickLimit
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.certification_deposit_bt) {
            // Both paths start empty and are only replaced by picker results, so this blocks a
            // submit while either side is missing.
            if("".equals(frontImagePath)||"".equals(backImagePath)){
                ToastUtils.show("请选择身份证");
                return;
            }
            compressAndUpload(new File(frontImagePath),new File(backImagePath));

        } else if (viewId == R.id.bt_ocr_again) {

            //跳转相机处理步骤
            boolean hasCameraPermissions = PermissionCameraUtils.hasCameraPermissions(this);
            // Retake reopens the picker straight into camera mode under request code 17, so its
            // result lands in the same preview branch as the first shot; without camera permission
            // it asks for permission instead and opens nothing.
            if (hasCameraPermissions) {//有权限
                Intent intent = new Intent(this, MyImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 17);

            } else {
                PermissionUtils.runPermission(this);
            }

        } else if (viewId == R.id.bt_ocr_next) {
            // Leaves the preview pane and copies the previewed picture into the front or back
            // image view as chosen by isFrontSide; the path itself was already stored when the
            // result came back.
            mScrollView.setVisibility(View.VISIBLE);
            mocrll.setVisibility(View.GONE);
            //提交后显示
            if(isFrontSide){
                Glide.with(this).load(frontImagePath).into(mIdcard1Iv);
            }else {
                Glide.with(this).load(backImagePath).into(mIdcard2Iv);

            }

        } else if (viewId == R.id.certification_idcard1_iv) {//前面
            // The flag is set after the dialog is shown but before any picker can return, so the
            // result is still routed to the tapped side.
            showDialog();
            isFrontSide=true;


        } else if (viewId == R.id.certification_idcard2_iv) {
            showDialog();
            isFrontSide=false;

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("身份证正面路径1");
        // 图片选择器返回结果
        if (resultCode == 1004) {
            // Request 100 is the gallery choice from showDialog: only the first selected item is
            // used, it becomes the current side's path, it is shown directly in that side's image
            // view, and that side's hint label is hidden.
            if (null != data && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String path ="";
                if(isFrontSide){
                    frontImagePath=images.get(0).path;
                    path=frontImagePath;
                    Glide.with(CertificationActivity.this).load(path).into(mIdcard1Iv);
                    imgHeadTv.setVisibility(View.INVISIBLE);
                }else{
                    backImagePath=images.get(0).path;
                    path=backImagePath;
                    Glide.with(CertificationActivity.this).load(path).into(mIdcard2Iv);
                    imgOppsTv.setVisibility(View.INVISIBLE);

                }




            }else if (null != data && requestCode == 17) {
                // Request 17 is a camera shot: the path is stored for the current side but shown
                // only in the preview pane, which replaces the scroll view until the next or
                // retake button is pressed.
                Logger.i("身份证正面路径1");

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String path ="";
                mScrollView.setVisibility(View.GONE);
                mocrll.setVisibility(View.VISIBLE);

                if(isFrontSide){
                    frontImagePath=images.get(0).path;
                    path=frontImagePath;
                    imgHeadTv.setVisibility(View.INVISIBLE);

                    Logger.i("身份证正面路径"+frontImagePath);

                    Glide.with(CertificationActivity.this).load(path).into(mCardIV);

                }else{
                    backImagePath=images.get(0).path;
                    path=backImagePath;
                    Logger.i("身份证反面路径"+backImagePath);
                    imgOppsTv.setVisibility(View.INVISIBLE);

                    Glide.with(CertificationActivity.this).load(path).into(mCardIV);


                }



            }
        }
    }

    /**
     * 压缩证件照片并上传服务器
     *
     * @param frontFile
     * @param backFile
     */
    private void compressAndUpload(File frontFile, File backFile) {
        // Each side is compressed to its own fixed output name with the value 50, so the front and
        // back outputs do not share a file; the returned files are what gets uploaded.
        File ffl = Utils.getCompressionImages(this, frontFile, "head1.jpg", 50);
        File fbl = Utils.getCompressionImages(this, backFile, "head2.jpg", 50);
        ((CertificationPresenter) presenter).uploadCertificationImages(ffl,fbl);

        // Sizes are logged after the upload call and are read from the compressed files.
        Logger.i("省份证正面大小"+Utils.getReadableFileSize(ffl.length()));
        Logger.i("省份证发面大小"+Utils.getReadableFileSize(fbl.length()));
    }

    @Override
    public void showRealError(String message) {
    }

    @Override
    public void showCertification(CertificationBean.DataBean dataBean) {

        // The remark says the review is pending whatever the state of the record.
        mRemarkTv.setText("*身份证信息审核中将无法编辑，请耐心等待");

        // State 2 shows both hint labels again; the null checks cover labels whose bindings have
        // already been cleared.
        if (dataBean.getState() == 2){
            if (imgOppsTv!=null){

                imgOppsTv.setVisibility(View.VISIBLE);

            }
            if (imgHeadTv!=null){
                imgHeadTv.setVisibility(View.VISIBLE);

            }
        }

        //证件正面照
        Glide.with(CertificationActivity.this).load(dataBean.getIdPosPic()).into(mIdcard1Iv);
        //证件反面照
        Glide.with(CertificationActivity.this).load(dataBean.getIdOthPic()).into(mIdcard2Iv);

        // Editing is locked: submit and both image views stop taking clicks, and submit is hidden
        // further down.
        certificationDepositBt.setClickable(false);
        mIdcard1Iv.setClickable(false);
        mIdcard2Iv.setClickable(false);
        mCellCertificationLl.setVisibility(View.VISIBLE);
        mCellNameTv.setText(dataBean.getRealName());
        Logger.i("身份证有效期"+"onInitDataSuccess:"+dataBean.getInvalidDate());

        // An eight-character expiry is split into year, month and day, so 20301231 becomes
        // 2030年12月31日; any other value goes to the view unchanged.
        if (dataBean.getInvalidDate()!=null&&dataBean.getInvalidDate().length()==8){
            mCellTimeTv.setText(
                    String.format("%s年%s月%s日",
                            dataBean.getInvalidDate().substring(0, 4),
                            dataBean.getInvalidDate().substring(4, 6),
                            dataBean.getInvalidDate().substring(6, 8)));
        }else {
            mCellTimeTv.setText(dataBean.getInvalidDate());

        }
        mCellIdCardTv.setText(dataBean.getIdNumber());
        certificationDepositBt.setClickable(false);
        certificationDepositBt.setVisibility(View.GONE);
        mIdcard1Iv.setClickable(false);
        mIdcard2Iv.setClickable(false);

    }

    @Override
    public void showCertificationError(String msg) {
        ToastUtils.show(msg);

        // The message text decides which hint labels come back: one containing 正 shows the front
        // hint, one containing 反 shows the back hint, and a message with both shows both.
        if (imgHeadTv!=null&&msg.contains("正")){

            imgHeadTv.setVisibility(View.VISIBLE);

        }
        if (imgOppsTv!=null&&msg.contains("反")){
            imgOppsTv.setVisibility(View.VISIBLE);

        }
        mRemarkTv.setText(String.format(Locale.getDefault(), "*失败原因：%s", msg));

    }

    @Override
    public void showRealCertification(CertificationRealBean.DataBean dataBean) {

        // The form is left as it is when the record or its real name is null.
        if (dataBean!=null&&dataBean.getRealName()!=null){
            // States 0 and 1 share the locked, filled-in layout and differ only in the remark.
            // State 2 keeps the form editable and shows the stored remark as the failure reason.
            // Any other state changes nothing.
            switch (dataBean.getState()) {
                case 0: //处理中
                case 1://成功
                    imgOppsTv.setVisibility(View.INVISIBLE);
                    imgHeadTv.setVisibility(View.INVISIBLE);

                    //证件正面照
                    Glide.with(CertificationActivity.this).load(dataBean.getIdPosPic()).into(mIdcard1Iv);
                    //证件反面照
                    Glide.with(CertificationActivity.this).load(dataBean.getIdOthPic()).into(mIdcard2Iv);

                    certificationDepositBt.setClickable(false);
                    mIdcard1Iv.setClickable(false);
                    mIdcard2Iv.setClickable(false);
                    certificationDepositBt.setVisibility(View.GONE);
                    llName.setVisibility(View.GONE);

                    mCellCertificationLl.setVisibility(View.VISIBLE);
                    mCellNameTv.setText(dataBean.getRealName());
                    mCellIdCardTv.setText(dataBean.getIdNumber());
                    // The ID number is also persisted through SharedPreferencesUtil.
                    SharedPreferencesUtil.saveIdCard(dataBean.getIdNumber());
                    Logger.i("身份证有效期"+"onQueryRealNameSuccess:"+dataBean.getInvalidDate());
                    if (dataBean.getInvalidDate()!=null&&dataBean.getInvalidDate().length()==8){
                        mCellTimeTv.setText(
                                String.format("%s年%s月%s日",
                                        dataBean.getInvalidDate().substring(0, 4),
                                        dataBean.getInvalidDate().substring(4, 6),
                                        dataBean.getInvalidDate().substring(6, 8)
                                ));
                    }else {
                        mCellTimeTv.setText(dataBean.getInvalidDate());
                    }

                    if (dataBean.getState()==1) {
                        mRemarkTv.setText("*身份证信息已认证通过");

                    }
                    if (dataBean.getState()==0) {
                        mRemarkTv.setText("*身份证信息审核中将无法编辑，请耐心等待");

                    }
                    break;
                case 2://失败
                    imgOppsTv.setVisibility(View.VISIBLE);
                    imgHeadTv.setVisibility(View.VISIBLE);
                    mRemarkTv.setText(String.format(Locale.getDefault(), "*失败原因：%s", dataBean.getRemark()));

                    //证件正面照
                    Glide.with(CertificationActivity.this).load(dataBean.getIdPosPic()).into(mIdcard1Iv);
                    //证件反面照
                    Glide.with(CertificationActivity.this).load(dataBean.getIdOthPic()).into(mIdcard2Iv);

                    break;
            }
        }




    }

    /**
     * Offers camera or gallery, and both open the picker route for a result: the camera choice
     * passes the TAKE flag under request 17 and the gallery choice uses 100, matching the branches
     * in onActivityResult.
     */
    private void showDialog() {

        DialogCamer.showDialogCamer(this, new DialogCamer.CamerDialogtemClickListener(){

            @Override
            public void openComer() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("TAKE",true);
                StartActUtils.startActForResult(CertificationActivity.this, "/widget/imagepicker/MyImageGridActivity",bundle,17);
            }

            @Override
            public void openPhoto() {
                StartActUtils.startActForResult(CertificationActivity.this, "/widget/imagepicker/MyImageGridActivity",null,100);

            }
        });
    }
    /**
     * Overridable presenter factory; callers cast presenter to CertificationPresenter, so an
     * override must return that type or a subclass.
     */
    protected CertificationPresenter newPresenter() {
        return new CertificationPresenter();
    }
}
