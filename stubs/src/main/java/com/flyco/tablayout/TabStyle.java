// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout), which Maven Central does not serve.
// Package-private helper: the look shared by the tab layouts, read from tl_* layout attributes
// when the app declares them, and the tab views (title plus message badge).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class TabStyle {
    private final Context context;
    int indicatorColor = Color.WHITE;
    float indicatorHeight;
    float indicatorWidth = -1;
    int textSelectColor = Color.WHITE;
    int textUnselectColor = 0xAAFFFFFF;
    float textSize;
    int textBold;
    boolean tabSpaceEqual;
    float tabPadding = -1;

    TabStyle(Context context, AttributeSet attrs) {
        this.context = context;
        indicatorHeight = dp(2);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        if (attrs == null) {
            return;
        }
        // Only attributes written on the view's own XML tag are read, matched by name. Values set
        // through a style or theme are ignored here, and so is any tl_* attribute not listed
        // below. The library reads them through obtainStyledAttributes, which also picks up style
        // and theme values.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            switch (name) {
                case "tl_indicator_color": indicatorColor = color(attrs, i, indicatorColor); break;
                case "tl_indicator_height": indicatorHeight = dimen(attrs, i, indicatorHeight); break;
                case "tl_indicator_width": indicatorWidth = dimen(attrs, i, indicatorWidth); break;
                case "tl_textSelectColor": textSelectColor = color(attrs, i, textSelectColor); break;
                case "tl_textUnselectColor": textUnselectColor = color(attrs, i, textUnselectColor); break;
                case "tl_textsize": textSize = dimen(attrs, i, textSize); break;
                case "tl_textBold": textBold = attrs.getAttributeIntValue(i, 0); break;
                case "tl_tab_space_equal": tabSpaceEqual = attrs.getAttributeBooleanValue(i, false); break;
                case "tl_tab_padding": tabPadding = dimen(attrs, i, tabPadding); break;
                default: break;
            }
        }
    }

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    int padding() {
        return (int) (tabPadding >= 0 ? tabPadding : (tabSpaceEqual ? 0 : dp(20)));
    }

    private int color(AttributeSet attrs, int i, int def) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            return context.getResources().getColor(res, context.getTheme());
        }
        try {
            return Color.parseColor(attrs.getAttributeValue(i));
        } catch (RuntimeException e) {
            return attrs.getAttributeIntValue(i, def);
        }
    }

    private float dimen(AttributeSet attrs, int i, float def) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            return context.getResources().getDimension(res);
        }
        String v = attrs.getAttributeValue(i);
        if (v == null) {
            return def;
        }
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String num = v;
        if (v.endsWith("dip") || v.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            num = v.substring(0, v.length() - (v.endsWith("dip") ? 3 : 2));
        } else if (v.endsWith("sp") || v.endsWith("px")) {
            unit = v.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
            num = v.substring(0, v.length() - 2);
        }
        // Only px, dp, dip and sp suffixes are stripped. A value in in, mm or pt fails to parse
        // and falls back to the default, whereas the library converts those units.
        try {
            return TypedValue.applyDimension(unit, Float.parseFloat(num),
                    context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A tab: a centred title (id tv_tab_title when the app defines it) and a hidden badge. */
    FrameLayout newTab() {
        FrameLayout tab = new FrameLayout(context);
        TextView title = new TextView(context);
        int id = context.getResources().getIdentifier("tv_tab_title", "id", context.getPackageName());
        if (id != 0) {
            title.setId(id);
        }
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView msg = new TextView(context);
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msg.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFD481F);
        bg.setCornerRadius(dp(9));
        msg.setBackground(bg);
        msg.setVisibility(View.GONE);
        tab.addView(msg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return tab;
    }

    static TextView title(View tab) {
        return (TextView) ((FrameLayout) tab).getChildAt(0);
    }

    /** Shows a number on the tab's badge; 0 or less shows a plain dot. */
    void showMsg(View tab, int num) {
        TextView msg = (TextView) ((FrameLayout) tab).getChildAt(1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
        if (num <= 0) {
            msg.setText("");
            lp.width = lp.height = (int) dp(6);
            msg.setPadding(0, 0, 0, 0);
        } else {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.width = lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            msg.setMinWidth((int) dp(16));
            msg.setPadding((int) dp(4), 0, (int) dp(4), 0);
        }
        msg.setLayoutParams(lp);
        msg.setVisibility(View.VISIBLE);
    }

    static void hideMsg(View tab) {
        ((FrameLayout) tab).getChildAt(1).setVisibility(View.GONE);
    }

    void select(View tab, boolean selected) {
        TextView title = title(tab);
        title.setTextColor(selected ? textSelectColor : textUnselectColor);
        if (textBold != 0) {
            title.getPaint().setFakeBoldText(textBold == 2 || selected);
        }
    }
}
