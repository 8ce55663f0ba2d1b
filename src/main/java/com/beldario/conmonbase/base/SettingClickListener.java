/*
 * Click listener for the toolbar's right image button that forwards ibtn_bar_right to the
 * activity's current ToolbarConfig listener.
 */
package com.beldario.conmonbase.base;

import android.view.View;

import com.beldario.conmonbase.R;

class SettingClickListener implements View.OnClickListener {
	SettingClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	final BaseActivity activity;

	@Override
	public void onClick(View v) {
		activity.getToolbarConfig().litener.onToolbarClick(R.id.ibtn_bar_right);
	}
}
