package com.beldario.conmonbase.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * The app's web view (the system WebView standing in for Tencent X5) with a thin loading bar along
 * its top edge. The bar shows from the start; pages hide it with hideProgress when they finish
 * loading and show it again with showProgress.
 */
public class X5WebView extends WebView {
    private final ProgressBar progressBar;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    /** Shows the loading bar. */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Hides the loading bar. */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
