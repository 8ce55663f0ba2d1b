/*
 * Click listener for the next button of MaterialWinningFragment. onClick wraps each click in a
 * join point and a closure for ClickLimitAspect. handleClick then stops when nothing is ticked,
 * shows the certification dialog when the application's real-name flag is not 1, and otherwise
 * opens the address screen with the selected count, the chosen city id and the account entry.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NextButtonClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Fragment whose selection state and fields the handler reads;
     * CertificationDialogClickListener also reaches the host activity through it.
     */
    final MaterialWinningFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialWinningFragment.java", NextButtonClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.beldario.module.user.fragment.NextButtonClickListener", "android.view.View", "v", "", "void"), 131);
    }

    NextButtonClickListener(MaterialWinningFragment outer) {
        fragment = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            // The array holds this listener, the view and a fresh join point, in handleClick's
            // parameter order.
            ProceedingJoinPoint linkClosureAndJoinPoint = new MaterialWinningClickClosure1(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648);
            ClickLimitAspect.aspectOf().processJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

     static final void handleClick(NextButtonClickListener nextButtonClickListener, View v, JoinPoint joinPoint) {
        nextButtonClickListener.fragment.resetSelection();
        // When no item is ticked, the click ends without any feedback.
        if (nextButtonClickListener.fragment.countSelected() == 0) {
            return;
        }
        // Any real-name value other than 1 leads to the certification prompt instead of the next
        // step.
        if (BaseApplication.getInstance().getRealName() != 1) {
            ShowDialogUtils.showTwoDialog(nextButtonClickListener.fragment.getActivity(),nextButtonClickListener.fragment. noRealNam, "确定", new CertificationDialogClickListener(nextButtonClickListener));
        } else {
            // Passes the count, the city from the list or the entry, and the whole loaded entry.
            StartActUtils.startActSelectAddres(nextButtonClickListener.fragment.getActivity(), nextButtonClickListener.fragment.countSelected(),nextButtonClickListener.fragment. selectedCityId, nextButtonClickListener.fragment.accountDetails);
        }
    }

    /**
     * Rethrows any Throwable unchanged; the return type only allows the throw rethrow(...) form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
