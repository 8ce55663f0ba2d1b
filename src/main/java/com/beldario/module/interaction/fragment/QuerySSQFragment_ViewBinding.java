/*
 * Wires QuerySSQFragment's view fields and click handlers to views under a source view, and undoes
 * that in unbind. The constructor looks up each view by id, and ButterKnife's required lookups
 * throw if an id is absent. The query button and the issue row both send clicks to
 * target.onViewClicked. unbind works once: it clears the target, its fields and both listeners.
 */
package com.beldario.module.interaction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.widgets.MyGridView;

public class QuerySSQFragment_ViewBinding implements Unbinder {
    private QuerySSQFragment target;

    private View viewBtQuery;
    private View viewLlIssue;

    @UiThread
    public QuerySSQFragment_ViewBinding(final QuerySSQFragment target, View source) {
        this.target = target;

        View view;
        target.redContainer = Utils.findRequiredViewAsType(source, R.id.ii_ssq_red_number_container, "field 'redContainer'", MyGridView.class);
        target.blueContainer = Utils.findRequiredViewAsType(source, R.id.ii_ssq_blue_number_container, "field 'blueContainer'", MyGridView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_inter, "field 'mRefresh'", SmartRefreshLayout.class);
        target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
        // The button is fetched untyped first so the same view can be cast into btQuery and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.bt_query, "field 'btQuery' and method 'onViewClicked'");
        target.btQuery = Utils.castView(view, R.id.bt_query, "field 'btQuery'", Button.class);
        viewBtQuery = view;
        // The debouncing listener suppresses rapid repeat taps, so onViewClicked sees one click
        // per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // ll_issue has no field on the target; it is kept only in viewLlIssue so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
        viewLlIssue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        QuerySSQFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redContainer = null;
        target.blueContainer = null;
        target.mRefresh = null;
        target.tvIssue = null;
        target.btQuery = null;
        target.ivArrow = null;

        // Each anonymous listener captures target, so clearing them drops those references to the
        // fragment.
        viewBtQuery.setOnClickListener(null);
        viewBtQuery = null;
        viewLlIssue.setOnClickListener(null);
        viewLlIssue = null;
    }
}
