/*
 * Click listener for the select-all control of MaterialWinningFragment, run through
 * ClickLimitAspect like the other listeners. With no items it only flips allSelected and its icon
 * and label. Otherwise it ticks or clears every state-0 item, has inquireSelectNum recompute the
 * flag, labels and total, and redraws the list.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.module.user.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectAllClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MaterialWinningFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialWinningFragment.java", SelectAllClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.beldario.module.user.fragment.SelectAllClickListener", "android.view.View", "v", "", "void"), 153);
    }

    SelectAllClickListener(MaterialWinningFragment outer) {
        fragment = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            // The array holds this listener, the view and a fresh join point, in handleSelectAll's
            // parameter order.
            ProceedingJoinPoint linkClosureAndJoinPoint = new MaterialWinningClickClosure2(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648);
            ClickLimitAspect.aspectOf().processJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Example: with two selectable items, none ticked, and allSelected false, selectAll(true)
     * ticks both; inquireSelectNum then finds a count of 2 equal to num 2, sets allSelected true,
     * and the adapter redraws.
     */
    static final void handleSelectAll(SelectAllClickListener selectAllClickListener, View v, JoinPoint joinPoint) {
        // With a null or empty list the toggle is only visual; selectAll and inquireSelectNum are
        // skipped.
        if (selectAllClickListener.fragment.details == null || selectAllClickListener.fragment.details.size() == 0) {
            if(!selectAllClickListener.fragment.allSelected){
                selectAllClickListener.fragment.allSelected=true;
            }else {
                selectAllClickListener.fragment.allSelected=false;
            }
            selectAllClickListener.fragment.mImgAll.setImageResource(selectAllClickListener.fragment.allSelected  ? R.drawable.win_selection : R.drawable.win_default);
            selectAllClickListener.fragment.mTvAll.setText(selectAllClickListener.fragment.allSelected  ? "取消全选" : "全选");
            return;
        }
        // The action is chosen from the stored flag, not a fresh count, so this depends on
        // inquireSelectNum having kept the flag current.
        if (selectAllClickListener.fragment.allSelected ) {//判断全选取消全选
            selectAllClickListener.fragment.selectAll(false);
        } else {
            selectAllClickListener.fragment.selectAll(true);
        }
        // Must come after selectAll so that the flag, labels and total reflect the new ticks.
        selectAllClickListener.fragment.inquireSelectNum();
        // The redraw runs only when an adapter exists.
        if (selectAllClickListener.fragment.winningAdapter != null) {
            selectAllClickListener.fragment.winningAdapter.notifyDataSetChanged();
            return;
        }
    }

    /**
     * Rethrows any Throwable unchanged; the return type only allows the throw rethrow(...) form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
