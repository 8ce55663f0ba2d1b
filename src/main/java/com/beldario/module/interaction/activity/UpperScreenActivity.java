/*
 * Lets the user write text and attach picked images, then sends both to ImageUploadPresenter.
 * initView wires the edit box, a horizontal image list and the submit button. initData asks the
 * presenter for the current state, and its callbacks showEmptyHint and showLoadFailed set the info
 * text and decide whether submit is enabled. The adapter reports item taps, deletions and add
 * requests back here. Add requests open a picker whose result replaces the image list.
 * submitContent validates the text, compresses each image and hands everything to the presenter.
 */
package com.beldario.module.interaction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.util.XClickUtil;
import com.beldario.conmonbase.widget.LinesEditView;
import com.beldario.conmonbase.widget.dialog.DialogCamer;
import com.beldario.module.interaction.presenter.ImageUploadPresenter;
import com.beldario.module.interaction.adapter.holdet.UpperImageAdapter;
import com.beldario.module.interaction.listener.OnItemActionListener;
import com.beldario.module.interaction.view.ActionContract;
import com.beldario.sdfc.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Other screens open this activity through this route path string, so renaming the path breaks
 * those callers.
 */
@Route(path ="/interaction/activity/UpperScreenActivity")
public class UpperScreenActivity extends BaseMVPActivity implements View.OnTouchListener, ActionContract.ActionView, OnItemActionListener {

    @BindView(2131493347)
    RecyclerView recycler;
    @BindView(R.id.linesEditView)
    LinesEditView linesEditView;
    /**
     * content is used as a format pattern: initView fills its first placeholder before showing it.
     */
    @BindString(R.string.text_upper_screen_content)
    String content;
    @BindString(R.string.text_upper_info)
    String textUpperInfo;
    @BindString(R.string.text_upper_content)
    String textUpperContent;

    @BindView(2131493499)
    TextView tvContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * The same list object is given to the adapter, so in-place edits show up after
     * notifyDataSetChanged. When the list is replaced in onActivityResult, it must be passed to
     * setImages again.
     */
    private ArrayList<ImageItem> images;

    private UpperImageAdapter imageAdapter;
    private EditText editText;



    /**
     * The presenter created here is cast to ImageUploadPresenter in initData and submitContent, so
     * both methods depend on this return type.
     */
    @Override
    protected IPresenter createPresenter() {
        return createUpperPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return com.beldario.module.interaction.R.layout.activity_upper_screen;
    }

    protected ImageUploadPresenter createUpperPresenter() {
        return new ImageUploadPresenter();
    }

    @Override
    protected void initView() {
        setToolbarLeftText("我要上屏");
        linesEditView.setHintText(getString(com.beldario.module.interaction.R.string.hint_upper_screen));
        // editText may be null, so the touch listener is attached only when the edit view exposes
        // one.
        editText = linesEditView.getEditText();
        if (editText != null) {
            editText.setOnTouchListener(this);
        }

        // Configures the shared image picker before onRefreshRequested can open a picker screen.
        Utils.initCertificationImagePicker(3,false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        // Passing this as the listener routes the adapter's item click, delete and add events to
        // onItemClickLitener, onItemLike and onRefreshRequested.
        imageAdapter = new UpperImageAdapter(this);
        imageAdapter.setOnClickListener(this);
        recycler.setAdapter(imageAdapter);
        // The list starts empty, so no images show until a picker result arrives.
        images = new ArrayList<>();
        imageAdapter.setImages(images);

        // String.format places "1" in the first placeholder of the pattern. If the pattern has no
        // placeholder, the extra argument is ignored and the text is shown unchanged.
        String data = String.format(content,"1");
        tvContent.setText(data);

        // Taps that XClickUtil reports as repeats within its 1000 ms window on this view are
        // dropped, so one press does not start two uploads.
        btnSubmit.setOnClickListener(v -> {
            if (!XClickUtil.isFastDoubleClick(v,1000)) {
                submitContent();
            }
        });
    }



    @Override
    protected void initData() {
        // The result comes back through showEmptyHint or showLoadFailed, which set tvContent and
        // switch the submit button on or off.
        super.initData();
        ((ImageUploadPresenter) presenter).submitRecord();
    }

    /**
     * Empty text only shows a toast and uploads nothing. Each image whose path is non-empty is
     * compressed under the name make<i>.jpg, using its index in images; for example, the third
     * image becomes make2.jpg. Images whose compression returns null are skipped, so the file list
     * can be shorter than images. When nothing is attached, an empty list is still sent with the
     * text.
     */
    private void submitContent() {
        String upperContent = linesEditView.getEditText().getText().toString();
        if (TextUtils.isEmpty(upperContent)) {
            ToastUtils.show(textUpperContent);
            return;
        }

        ArrayList<File> upperImgs = new ArrayList<>();
        if (this.images != null && !this.images.isEmpty()) {
            for (int i=0;i<this.images.size();i++) {
                if (!TextUtils.isEmpty(this.images.get(i).path)) {
                    File compressionImage = Utils.getCompressionImage(this, new File(this.images.get(i).path), "make"+i+".jpg");
                    if (compressionImage != null) {
                        LogUtils.d("图片path："+this.images.get(i).path + "--name:make"+i+".jpg");
                        upperImgs.add(compressionImage);
                    }
                }
            }
        }

        ((ImageUploadPresenter) presenter).uploadImages(upperContent, upperImgs);
    }

    /**
     * 上屏信息
     */
    @Override
    protected ToolbarConfig getToolbarConfig() {
        // The right-side setting text is tapped through the listener given here, which calls
        // onToolbarSettingText.
        return ToolbarConfig.builder().setHasBack(true).
                setHasSettingText(true).setSettingText(textUpperInfo).
                setToolbarLitener(this).build();
    }

    @Override
    protected void onToolbarSettingText() {
        // This debounce is keyed on the toolbar's right text id, not on a View, using the same
        // 1000 ms window as the submit button.
        if (!XClickUtil.isFastDoubleClick(com.beldario.module.interaction.R.id.tv_bar_right, 1000)) {
            StartActUtils.startAct("/interaction/activity/UpperScreenInfoActivity");
        }
    }

    @Override
    public void onItemClickLitener(int position) {
        LogUtils.d("上屏点击图片"+position);
    }

    /**
     * Removes the tapped image from the list shared with the adapter, then redraws the whole
     * adapter. The emptiness and null checks only skip the call when there is nothing to remove.
     */
    @Override
    public void onItemLike(int position) {
        LogUtils.d("上屏点击删除的"+position);
        if (images != null && !images.isEmpty() && imageAdapter != null) {
            images.remove(position);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog's two choices open the same picker route. The camera choice passes TAKE=true with
     * request code 2; the album choice passes no bundle and uses request code 1.
     */
    @Override
    public void onRefreshRequested() {
        LogUtils.d("上屏选择相册");
        // 选择上传图片
        DialogCamer.showDialogCamer(UpperScreenActivity.this, new DialogCamer.CamerDialogtemClickListener() {
            @Override
            public void openComer() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("TAKE", true);
                StartActUtils.startActForResult(UpperScreenActivity.this, "/widget/imagepicker/MyImageGridActivity", bundle,2);
            }

            @Override
            public void openPhoto() {
                StartActUtils.startActForResult(UpperScreenActivity.this,"/widget/imagepicker/MyImageGridActivity", null, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("onActivityResult："+requestCode);
        // Only result code 1004 is handled; any other result leaves images unchanged. Both request
        // codes take the same steps, replacing images with the returned list. With code 1004 but
        // no data, a toast is shown instead.
        if (resultCode == 1004) {
            if (data != null && requestCode == 1) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                imageAdapter.setImages(images);
            } else if (data != null && requestCode == 2){
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                imageAdapter.setImages(images);
            } else {
                Toast.makeText(UpperScreenActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }




    /**
     * When the edit box's text can scroll, the parent is told not to intercept touches, so drags
     * scroll the text rather than the page. Interception is allowed again on ACTION_UP. Returning
     * false leaves normal EditText touch handling in place.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (editText != null && v.getId() == com.beldario.module.interaction.R.id.id_et_input) {
            if (canScrollText(editText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    private boolean canScrollText(EditText editText) {
        // -1 checks whether it can scroll up and 1 whether it can scroll down, so any text taller
        // than the box counts.
        return (editText.canScrollVertically(-1) || editText.canScrollVertically(1));
    }

    @Override
    public void showEmptyHint(String hintInfo) {
        showContent(true, hintInfo);
    }

    @Override
    public void showLoadFailed(String message) {
        showContent(false, message);
    }

    /**
     * showEmptyHint passes true and showLoadFailed passes false. The message always replaces the
     * text that initView formatted.
     */
    private void showContent(boolean submitEnable, String content) {
        tvContent.setText(content);
        btnSubmit.setEnabled(submitEnable);
    }

    @Override
    public void showSubmitFailed(String message) {
        ToastUtils.show(message);
        // A failed submit shows its message and then closes the screen, which discards the typed
        // text and picked images.
        finish();
    }

    @Override
    public void showSuccessTip(String tip) {
        ToastUtils.show(tip);
    }
}
