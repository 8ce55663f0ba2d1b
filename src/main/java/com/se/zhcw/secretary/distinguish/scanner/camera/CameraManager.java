package com.se.zhcw.secretary.distinguish.scanner.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理: opens the back camera onto a preview surface and drives its focus.
 */
public class CameraManager {

    private final boolean frontCamera;
    private Camera camera;
    private boolean previewing;

    public CameraManager(Context context, boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    /**
     * Opens the camera and shows its preview on the holder's surface. Throws when there is no
     * camera or it cannot be opened (e.g. permission refused).
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            int facing = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                }
            }
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setDisplayOrientation(90);
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return camera != null && previewing;
    }

    public Camera getCamera() {
        return camera;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void autoFocus() {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // focus is not available on this camera
            }
        }
    }

    public synchronized void restartAutoFocus() {
        if (camera != null && previewing) {
            try {
                camera.cancelAutoFocus();
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // focus is not available on this camera
            }
        }
    }
}
