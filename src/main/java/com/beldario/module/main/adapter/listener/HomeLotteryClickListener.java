/*
 * One callback with no arguments, so no position or item reaches it.
 */
package com.beldario.module.main.adapter.listener;

public interface HomeLotteryClickListener{
    void HomelotteryItemClickListener();
}
