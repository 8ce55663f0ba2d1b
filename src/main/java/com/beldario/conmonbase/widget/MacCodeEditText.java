package com.beldario.conmonbase.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Box for one group of a device MAC code: it takes hex digits only, in upper case, up to the
 * layout's android:maxLength (2 when the layout gives none).
 */
public class MacCodeEditText extends EditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_MAX_LENGTH = 2;
    private final int maxLength;

    public MacCodeEditText(Context context) {
        this(context, null);
    }

    public MacCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MacCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutMax = attrs == null ? -1
                : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", -1);
        maxLength = layoutMax > 0 ? layoutMax : DEFAULT_MAX_LENGTH;
        // The layout's android:maxLength already put a length filter in place.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + (layoutMax > 0 ? 2 : 3)];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter.AllCaps();
        filters[old.length + 1] = new HexFilter();
        if (layoutMax <= 0) {
            filters[old.length + 2] = new InputFilter.LengthFilter(maxLength);
        }
        setFilters(filters);
    }

    /** How many characters the box takes. */
    public int getMaxLength() {
        return maxLength;
    }

    /** Drops every character that is not 0-9 or A-F. */
    private static class HexFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f')) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        }
    }
}
