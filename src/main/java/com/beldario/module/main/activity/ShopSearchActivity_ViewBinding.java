/*
 * Connects a ShopSearchActivity to its layout. The constructor looks up six required views by id
 * into the activity's fields. It sends back and submit clicks through debouncing listeners into
 * onViewClicked, and it loads the empty-input hint string. unbind clears the view fields and
 * detaches both listeners; it throws IllegalStateException if called a second time.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class ShopSearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ShopSearchActivity activityTarget;

    /**
     * Kept only so that unbind can remove the listeners attached in the constructor.
     */
    private View ibtnBarBackView;
    private View ibtnSubmitView;

    @UiThread
    public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
        this.activityTarget = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search,
                "field 'etSearch'", EditText.class);

        // Looked up as a plain View so the same object serves as both the field and the click
        // source. A missing id throws here with the quoted description.
        View view = Utils.findRequiredView(source, R.id.ibtn_bar_back,
                "field 'ibtnBarBack' and method 'onViewClicked'");
        target.ibtnBarBack = Utils.castView(view, R.id.ibtn_bar_back,
                "field 'ibtnBarBack'", ImageButton.class);
        ibtnBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both buttons share onViewClicked, which tells them apart by view id.
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ibtn_submit,
                "field 'ibtnSubmit' and method 'onViewClicked'");

        target.ibtnSubmit = Utils.castView(view, R.id.ibtn_submit,
                "field 'ibtnSubmit'", ImageButton.class);
        ibtnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);

        target.historyTv = Utils.findRequiredViewAsType(source, R.id.history_tv,
                "field 'historyTv'", TextView.class);

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview,
                "field 'recycleview'", RecyclerView.class);

        Context context = source.getContext();
        Resources resources = context.getResources();
        // Loaded from the layout's context. setResultData shows it when the submitted text is
        // empty.
        target.hintTextEmpty = resources.getString(R.string.text_hint_empty);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopSearchActivity target = this.activityTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activityTarget = null;
        // hintTextEmpty holds a string rather than a view, so unbind leaves it set.
        target.etSearch = null;
        target.ibtnBarBack = null;
        target.ibtnSubmit = null;
        target.toolbar = null;
        target.historyTv = null;
        target.recycleview = null;

        // Removing the listeners drops the anonymous listeners' references to the activity from
        // the views.
        ibtnBarBackView.setOnClickListener(null);
        ibtnBarBackView = null;
        ibtnSubmitView.setOnClickListener(null);
        ibtnSubmitView = null;
    }
}
