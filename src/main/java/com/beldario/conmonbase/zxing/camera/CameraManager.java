/*
 * Owns the single back camera used for scanning, from openDriver to closeDriver. openDriver opens
 * and configures the camera, startPreview and stopPreview bracket the preview, and
 * requestPreviewFrame delivers exactly one frame per call to a decoder handler. When the camera
 * lacks continuous focus, a main-thread timer loop of focusTask and focusCallback keeps
 * re-focusing, but only while previewing is true. Public methods that touch the camera are
 * synchronized, so the UI thread and a decode thread can call them.
 */
package com.beldario.conmonbase.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.beldario.conmonbase.util.Logger;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的相机：打开后置摄像头并配置预览尺寸、对焦方式和竖屏显示方向，
 * 按需取一帧预览数据交给解码线程。
 */
public class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();
    /** 预览尺寸至少要有这么多像素 */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;
    /** 预览宽高比与屏幕宽高比允许的最大差 */
    private static final double MAX_ASPECT_DISTORTION = 0.15;
    /**
     * Pause between the end of one auto-focus and the start of the next.
     */
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    private final Context context;
    /**
     * Runs the focus timer on the main thread, whichever thread started the preview.
     */
    private final Handler focusHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    /** 预览帧的尺寸（横向：x 为长边） */
    private Point cameraResolution;
    /**
     * Guards start, stop, focus and frame requests so each happens only in the right state.
     */
    private boolean previewing;
    /** 不支持连续对焦时，预览期间每隔一段时间自动对焦一次 */
    private boolean focusByTimer;

    /**
     * Starts one auto-focus; its callback schedules the next run, which forms the focus loop.
     */
    private final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            if (camera != null && previewing) {
                try {
                    camera.autoFocus(focusCallback);
                } catch (RuntimeException e) {
                    Logger.w(TAG, "autoFocus failed: " + e);
                }
            }
        }
    };

    private final Camera.AutoFocusCallback focusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera theCamera) {
            // The next focus is scheduled whether or not this one succeeded.
            focusHandler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开摄像头并把预览显示到 holder 上。
     *
     * @throws IOException 没有可用的摄像头或无法设置预览
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // An already open camera is reused, and it is still reconfigured and given the new
        // surface.
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open() opens the first back-facing camera and returns null when there is none.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("没有可用的后置摄像头");
            }
            camera = theCamera;
        }
        // The preview size and focus mode must be set before the surface is attached and the
        // preview started.
        configure(theCamera);
        theCamera.setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * 停止预览并释放摄像头。
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            // The preview and focus timer stop before the camera is released, so no callback
            // reaches a released camera.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        // The guard makes a second call while previewing do nothing.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            if (focusByTimer) {
                // The first focus starts at once; later ones follow every 2 s from the callback.
                focusTask.run();
            }
        }
    }

    public synchronized void stopPreview() {
        // A pending focus run is removed even when the preview is already stopped.
        focusHandler.removeCallbacks(focusTask);
        if (camera != null && previewing) {
            if (focusByTimer) {
                // Only timer mode starts auto-focus, so only timer mode has one to cancel.
                camera.cancelAutoFocus();
            }
            // Drops a frame request still pending, so a decode handler gets no frame after the
            // stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览数据，发给 handler：what 为 message，arg1/arg2 为帧宽高，obj 为 YUV 数据。
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        // When the preview is not running, the request is dropped and the handler receives no
        // message.
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera theCamera) {
                    // One frame per request.
                    theCamera.setOneShotPreviewCallback(null);
                    Point resolution = cameraResolution;
                    if (handler != null && resolution != null && data != null) {
                        // arg1 and arg2 carry the preview width and height the frame was captured
                        // at.
                        handler.obtainMessage(message, resolution.x, resolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    /**
     * 预览帧尺寸，openDriver 之后才有值；摄像头是横向的，所以 x 是长边。
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    private void configure(Camera theCamera) {
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = findBestPreviewSize(parameters);
        // findBestPreviewSize never returns null, because it falls back to the camera's current
        // size.
        parameters.setPreviewSize(size.width, size.height);

        List<String> focusModes = parameters.getSupportedFocusModes();
        // Reset on each configure, so a camera without auto focus never runs the timer.
        focusByTimer = false;
        // Continuous focus needs no timer; plain auto focus uses the timer; with neither mode the
        // focus mode is left unchanged.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            focusByTimer = true;
        }
        theCamera.setParameters(parameters);
        // The scan screens are portrait while the sensor is landscape.
        theCamera.setDisplayOrientation(90);

        // Reads back the size the camera actually accepted, which frames are then reported with.
        Camera.Size actual = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(actual.width, actual.height);
    }

    /**
     * 选与屏幕宽高比相近、像素最多的预览尺寸；屏幕尺寸正好相同时直接用它，都不合适时用默认尺寸。
     */
    private Camera.Size findBestPreviewSize(Camera.Parameters parameters) {
        // Returned when no supported size passes the filters below.
        Camera.Size defaultSize = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return defaultSize;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Long and short sides are compared, so the screen and camera orientations do not matter.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        double screenRatio = (double) screenLong / screenShort;

        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            // Example: 480×320 = 153,600 pixels is the minimum, so 352×288 (101,376) is skipped.
            if (longSide * shortSide < MIN_PREVIEW_PIXELS) {
                continue;
            }
            // A size exactly matching the screen is taken at once, ahead of any larger one.
            if (longSide == screenLong && shortSide == screenShort) {
                return size;
            }
            // Example: on a 1920×1080 screen the ratio is 1.778; 1280×960 (1.333) is off by 0.44
            // and skipped, while 1280×720 fits.
            double ratio = (double) longSide / shortSide;
            if (Math.abs(ratio - screenRatio) > MAX_ASPECT_DISTORTION) {
                continue;
            }
            // Among the sizes kept, the one with the most pixels wins.
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best != null ? best : defaultSize;
    }
}
