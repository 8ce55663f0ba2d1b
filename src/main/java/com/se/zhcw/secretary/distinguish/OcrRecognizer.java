package com.se.zhcw.secretary.distinguish;

import android.content.Context;

import com.baidu.ocr.sdk.model.d;
import com.baidu.ocr.sdk.model.e;
import com.baidu.ocr.sdk.model.g;
import com.baidu.ocr.sdk.model.h;
import com.baidu.ocr.sdk.model.l;
import com.baidu.ocr.sdk.model.m;

import java.io.File;

/**
 * 用OCR技术识别图片中的彩票号码
 */
public class OcrRecognizer {

	interface RecognizeCallback {
		void onRecognized(String result);
		void onFailed(int code, String message);
	}

	/**
	 * Defaults to 0. Values other than 0, 1 or 2 make recognize do nothing, and the callback is
	 * never called.
	 */
	private static int ocrType;

	public static void setOcrType(int ocrType) {
		OcrRecognizer.ocrType = ocrType;
	}

	public static void recognize(Context context, String imagePath, final RecognizeCallback callback) {
		switch (ocrType) {
		case 0:
			recognizeGeneral(context, imagePath, callback);
			break;
		case 1:
			recognizeGeneralAsync(context, imagePath, callback);
			break;
		case 2:
			recognizeAccurate(context, imagePath, callback);
			break;
		default:
			break;
		}
	}

	public static void recognizeGeneral(Context context, String imagePath, final RecognizeCallback callback) {
		d request = new d();
		// Modes 0 and 1 build the same request. They differ only in whether a or b is called on
		// the client.
		request.q(true);
		request.r(true);
		request.al("small");
		request.j(new File(imagePath));
		com.baidu.ocr.sdk.a_2.af(context).a(request, new com.baidu.ocr.sdk.b_2() {
			@Override
			public void o(Object result) {
				handleResult((e) result);
			}			
			private void handleResult(e result) {
				StringBuilder jsonResult = new StringBuilder();
				for (m item : result.cL()) {
					jsonResult.append(((l) item).cO()).append("\n");
				}
				callback.onRecognized(result.cM());
			}
			@Override
			public void a(com.baidu.ocr.sdk.a.a_2 error) {
				// Errors in modes 0 and 1 reach onRecognized as the error message, not onFailed. A
				// non-empty message is then handled like a normal result.
				callback.onRecognized(error.getMessage());
			}
		});
	}

	public static void recognizeGeneralAsync(Context context, String imagePath, final RecognizeCallback callback) {
        d request = new d();
        request.q(true);
        request.r(true);
        request.al("small");
        request.j(new File(imagePath));
		com.baidu.ocr.sdk.a_2.af(context).b(request, new com.baidu.ocr.sdk.b_2() {
			@Override
			public void o(Object result) {
				handleResult((e) result);
			}
			private void handleResult(e result) {
				StringBuilder jsonResult = new StringBuilder();
				for (m item : result.cL()) {
					jsonResult.append(((l) item).cO()).append("\n");
				}
				callback.onRecognized(result.cM());
			}
			@Override
			public void a(com.baidu.ocr.sdk.a.a_2 error) {
				callback.onRecognized(error.getMessage());
			}
        });
	}

	public static void recognizeAccurate(Context context, String imagePath, final RecognizeCallback callback) {
		g request = new g();
		request.j(new File(imagePath));
		com.baidu.ocr.sdk.a_2.af(context).a(request, new com.baidu.ocr.sdk.b_2() {
			@Override
			public void o(Object result) {
				handleResult((h) result);
			}			
			private void handleResult(h result) {
				callback.onRecognized(result.cM());
			}
			@Override
			public void a(com.baidu.ocr.sdk.a.a_2 error) {
				// Only mode 2 reports errors through onFailed, passing the error code.
				callback.onFailed(error.getErrorCode(), error.getMessage());
			}
		});
	}

}
