/*
 * Shows a non-cancelable rating dialog made of a RatingBar whose star value is doubled into a
 * score, a text line naming that score, a positive button and a close view. The constructor
 * applies the class-wide default style and layout. onCreate then finds the child views by resource
 * name in the app package and reapplies any positive text and listener stored beforehand. It also
 * hooks the bar so each change passes the new score to setGrade and refreshes the text. The static
 * setters only affect dialogs built after they are called, since init reads the defaults in the
 * constructor.
 */
package com.pelvador.uilibs.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelvador.uilibs.R;

/**
 * 描述：评分类型对话框
 */
public class GradeDialog extends BaseDialog<GradeDialog> {
    protected TextView positiveView;
    /**
     * Read by init in the constructor; setDefaultStyle changes it for dialogs created afterwards.
     */
    private static int STYLE_DEFAULT =STYLE_ALERT ;
    public static int LAYOUT_XQ = R.layout.layout_normaldialog_grade;
    /**
     * Starts as LAYOUT_XQ; setDefaultLayout replaces it for dialogs created afterwards.
     */
    protected static int LAYOUT_DEFAULT = LAYOUT_XQ;
    protected View closeView;
    protected TextView contentView;
    protected RatingBar ratingBar;
    protected OnDialogClickListener positiveListener;
    protected CharSequence positiveText;
    public GradeDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public static void setDefaultStyle(int styleDefault) {
        STYLE_DEFAULT = styleDefault;
    }

    public static void setDefaultLayout(int layoutDefault) {
        LAYOUT_DEFAULT = layoutDefault;
    }

    /**
     * Overrides the static defaults for this instance only, forcing the alert style and XQ layout
     * with full width and wrapped height.
     */
    public GradeDialog setXQLayoutStyle() {
        setStyle(STYLE_ALERT);
        setCustomView(LAYOUT_XQ);
        setWidthMatch();
        setHeightWrap();
        return this;
    }
    private void init(){
        setStyle(STYLE_DEFAULT);
        setCustomView(LAYOUT_DEFAULT);
        setCancelable(false);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up by id name in the application package rather than by R ids, so a
        // layout given to setDefaultLayout needs views named positiveView, closeView, contentView
        // and ratingBar for these lookups to find them.
        int positiveId = getContext().getResources().getIdentifier("positiveView", "id", getContext().getPackageName());
        positiveView = (TextView) getView(positiveId);
        int closeId = getContext().getResources().getIdentifier("closeView", "id", getContext().getPackageName());
        closeView = getView(closeId);
        int contentId = getContext().getResources().getIdentifier("contentView", "id", getContext().getPackageName());
        contentView=(TextView)getView(contentId);
        int ratingId = getContext().getResources().getIdentifier("ratingBar", "id", getContext().getPackageName());
        ratingBar = (RatingBar)getView(ratingId);
        // Reapplies text given before onCreate, now that positiveView has been found.
        setPositiveText(positiveText);
        OnDialogClickListener listener=new OnDialogClickListener(true) {
            @Override
            public void onClick(BaseDialog dialog) {

            }
        };
        // Falls back to a listener with an empty body when the caller set none.
        setPositiveListener(positiveListener != null ? positiveListener :listener);
        setClickListener(closeView,new OnDialogClickListener(true) {
            @Override
            public void onClick(BaseDialog dialog) {

            }
        });
        // The cast binds before the multiplication, so the star value is truncated first: 3.5
        // stars gives 3 * 2 = 6. One-element arrays let the anonymous listener below overwrite
        // these captured values.
        final int[] ratingMy = {(int) ratingBar.getRating()*2};
        final String[] ratingContent = {getContent(ratingMy)};
        setGrade(ratingMy[0]);
        contentView.setText(ratingContent[0]);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ratingMy[0] =(int)v*2;
                setGrade(ratingMy[0]);
                ratingContent[0] =getContent(ratingMy);
                contentView.setText(ratingContent[0]);
           }
       });
    }
    /**
     * Returns the label for an even score from 2 to 10; any other score, including 0 and odd
     * results, gives an empty string. As a side effect, positiveView is marked activated only
     * while the score is 0.
     */
    private String getContent(int[] ratingMy) {
        String ratingContent="";
        if (ratingMy[0] == 0) {
            positiveView.setActivated(true);
        } else {
            positiveView.setActivated(false);
        }
        if (2 == ratingMy[0]) {
            ratingContent = 2 + "分 不满意";
        } else if (4 == ratingMy[0]) {
            ratingContent = 4 + "分 较差";
        } else if (6 == ratingMy[0]) {
            ratingContent = 6 + "分 一般";
        } else if (8 == ratingMy[0]) {
            ratingContent = 8 + "分 不错";
        } else if (10 == ratingMy[0]) {
            ratingContent = 10 + "分 非常好";
        }
        return ratingContent;
    }
    public GradeDialog setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        setText(positiveView, positiveText,8);
        return this;
    }

    public GradeDialog setPositiveListener(OnDialogClickListener positiveListener) {
        this.positiveListener = positiveListener;
        setGradeClickListener(positiveView, positiveListener);
        return this;
    }

    public CharSequence getPositiveText() {
        return positiveText;
    }

    public OnDialogClickListener getPositiveListener() {
        return positiveListener;
    }

}
