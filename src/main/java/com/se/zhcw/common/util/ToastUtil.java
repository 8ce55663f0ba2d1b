/*
 * Keeps one shared Toast with a custom inflated layout, centered on screen, and reuses it for
 * every message. showText creates the toast on first use and rebuilds its view when missing.
 * onDestroy clears it, so the next call inflates a new one.
 */
package com.se.zhcw.common.util;

import com.beldario.sdfc.R;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.se.zhcw.init.SdkInit;

public class ToastUtil {
	public static Toast toast;

	public static void initToast(Context context) {
		final View mView = LayoutInflater.from(context).inflate(R.layout.zc_layout_toast, null);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(mView);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				1);

		params.setMargins(40, 0, 0, 40);
		mView.setLayoutParams(params);
		toast.setGravity(Gravity.CENTER, 0, 0);
	}

	public static void resetToastView(Context context) {
		if (null != toast) {
			View mView = LayoutInflater.from(context).inflate(R.layout.zc_layout_toast, null);
			toast.setView(mView);
		} else {
			initToast(context);
		}
	}

	public static void onDestroy() {
		if (null != toast) {
			toast = null;
		}
	}

	public static void showToast(final String text) {
		ToastUtil.showText(SdkInit.getAppContext(), text);
	}	

	public static void showText(Context context, final String text) {
		if(toast==null)
			initToast(context);
		try {
			String RELEASE = Build.VERSION.RELEASE;
			// A RELEASE such as "9" parses and is not below 4; a dotted value such as "4.4.2"
			// throws NumberFormatException, which is caught, so cancel is skipped.
			int os = Integer.parseInt(RELEASE);
			if (os < 4) {
				toast.cancel();
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (null != toast.getView()) {
		} else {
			resetToastView(context);
		}
		toast.setText(text);
		toast.show();
	}
}
