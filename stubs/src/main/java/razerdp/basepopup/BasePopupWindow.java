// Stand-in for BasePopup (razerdp.basepopup), whose served build needs androidx: only the members
// this app calls. A real android.widget.PopupWindow shows the content view.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    /** Told when the popup has closed, however it closed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        /** Return false to keep the popup open. */
        public boolean onBeforeDismiss() {
            return true;
        }
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private View contentView;
    private int popupGravity = Gravity.NO_GRAVITY;
    private OnDismissListener onDismissListener;

    /** Builds the content from onCreateContentView() right away, so subclasses may call findViewById after super(). */
    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        View view = onCreateContentView();
        if (view != null) {
            setContentView(view);
        }
    }

    /** Override to give the content; or call setContentView from the constructor. */
    public View onCreateContentView() {
        return null;
    }

    /** Inflates a layout, keeping the root's layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public void setContentView(int layoutId) {
        setContentView(createPopupById(layoutId));
    }

    public void setContentView(View view) {
        contentView = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        popupWindow.setWidth(lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** Where the popup sits: relative to the anchor when one is given, else in the window. */
    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Full screen lets the popup cover the status bar too. */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        popupWindow.setClippingEnabled(!fullScreen);
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the popup in the middle of (or at the gravity within) the host Activity's window. */
    public void showPopupWindow() {
        if (isShowing() || contentView == null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalStateException("BasePopupWindow needs an Activity context to show");
        }
        int gravity = popupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : popupGravity;
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    /** Shows the popup next to the anchor: below it for BOTTOM (and by default), above it for TOP. */
    public void showPopupWindow(View anchor) {
        if (anchor == null) {
            showPopupWindow();
            return;
        }
        if (isShowing() || contentView == null) {
            return;
        }
        int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + contentView.getMeasuredHeight()));
        } else if (vertical == Gravity.BOTTOM || popupGravity == Gravity.NO_GRAVITY) {
            popupWindow.showAsDropDown(anchor);
        } else {
            popupWindow.showAtLocation(anchor, popupGravity, 0, 0);
        }
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (onDismissListener != null && !onDismissListener.onBeforeDismiss()) {
            return;
        }
        popupWindow.dismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
