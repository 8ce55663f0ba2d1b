package com.beldario.conmonbase.widget;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One row of a settings-style list: icon, title, an optional coloured state tag, text at the right
 * end and an arrow. android:src and android:text in the layout give the icon and the title. The
 * setters return the view so they can be chained.
 */
public class ItemView extends FrameLayout {
    /** Sorted, as obtainStyledAttributes requires. */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private ImageView leftImage;
    private TextView titleText;
    private TextView stateText;
    private TextView rightText;

    /** Told when the row is tapped. */
    public interface ItemViewBack {
        void onclick(View v);
    }

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_item_view, this, true);
        leftImage = (ImageView) findViewById(R.id.item_view_left_iv);
        titleText = (TextView) findViewById(R.id.item_view_title_tv);
        stateText = (TextView) findViewById(R.id.item_view_state_tv);
        rightText = (TextView) findViewById(R.id.item_view_right_tv);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(0);
        CharSequence title = a.getText(1);
        a.recycle();
        if (icon != null) {
            setLeftImage(icon);
        }
        titleText.setText(title);
    }

    public void setItemViewBack(final ItemViewBack back) {
        setOnClickListener(back == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                back.onclick(v);
            }
        });
    }

    public ItemView setLeftImage(Drawable drawable) {
        leftImage.setImageDrawable(drawable);
        leftImage.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public ItemView setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    /** The state tag shows only while it has text. */
    public ItemView setStateText(String text) {
        stateText.setText(text);
        stateText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public ItemView setStateColor(int color) {
        stateText.setTextColor(color);
        return this;
    }

    /** Background drawable resource of the state tag. */
    public ItemView setStateBg(int resId) {
        stateText.setBackgroundResource(resId);
        return this;
    }

    public ItemView setRightText(String text) {
        rightText.setText(text);
        return this;
    }
}
