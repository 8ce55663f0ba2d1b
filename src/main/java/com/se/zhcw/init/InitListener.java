/*
 * Receives the code and message that SdkInit.startWithJson reports back.
 */
package com.se.zhcw.init;

public interface InitListener {

  void zcInitListener(int code,String msg);
}
