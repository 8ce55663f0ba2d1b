package com.beldario.module.information.mvp.adapter;

/**
 * Click listener for the first layout. Each click goes to ClickLimitAspect as a closure that calls
 * notifyItemClick.
 */
class TestItemAdapterOneClick implements android.view.View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;
    final int position;
    final TestItemAdapter adapter;

    TestItemAdapterOneClick(TestItemAdapter inst0, int i) {
        adapter = inst0;
        position = i;
    }

    static {
        // The static join point part must exist before any onClick builds a join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TestItemAdapter.java", TestItemAdapterOneClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.beldario.module.information.mvp.adapter.TestItemAdapterOneClick", "android.view.View", "v", "", "void"), 101);
    }

    /**
     * Reports the item at the captured position. It does nothing while no listener is set.
     */
    static final void notifyItemClick(TestItemAdapterOneClick instance, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (instance.adapter.clickListener != null) {
            instance.adapter.clickListener.onItemClick(instance.adapter.list.get(instance.position));
        }
    }

    @Override
    @com.beldario.conmonbase.annotation.ClickLimit(value = 1000)
    public void onClick(android.view.View view) {
        org.aspectj.lang.JoinPoint joinPoint = null;
        try {
            joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view);
            com.beldario.conmonbase.aop.ClickLimitAspect aspect = com.beldario.conmonbase.aop.ClickLimitAspect.aspectOf();
            Object[] closureState = new Object[]{this, view, joinPoint};
            // The state order (this, view, joinPoint) must match the indexes read in
            // TestItemAdapterClick1Closure.run.
            org.aspectj.lang.ProceedingJoinPoint linkClosureAndJoinPoint = new TestItemAdapterClick1Closure(closureState).linkClosureAndJoinPoint(69648);
            aspect.processJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable localThrowable) {
            Throwable internalThrowable = localThrowable;
            // Lets a checked Throwable from the aspect leave onClick, which declares none.
            throw rethrow(internalThrowable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
