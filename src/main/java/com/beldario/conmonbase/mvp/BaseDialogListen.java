/*
 * Two no-argument callbacks, itemBtone and itemBttwo, for implementers to fill in.
 */
package com.beldario.conmonbase.mvp;

public interface BaseDialogListen {
    public void itemBtone();
    public void itemBttwo();
}
