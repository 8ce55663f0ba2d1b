/*
 * Shows toasts from anywhere through one reused Toast, built on the context taken from Utils when
 * the class loads. Every show overload ends in show(CharSequence, int); resource IDs are looked up
 * and format arguments applied with String.format first. showBackGroud instead builds a new toast
 * from a custom layout each time.
 */
package com.beldario.conmonbase.util;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


public class ToastUtils {
	/**
	 * Reused for every message, so a new call replaces the visible text instead of queuing another
	 * toast.
	 */
	private static Toast toast;
	
	
	private static Context context = Utils.getContext();

	public static void show(int msgid) {
		show(context.getResources().getText(msgid),0);
	}
	public static void show(int msgid,int showtime) {
		show(context.getResources().getText(msgid), showtime);
	}
	public static void show(CharSequence msg) {
		show(msg, 0);
	}



	public static void show(CharSequence msg, int showtime) {
		String text = msg==null?"":msg.toString();
		// A null or empty message is replaced by the network-check text, so the toast always has
		// something to show.
		if (TextUtils.isEmpty(text)) {
			msg = "请检查您的网络！";
		}
		if (toast == null) {
			// showtime only takes effect when the shared toast is first created; later calls keep
			// that first duration.
			toast = Toast.makeText(context, msg, showtime);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

	/**
	 * show(5, 1) resolves to show(int, int), not to this varargs form.
	 */
	public static void show(int msgid,Object... formatArgs) {
		show(String.format(context.getResources().getString(msgid), formatArgs), 0);
	}
	public static void show(String msg, Object... formatArgs) {
		show(String.format(msg, formatArgs), 0);
	}
	public static void show(int msgid,int showtime,Object... formatArgs) {
		show(String.format(context.getResources().getString(msgid), formatArgs), showtime);
	}
	public static void show(String msg, int showtime, Object... formatArgs) {
		show(String.format(msg, formatArgs), showtime);
	}

	//自定义背景色
	public static void showBackGroud(Context content,String toastStr) {
		View view = LayoutInflater.from(content).inflate(R.layout.toast, null);
		TextView tv = (TextView) view.findViewById(R.id.text);
		Toast toastSucceed = new Toast(content.getApplicationContext());
		toastSucceed.setView(view);
		tv.setText(toastStr);
		toastSucceed.show();
	}


}
