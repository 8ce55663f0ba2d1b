/*
 * Shows a camera preview in which the user takes a photo for recognition, or opens the result
 * screen directly. Each resume asks for storage, phone-state and camera permissions; once granted,
 * device details and the SDK are set up and a message posted after one second opens the camera,
 * which starts the preview and posts an autofocus five seconds later. A capture focuses, shoots,
 * rotates the picture 90 degrees and saves it as a JPEG, then hands its path to OcrResultActivity
 * under request 101. The static camera and the cameraStopped, driverOpened and surfaceReady flags
 * tie opening and closing together, and onPause closes the camera.
 */
package com.se.zhcw.secretary.distinguish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.se.zhcw.common.base.AppConfig;
import com.se.zhcw.common.base.BaseActivity;
import com.se.zhcw.common.image.AppDialog;
import com.se.zhcw.common.image.DialogBuilder;
import com.se.zhcw.common.permission.PermissionCallback;
import com.se.zhcw.common.permission.PermissionManager;
import com.se.zhcw.common.util.CacheFileUtil;
import com.se.zhcw.common.util.FileDeleteUtil;
import com.se.zhcw.common.util.SafeHandler;
import com.se.zhcw.common.util.SharedPrefUtil;
import com.se.zhcw.common.util.StorageUtil;
import com.se.zhcw.common.util.ToastUtil;
import com.se.zhcw.init.SdkInit;
import com.se.zhcw.secretary.distinguish.scanner.camera.CameraManager;
import com.se.zhcw.secretary.distinguish.view.RectOnCamera;
import com.se.zhcw.secretary.distinguish.view.VerticalSeekBar;
import com.wh.zhcw.res.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相机预览界面
 */
public class OcrActivity extends BaseActivity implements SurfaceHolder.Callback, RectOnCamera.AutoFocusListener {
    private SurfaceView surfaceView;//相机预览界面
    /**
     * Static so the picture and focus callbacks reach the same CameraManager; openCamera replaces
     * it on every open.
     */
    public static CameraManager camera;
    private boolean surfaceReady;//surface准备完成
    private RectOnCamera rectOnCamera;
    /**
     * Set to this activity in initAfterCreate and used as the context by the handler, listeners
     * and dialogs.
     */
    OcrActivity activity3;
    private VerticalSeekBar verticalSeekBar; //可垂直SeekBar
    private SurfaceHolder surfaceHolder;

    /****************拍照识别****************/
    File file;

    /**
     * Handles posted messages: 101012 opens the camera, 111113 and 111114 start or restart
     * autofocus only while the camera is open, and 111115 finishes the activity.
     */
    private SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 101012:
                    if(activity3 == null) {
                        return false;
                    }
                    activity3.openCamera();
                    break;
                case 111113:
                    if (camera != null && camera.isOpen()) {
                        camera.autoFocus();
                    }
                    break;
                case 111114:
                    if (camera != null && camera.isOpen()) {
                        camera.restartAutoFocus();
                    }
                    break;
                case 111115:
                    activity3.finish();
                default:break;
            }
            return false;
        }
    });

    //调整扫描距离的seekBar
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Zoom is passed as the raw "zoom" parameter string, and exposure compensation is
            // reset to 6 on every change. Without an open camera the change is ignored.
            if (camera == null || !camera.isOpen()) {
                return;
            }
            // The parameters are read, changed and written back as a whole, so the camera's other
            // settings stay as they were.
            Camera.Parameters params = camera.getCamera().getParameters();
            params.set("zoom",""+progress);
            int currIndex =6;
            params.setExposureCompensation(currIndex);
            camera.getCamera().setParameters(params);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Starts true so the first openCamera goes ahead; openCamera sets it false and closeCamera
     * sets it back, so a repeated call of either does nothing.
     */
    private boolean cameraStopped = true;
    /**
     * Ensures openDriver runs once per open and close cycle; closeCamera stops and closes the
     * driver only when this is set.
     */
    private boolean driverOpened = false;
    /**
     * Set true once the permissions are granted and the camera is being set up, and false again on
     * pause.
     */
    private boolean resumed = false;
    @Override
    protected void initData2(){
        statusBarDark = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distinguish_capture;
    }

    @Override
    protected void initAfterCreate(Bundle savedInstanceState) {
        activity3 = this;
        initViews();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The type arrives as a string extra parsed as an integer, defaulting to "2" when
            // absent; a non-numeric value throws NumberFormatException, and with no extras at all
            // the recognizer type is left unchanged.
            OcrRecognizer.setOcrType(Integer.parseInt(bundle.getString("ocrType", "2")));
        }
    }

    public void initViews() {
        // Keeps the screen on while previewing; the OCR directory is emptied at start so files
        // from earlier captures do not remain.
        activity3.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceReady = false;//surface还没准备好
        surfaceView = (SurfaceView) findViewById(R.id.capture_distinguish_view);//识别视图
        rectOnCamera = (RectOnCamera) findViewById(R.id.rectOnCamera);//识别范围
        rectOnCamera.setIAutoFocus(this);
        findViewById(R.id.capture_bnt).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.close_bnt).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.picture_bnt).setOnClickListener(new ButtonClickListener());
        verticalSeekBar = (VerticalSeekBar)findViewById(R.id.seekbar);
        verticalSeekBar.setOnSeekBarChangeListener(seekBarListener);
        FileDeleteUtil.deletePath(StorageUtil.getInstance().getOcrDirPath());
    }

    private void showSettingsDialog(String msg){
        new DialogBuilder(activity3)
                .setLayoutRes(R.layout.layout_normaldialog_xq)
                .setStyleRes(R.style.MoBanDialog)
                .setMessage(msg)
                .setConfirmText("去设置")
                .setOnConfirmListener(new AppDialog.DialogClickListener() {
                    @Override
                    public void onClick(AppDialog dialog) {
                        // Opens this app's details page in system settings, using the older
                        // settings component on API 8 and below; the cancel button only closes the
                        // dialog.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity3.getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", activity3.getPackageName());
                        }
                        activity3.startActivity(intent);
                    }
                }).setCancelText("以后再说")
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 101 is the result screen, started from the picture button or after a saved
        // capture. On OK its text and code, defaulting to -1, are passed back to this screen's
        // caller and the screen finishes even when no data came back; other results keep the
        // preview open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        Intent intent = new Intent(activity3, OcrActivity.class);
                        intent.putExtra("postOrcResult", data.getStringExtra("postOrcResult"));
                        intent.putExtra("postOrcCode", data.getIntExtra("postOrcCode", -1));
                        activity3.setResult(RESULT_OK, intent);
                    }
                    activity3.finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAutoFocus() {
        // Called through RectOnCamera's focus listener; ignored while no camera is open.
        if(camera!=null && camera.isOpen()) {
            camera.autoFocus();
        }
    }

    /***************surface*****************/
    /**
     * surface创建后走这里
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops a later surfaceCreated from starting the preview again, including after
        // startPreview has already marked the surface ready.
        if (!surfaceReady) {
            surfaceReady = true;
            startPreview(holder);//开始预览
        }
    }
    public void openCamera(){
        // Each open builds a new CameraManager. When the surface is not yet ready this screen also
        // registers as the holder's callback before trying the preview, and in both cases an
        // autofocus is posted after five seconds.
        if(!cameraStopped){
            return;
        }
        cameraStopped = false;
        camera = new CameraManager(activity3,false);
        if (surfaceReady) {//如果surface准备好了再开启预览和扫描
            startPreview(surfaceHolder);
        } else {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//如果surface还没准备好在这里监听surface，surface准备好了会通知回调
            surfaceHolder.addCallback(activity3);
            startPreview(surfaceHolder);
        }
        handler.sendEmptyMessageDelayed(111113,5000);
    }
    private void startPreview(SurfaceHolder surfaceHolder) {
        // A null holder throws IllegalStateException and an already open camera returns at once.
        // The driver is opened only on the first call of a cycle, marking the surface ready, and
        // the preview starts after it; an IOException or RuntimeException from either shows the
        // dialog pointing to the camera permission settings.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (camera.isOpen()) {
            return;
        }
        try {
            System.out.println("Camera  openDriver " + driverOpened);
            if(!driverOpened) {
                driverOpened = true;
                surfaceReady = true;
                camera.openDriver(surfaceHolder);
            }
            camera.startPreview();//启动照相预览
        } catch (IOException ioe) {
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            showCameraErrorDialog();
        }
    }
    private void showCameraErrorDialog(){
        showSettingsDialog("无法启动相机\n请在设置或安全中心>权限管理>应用权限管理>相机中允许“示例应用”访问相机");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @SuppressLint("MissingPermission")
    private void initDeviceAndCamera(){
        // getDeviceId needs the phone-state permission granted just before this runs; when it
        // yields null the Android ID is used, and the channel id is set to the device model.
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        AppConfig.deviceId = tm.getDeviceId();
        if (AppConfig.deviceId == null) {
            AppConfig.deviceId = Settings.Secure.getString(
                    this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        AppConfig.channelId = Build.MODEL;
        SdkInit.init();
        CacheFileUtil.initCacheDir(this);

        resumed = true;

        // The holder must be set before message 101012 fires, because openCamera passes it to
        // startPreview.
        surfaceHolder = surfaceView.getHolder();
        handler.sendEmptyMessageDelayed(101012, 1000);
    }
    /****************拍照相关*********************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionManager, which calls back onAllPermissionsGranted or
        // onPermissionDenied.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }
    private void requestPermissions() {
        // Runs on every resume, so a camera closed by onPause is opened again once the callback
        // fires; a denial does nothing and the preview stays closed.
        PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void onAllPermissionsGranted() {
                initDeviceAndCamera();
            }

            @Override
            public void onPermissionDenied(String deniedPermission) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        requestPermissions();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        closeCamera();
    }

    public void closeCamera(){
        // Resetting driverOpened lets the next openCamera open the driver again; the holder
        // callback is removed only if the surface never became ready, and the pending open and
        // autofocus messages are dropped so they cannot reopen the camera after a pause.
        if(cameraStopped) {
            return;
        }
        cameraStopped = true;
        if (driverOpened) {
            driverOpened = false;
            camera.stopPreview();
            camera.closeDriver();
        }
        if (!surfaceReady) {//如果surface还没有准备好，就移除回调
            surfaceView.getHolder().removeCallback(this);
        }

        handler.removeMessages(101012);
        handler.removeMessages(111113);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera if it is still open when the activity is destroyed.
        if (camera != null && camera.isOpen()) {
            camera.stopPreview();
            camera.closeDriver();
        }
    }

    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.capture_bnt) {//拍照
                takePicture2();
            }else if (id== R.id.picture_bnt) {
                // The result screen is started here without a picture path.
                Intent intent = new Intent(activity3,OcrResultActivity.class);
                activity3.startActivityForResult(intent, 101);
            } else if (id == R.id.close_bnt) {//关闭
                // Records closeScan as true in shared preferences and finishes the screen 200 ms
                // later through the handler.
                SharedPrefUtil.put("closeScan",true);
                handler.sendEmptyMessageDelayed(111115,200);
            }
        }
    }
    //**************************拍照********************************/
    //对焦成功后拍照
    public void takePicture2(){
        // Setting JPEG output and auto focus is tried first and a failure is only printed. A
        // picture is taken only when the focus reports success, through the static camera rather
        // than the callback's own; a failed focus takes no picture.
        if(camera!=null && camera.isOpen()) {
            try {
                Camera.Parameters params = camera.getCamera().getParameters();
                params.setPictureFormat(ImageFormat.JPEG);
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.getCamera().setParameters(params);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                camera.getCamera().autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera focusedCamera) {
                        if (success) {
                            OcrActivity.camera.getCamera().takePicture(null, null, pictureCallback);
                        }
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Shared by the picture callback and saveRotatedPicture; each capture overwrites them.
     */
    BufferedOutputStream outputStream = null;
    Bitmap capturedBitmap = null;
    Bitmap rotatedBitmap = null;
    String path = null;
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The JPEG bytes are decoded to a bitmap, which is then rotated and saved.
            capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            OcrActivity.this.saveRotatedPicture(90);
        }
    };


    /**
     * Writes the rotated image at JPEG quality 100 to a new image path. Once it is written, the
     * finally block hands the path to OcrResultActivity with request 101, whose result comes back
     * through onActivityResult. Both bitmaps are recycled after writing.
     */
    private void saveRotatedPicture(int rotate) {
        boolean saved = false;
        outputStream = null;
        try {

            // Each capture writes to a newly created image path, making its directories and the
            // file first; without mounted external storage a toast is shown instead.
            if (StorageUtil.isExternalStorageMounted()) {
                path = StorageUtil.getInstance().createImagePath();
                StorageUtil.getInstance().createDirs(path);
                file = new File(path);
                if (!file.exists()) {
                    file.createNewFile();
                }
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // Rotating by 90 degrees swaps the sides, so a 1920 by 1080 capture is saved as
                // 1080 by 1920; true asks for filtering during the transform.
                rotatedBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0,
                        capturedBitmap.getWidth(), capturedBitmap.getHeight(), matrix, true);
                // saved is true only when compress reports success, and only then does the finally
                // block start the result screen.
                saved = rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            } else  {
                ToastUtil.showToast("没有检测到内存卡");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally {
            try {
                // close sits in its own finally so the stream is closed even when flush throws.
                try {
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
                capturedBitmap.recycle();
                rotatedBitmap.recycle();
                if (saved) {
                    Intent intent = new Intent(activity3,OcrResultActivity.class);
                    intent.putExtra("dataPic",path);
                    activity3.startActivityForResult(intent,101);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
