/*
 * Rejects a whole inserted run of text if any character in it is a surrogate half or an "other
 * symbol" character, which covers emoji and also marks such as ©; otherwise it keeps the input as
 * typed.
 */
package com.beldario.conmonbase.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 屏蔽emoji表情。
 */
public class EmojiExcludeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        int type;
        for (int index = start; index < end; index++) {
            type = Character.getType(charSequence.charAt(index));
            // One match drops the entire run; for example, pasting "hi😀" inserts nothing at all,
            // not "hi".
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                // 当不符合条件的时候返回空串
                return "";
            }
        }
        //符合条件的时候返回null
        return null;
    }
}
