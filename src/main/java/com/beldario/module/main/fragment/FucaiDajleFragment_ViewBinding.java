/*
 * Connects the fragment's web view and retry view fields to views in an inflated layout and
 * releases them again. The constructor resolves each id in source, and unbind nulls the fields and
 * the stored target.
 */
package com.beldario.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.web.X5WebView;
import com.beldario.module.main.R;

public class FucaiDajleFragment_ViewBinding implements Unbinder {
    private FucaiDajleFragment target;


    @UiThread
    public FucaiDajleFragment_ViewBinding(FucaiDajleFragment target, View source) {
        this.target = target;


        // Throws if the id is absent or the view is not an X5WebView, with the message naming the
        // field.
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", X5WebView.class);
        target.empty_retry_view = Utils.findRequiredView(source, R.id.empty_retry_view, "field 'empty_retry_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FucaiDajleFragment target = this.target;
        // A second unbind call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5WebView = null;
        target.empty_retry_view = null;
    }
}
