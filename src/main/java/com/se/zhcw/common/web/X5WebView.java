package com.se.zhcw.common.web;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The college SDK's web view: the app's X5WebView without its own loading bar, since the SDK
 * page draws its progress in its layout.
 */
public class X5WebView extends com.beldario.conmonbase.widget.web.X5WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideProgress();
    }
}
