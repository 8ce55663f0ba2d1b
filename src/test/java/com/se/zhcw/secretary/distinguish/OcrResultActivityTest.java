/*
 * Robolectric tests of the ticket scan screens. The @Before writes a blank 300×400 JPEG to the
 * cache, sets OCR type 0 and opens OcrResultActivity with that path in "dataPic". It then waits
 * until the screen's button is shown and the OCR client holds an access token. recognise() clicks
 * the button and waits for the result intent the screen sets. The words the OCR step yields come
 * from OCR.setNextWords, so the picture's content plays no part. Other tests call OcrRecognizer
 * directly with a missing file, and open OcrActivity to check its zoom bar and the answer it
 * passes back.
 */
package com.se.zhcw.secretary.distinguish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.baidu.ocr.sdk.OCR;
import com.beldario.sdfc.R;
import com.se.zhcw.common.util.SharedPrefUtil;
import com.se.zhcw.init.SdkInit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** K5: the ticket picture is cropped, recognised by the OCR service and posted (busiCode 13010121). */
@RunWith(RobolectricTestRunner.class)
public class OcrResultActivityTest {

    private OcrResultActivity screen;

    /**
     * Up to 100 rounds, each advancing the looper clock by 50 ms so delayed posts fire and
     * sleeping 50 ms for other threads; a timeout does not fail here, the assertions after it do.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** What OcrActivity does after the camera took the picture: the saved file goes in "dataPic". */
    @Before
    public void openWithTheCameraPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInit.init(app);
        File picture = new File(app.getCacheDir(), "ticket.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        OcrRecognizer.setOcrType(0);
        screen = Robolectric.buildActivity(OcrResultActivity.class,
                new Intent(app, OcrResultActivity.class).putExtra("dataPic", picture.getPath())).setup().get();
        // Waits for the token as well as the button, so the first click in a test finds the OCR
        // client ready.
        await(() -> screen.findViewById(R.id.ocr_bnt).isShown() && OCR.getInstance(app).getAccessToken() != null);
    }

    private Intent recognise() throws InterruptedException {
        screen.findViewById(R.id.ocr_bnt).performClick();
        ShadowActivity shadow = shadowOf(screen);
        await(() -> shadow.getResultIntent() != null);
        return shadow.getResultIntent();
    }

    @Test
    public void recognisedTicketIsPostedAndTheServersAnswerReturned() throws Exception {
        // K5: the service "recognises" these words; the app posts its JSON and the server checks the ticket
        OCR.setNextWords("中国福利彩票 双色球", "2020130", "01 05 12 18 23 30 06");
        Intent result = recognise();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The extras keep the spelling "postOrcCode" and "postOrcResult"; 0 is the server's
        // success, as 1 is its refusal in the last test.
        assertEquals(0, result.getIntExtra("postOrcCode", -1));
        String answer = result.getStringExtra("postOrcResult");
        assertTrue(answer, answer.contains("\"totalMoney\":5000000") && answer.contains("\"postNumS\":\"06\""));
        // The recognised text is also left under "ocrResult", the key the se ZhcwActivity hands to
        // its page on resume.
        assertTrue((String) SharedPrefUtil.get("ocrResult", ""), ((String) SharedPrefUtil.get("ocrResult", "")).contains("2020130"));
        assertTrue(screen.isFinishing());
    }

    // K5 rule: an image the OCR service refuses is reported as a failure, not as recognised text
    @Test
    public void refusedImageIsReportedAsAFailure() throws Exception {
        final List<String> heard = new ArrayList<>();
        // missing.jpg is never written, so the recogniser gets a path with no file; the callback
        // must report failure with code 216200 once and never call onRecognized.
        OcrRecognizer.recognize(screen, new File(screen.getCacheDir(), "missing.jpg").getPath(),
                new OcrRecognizer.RecognizeCallback() {
                    public void onRecognized(String result) { heard.add("recognised " + result); }
                    public void onFailed(int code, String message) { heard.add("failed " + code); }
                });
        await(() -> !heard.isEmpty());
        assertEquals("[failed 216200]", heard.toString());
    }

    @Test
    public void cameraScreenOpensTheAlbumCropAndPassesTheAnswerBack() throws Exception {
        // K5 entry (what the bridge's lotteryOCR$0$count starts): the album button opens the crop screen
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
        OcrActivity camera = Robolectric.buildActivity(OcrActivity.class,
                new Intent(app, OcrActivity.class).putExtra("ocrType", "0")).setup().get();
        // the camera opens 1 s after the grant; dragging the bar to 40 % of its height zooms to 40
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // The back camera is registered before the clock moves 1 s, the delay after which the
        // screen opens it.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.view.View bar = camera.findViewById(R.id.seekbar);
        // A touch at 0.6 of the bar's height is 40 % up from its bottom edge: with height h, (h −
        // 0.6h) / h = 0.4, hence zoom "40".
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 0.6f, 0));
        assertEquals("40", OcrActivity.camera.getCamera().getParameters().get("zoom"));
        camera.findViewById(R.id.picture_bnt).performClick();
        Intent crop = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(OcrResultActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen's answer, code 0 and "{}", is fed back; OcrActivity copies the code into
        // its own result and finishes.
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("postOrcCode", 0).putExtra("postOrcResult", "{}"));
        assertEquals(0, shadowOf(camera).getResultIntent().getIntExtra("postOrcCode", -1));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void textWithoutATicketIsRefusedByTheServer() throws Exception {
        // the words hold no issue and no numbers: the server's answer is code 1
        OCR.setNextWords("便利店小票");
        Intent result = recognise();
        assertEquals(1, result.getIntExtra("postOrcCode", -1));
        assertTrue(result.getStringExtra("postOrcResult").contains("未识别到彩票信息"));
    }
}
