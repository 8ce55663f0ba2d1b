// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which Maven Central does not serve: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.List;

/**
 * Up to three independent wheels (NumberPicker) in a dialog with a title, 取消 and 确定. 确定 hands
 * the wheel positions to the builder's OnOptionsSelectListener and closes the dialog.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final Button submit;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        // This is always a Dialog, whatever isDialog was given, unlike the library, which makes
        // one only in dialog mode and otherwise adds the picker to the activity's decor view,
        // where getDialog gives null.
        dialog = new Dialog(builder.getContext());
        LinearLayout root = new LinearLayout(builder.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.getContext());
        Button cancel = new Button(builder.getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(builder.getContext());
        title.setText(builder.getTitle());
        submit = new Button(builder.getContext());
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            if (builder.getSelectListener() != null) {
                builder.getSelectListener().onOptionsSelect(position(0), position(1), position(2), v);
            }
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(builder.getContext());
        for (int i = 0; i < wheels.length; i++) {
            final NumberPicker wheel = new NumberPicker(builder.getContext());
            wheel.setWrapSelectorWheel(builder.getCyclic()[i]);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (builder.getChangeListener() != null) {
                    builder.getChangeListener().onOptionsSelectChanged(position(0), position(1), position(2));
                }
            });
            wheel.setVisibility(View.GONE);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
    }

    /** One wheel, starting at the builder's setSelectOptions position. */
    public void setPicker(List<T> options1) {
        setNPicker(options1, null, null);
        select(0, builder.getSelectOption());
    }

    /** Told when the dialog closes, whether by 确定, 取消 or outside; o is this picker. */
    public void setOnDismissListener(OnDismissListener listener) {
        dialog.setOnDismissListener(d -> listener.onDismiss(OptionsPickerView.this));
    }

    /** Independent lists for the three wheels; a null list hides its wheel. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        fill(0, options1);
        fill(1, options2);
        fill(2, options3);
    }

    public void setSelectOptions(int option1, int option2) {
        select(0, option1);
        select(1, option2);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** The dialog that holds the wheels. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The wheel at index 0 to 2. */
    public NumberPicker getWheel(int index) {
        return wheels[index];
    }

    /** Presses 确定. */
    public void returnData() {
        // This also closes the dialog, unlike the library's returnData, which only reports the
        // positions to the select listener and leaves the picker open.
        submit.performClick();
    }

    private void fill(int index, List<T> options) {
        NumberPicker wheel = wheels[index];
        if (options == null || options.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String label = builder.getLabels()[index] == null ? "" : builder.getLabels()[index];
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            // The label is appended to every entry's text, unlike the library, whose wheel draws
            // the label itself, and with centerLabel only beside the centre row.
            names[i] = options.get(i) + label;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setVisibility(View.VISIBLE);
    }

    private void select(int index, int position) {
        NumberPicker wheel = wheels[index];
        if (wheel.getVisibility() == View.VISIBLE && position >= wheel.getMinValue() && position <= wheel.getMaxValue()) {
            wheel.setValue(position);
        }
    }

    private int position(int index) {
        return wheels[index].getVisibility() == View.VISIBLE ? wheels[index].getValue() : 0;
    }
}
