/*
 * Gives scan screens the presenter lifecycle and the loading dialog that BaseView requires, on top
 * of BaseActivity. Subclasses supply the camera, the crop rectangle and the handler through the
 * abstract getters, and receive decoded results through onDecodeSuccess. The presenter is attached
 * before BaseActivity.onCreate runs and detached after BaseActivity.onDestroy.
 */
package com.beldario.conmonbase.zxing.base;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.beldario.conmonbase.base.BaseActivity;
import com.beldario.conmonbase.mvp.BaseView;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.widget.dialog.LoadingDialog;
import com.beldario.conmonbase.zxing.camera.CameraManager;
import com.google.zxing.Result;

/**
 * 扫码页面的基类：在 BaseActivity 之上挂接 Presenter，并给 CaptureHandler 提供
 * 相机、裁剪框和结果回调。子类负责打开相机并创建 CaptureHandler。
 */
public abstract class ZxingBaseActivity<P extends IPresenter> extends BaseActivity implements BaseView {

    /**
     * Null when createPresenter returns null, so subclasses must check it before use.
     */
    protected P presenter;
    private LoadingDialog loadingDialog;

    /**
     * 创建本页的 Presenter，可返回 null。
     */
    protected abstract IPresenter createPresenter();

    /**
     * 预览帧中要解码的区域（已按竖屏旋转后的坐标），null 表示整帧。
     */
    public abstract Rect getCropRect();

    /**
     * 接收解码结果的 CaptureHandler，相机关闭时为 null。
     */
    public abstract Handler getHandler();

    public abstract CameraManager getCameraManager();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter exists before BaseActivity.onCreate runs initView.
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // BaseActivity's setup runs only after the presenter has been attached.
        super.onCreate(savedInstanceState);
        // 扫码时保持屏幕常亮，由 InactivityTimer 在长时间无操作后关闭页面。
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * CaptureHandler 在主线程上交来一次成功的解码；默认转给 onDecodeSuccess。
     */
    public void handleDecodeResult(Result result, Bundle bundle) {
        onDecodeSuccess(result, bundle);
    }

    /**
     * 解码成功的回调，子类按需处理。
     */
    public void onDecodeSuccess(Result result, Bundle bundle) {
    }

    @Override
    protected void onDestroy() {
        // The presenter stays attached while BaseActivity tears down, and is then dropped so no
        // later call reaches it.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public Activity act() {
        // Gives the presenter this activity to work with.
        return this;
    }
}
