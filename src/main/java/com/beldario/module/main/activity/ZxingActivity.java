/*
 * Runs a QR scanning screen that reads codes either from the live camera preview or from a picked
 * image, and sends the decoded text to MainPresenter. The camera is opened in onResume or in
 * surfaceCreated, whichever finds a surface, and it is closed in onPause. Once the camera is open,
 * a CaptureHandler is created and the scan frame is mapped to camera coordinates for getCropRect.
 * Decoded frames arrive in onDecodeSuccess, while a picked image is downsampled and decoded on a
 * DecodeImageTask. Both paths end in handleScanResult, which picks the presenter call by
 * zxingType. Presenter replies come back through the OrderView callbacks, which show a dialog
 * whose dismissal restarts the preview one second later.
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
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.BitmapUtils;
import com.beldario.conmonbase.util.Bmp2YUV;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.PermissionUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.conmonbase.widget.imagepicker.MyImageGridActivity;
import com.beldario.conmonbase.zxing.base.ZxingBaseActivity;
import com.beldario.conmonbase.zxing.camera.CameraManager;
import com.beldario.conmonbase.zxing.utils.BeepManager;
import com.beldario.conmonbase.zxing.utils.CaptureHandler;
import com.beldario.conmonbase.zxing.utils.InactivityTimer;
import com.beldario.module.main.contract.OrderContract;
import com.beldario.module.main.presenter.MainPresenter;
import com.beldario.sdfc.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * @Explain:扫一扫
 */
@Route(path = "/main/ZxingActivity")
public class ZxingActivity extends ZxingBaseActivity<MainPresenter> implements SurfaceHolder.Callback,OrderContract.OrderView {
    private static final String TAG = ZxingActivity.class.getSimpleName();
    private static volatile DecodeImageTask decodeTask = null;
    boolean flashOn = false;
    /**
     * Holds the scan frame in camera-resolution coordinates. It stays null until calculateCropRect
     * runs after a successful camera open, and getCropRect returns it as is.
     */
    private Rect cropRect = null;
    private BeepManager beepManager;
    private CameraManager cameraManager;

    /**
     * Created once the camera opens and set to null in onPause and onDestroy.
     * restartPreviewDelayed does nothing while it is null.
     */
    private CaptureHandler captureHandler;
    /**
     * Was the camera preview started?
     */
    private boolean hasSurface = false;


    private InactivityTimer inactivityTimer;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindDrawable(R.drawable.zing_bg_one)
    Drawable zing_bg_one;
    @BindDrawable(R.drawable.zing_bg_two)
    Drawable zing_bg_two;
    @BindView(R.id.img_show)
    ImageView imgShow;
    private Camera camera;
    private ArrayList<ImageItem> images = null;
    @BindView(R.id.tvBarLeft)
    TextView tvBarLeft;
    @BindView(R.id.ibtnBarLeft)
    ImageButton ibtnBarLeft;
    @BindView(R.id.backLeft_ll)
    LinearLayout backLeftLl;
    @BindView(R.id.zxingview_im_left)
    ImageView zxingview_im_left;
    @BindView(R.id.zxingview_tv_left)
    TextView zxingviewTvLeft;
    @BindView(R.id.zxingview_tv_right)
    TextView zxingviewTvRight;
    @BindView(R.id.zxingview_im_right)
    ImageView zxingviewImRight;
    @BindView(R.id.scan_container)
    RelativeLayout scanContainer;
    @BindView(R.id.scan_preview)
    SurfaceView scanPreview;
    @BindView(R.id.scan_crop_view)
    RelativeLayout scanCropView;
    @BindView(R.id.scan_line)
    ImageView scanLine;
    @BindView(R.id.capture_mask_top)
    ImageView captureMaskTop;
    @BindView(R.id.capture_mask_left)
    ImageView captureMaskLeft;
    @BindView(R.id.capture_mask_right)
    ImageView captureMaskRight;
    @BindView(R.id.capture_mask_bottom)
    ImageView captureMaskBottom;
    @BindView(R.id.cstv_badge)
    CustomShapTextView cstvBadge;
    @BindView(R.id.imgRight)
    TextView imgRightText;
    @BindView(R.id.ibtnBarRight)
    ImageButton ibtnBarRight;
    @BindView(R.id.tvBarRight)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.titlebar_line)
    View titlebarLine;
    @BindView(R.id.view_white)
    View blueTop;
    @BindString(R.string.infoCollection)
    String cash;

    @BindView(2131493567)
    TextView noticeText;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    @BindString(R.string.revision_collection)
    String owner_collection;

    @BindDrawable(R.drawable.home_zing_left)
    Drawable home_zing_left;
    @BindDrawable(R.drawable.home_zing_left_true)
    Drawable home_zing_left_true;
    /**
     * Selects one of the layout modes "0" to "4" in applyScanModeViews. ARouter injection
     * overwrites this "" default with the intent extra.
     */
    @Autowired(name = "zxing_show_type")
    String zxingShowType = "";
    @Autowired(name = "title")
    String title;
    @BindView(R.id.ll_img)
    LinearLayout llImg;

    /**
     * Holds the picked image and its grey copy. Both are set in onActivityResult, read by
     * DecodeImageTask, and recycled in onDestroy.
     */
    private Bitmap scanBitmap, greyBitmap;
    @Autowired(name = "url")
    String url;

    @BindView(R.id.zing_one)
    LinearLayout zingOne;
    @BindView(R.id.zing_Two)
    LinearLayout zingTwo;
    @BindView(R.id.zing_Three)
    LinearLayout zingThree;
    private MainPresenter presenter;
    /**
     * Together with token, this is read once in initView and passed to every presenter request.
     * Later changes to the stored values are not seen by this screen.
     */
    String cityId = "";
    private String token;

    /**
     * Chooses the presenter call in handleScanResult: "0" calls verifyCode, "1" calls fetchStatus,
     * and any other value, including null, calls submitForm when url is non-empty.
     */
    @Autowired(name = "zxing_type")
    String zxingType;

    @Override
    protected IPresenter createPresenter() {
        // Delegates to createModel so that the presenter field holds the same instance that the
        // base class receives.
        return createModel();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zxing;
    }

    protected MainPresenter createModel() {
        presenter = new MainPresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        cityId = SharedPreferencesUtil.getCityID();
        token = SharedPreferencesUtil.getToken();

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        Utils.initCertificationImagePickerZxing1(1, 960, 960, true);
        // The scan line moves from the top of its parent down to 0.9 of the parent's height,
        // measured RELATIVE_TO_PARENT. Each pass takes 4.5 seconds, and the repeat count of -1
        // makes it repeat forever, jumping back to the top each time.
        TranslateAnimation mAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(4500);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(mAnimation);
        applyScanModeViews();
    }

    protected void applyScanModeViews() {
        // The toolbar back text uses the title extra when one is present, and otherwise the
        // default label.
        if (TextUtils.isEmpty(title)) {
            setToolbarLeftText("扫一扫");
        } else {
            setToolbarLeftText(title);
        }
        // Mode "0" keeps the bottom bar but makes all three buttons INVISIBLE, so they still take
        // up space. Mode "3" shows all three buttons. Mode "4" hides the buttons and shows a fixed
        // notice. Any value outside "0" to "4" changes no visibility.
        if (zxingShowType.equals("0")) {
            bottomLl.setVisibility(View.VISIBLE);
            zingOne.setVisibility(View.INVISIBLE);
            zingThree.setVisibility(View.INVISIBLE);
            zingTwo.setVisibility(View.INVISIBLE);
            noticeText.setVisibility(View.GONE);
        } else if (zxingShowType.equals("1")) {
            bottomLl.setVisibility(View.VISIBLE);
            zingOne.setVisibility(View.VISIBLE);
            noticeText.setVisibility(View.VISIBLE);
            imgLeft.setVisibility(View.VISIBLE);
            zingThree.setVisibility(View.GONE);
            zingTwo.setVisibility(View.GONE);
            imgRight.setVisibility(View.GONE);
            // This later GONE wins, so in mode 1 the notice ends up hidden even though it was made
            // VISIBLE above. Mode 2 does the same below.
            noticeText.setVisibility(View.GONE);
        } else if (zxingShowType.equals("2")) {
            bottomLl.setVisibility(View.VISIBLE);
            noticeText.setVisibility(View.VISIBLE);
            zingThree.setVisibility(View.VISIBLE);
            imgRight.setVisibility(View.VISIBLE);
            zingOne.setVisibility(View.GONE);
            zingTwo.setVisibility(View.GONE);
            imgLeft.setVisibility(View.GONE);
            noticeText.setVisibility(View.GONE);
        } else if (zxingShowType.equals("3")) {
            bottomLl.setVisibility(View.VISIBLE);
            zingOne.setVisibility(View.VISIBLE);
            zingThree.setVisibility(View.VISIBLE);
            zingTwo.setVisibility(View.VISIBLE);
            noticeText.setVisibility(View.GONE);
        } else if (zxingShowType.equals("4")){
            bottomLl.setVisibility(View.VISIBLE);
            zingOne.setVisibility(View.INVISIBLE);
            zingThree.setVisibility(View.INVISIBLE);
            zingTwo.setVisibility(View.INVISIBLE);
            noticeText.setVisibility(View.VISIBLE);
            setToolbarRightText("收款提现");
            noticeText.setText("请扫描APP中购彩券指定二维码");
        }
    }

    /**
     * Each of the four direct callbacks shows its code in the result dialog on the thread that
     * calls it.
     */
    @Override
    public void showOrderSuccess(String orderId, String code) {
        showResultDialog(code);
    }

    @Override
    public void showOrderFailure(String orderId, String code) {
        showResultDialog(code);
    }

    @Override
    public void showOrderResult(String code, Object result) {
        showResultDialog(code);
    }

    @Override
    public void showOrderError(String code) {
        showResultDialog(code);
    }

    @Override
    public void showOrderDetail(String orderId, String appendix, String channelUrl) {
        // Posts to the UI thread so the dialog can be shown whichever thread the presenter calls
        // from. showOrderStatus does the same.
        runOnUiThread(new Runnable() {
            public void run() {
                showResultDialog(appendix);
            }
        });
    }

    @Override
    public void showOrderStatus(String orderId, String status, String statusText) {
        com.beldario.conmonbase.util.Logger.logjxxline(326, orderId + "    " + status);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showResultDialog(status);
            }
        });
    }

    private void showResultDialog(String result) {
        // All three ways of closing the dialog (cancel, the confirm button, or a tap outside)
        // queue restart_preview after 1000 ms, so camera scanning resumes one second later.
        ShowDialogUtils.showOneZxingDialog(ZxingActivity.this, result, "确定", new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickCancel() {
                restartPreviewDelayed(1000);
            }

            @Override
            public void pickDefinite(CustomDialog dialog, View view) {
                restartPreviewDelayed(1000);
            }

            @Override
            public void pickOutSideDismiss(CustomDialog dialog) {
                restartPreviewDelayed(1000);
            }
        });
    }

    /**
     * A null or empty result shows the "not recognized" dialog. When zxingType is neither "0" nor
     * "1" and url is empty, nothing happens at all: no request, no dialog, and no preview restart.
     */
    private void handleScanResult(String result) {
        if (result != null && !TextUtils.isEmpty(result)) {
            if (zxingType != null && "0".equals(zxingType)) {
                presenter.verifyCode(token, cityId, result);
            } else if (zxingType != null && "1".equals(zxingType)) {
                presenter.fetchStatus(token, result);
            } else {
                if (!TextUtils.isEmpty(url)) {
                    presenter.submitForm(token, cityId, result, url);
                }
            }
        } else {
            showResultDialog("未识别到二维码");
        }
    }
    /**
     * Converts the bitmap to YUV once and runs up to 10 QR decodes on that same buffer, returning
     * the first non-empty text. It returns "" for a null bitmap or when every attempt fails. It is
     * called from DecodeImageTask's background thread.
     */
    private String decodeYuvWithRetries(Bitmap bitmap) {
        String result = "";
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            byte[] yuv = Bmp2YUV.getBitmapYUVBytes(bitmap);
            for (int i = 0; i < 10; i++) {
                result = decodeQrFromYuv(yuv, w, h);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
        }
        return result;


    }

    /**
     * Builds ZXing hints for Data Matrix, QR and PDF417, with TRY_HARDER and UTF-8 text. The
     * pixels are read into an RGBLuminanceSource and decoded with a HybridBinarizer. The method
     * returns the text on success and "" if decode returns null. If a GlobalHistogramBinarizer
     * retry also fails, it returns null, which callers treat as empty through TextUtils.isEmpty.
     */
    public static String

    decodeQrFromBitmap(final Bitmap bitmap, final int retry) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> decodeFormats = new ArrayList<>();
        decodeFormats.add(BarcodeFormat.DATA_MATRIX);
        decodeFormats.add(BarcodeFormat.QR_CODE);
        decodeFormats.add(BarcodeFormat.PDF_417);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);


        // PURE_BARCODE tells ZXing that the image holds only the barcode with no surrounding
        // scene. Photos with background around the code can then fail here and depend on the later
        // YUV pass.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");


        com.google.zxing.Result result = null;
        RGBLuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Allocates one int per pixel, so a 960x960 image needs 921,600 ints, about 3.7 MB.
            int[] data = new int[width * height];
            bitmap.getPixels(data, 0, width, 0, 0, width, height);

            source = new RGBLuminanceSource(width, height, data);// 第一种
            MultiFormatReader reader = new MultiFormatReader();

            // MultiFormatReader.decode signals "not found" by throwing NotFoundException rather
            // than returning null. A failed attempt therefore leaves this loop and continues in
            // the catch block below.
            for (int i = 0; i < retry; i++) {
                result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                if (result != null) {
                    break;
                }
            }
            if (result == null) {
                return "";
            } else {
                return result.getText();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // source is still null only when the failure happened before it was built. That covers
            // a null bitmap or a getPixels failure on a recycled bitmap, and in that case no
            // second pass runs and the method returns null.
            if (source != null) {
                try {
                    return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
                } catch (Throwable tx) {
                    tx.printStackTrace();
                    return null;
                }
            }
            return null;
        }

    }

    @Override
    public void onDecodeSuccess(com.google.zxing.Result rawResult, Bundle bundle) {
        // Resets the inactivity timer, beeps and vibrates, then passes the decoded text on. The
        // Bundle argument is not used.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        handleScanResult(rawResult.getText());
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // Configures a back button labelled 扫一扫, no settings icon, settings text enabled, and this
        // activity as the toolbar listener.
        return ToolbarConfig.builder().setHasBack(true).setBackText("扫一扫").setToolbarLitener(this).setHasSetting(false).setHasSettingText(true).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraManager == null) {
            cameraManager = new CameraManager(getApplication());
        }
        if (hasSurface) {
            initCamera3(scanPreview.getHolder());
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            scanPreview.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here. initCamera3 then throws IllegalStateException for it.
        if (holder == null) {
            Logger.i(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag makes repeated callbacks open the camera only once per surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera3(holder);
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

    /**
     * Clearing the flag makes the next onResume wait for a new surfaceCreated instead of opening
     * the camera on a destroyed surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Returns early if the camera is already open. The CaptureHandler is created only once and
     * survives until onPause. Any IOException or RuntimeException, including one thrown by
     * calculateCropRect, ends in the camera-permission toast and can leave captureHandler null.
     */
    private void initCamera3(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Logger.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager, 768);
            }

            // Reached only after openDriver did not throw, because the mapping needs the camera
            // resolution read from cameraManager.
            calculateCropRect();
        } catch (IOException ioe) {
            Logger.w(TAG, ioe);
            showCameraPermissionError();
        } catch (RuntimeException e) {
            Logger.e(TAG, "Unexpected error initializing camera", e);
            showCameraPermissionError();
        }
    }

    @Override
    protected void onPause() {
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();

        // When a surface exists, the callback stays registered so surfaceDestroyed can still clear
        // hasSurface.
        if (!hasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }

        super.onPause();
    }

    /**
     * Maps the scan frame view from layout pixels to camera pixels, with the camera resolution's x
     * and y swapped. Example: a 1920x1080 resolution gives cameraWidth 1080 and cameraHeight 1920.
     * With a 720x1280 container and a 480x480 frame at left 180, top 400, and a 60 px status bar,
     * cropTop is 340. That gives x=270, y=510, width=720 and height=720, so
     * Rect(270,510,990,1230). A container that is not yet laid out has width 0, which throws
     * ArithmeticException here.
     */
    private void calculateCropRect() {
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;

        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // The window location includes the status bar. Subtracting its height measures the top
        // from below the status bar, which is where this mapping takes the container's origin to
        // be.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        /** 获取布局容器的宽高 */
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraHeight / containerHeight;

        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraHeight / containerHeight;

        /** 生成最终的截取的矩形 */
        cropRect = new Rect(x, y, width + x, height + y);
    }

    private void showCameraPermissionError() {
        ToastUtils.show("请打开相机权限");
    }

    /**
     * Reads the status bar height through the internal dimen resource, 0 on failure.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The reflected field holds a resource id, not a size, so it is resolved through
            // getDimensionPixelSize. If reflection fails, the result is 0 and the crop rect sits
            // lower by the full status bar height.
            int x = Integer.parseInt(field.get(o).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Queues the restart_preview message on the CaptureHandler. It is a no-op while the activity
     * is paused or after a failed camera open.
     */
    public void restartPreviewDelayed(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }


    @OnClick({2131492995, 2131493256, 2131493258, R.id.ll_img, 2131493260, R.id.zxingview_im_left, R.id.zxingview_im_right, 2131492997, 2131492989, 2131492939})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.zxingview_im_left) {
            toggleFlash();
        } else if (id == R.id.zxingview_im_right) {
            // Without storage permission, a tap only opens the permission prompt, and the picker
            // opens on a later tap once the permission is granted.
            if (!PermissionUtils.isPermission(ZxingActivity.this, com.yanzhenjie.permission.runtime.Permission.Group.STORAGE)) {
                PermissionUtils.openPermissionLoc(this, com.yanzhenjie.permission.runtime.Permission.Group.STORAGE, "未开启存储权限");
            } else {
                openImagePicker();
            }
        } else if (id == R.id.img_left) {
            // Shows the full-screen overlay with one of the two bound example images. A tap on the
            // overlay or on the image hides it again.
            llImg.setVisibility(View.VISIBLE);
            imgShow.setBackground(zing_bg_one);
        } else if (id == R.id.img_right) {
            llImg.setVisibility(View.VISIBLE);
            imgShow.setBackground(zing_bg_two);
        } else if (id == R.id.ll_img) {
            llImg.setVisibility(View.GONE);
        } else if (id == R.id.img_show) {
            llImg.setVisibility(View.GONE);
        }
    }


    /**
     * If the flash mode is TORCH, it switches to OFF; any other mode switches to TORCH. When
     * parameters or the flash mode are null, for example on a camera without flash, nothing
     * changes. The button background is swapped to match the new state.
     */
    public void toggleFlash() {
        camera = cameraManager.getCamera();
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null || parameters.getFlashMode() == null) {
            } else {
                if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    flashOn = true;
                    camera.setParameters(parameters);
                    zxingview_im_left.setBackground(home_zing_left);
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    flashOn = false;
                    zxingview_im_left.setBackground(home_zing_left_true);
                }

            }
        }
    }

    /**
     * 选择图片
     */
    public void openImagePicker() {
        // Request code 100 is the one onActivityResult checks for.
        Intent intent = new Intent(this, MyImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Decodes QR only, with no hints, over the full w by h frame. The source is built with
     * horizontal reversal, so the image is read mirrored left to right. Invalid sizes or any
     * decode exception return "".
     */
    private static String decodeQrFromYuv(byte[] yuv, int w, int h) {
        String result = "";
        if (yuv != null && w > 0 && h > 0) {
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, w, h, 0, 0, w, h, true);
                BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(source));
                com.google.zxing.Result rawResult = new QRCodeReader().decode(bb);
                if (rawResult != null) {
                    result = rawResult.getText();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }


    @SuppressLint("StaticFieldLeak")
    private class DecodeImageTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            // A null scanBitmap makes this return null, which counts as empty and moves on to the
            // grey fallback.
            String result = decodeQrFromBitmap(scanBitmap, 5);
            if (TextUtils.isEmpty(result)) {
                // YUV fallback on greyBitmap, up to 10 decodes, kept off the main thread. If
                // onDestroy recycled the bitmap meanwhile, getPixels throws and nothing is found.
                try {
                    result = decodeYuvWithRetries(greyBitmap);
                } catch (IllegalStateException e) {
                    result = "";
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so handleScanResult can show the dialog or start presenter
            // requests directly.
            if (!TextUtils.isEmpty(result)) {
                handleScanResult(result);
                return;
            } else {
                // Both decode passes already ran in doInBackground and neither found a code.
                handleScanResult(null);
            }
        }
    }

    /**
     * The first decodeFile call only fills in the image size. The second decodes with the computed
     * sample size and yields null for a file BitmapFactory cannot read.
     */
    private static Bitmap getBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = calculateInSampleSize(opts, 960, 960);
        opts.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);
        return bmp;

    }

    /**
     * Halves both sides each round and doubles the scale only while both halves stay at or above
     * the limits. Example: 4000x3000 with limits 960 gives 2000x1500, so scale 2; the next round
     * gives 1000x750, and 750 < 960 stops it, so 2 is returned. Any side under 1920 returns 1.
     * Failed bounds of -1 also return 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidthPixel, int maxHeightPixel) {
        int nSampleScale = 1;
        int h = options.outHeight;
        int w = options.outWidth;
        while (true) {
            if ((w >>= 1) < maxWidthPixel) {
                break;
            }
            if ((h >>= 1) < maxHeightPixel) {
                break;
            }
            nSampleScale <<= 1;
        }
        return nSampleScale;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result for request 100 is handled, and only the first picked item is
        // decoded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                data.getData();
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    scanBitmap = getBitmap(images.get(0).path);
                    greyBitmap = BitmapUtils.convertGreyImg(scanBitmap);
                    // greyBitmap has to be ready before the task starts, because doInBackground
                    // falls back to it.
                    new DecodeImageTask().execute();
                    return;
                }
            }

        }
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

        SharedPreferencesUtil.getInstance().putPreferences("zing", 0);
        // Removing all messages also drops a pending restart_preview, so nothing runs on a
        // destroyed activity.
        if (captureHandler != null) {
            captureHandler.removeCallbacksAndMessages(null);
            captureHandler = null;
        }
        // After recycling, the fields are set to null. A DecodeImageTask that reads them later
        // sees null and finds no code.
        if (scanBitmap != null) {
            scanBitmap.recycle();
            scanBitmap = null;
        }
        if (greyBitmap != null) {
            greyBitmap.recycle();
            greyBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onToolbarSettingText() {
        // The right-hand toolbar text action opens the /user/CollectionActivity route.
        super.onToolbarSettingText();
        StartActUtils.startAct("/user/CollectionActivity");
    }

}
