// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which Maven Central does not serve: only the members this app calls.
package com.bigkoo.pickerview.listener;

/** Called when the picker closes, whether confirmed or cancelled; o is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
