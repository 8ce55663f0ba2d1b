/*
 * Lets the user frame part of a photo, crops that region from a screenshot of the window and sends
 * it to OcrRecognizer. Recognized JSON is stored and posted to a server, and the reply is returned
 * to the caller through setResult. initViews reads the "dataPic" path and starts SDK
 * authentication, then posts message 200100, which loads that file or opens the gallery. The OCR
 * button saves the crop and starts recognition; callbacks post 100200 or 100100 to the handler,
 * which finishes with the stored code and message. The path field is reused for the input image
 * and for every saved JPEG, and onSizeChanged keeps the crop rectangle in step with the overlay.
 */
package com.se.zhcw.secretary.distinguish;

import com.beldario.sdfc.R;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.se.zhcw.common.base.BaseActivity;
import com.se.zhcw.common.image.AppDialog;
import com.se.zhcw.common.image.DialogBuilder;
import com.se.zhcw.common.http.HttpHelper;
import com.se.zhcw.common.util.DisplayUtil;
import com.se.zhcw.common.util.SafeHandler;
import com.se.zhcw.common.util.SharedPrefUtil;
import com.se.zhcw.common.util.StorageUtil;
import com.se.zhcw.common.util.ToastUtil;
import com.se.zhcw.init.InitListener;
import com.se.zhcw.init.SdkInit;
import com.se.zhcw.secretary.distinguish.view.FrameOverlayView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 识别结果及裁剪
 */
public class OcrResultActivity extends BaseActivity implements FrameOverlayView.SizeChangedListener{
	/**
	 * Set to this in initAfterCreate; every method here reaches the Activity through this field,
	 * so none may run before that.
	 */
	OcrResultActivity activity4;

	private FrameLayout titleContainer, cropContainer;
	private ImageView imageView, cropImageView;
	private TextView cropTitle;
	private FrameOverlayView overlayView;
	private Button ocrButton;
	private LinearLayout fullScreenLayout;
	private View fullScreenFrame, fullScreenView;
	LoadingDialog2 loadingDialog;

	private FileInputStream inputStream = null;
	private BufferedOutputStream outputStream = null;
	private Bitmap bitmap = null, rotatedBitmap = null;

	private File file;
	private String path = null;

	/**
	 * The crop rectangle in decor-view pixels, written by onSizeChanged and read by captureScreen.
	 */
	private int cropX, cropY, cropWidth, cropHeight;
	/**
	 * fromPick marks an image that came from the gallery; backPressed marks that the back button
	 * reopened the picker, which stops a cancel from closing the screen.
	 */
	private boolean fromPick = false;
	private boolean backPressed = false;

	/**
	 * Returned to the caller unchanged if no server reply arrives, for example after the close
	 * button or an empty recognition result.
	 */
	private int ocrCode = -1;
	private String ocrMessage = "";

	@Override
	protected void initData2() {
		statusBarDark = true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ocr_result;
	}

	@Override
	protected void initAfterCreate(Bundle savedInstanceState) {
		activity4 = this;
		initViews();
	}

	private SafeHandler handler = new SafeHandler(new Handler.Callback() {
		public boolean handleMessage(android.os.Message msg) {
			switch (msg.what) {
										// 100200 follows a server reply and 100100 follows
										// confirmation of the no-result dialog; both return the
										// current code and message and finish.
										case 100200:{ //识别成功
							sendResultAndFinish();
							break;
						}
										case 100100:{ //识别失败
							sendResultAndFinish();
							break;
						}
										// Posted once from initViews; a path from the intent is
										// loaded directly, otherwise the gallery opens and
										// fromPick is set.
										case 200100:{
							if (!TextUtils.isEmpty(path)) {
								loadBitmapFromPath();
							} else {
								fromPick = true;
								pickImage();
							}
							break;
						}
			default:
				break;
			}
			return false;
		}
	});

	public void initViews() {
		path = activity4.getIntent().getStringExtra("dataPic");
		imageView = (ImageView) findViewById(R.id.imageView);
		cropImageView = (ImageView) findViewById(R.id.crop_img);
		fullScreenLayout = (LinearLayout) findViewById(R.id.fullScreen_l);
		fullScreenFrame = findViewById(R.id.fullScreen_f);
		fullScreenView = findViewById(R.id.fullScreen_v);
		cropContainer = (FrameLayout) findViewById(R.id.crop_view_container);
		overlayView = (FrameOverlayView) findViewById(R.id.overlay_view);
		ocrButton = (Button) findViewById(R.id.ocr_bnt);
		cropTitle = (TextView) findViewById(R.id.crop_title);
		titleContainer = (FrameLayout) findViewById(R.id.top_title_fl);
		findViewById(R.id.ocr_bnt).setOnClickListener(new ButtonClickListener());
		findViewById(R.id.close_bnt).setOnClickListener(new ButtonClickListener());
		findViewById(R.id.back_bnt).setOnClickListener(new ButtonClickListener());
		overlayView.setSizeChanged(this);
		initOcrSdk();
		// Chooses which of the two full-screen spacer views becomes visible, depending on whether
		// the screen counts as long.
		if (DisplayUtil.isLongScreen(activity4)) {
			fullScreenFrame.setVisibility(View.VISIBLE);
		} else {
			fullScreenView.setVisibility(View.VISIBLE);
		}
		// Delays loading by 100 ms so it runs after the view setup above.
		handler.sendEmptyMessageDelayed(200100, 100);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	private void sendResultAndFinish(){
		// Sets the "closeScan" flag in shared preferences before finishing.
		SharedPrefUtil.put("closeScan", true);
		Intent intent = new Intent(activity4, OcrActivity.class);
		intent.putExtra("postOrcResult", ocrMessage);
		intent.putExtra("postOrcCode", ocrCode);
		// RESULT_OK is used for every outcome, so the caller tells them apart by postOrcCode,
		// which is -1 when no server reply was stored.
		activity4.setResult(RESULT_OK, intent);
		activity4.finish();
	}

	/* 加载图片 */
	private void loadBitmapFromPath() {
		try {
			// If the file is missing, a toast is shown and the Activity finishes; the finally
			// block then fails on the null stream, so showBitmap is skipped.
			inputStream = new FileInputStream(path);
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			ToastUtil.showText(activity4, "图片加载失败");
			activity4.finish();
		} finally {
			try {
				inputStream.close();
				// On success, the image is shown with CENTER_CROP only after the stream is closed.
				showBitmap(bitmap, ScaleType.CENTER_CROP);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/* 调用系统相册 */
	private void pickImage() {
		// Request code 100 is the one onActivityResult matches; if no app can handle the pick
		// intent, nothing opens.
		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType("image/*");
		if (pickIntent.resolveActivity(activity4.getPackageManager()) != null) {
			startActivityForResult(pickIntent, 100);
		}
	}

	/* 显示图片 */
	private void showBitmap(Bitmap source, ScaleType scaleType) {
		cropContainer.setVisibility(View.VISIBLE);
		ocrButton.setVisibility(View.VISIBLE);
		cropTitle.setVisibility(View.VISIBLE);
		imageView.setImageBitmap(source);
		imageView.setScaleType(scaleType);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				ContentResolver cr = activity4.getContentResolver();
				Uri uri = data.getData();
				InputStream is;
				try {
					// 调整图片大小
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first decode reads only the bounds so the sample size can be worked out;
					// the stream is opened again because the first read used it up.
					options.inJustDecodeBounds = true;
					is = cr.openInputStream(uri);
					BitmapFactory.decodeStream(is, new Rect(), options);
					is.close();
					options.inJustDecodeBounds = false;
					options.inSampleSize = calculateSampleSize(options);
					is = cr.openInputStream(uri);
					bitmap = BitmapFactory.decodeStream(is, new Rect(), options);
					is.close();
					// 保存图片
					saveRotatedBitmap(0, bitmap);
					showBitmap(rotatedBitmap, ScaleType.FIT_CENTER);
				}catch (IOException e) {
					e.printStackTrace();
				}
			}
		}else if (resultCode == RESULT_CANCELED && requestCode == 100) {
			// Finishes on cancel unless the picker was reopened by the back button for a gallery
			// image. On the first pick, fromPick is true and backPressed is false, so a cancel
			// closes the screen; after back, both are true and the current image stays.
			if (!fromPick || !backPressed) {				
				activity4.finish();
			}
		}
	}

	/* 保存图片 */
	private String saveRotatedBitmap(int rotation, Bitmap bitmap) {
		// Each call writes to a fresh image path. If storage is not mounted, the previous path is
		// returned unchanged; if writing fails, null is returned.
		try {
			if (StorageUtil.isExternalStorageMounted()) {
				// createImagePath gives a new file path each call, and storing it in path replaces
				// the earlier image path.
				path = StorageUtil.getInstance().createImagePath();
				StorageUtil.getInstance().createDirs(path);
				file = new File(path);
				if (!file.exists()) {
					file.createNewFile();
				}
				outputStream = new BufferedOutputStream(new FileOutputStream(file));
				Matrix matrix = new Matrix();
				matrix.postRotate(rotation);
				// Rotates by the given number of degrees into a new bitmap; callers here always
				// pass 0.
				rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				// Writes JPEG at quality 100; if compress reports failure, path is set to null so
				// callers see the save as failed.
				if (!rotatedBitmap.compress(CompressFormat.JPEG, 100, outputStream)) {
					path = null;
				}
				outputStream.flush();
			} else {
				ToastUtil.showText(activity4, "没有检测到内存卡");
			}
		} catch (Exception e) {
			e.printStackTrace();
			path = null;
		} finally {
			try {
				// Errors while closing are only logged, including when no stream was opened on
				// this call.
				outputStream.flush();
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning from finally swallows any exception, so callers get the old path when
			// storage is not mounted, or null after a failure.
			return path;
		}
	}

	/* 计算图片缩放比例 */
	private int calculateSampleSize(BitmapFactory.Options options) {
		// A larger height divides by 1600 and a larger or equal width divides by 1200. For
		// example, a 3000-high, 4000-wide image gives 4000 / 1200 = 3, a 3200-high, 2000-wide
		// image gives 3200 / 1600 = 2, and images at most 1600 on both sides give 1.
		int sampleSize = 1;
		int originH = options.outHeight;
		int originW = options.outWidth;
		if (originH > 1600 || originW > 1600) {
			if (originH > originW) {
				sampleSize = originH / 1600;
			} else {
				sampleSize = originW / 1200;
			}
		}
		if (sampleSize < 1) {
			sampleSize = 1;
		}
		return sampleSize;
	}

	class ButtonClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.ocr_bnt) {
				// captureScreen runs twice, once for the preview and once for the saved file, so
				// each call produces a separate bitmap.
				cropImageView.setImageBitmap(captureScreen());
				// The returned path also replaces the path field; a null or empty result means
				// nothing was saved.
				String captureScreen = saveRotatedBitmap(0, captureScreen());
				loadingDialog = LoadingDialog2.showLoadingDialog(activity4, "请稍等", "加载中，请稍候", true);
		        // Back cannot dismiss the dialog. The recognition callbacks close it, or it is
		        // closed at once when no image path was saved.
		        loadingDialog.setCancelable(false);
				loadingDialog.show();
				if (!TextUtils.isEmpty(captureScreen)){
					OcrRecognizer.recognize(activity4, captureScreen, new OcrResultCallback());
				} else {
					loadingDialog.dismiss();
				}
			} else if (id == R.id.close_bnt) {
				// Finishes with the current code and message, which are -1 and empty if no
				// recognition reply came back.
				sendResultAndFinish();
			} else if (id == R.id.back_bnt) {
				// For a gallery image, back reopens the picker and sets backPressed so that
				// cancelling it keeps this screen open.
				if (fromPick) {
					backPressed = true;
					pickImage();
				}else{
					activity4.finish();
				}
			}
		}
	}

	public Bitmap captureScreen() {
		activity4.getWindow().getDecorView().setDrawingCacheEnabled(true);
		// Cuts the overlay rectangle out of the decor view's drawing cache. The rectangle must lie
		// inside that bitmap, or createBitmap throws. Null is returned when no cache is available.
		Bitmap bmp = activity4.getWindow().getDecorView().getDrawingCache();
		if (bmp != null) {
			Bitmap screenBmp = Bitmap.createBitmap(bmp, cropX, cropY, cropWidth, cropHeight);
			return screenBmp;
		}
		return null;
	}
	@Override
	public void onSizeChanged(float w, float h, float maxRight, float maxBottom) {
		// For example, w=40, h=100, maxRight=600 and maxBottom=400 with a 120-pixel title give a
		// crop at (40, 220) that is 600 wide and 400 high; maxRight and maxBottom are used
		// directly as the width and height.
		cropX = (int) w;
		cropY = (int) h + titleContainer.getMeasuredHeight();
		cropWidth = (int) maxRight;
		cropHeight = (int) maxBottom;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycles the loaded and saved bitmaps once the Activity is destroyed, so neither may be
		// used afterwards.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
			rotatedBitmap.recycle();
		}
	}

	/**
	 * 初始化百度OCR并鉴权
	 */
	private void initOcrSdk(){
		// Authenticates the OCR SDK with a key pair; on error, the message is printed and shown as
		// a toast posted to the UI thread.
		com.baidu.ocr.sdk.OCR.getInstance(activity4).initAccessTokenWithAkSk(new com.baidu.ocr.sdk.OnResultListener() {
			@Override
			public void onResult(Object result) {
				((com.baidu.ocr.sdk.model.AccessToken) result).getAccessToken();
			}

			@Override
			public void onError(final com.baidu.ocr.sdk.exception.OCRError error) {
				error.printStackTrace();
				activity4.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						System.out.println("识别认证败 "+error.getMessage());
						ToastUtil.showToast("识别认证败"+error.getMessage());
					}
				});

			}
		}, SdkInit.getAppContext(), "YOUR_API_KEY",
				"YOUR_SECRET_KEY");
	}

	/**
	 * ocr识别后回调
	 */
    public class OcrResultCallback implements OcrRecognizer.RecognizeCallback {
        @Override
        public void onRecognized(final String result) {
			// Closes the loading dialog before showing either the no-result dialog or waiting on
			// the network call.
			loadingDialog.dismiss();
			// An empty result shows a dialog, and confirming it posts 100100, so the caller gets
			// the default code.
			if (TextUtils.isEmpty(result)){
				new DialogBuilder(activity4)
						.setLayoutRes(R.layout.layout_normaldialog_xq)
						.setStyleRes(R.style.MoBanDialog)
						.setMessage("未识别到彩票信息，请确认拍摄的彩票号码区域完整且无遮挡")
						.setConfirmText("确 认")
						.setOnConfirmListener(new AppDialog.DialogClickListener() {
							@Override
							public void onClick(AppDialog appDialog) {
								handler.sendEmptyMessage(100100);
							}
						}).show();
			}else {
				// Stores the raw recognition JSON under "ocrResult" before posting it to the
				// server.
				SharedPrefUtil.put("ocrResult", result);
				// Runs the HTTP call on a new thread. The listener stores the code and message,
				// then posts 100200 after 200 ms so the handler reads them and finishes.
				new Thread(new Runnable() {
					@Override
					public void run() {
						HttpHelper.postJsonWithBusiness("13010121", result, "", new InitListener() {
							@Override
							public void zcInitListener(int code, String message) {
								System.out.println("---------11------>"+code+" "+message);
								ocrCode = code;
								ocrMessage = message;
								handler.sendEmptyMessageDelayed(100200,200);
							}
						});
					}
				}).start();
			}
        }
		@Override
		public void onFailed(int from, String message) {
			ToastUtil.showToast(message);
			loadingDialog.dismiss();
		}
    }

}
