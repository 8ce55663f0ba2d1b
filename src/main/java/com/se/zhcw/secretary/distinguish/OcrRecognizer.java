/*
 * Sends a saved image file to one of three Baidu OCR SDK calls, chosen by the static ocrType that
 * callers set beforehand with setOcrType. Type 0 runs general recognition. Type 1 sends the same
 * general parameters to the SDK's accurate recognizer. Type 2 calls the lottery recognizer with
 * only the image file. Each mode passes the raw JSON response to RecognizeCallback.onRecognized,
 * or the SDK error code and message to onFailed. ocrType defaults to 0, and any value outside 0 to
 * 2 sends no request and never invokes the callback.
 */
package com.se.zhcw.secretary.distinguish;

import android.content.Context;

import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;

/**
 * 用OCR技术识别图片中的彩票号码
 */
public class OcrRecognizer {

	/**
	 * Receives the outcome of one recognize call; exactly one of the two methods is called per
	 * request that the SDK answers.
	 */
	interface RecognizeCallback {
		void onRecognized(String result);
		void onFailed(int code, String message);
	}

	/**
	 * One value is shared by every caller in the process, so setting it changes the mode of every
	 * later recognize call.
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
		// An unknown type sends nothing, so a caller waiting on the callback gets no answer.
		default:
			break;
		}
	}

	public static void recognizeGeneral(Context context, String imagePath, final RecognizeCallback callback) {
		GeneralParams request = new GeneralParams();
		// Requests direction detection, vertex locations and "small" recognize granularity for the
		// general call.
		request.setDetectDirection(true);
		request.setVertexesLocation(true);
		request.setRecognizeGranularity("small");
		request.setImageFile(new File(imagePath));
		com.baidu.ocr.sdk.OCR.getInstance(context).recognizeGeneral(request, new com.baidu.ocr.sdk.OnResultListener() {
			@Override
			public void onResult(Object result) {
				handleResult((GeneralResult) result);
			}			
			private void handleResult(GeneralResult result) {
				StringBuilder jsonResult = new StringBuilder();
				// The cast to Word assumes every entry the SDK returns is a Word, and a
				// ClassCastException is thrown otherwise. The words are joined line by line, but
				// onRecognized receives the full JSON response.
				for (WordSimple item : result.getWordList()) {
					jsonResult.append(((Word) item).getWords()).append("\n");
				}
				callback.onRecognized(result.getJsonRes());
			}
			@Override
			public void onError(com.baidu.ocr.sdk.exception.OCRError error) {
				// Errors in modes 0 and 1 reach onFailed with the error code and message.
				callback.onFailed(error.getErrorCode(), error.getMessage());
			}
		});
	}

	public static void recognizeGeneralAsync(Context context, String imagePath, final RecognizeCallback callback) {
        GeneralParams request = new GeneralParams();
        request.setDetectDirection(true);
        request.setVertexesLocation(true);
        request.setRecognizeGranularity("small");
        request.setImageFile(new File(imagePath));
		// Builds the same GeneralParams as mode 0 but sends them to recognizeAccurate, so results
		// come back as GeneralResult and are unpacked the same way.
		com.baidu.ocr.sdk.OCR.getInstance(context).recognizeAccurate(request, new com.baidu.ocr.sdk.OnResultListener() {
			@Override
			public void onResult(Object result) {
				handleResult((GeneralResult) result);
			}
			private void handleResult(GeneralResult result) {
				StringBuilder jsonResult = new StringBuilder();
				for (WordSimple item : result.getWordList()) {
					jsonResult.append(((Word) item).getWords()).append("\n");
				}
				callback.onRecognized(result.getJsonRes());
			}
			@Override
			public void onError(com.baidu.ocr.sdk.exception.OCRError error) {
				callback.onFailed(error.getErrorCode(), error.getMessage());
			}
        });
	}

	public static void recognizeAccurate(Context context, String imagePath, final RecognizeCallback callback) {
		OcrRequestParams request = new OcrRequestParams();
		request.setImageFile(new File(imagePath));
		// The lottery call takes plain OcrRequestParams with just the file, and its result is read
		// as OcrResponseResult.
		com.baidu.ocr.sdk.OCR.getInstance(context).recognizeLottery(request, new com.baidu.ocr.sdk.OnResultListener() {
			@Override
			public void onResult(Object result) {
				handleResult((OcrResponseResult) result);
			}			
			private void handleResult(OcrResponseResult result) {
				// Passes the response JSON through unchanged; no word list is read in this mode.
				callback.onRecognized(result.getJsonRes());
			}
			@Override
			public void onError(com.baidu.ocr.sdk.exception.OCRError error) {
				// Mode 2 also reports errors through onFailed, passing the error code.
				callback.onFailed(error.getErrorCode(), error.getMessage());
			}
		});
	}

}
