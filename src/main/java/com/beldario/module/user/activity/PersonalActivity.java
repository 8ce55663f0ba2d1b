/*
 * Shows the user's nickname, gender and head photo and lets each be changed. The three values
 * arrive as Intent extras in the annotated fields, and initView renders them. The nickname row
 * starts a rename screen with request code 5, the gender row opens a two-choice dialog that sends
 * the new sex through the presenter, and the head row opens an image picker in camera (200) or
 * album (100) mode. onActivityResult then updates the name label or the head image, compressing
 * and uploading a picked photo, and the presenter reports back through showPersonal or showError.
 */
package com.beldario.module.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.BaseDialogListen;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.BaseDialogUitil;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.CircularImage;
import com.beldario.conmonbase.widget.dialog.DialogCamer;
import com.beldario.module.user.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.PersonalBean;
import com.beldario.module.user.presenter.PersonalInfoPresenter;
import com.beldario.module.user.view.PersonalContract;

import java.io.File;
import java.util.ArrayList;

/**
 * @des 个人信息
 */
@Route(path = "/user/PersonalActivity")
public class PersonalActivity extends BaseMVPActivity implements PersonalContract.View2 {

    @BindView(R2.id.tv_grxx_ghsjh)
    TextView genderTv;
    @BindView(R2.id.iv_nick_name_IV)
    TextView mName;
    @BindView(R2.id.user_head_im)
    CircularImage userHeadIm;
    @BindString(R2.string.user_personal_title)
    String personalTitle;
    @BindString(R2.string.usertext_camera)
    String camera;
    @BindString(R2.string.usertext_photo)
    String photo;
    @BindString(R2.string.usertext_cancle)
    String cancle;
    @BindString(R2.string.usertext_male)
    String male;
    @BindString(R2.string.usertext_woman)
    String woman;
    @BindString(R2.string.usertext_unsex)
    String unsex;


    @Autowired(name = "mNickname")
    String nickname = "";
    @Autowired(name = "mPhoto")
    String photoUrl = "";
    /**
     * Defaults to 2, which genderText shows as the unsex label when no "mSex" extra is given.
     */
    @Autowired(name = "mSex")
    int sex = 2;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {

        int i = getWindowManager().getDefaultDisplay().getWidth();

        // Picker options are set here so they are in place before a head-row click opens the
        // picker; the display width is passed for both size arguments.
        Utils.initCertificationIdcardImagePickerCircle(1, true, i, i);

        this.genderTv.setText(genderText(sex));
        this.mName.setText(nickname);
        // photoUrl may be empty or null when no "mPhoto" extra came; user_head_photo is passed as
        // the holder image.
        ImgGlideUtil.imgLoadeHolder(this, photoUrl, userHeadIm, R.drawable.user_head_photo);

    }

    protected PersonalInfoPresenter newPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {

        return ToolbarConfig.builder()
                .setHasTitle(true)
                .setBackText(personalTitle)
                .setToolbarLitener(this)
                .build();

    }


    @ClickLimit(1000)
    @OnClick({R2.id.user_nick_name, R2.id.my_grxx_smrz, R2.id.user_head})
    public void onViewClicked(final View view) {

        int id = view.getId();
        if (id == R.id.user_nick_name) {

            // The route is resolved to its Activity class so a plain Intent can be started for
            // result; onActivityResult expects resultCode 5 and a "name" extra back from it.
            Postcard postcard = ARouter.getInstance().build("/user/activity/ModifyNameActivity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            startActivityForResult(new Intent(this, destination), 5);

        } else if (id == R.id.my_grxx_smrz) {

            // Male sends "1" and female sends "0", the same codes genderText maps; the label
            // changes at once, without waiting for showPersonal or showError.
            new BaseDialogUitil(PersonalActivity.this).showtwoItemDialog(male, woman, cancle, new BaseDialogListen() {
                @Override
                public void itemBtone() {

                    ((PersonalInfoPresenter) presenter).updatePersonalInfo("", "1", null);
                    genderTv.setText(male);


                }

                @Override
                public void itemBttwo() {

                    ((PersonalInfoPresenter) presenter).updatePersonalInfo("", "0", null);

                    genderTv.setText(woman);

                }
            });

        } else if (id == R.id.user_head) {

            DialogCamer.showDialogCamer(this, new DialogCamer.CamerDialogtemClickListener() {
                @Override
                public void openComer() {
                    //拍照
                    Bundle bundle = new Bundle();
                    // TAKE set to true picks the camera path, marked by request code 200, while
                    // the album path below uses 100 and no bundle.
                    bundle.putBoolean("TAKE", true);
                    StartActUtils.startActForResult(PersonalActivity.this, "/widget/imagepicker/MyImageGridActivity", bundle, 200);

                }

                @Override
                public void openPhoto() {
                    //打开相册
                    StartActUtils.startActForResult(PersonalActivity.this, "/widget/imagepicker/MyImageGridActivity", null, 100);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns resultCode 1004; both request codes then read the first ImageItem of
        // "extra_result_items", show its path in the head view and upload it.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String imgPath = images.get(0).path;
                Glide.with(this).load(imgPath).into(userHeadIm);
                uploadHeadImage(imgPath);

            } else if (data != null && requestCode == 200) {
                Logger.i("身份证正面路径1");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String imgPath = images.get(0).path;
                Glide.with(this).load(imgPath).into(userHeadIm);
                uploadHeadImage(imgPath);
            }
        } else if (resultCode == 5) {
            ToastUtils.show("修改成功");
            String name = data.getStringExtra("name");
            mName.setText(name);
        }
    }

    private void uploadHeadImage(final String imgPath) {
        // The picked image is compressed into head.png with 50 and PNG as arguments before upload;
        // this call passes empty name and sex and only the file, as the gender calls pass only the
        // sex.
        File file = Utils.getCompressionImages(this, new File(imgPath), "head.png", 50, Bitmap.CompressFormat.PNG);
        ((PersonalInfoPresenter) presenter).updatePersonalInfo("", "", file);
    }


    @Override
    public void showPersonal(PersonalBean.DataBean data) {
        // Every successful update, whether sex or head image, shows the same toast; data is not
        // read.
        ToastUtils.show("修改成功");

    }

    @Override
    public void showError(String error) {

        ToastUtils.show(error);
    }

    /**
     * Maps 0 to woman, 1 to male, and 2 or any other value, such as 5, to unsex.
     */
    private String genderText(int sex) {
        switch (sex) {
            case 0:
                return woman;
            case 1:
                return male;
            case 2:
                return unsex;
        }
        return unsex;
    }
}
