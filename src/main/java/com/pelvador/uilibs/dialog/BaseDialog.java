/*
 * Base dialog whose layout settings are gathered by chained setters and applied once in onCreate:
 * gravity comes from the style, and width and height come from the match/wrap flags. The generic T
 * lets each setter return the subclass type. Helper methods bind text and clicks to views that
 * exist after onCreate. Click handlers run the listener first, then dismiss unless the listener
 * opted out. The grade variant does nothing beyond a toast until a grade is set.
 */
package com.pelvador.uilibs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 描述：对话框基类。子类在构造时设置样式与布局(setStyle/setCustomView)，在 onCreate 中查找控件。
 */
public class BaseDialog<T extends BaseDialog> extends Dialog {
    /** 居中弹出 */
    public static final int STYLE_ALERT = 0;
    /** 底部弹出 */
    public static final int STYLE_BOTTOM = 1;

    /**
     * Setters take effect only if called before the dialog is first created, because onCreate
     * reads these fields once.
     */
    private int style = STYLE_ALERT;
    private int customViewId;
    private boolean widthMatch;
    private boolean heightWrap = true;
    /** 评分，0 为未评分 */
    private int grade;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 0 means no layout was given, so a subclass may set its own content instead.
        if (customViewId != 0) {
            setContentView(customViewId);
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Any style other than STYLE_BOTTOM, including unknown values, centers the dialog.
            lp.gravity = style == STYLE_BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
            lp.width = widthMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = heightWrap ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        // The unchecked cast is correct only when a subclass is declared as X extends
        // BaseDialog<X>.
        return (T) this;
    }

    public T setStyle(int style) {
        this.style = style;
        return self();
    }

    public T setCustomView(int layoutId) {
        this.customViewId = layoutId;
        return self();
    }

    public T setWidthMatch() {
        this.widthMatch = true;
        return self();
    }

    public T setHeightWrap() {
        this.heightWrap = true;
        return self();
    }

    public int getGrade() {
        return grade;
    }

    public T setGrade(int grade) {
        this.grade = grade;
        return self();
    }

    /** 对话框内的控件，onCreate 之前为 null */
    public View getView(int id) {
        // An id of 0 returns null without a lookup.
        return id == 0 ? null : findViewById(id);
    }

    /** 文字为空时控件取 emptyVisibility(如 View.GONE)，否则显示文字 */
    protected void setText(TextView view, CharSequence text, int emptyVisibility) {
        if (view == null) {
            return;
        }
        // Both null and "" count as empty.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(emptyVisibility);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /** 点击时回调 listener，listener 要求时关闭对话框 */
    protected void setClickListener(View view, final OnDialogClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(BaseDialog.this);
                }
                // A null listener just closes the dialog. A listener built with dismiss false
                // keeps the dialog open after onClick.
                if (listener == null || listener.dismiss) {
                    dismiss();
                }
            }
        });
    }

    /** 同 setClickListener，但尚未评分(grade 为 0)时只提示 */
    protected void setGradeClickListener(View view, final OnDialogClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade is read at click time, so a setGrade call made after binding still
                // counts.
                if (grade == 0) {
                    Toast.makeText(getContext(), "请先选择评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onClick(BaseDialog.this);
                }
                if (listener == null || listener.dismiss) {
                    dismiss();
                }
            }
        });
    }

    /**
     * 对话框按钮点击回调
     */
    public static abstract class OnDialogClickListener {
        /** 点击后是否关闭对话框 */
        boolean dismiss;

        public OnDialogClickListener() {
            // By default the dialog closes after the click.
            this(true);
        }

        public OnDialogClickListener(boolean dismiss) {
            this.dismiss = dismiss;
        }

        public abstract void onClick(BaseDialog dialog);
    }
}
