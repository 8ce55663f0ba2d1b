/*
 * Shows one bottom-bar tab as an icon above a title and redraws both whenever its state changes.
 * The unchecked and checked icons, the two title colours and the checked flag are kept in fields.
 * Every setter stores its value and then calls show(), which picks the icon and colour from the
 * current checked flag, so setters can be called in any order.
 */
package com.beldario.conmonbase.widget;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * One item of the main screen's bottom bar: an icon over a title. Checked, it shows the checked
 * icon and title colour. This bar shows no message badges.
 */
public class SpecialTab extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    /**
     * Stays 0 until initialize() stores a real drawable resource.
     */
    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultTextColor = Color.GRAY;
    private int checkedTextColor = Color.BLACK;
    private boolean checked;

    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the inflated layout to this tab is what lets the findViewById calls below find
        // its children.
        LayoutInflater.from(context).inflate(R.layout.item_special_tab, this, true);
        icon = (ImageView) findViewById(R.id.tab_item_iv);
        title = (TextView) findViewById(R.id.tab_item_text);
    }

    /** Sets the unchecked icon, the checked icon (drawable resources) and the title. */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        // Draws at once, so a freshly initialized tab shows its unchecked state until setChecked
        // is called.
        show();
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        show();
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        show();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        show();
    }

    private void show() {
        // Both branches read the current fields, so a colour set before or after setChecked is
        // applied either way.
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }

    @Override
    public String getTitle() {
        // Reads the title back from the TextView, so it returns whatever text initialize() last
        // set.
        return title.getText().toString();
    }
}
