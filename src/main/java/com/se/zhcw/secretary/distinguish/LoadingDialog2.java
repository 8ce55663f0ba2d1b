/*
 * Shows a centred loading dialog whose animated view (loadingImageView1) replaces the static image
 * view (loadingImageView), which is hidden. createLoadingDialog builds and configures the dialog.
 * showLoadingDialog adds a message and shows the dialog only for a live Activity. Both creation
 * and show() start the animation 100 ms later through a posted Runnable. dismiss() and cancel()
 * stop the animation, and dismiss() also clears animView so that a start still waiting in the
 * queue does nothing.
 */
package com.se.zhcw.secretary.distinguish;

import com.beldario.sdfc.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.se.zhcw.secretary.distinguish.view.MyLoadingAnimView;

/**
 * 加载中对话框
 */
public class LoadingDialog2 extends Dialog implements OnKeyListener {

	/**
	 * Holds the animated view from creation or show() until dismiss(), and is null otherwise; the
	 * delayed start Runnables check it before use.
	 */
	private MyLoadingAnimView animView;

	public LoadingDialog2(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void dismiss() {
		// Clears any cancel message registered on the dialog before it is closed.
		setCancelMessage(null);
		if (animView != null) {
			animView.stopAnimation();
		}
		// Nulling the field turns any pending delayed startAnimation call into a no-op.
		animView = null;
		super.dismiss();
	}

	@Override
	public void cancel() {
		// Looks the view up by id instead of using animView, so the animation stops even if the
		// field has already been cleared.
		MyLoadingAnimView imageAnimView = (MyLoadingAnimView) findViewById(R.id.loadingImageView1);
		if (imageAnimView != null) {
			imageAnimView.stopAnimation();
		}
		super.cancel();
	}

	public static LoadingDialog2 createLoadingDialog(Context context, boolean cancelable) {
		final LoadingDialog2 dialog = new LoadingDialog2(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.custom_dialog_loading);
		LayoutParams params = dialog.getWindow().getAttributes();
		params.gravity = Gravity.CENTER;

		dialog.findViewById(R.id.loadingImageView).setVisibility(View.GONE);
		dialog.findViewById(R.id.loadingImageView1).setVisibility(View.VISIBLE);
		dialog.animView = (MyLoadingAnimView) dialog.findViewById(R.id.loadingImageView1);
		// Waits 100 ms before starting the animation; the null check covers a dismiss() that
		// happens before the delay ends.
		dialog.animView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (dialog.animView != null) {
					dialog.animView.startAnimation();
				}
			}
		}, 100);

		dialog.setCancelable(cancelable);
		return dialog;
	}

	public LoadingDialog2 setMessage(String message) {
		TextView msgView = (TextView) findViewById(R.id.loadingMsg);
		if (msgView != null) {
			msgView.setText(message);
		}
		return this;
	}

	/**
	 * The message must be non-null because toString() is called on it. If ctx is not an Activity,
	 * or that Activity is finishing, the dialog is returned without being shown.
	 */
	public static LoadingDialog2 showLoadingDialog(Context ctx, CharSequence title, CharSequence message, boolean cancelable) {
		LoadingDialog2 dialog = createLoadingDialog(ctx, cancelable);
		dialog.setMessage(message.toString());
		if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
			dialog.show();
		}
		return dialog;
	}

	@Override
	public void show() {
		super.show();

		// Looks the view up again after a dismiss() cleared the field, so a dialog that is shown
		// again still animates.
		if (animView == null) {
			animView = (MyLoadingAnimView) findViewById(R.id.loadingImageView1);
		}
		if (animView != null) {
			animView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (animView != null) {
						animView.startAnimation();
					}
				}
			}, 100);
		}
	}

	/**
	 * Consumes the back key by returning true, and lets every other key through by returning
	 * false.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return false;
		}
	}
}
