/*
 * Runs a scan loop between the main thread and one decode thread that has its own looper. The
 * constructor starts that thread and the preview, then asks the camera to send one frame to the
 * decode thread's handler. DecodeHandler rotates, crops and decodes the frame, then posts
 * decode_succeeded or decode_failed to the activity's handler. A failure requests the next frame,
 * a success halts the loop until restart_preview, and the state field keeps at most one frame
 * request outstanding.
 */
package com.beldario.conmonbase.zxing.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beldario.conmonbase.R;
import com.beldario.conmonbase.zxing.base.ZxingBaseActivity;
import com.beldario.conmonbase.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * 扫码页面主线程上的 Handler：启动预览，把预览帧交给解码线程，解码成功后回调
 * activity.handleDecodeResult，失败则取下一帧继续解码。restart_preview 消息重新开始扫描。
 */
public class CaptureHandler extends Handler {

    /** 一维条码 */
    public static final int BARCODE_MODE = 0x100;
    /** 二维码 */
    public static final int QRCODE_MODE = 0x200;
    /** 条码和二维码都识别 */
    public static final int ALL_MODE = BARCODE_MODE | QRCODE_MODE;

    /**
     * PREVIEW means a frame request is outstanding and SUCCESS that the loop waits for
     * restart_preview; DONE blocks restarts, because restartPreviewAndDecode acts only from
     * SUCCESS.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ZxingBaseActivity<?> activity;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    private State state;

    /**
     * @param decodeMode BARCODE_MODE、QRCODE_MODE 或 ALL_MODE
     */
    public CaptureHandler(ZxingBaseActivity<?> activity, CameraManager cameraManager, int decodeMode) {
        // Bound to the main looper whatever thread builds it, so handleDecodeResult and the frame
        // requests run on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        // The thread is started before the first frame request, because getHandler waits until run
        // has created the decode handler.
        decodeThread = new DecodeThread(activity, decodeMode);
        decodeThread.start();
        // Starting in SUCCESS lets the call below pass its guard and request the first frame.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            activity.handleDecodeResult((Result) message.obj, message.getData());
        } else if (message.what == R.id.decode_failed) {
            // 这一帧没有识别出来，马上取下一帧。
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * 停止预览并结束解码线程，最多等它 500 毫秒。
     */
    public void quitSynchronously() {
        // DONE is set first, so restart_preview has no effect while the state stays DONE; the join
        // below then blocks the caller for at most 500 ms.
        state = State.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops decode results already queued on this handler.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    /**
     * 上一次扫描已出结果时，才重新开始取帧解码。
     */
    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * 带 Looper 的解码线程。
     */
    private static final class DecodeThread extends Thread {
        private final ZxingBaseActivity<?> activity;
        private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        /**
         * Released once in run after handler is set; awaiting it also makes that write visible to
         * the thread calling getHandler.
         */
        private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
        private Handler handler;

        DecodeThread(ZxingBaseActivity<?> activity, int decodeMode) {
            super("DecodeThread");
            this.activity = activity;
            // Example: ALL_MODE is 0x300, so both bit tests pass and the set holds the 11
            // one-dimensional formats plus QR_CODE; a mode with neither bit leaves the set empty.
            Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            if ((decodeMode & BARCODE_MODE) != 0) {
                formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                        BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
                        BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                        BarcodeFormat.ITF, BarcodeFormat.CODABAR));
            }
            if ((decodeMode & QRCODE_MODE) != 0) {
                formats.add(BarcodeFormat.QR_CODE);
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }

        /**
         * After an interrupted wait this returns null if run has not yet set the handler.
         */
        Handler getHandler() {
            try {
                handlerInitLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return handler;
        }

        @Override
        public void run() {
            // prepare must come before DecodeHandler is created, because its no-argument Handler
            // constructor binds to this thread's looper.
            Looper.prepare();
            handler = new DecodeHandler(activity, hints);
            handlerInitLatch.countDown();
            Looper.loop();
        }
    }

    /**
     * 在解码线程上处理 decode 和 quit 消息。
     */
    private static final class DecodeHandler extends Handler {
        private final ZxingBaseActivity<?> activity;
        private final MultiFormatReader reader = new MultiFormatReader();
        private boolean running = true;

        DecodeHandler(ZxingBaseActivity<?> activity, Map<DecodeHintType, Object> hints) {
            this.activity = activity;
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            if (!running) {
                return;
            }
            if (message.what == R.id.decode) {
                // The frame message carries the bytes in obj, the width in arg1 and the height in
                // arg2.
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == R.id.quit) {
                running = false;
                Looper.myLooper().quit();
            }
        }

        /**
         * 解码一帧横向的 YUV 预览数据：先把亮度平面顺时针转 90 度成竖屏，再只解裁剪框内的部分。
         */
        private void decode(byte[] data, int width, int height) {
            // Reads only the first width*height bytes, the luminance plane. Pixel (x, y) goes to
            // row x, column height-1-y; with width 4 and height 2, (0,0) lands at index 1 and
            // (3,1) at index 6.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int rotatedWidth = height;
            int rotatedHeight = width;

            Rect cropRect = activity.getCropRect();
            // Copied so that intersect, which changes its Rect in place, leaves the activity's
            // rectangle alone.
            Rect rect = cropRect == null ? new Rect(0, 0, rotatedWidth, rotatedHeight) : new Rect(cropRect);
            // The crop box is computed from view sizes; keep it inside the frame.
            if (!rect.intersect(0, 0, rotatedWidth, rotatedHeight)) {
                // intersect leaves the rect unchanged when it misses the frame, so the rect falls
                // back to the full frame. Example: (1000,100,1200,300) in a 1080-wide frame clips
                // to (1000,100,1080,300).
                rect.set(0, 0, rotatedWidth, rotatedHeight);
            }

            Result rawResult = null;
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            try {
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // 这一帧里没有可识别的码
            } finally {
                // Runs after success and failure alike, so no reader state carries into the next
                // frame.
                reader.reset();
            }

            Handler handler = activity.getHandler();
            // With no activity handler nothing is posted, so no further frame is requested.
            if (handler == null) {
                return;
            }
            if (rawResult != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                message.setData(new Bundle());
                message.sendToTarget();
            } else {
                Message.obtain(handler, R.id.decode_failed).sendToTarget();
            }
        }
    }
}
