package com.beldario.conmonbase.widget.spinner;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/**
 * The web page's chart switcher: a list of the adapter's rows dropped down under the title bar.
 */
public class WebSpinner extends BasePopupWindow {

    public WebSpinner(Context context, RecyclerView.Adapter adapter) {
        super(context);
        setContentView(R.layout.popup_web_spinner);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setPopupGravity(Gravity.BOTTOM);
    }

    /** Shows the list just below the anchor. */
    public void showAsDropDown(View anchor) {
        showPopupWindow(anchor);
    }
}
