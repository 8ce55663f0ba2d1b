/*
 * Pairs an EditText, whose input a length filter caps at MAX_COUNT, with a TextView counter that a
 * TextWatcher refreshes after every edit. The constructor also draws the counter once, so an empty
 * box shows "0/240".
 */
package com.beldario.conmonbase.widget;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Multi-line text box with a "typed/maximum" counter under it; input stops at 240 characters.
 */
public class LinesEditView extends FrameLayout {
    private static final int MAX_COUNT = 240;
    private final EditText editText;
    private final TextView countText;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinesEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_lines_edit_view, this, true);
        editText = (EditText) findViewById(R.id.id_et_input);
        countText = (TextView) findViewById(R.id.id_tv_input);
        // setFilters replaces any filters set from the layout, such as android:maxLength, so 240
        // is the only limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit is applied, so length() already counts the new text.
                showCount();
            }
        });
        showCount();
    }

    private void showCount() {
        // length() counts UTF-16 characters, the same unit the length filter limits.
        countText.setText(editText.length() + "/" + MAX_COUNT);
    }

    /** The inner text box. */
    public EditText getEditText() {
        return editText;
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    public void setContentText(String content) {
        // setText runs the filters too, so content longer than 240 is cut; the cursor then goes to
        // the end of what was kept.
        editText.setText(content);
        editText.setSelection(editText.length());
    }

    public String getContentText() {
        return editText.getText().toString();
    }
}
