/*
 * Inflates layout_login_view into itself as its only setup; it holds no state, and the two shorter
 * constructors chain to the three-argument one.
 */
package com.beldario.conmonbase.widget;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Loading indicator: a spinning wheel with "加载中..." under it.
 */
public class LoginView extends FrameLayout {

    public LoginView(Context context) {
        this(context, null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated views as children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_login_view, this, true);
    }
}
