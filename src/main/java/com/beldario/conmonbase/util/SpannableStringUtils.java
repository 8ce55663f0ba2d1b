/*
 * Keeps one pending piece of text and its pending styles in the Builder. setSpan moves that piece
 * into a single SpannableStringBuilder, spans exactly its range, then clears the styles so the
 * next piece starts plain. Only append and create flush a piece, so each style must be set before
 * the next append or create.
 */
package com.beldario.conmonbase.util;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece given last (to getBuilder or
 * append), e.g. getBuilder("mac地址:").append(mac).setForegroundColor(blue).create() colours only
 * the mac.
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(@NonNull CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Marks that no colour is set; a colour argument equal to this value is treated as unset
         * and gets no span.
         */
        private static final int NO_COLOR = 0x12000000;

        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor = NO_COLOR;
        private boolean isUnderline;
        private ClickableSpan clickSpan;

        private Builder(@NonNull CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        public Builder setUnderline() {
            this.isUnderline = true;
            return this;
        }

        /** The TextView needs a LinkMovementMethod for the span itself to take taps. */
        public Builder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /** Closes the current piece with its styles and starts a new, unstyled one. */
        public Builder append(@NonNull CharSequence text) {
            setSpan();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            setSpan();
            return mBuilder;
        }

        private void setSpan() {
            // The piece's range is the builder's length before and after appending. For example,
            // "mac地址:" spans 0 to 6 and a following "AA" spans 6 to 8, so each span covers only
            // its own piece.
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            // Exclusive on both ends, so text later inserted next to a piece does not take its
            // style.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (foregroundColor != NO_COLOR) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
                foregroundColor = NO_COLOR;
            }
            if (isUnderline) {
                mBuilder.setSpan(new UnderlineSpan(), start, end, flag);
                isUnderline = false;
            }
            if (clickSpan != null) {
                mBuilder.setSpan(clickSpan, start, end, flag);
                clickSpan = null;
            }
            // Cleared so that a second create appends nothing and adds no spans; create returns
            // the same builder each time.
            text = "";
        }
    }
}
