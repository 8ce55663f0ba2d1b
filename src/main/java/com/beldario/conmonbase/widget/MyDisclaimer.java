package com.beldario.conmonbase.widget;

import com.beldario.conmonbase.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The disclaimer shown before login: a scrolling text with "不同意" (mydisclaimer_button_cancel)
 * and "同意" (mydisclaimer_button_ok). Both buttons go to the listener, which decides what follows.
 */
public class MyDisclaimer extends Dialog {
    private final TextView content;

    /** Told which button was tapped. */
    public interface LeaveMyDisclaimerListener {
        void onClick(View view, MyDisclaimer dialog);
    }

    public MyDisclaimer(Context context, int themeResId, final LeaveMyDisclaimerListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_my_disclaimer);
        content = (TextView) findViewById(R.id.mydisclaimer_content);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, MyDisclaimer.this);
            }
        };
        findViewById(R.id.mydisclaimer_button_cancel).setOnClickListener(click);
        findViewById(R.id.mydisclaimer_button_ok).setOnClickListener(click);
    }

    /** The text view of the disclaimer's body. */
    public TextView getContent() {
        return content;
    }
}
