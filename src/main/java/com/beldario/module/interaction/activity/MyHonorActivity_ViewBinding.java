/*
 * Connects a MyHonorActivity to its layout. The constructor stores the refresh layout, the
 * recycler, the empty view and its message text in the activity's fields, and reads the title from
 * the string resources. unbind clears only the four view fields and throws on a second call.
 */
package com.beldario.module.interaction.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.interaction.R;

public class MyHonorActivity_ViewBinding implements Unbinder {
    private MyHonorActivity activity;

    @UiThread
    public MyHonorActivity_ViewBinding(MyHonorActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.my_honor_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source,
                R.id.my_honor_recycler, "field 'recycler'", RecyclerView.class);
        target.rootEmpty = Utils.findRequiredViewAsType(source,
                R.id.root_empty, "field 'rootEmpty'",LinearLayout.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source,
                R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Read once at bind time; unbind leaves this string in place.
        target.title = res.getString(R.string.text_mine_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHonorActivity target = this.activity;
        // activity is set to null on the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.refreshLayout = null;
        target.recycler = null;
        target.rootEmpty = null;
        target.tvEmptyMsg = null;

    }
}
