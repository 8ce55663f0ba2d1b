/*
 * A QR scanning screen that runs a live camera preview and also decodes codes found in gallery
 * images. The camera opens only once the preview SurfaceView has a surface; onResume either opens
 * it at once or registers for surfaceCreated, and onPause tears it down in reverse. Live frames go
 * through CaptureHandler, which calls back into handleDecodeResult. There, when showType is 1, a
 * 12-character result is passed to WebAuthPresenter and any other result restarts the preview.
 * Gallery picks return through onActivityResult, are scaled down, and are decoded off the main
 * thread by DecodeImageTask. A successful picture decode is only shown as a toast.
 */
package com.beldario.module.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.bean.ImageItem;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.BitmapUtils;
import com.beldario.conmonbase.util.Bmp2YUV;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.PermissionUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.SpannableStringUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.conmonbase.widget.imagepicker.MyImageGridActivity;
import com.beldario.conmonbase.zxing.camera.CameraManager;
import com.beldario.conmonbase.zxing.base.ZxingBaseActivity;
import com.beldario.conmonbase.zxing.utils.BeepManager;
import com.beldario.conmonbase.zxing.utils.CaptureHandler;
import com.beldario.conmonbase.zxing.utils.InactivityTimer;
import com.beldario.module.main.R;
import com.beldario.module.main.R2;
import com.beldario.module.main.contract.TipContract;
import com.beldario.module.main.presenter.WebAuthPresenter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/ZxingActionActivity")
public class ZxingActionActivity extends ZxingBaseActivity<WebAuthPresenter> implements SurfaceHolder.Callback, TipContract.TipView {
    private static final String TAG = ZxingActionActivity.class.getSimpleName();
    @BindView(R2.id.titlebar_line)
    View titlebarLine;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.back_left_ll)
    LinearLayout backLeftLl;
    @BindView(R2.id.blue_top)
    View blueTop;
    @BindView(R2.id.ibtn_bar_left)
    ImageButton ibtnBarLeft;
    @BindView(R2.id.tv_bar_left)
    TextView tvBarLeft;
    @BindView(R2.id.img_left)
    ImageView imgLeft;
    @BindView(R2.id.img_show)
    ImageView imgShow;
    @BindView(R2.id.img_right)
    ImageView imgRight;
    @BindView(R2.id.cstv_badge)
    CustomShapTextView cstvBadge;
    @BindView(R2.id.ibtn_bar_right)
    ImageButton ibtnBarRight;
    @BindView(R2.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R2.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R2.id.scan_preview)
    SurfaceView scanPreview;
    @BindView(R2.id.capture_mask_top)
    ImageView captureMaskTop;
    @BindView(R2.id.capture_mask_left)
    ImageView captureMaskLeft;
    @BindView(R2.id.capture_mask_right)
    ImageView captureMaskRight;
    @BindView(R2.id.capture_mask_bottom)
    ImageView captureMaskBottom;
    @BindView(R2.id.scan_crop_view)
    RelativeLayout scanCropView;
    @BindView(R2.id.scan_line)
    ImageView scanLine;
    @BindView(R2.id.zing_one)
    LinearLayout zingOne;
    @BindView(R2.id.zing_two)
    LinearLayout zingTwo;
    @BindView(R2.id.zing_three)
    LinearLayout zingThree;
    @BindView(R2.id.zxingview_tv_left)
    TextView zxingviewTvLeft;
    @BindView(R2.id.zxingview_tv_right)
    TextView zxingviewTvRight;
    @BindView(R2.id.zxingview_im_right)
    ImageView zxingviewImRight;
    @BindView(R2.id.zxingview_im_left)
    ImageView zxingview_im_left;
    @BindView(R2.id.ll_help_tips)
    LinearLayout llHelpTips;
    @BindView(R2.id.ll_img)
    LinearLayout llImg;
    @BindView(R2.id.tv_help_tips)
    TextView mTvHelpTips;
    @BindView(R2.id.img_right_text)
    TextView imgRightText;
    @BindView(R2.id.scan_container)
    RelativeLayout scanContainer;

    @BindDrawable(R2.drawable.home_zing_left)
    Drawable home_zing_left;
    @BindDrawable(R2.drawable.home_zing_left_true)
    Drawable home_zing_left_true;
    /**
     * Kept so handleDecodeResult can call loadWebAuth. It is set only through initPresenter, which
     * createPresenter calls.
     */
    private WebAuthPresenter presenter;

    private Camera camera;
    private CaptureHandler captureHandler;

    //用于开启闪光灯
    boolean flashOn = false;

    /**
     * Crop area in camera-preview pixels, not view pixels. It stays null until updateCropRect runs
     * after the camera opens, and getCropRect hands it to the capture code.
     */
    private Rect cropRect = null;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CameraManager cameraManager;

    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to decide between opening
     * the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface;
    private ArrayList<ImageItem> images = null;
    private volatile DecodeImageTask decodeTask = null;
    /**
     * Grey copy of sourceBitmap, made in onActivityResult. It is the fallback input when the
     * full-colour decode in DecodeImageTask finds nothing.
     */
    private Bitmap greyBitmap;
    private Bitmap sourceBitmap;

    /**
     * When 1, this enables the help tip, the 12-character result check and automatic preview
     * restarts. When the extra is absent it stays 0, and a scan then only beeps and logs.
     */
    @Autowired(name = "zxing_show_type")
    int showType;

    @Autowired(name = "type")
    String type;
    /**
     * The injector assigns getStringExtra, so this default is replaced by null whenever the extra
     * is absent; getToolbarConfig substitutes its own fallback then.
     */
    @Autowired(name = "title")
    String title="扫码";

    @Override
    protected IPresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zxingaction;
    }

    protected WebAuthPresenter initPresenter() {
        presenter = new WebAuthPresenter();
        return presenter;
    }

    @Override
    protected void initView() {

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        com.beldario.conmonbase.util.Utils.initCertificationImagePickerZxing1(1,960, 960, true);
        //扫码线轻微震动，可以把它作为是否正在扫描的标志。
        TranslateAnimation mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        // The line slides from the top of its parent to 90% of the parent's height every 4.5 s. A
        // repeat count of -1 (INFINITE) with RESTART makes it jump back to the top and run until
        // the view is gone.
        mAnimation.setDuration(4500);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(mAnimation);
        showHelpTips();
    }
  protected void showHelpTips() {
        // The tip row is only made visible for showType 1, but its underlined red link text is
        // always set.
        if (showType==1) {
            llHelpTips.setVisibility(View.VISIBLE);
        }

        mTvHelpTips.setText(SpannableStringUtils.getBuilder("")
                .append("请点这里")
                .setUnderline()
                .setForegroundColor(ContextCompat.getColor(this, com.beldario.module.main.R.color.red_400))
                .create());
    }
    @Override
    @OnClick({R2.id.tv_help_tips})
    public void onClick(View view) {
        // Only the help link is handled: it opens the web help page with the stored token added to
        // the URL.
        int i = view.getId();
        if (i == com.beldario.module.main.R.id.tv_help_tips) {
            ARouter.getInstance()
                    .build("/widget/web/WebviewActivity")
                    .withString("url", com.beldario.conmonbase.util.Utils.getAddTokenUrl(ApiUrls.BIND_HELP_URL, SharedPreferencesUtil.getToken()))
                    .withString("title", "绑定助手")
                    .withBoolean("title_bar", true)
                    .navigation();
        }
    }

    @Override
    public void showTipError(String error) {
        // The error string is not shown; a fixed one-button dialog appears, and its cancel
        // callback finishes the activity.
        ShowDialogUtils.showOneDialog(this, "绑定成功", null, new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickCancel() {
                finish();
            }
        });
    }

    @Override
    public void showTipMessage(String msg) {
        // Reopens live scanning 800 ms after a tip message, so the user can scan again without
        // leaving.
        if (showType==1) {
            restartPreviewDelayed(800);
        }
    }
    private void showToast(String info) {
        // A null or empty string shows nothing, so callers may pass null to mean "no result".
        if (info != null && !TextUtils.isEmpty(info)) {
           ToastUtils.show(info);
        }
    }
    /**
     * Second decoding path, used on the grey bitmap. The pixels are converted to YUV bytes once,
     * and decodeYuv is then tried up to 10 times on the same data. It returns the first non-empty
     * text, or "" when every try fails or the bitmap is null.
     */
    private String decodeQrBitmap(Bitmap bitmap) {
        String code = "";
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            byte[] data = Bmp2YUV.getBitmapYUVBytes(bitmap);
            for (int i = 0; i < 10; i++) {
                code = decodeYuv(data, width, height);
                if (!TextUtils.isEmpty(code)) {
                    return code;
                }
            }
        }
        return code;
    }

    /**
     * @param bitmap   待识别的图片
     * @param maxretry 解码尝试次数
     * @return 识别结果，出错时为null
     */
    public static String decodeBitmap(Bitmap bitmap, int maxretry) {
        // Decoding is limited to Data Matrix, QR and PDF417. TRY_HARDER trades speed for accuracy,
        // and PURE_BARCODE assumes the image holds little besides the code.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.PDF_417);

        //TRY_HARDER:花费更长的时间来尝试对图片进行解码
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        //PURE_BARCODE: 图片是纯QRCode代码图，无其他任何东西，使用该标记，能更快地解码
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        Result result = null;
        RGBLuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The pixel buffer holds width*height ARGB ints, so a 960x960 image needs 921,600
            // ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            for (int i = 0; i < maxretry; i++) {
                // MultiFormatReader.decode throws NotFoundException instead of returning null when
                // nothing is found. That jumps to the catch below and on to the
                // GlobalHistogramBinarizer attempt rather than taking another HybridBinarizer
                // pass.
                result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                if (result != null)
                    break;
            }
            if (result == null) {
                return "";
            } else {
                return result.getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // source is non-null only if reading the pixels worked. So a null bitmap, which fails
        // before that, returns null. A failed HybridBinarizer decode gets one retry with the
        // global-histogram binarizer, which handles evenly lit images differently.
        if (source != null) {
            try {
                Result result1 = new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result1.getText();
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    private class DecodeImageTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            return decodeBitmap(sourceBitmap, 5);
        }

        @Override
        protected void onPostExecute(String result) {
            if (!TextUtils.isEmpty(result)) {
               showToast(result);
            } else {
                // The YUV fallback runs on the main thread, up to 10 QR attempts, and only when
                // the multi-format decode returned null or "".
                result = decodeQrBitmap(greyBitmap);
                if (!TextUtils.isEmpty(result)) {
                    showToast(result);
                } else {
                    showToast(null);
                }
            }
        }
    }

    @Override
    public void handleDecodeResult(Result result, Bundle bundle) {
        // Resets the inactivity timer and gives beep and vibration feedback before the result is
        // checked, so every decoded frame is acknowledged.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String result2 = result.getText();
        Logger.i("扫码结果:"+result2);
        if (showType==1) {
            // Only 12-character codes are sent to the presenter. Anything else shows a toast and
            // resumes scanning after 800 ms, because decoding stays stopped after a result until
            // the preview restarts.
            if (result2.length() != 12) {
                ToastUtils.show("请扫描正确的二维码");
                restartPreviewDelayed(800);
            } else {
                if (presenter != null) {
                    presenter.loadWebAuth(result2);
                }
            }
        }
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // Both null, from a missing title extra, and "" fall back to the default label.
        if (title == null) {
            title="扫一扫";
        }
        if (title.isEmpty()) {
            title="扫一扫";
        }
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setBackText(title)
                .setToolbarLitener(this)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The CameraManager is created once and reused across pause/resume cycles, because onPause
        // only closes its driver.
        if (cameraManager == null) {
            cameraManager = new CameraManager(getApplication());
        }
        // If the surface still exists from an earlier resume, the camera opens at once. Otherwise
        // this activity is registered so surfaceCreated opens it when the surface is ready.
        if (hasSurface) {
            initCamera2(scanPreview.getHolder());
        } else {
            scanPreview.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Logger.i(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag stops a second surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }
    @Override
    public Rect getCropRect() {
        return cropRect;
    }
    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera on a dead one.
        hasSurface = false;
    }

    //用于初始化相机

    private void initCamera2(SurfaceHolder surfaceHolder) {
        // The surface must exist before the driver can attach the preview to it.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // The check covers a surface callback arriving after onResume has already opened the
        // camera. Opening it again would fail.
        if (cameraManager.isOpen()) {
            Logger.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler starts preview and decoding. It is made only once per resume, and
            // onPause nulls it so the next resume builds a fresh one.
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager, 768);
            }
            updateCropRect();
        } catch (IOException ioe) {
            Logger.w(TAG, ioe);
            // Both an IO failure and any runtime failure end up in the same toast asking for
            // camera permission. Scanning then stays inactive.
            showCameraError();
        } catch (RuntimeException e) {
            Logger.e(TAG, "Unexpected error initializing camera", e);
            showCameraError();
        }
    }

    @Override
    protected void onPause() {
        // The decode loop is stopped synchronously before closeDriver, so no pending frame
        // callback reaches a closed camera.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // When the surface never arrived, the callback is removed so a late surfaceCreated cannot
        // open the camera while paused.
        if (!hasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }
    /**
     * 更新取景框
     */
    private void updateCropRect() {
        //采用预览图尺寸 获取 预览图裁剪框
        int viewfinderHeight = cameraManager.getCameraResolution().y;
        // The preview resolution is landscape while the layout is portrait. So view x is scaled by
        // the resolution's y and view y by its x.
        int viewfinderWidth = cameraManager.getCameraResolution().x;
        //获取镂空扫描镂空框
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        int cx = location[0];
        // The status bar height is removed from the window position so cy is measured from the top
        // of the content, not of the window.
        int cy = location[1] - getStatusBarHeight();
        int width = scanCropView.getWidth();
        int height = scanCropView.getHeight();

        int screenWidth = scanContainer.getWidth();
        int screenHeight = scanContainer.getHeight();
        // Example with camera resolution x=1920, y=1080, a 720x1280 container, and the crop view
        // at (180, 320) sized 360x360. x = 180*1080/720 = 270, y = 320*1920/1280 = 480, width1 =
        // 540, height1 = 540.
        int x = cx * viewfinderHeight / screenWidth;
        int y = cy * viewfinderWidth / screenHeight;
        int width1 = width * viewfinderHeight / screenWidth;
        int height1 = height * viewfinderWidth / screenHeight;
        cropRect = new Rect(x, y, x + width1, y + height1);
    }
    /**
     * 摄像头出错时调用
     */
    private void showCameraError() {
        ToastUtils.show("请打开相机权限");
    }

    /**
     * 取出系统状态栏高度的方法
     */
    private int getStatusBarHeight() {
        try {
            // Reads the platform's internal status_bar_height resource id by reflection, then
            // turns it into pixels. Any failure along the way is logged and 0 is returned, so the
            // crop is then not shifted for a status bar.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int statusHeightRes = Integer.parseInt(field.get(obj).toString());
            int statusBarHeight = getResources().getDimensionPixelSize(statusHeightRes);
            return statusBarHeight;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }


    /**
     * 延迟发送restart_preview
     */
    public void restartPreviewDelayed(long delayMS) {
        // Nothing happens while paused, because captureHandler is null then. A delayed restart
        // sent just before onPause is dropped by quitSynchronously.
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    @OnClick({2131492995, R2.id.zxingview_im_left, R2.id.zxingview_im_right, 2131492997, 2131492989, 2131492939})
    public void onViewClicked(View view) {
        // Only the two bottom image buttons are acted on here. Clicks on the other bound ids fall
        // through and do nothing.
        int i = view.getId();
        if (i == R.id.zxingview_im_left) {
            toggleFlash();
        } else if (i == R.id.zxingview_im_right) {
            // The gallery opens only with storage permission. Without it, the permission helper is
            // shown with a "storage not enabled" message and the picker is not started.
            if (!PermissionUtils.isPermission(ZxingActionActivity.this, com.yanzhenjie.permission.runtime.Permission.Group.STORAGE)) {
                PermissionUtils.openPermissionLoc(ZxingActionActivity.this
                        , com.yanzhenjie.permission.runtime.Permission.Group.STORAGE
                        , "未开启存储权限");
            } else {
                openGallery();
            }

        }
    }

    public void toggleFlash() {
        // The camera comes from CameraManager each time, so it is null and the toggle does nothing
        // when the driver is closed.
        camera = cameraManager.getCamera();
        if (camera != null) {
            Camera.Parameters light = camera.getParameters();
            if (light != null) {
                //照相机对象getParameters()时，此时键值flash_mode为null，需要加上判断条件
                if (light.getFlashMode() != null) {
                    // The torch is switched off when it is currently on, and set to torch
                    // otherwise. The button background swaps to the matching lit or unlit
                    // drawable.
                    if (Camera.Parameters.FLASH_MODE_TORCH.equals(light.getFlashMode())) {
//                        关闭
                        light.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        flashOn = true;
                        camera.setParameters(light);
                        zxingview_im_left.setBackground(home_zing_left);
                    } else {
                        //开启
                        light.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(light);
                        flashOn = false;
                        zxingview_im_left.setBackground(home_zing_left_true);
                    }
                }

            }
        }
    }

    public void openGallery() {
        Intent intent = new Intent(this, MyImageGridActivity.class);
        // Request code 100 is what onActivityResult checks for. The picker is expected to answer
        // with result code 1004.
        startActivityForResult(intent, 100);
    }


    private static String decodeYuv(byte[] data, int width, int height) {
        String text = "";
        // Null data or a non-positive size returns "" without trying to decode.
        if (data != null && width > 0 && height > 0) {
            try {
                // Only the first width*height bytes, the luminance plane, are read. The final true
                // mirrors the image horizontally, which QR finder patterns tolerate.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                        width, height, true);
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                QRCodeReader reader = new QRCodeReader();
                Result result = reader.decode(bitmap);
                if (result != null) {
                    text = result.getText();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code 1004 and request code 100 must both match before the extra is read. Any
        // other result, including a cancelled pick, is ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                data.getData();
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (images != null) {
                    // Only the first picked image is decoded. The source and grey bitmaps are
                    // assigned before the task starts, because the task reads these fields.
                    sourceBitmap = getBitmap(images.get(0).path);
                    greyBitmap = com.beldario.conmonbase.util.BitmapUtils.convertGreyImg(sourceBitmap);
                    new DecodeImageTask().execute();
                }
            }
        }
    }

    private static Bitmap getBitmap(String mCurrentPhotoPath1) { //得到缩放后的Bitmap对象
        //预设图片长宽 控件宽高
        int mWidth = 960;
        int mHeight = 960;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. The second
        // pass decodes at the reduced sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath1, options);//此时返回bm为空
        options.inSampleSize = calculateInSampleSize(options, mWidth, mHeight);
        options.inJustDecodeBounds = false;//这里一定要将其设置回false，因为之前我们将其设置成了true
        return BitmapFactory.decodeFile(mCurrentPhotoPath1, options);
    }

    /**
     * Doubles the sample size while halving both dimensions still leaves them at least w and h.
     * The result is a power of two. Example: 4000x3000 with 960x960 halves to 2000x1500 (n=2),
     * then to 1000x750, where the height drops below 960, so 2 is returned. Any image whose halved
     * width or height is already under the target decodes at full size (n=1).
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int w, int h) {
        int hRate = options.outHeight;
        int wRate =  options.outWidth;
        int n=1;
        while (true){
            wRate=wRate>>1;
            if(wRate>=w){
                hRate=hRate>>1;
                if(hRate>=h){
                    n=n<<1;
                }else{
                    break;
                }
            }else{
                break;
            }
        }
        return n;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        // The "zing" preference is reset to 0 whenever this screen is destroyed.
        SharedPreferencesUtil.getInstance().putPreferences("zing", 0);
        if (captureHandler != null) {
            // Pending messages are dropped, such as a delayed restart_preview, so none are
            // delivered after the activity is gone.
            captureHandler.removeCallbacksAndMessages(null);
            captureHandler = null;
        }
        // Both picked bitmaps are recycled here, which assumes DecodeImageTask has already
        // finished with them.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (greyBitmap != null) {
            greyBitmap.recycle();
            greyBitmap = null;
        }
        super.onDestroy();
    }
}
