package com.beldario.conmonbase.widget.spinner;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/**
 * Drop-down menu under a filter bar: the adapter's rows on white, and a dimmed area below them
 * that closes the menu when tapped. Shown with showPopupWindow(anchor) and BOTTOM gravity.
 */
public class ShopRecomSpinner extends BasePopupWindow {

    public ShopRecomSpinner(Context context, RecyclerView.Adapter adapter) {
        super(context);
        setContentView(R.layout.popup_shop_recom_spinner);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.spinner_dim_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
