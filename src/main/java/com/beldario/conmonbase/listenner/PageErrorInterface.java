/*
 * Two callbacks, one changing a page title and one reporting a page error.
 */
package com.beldario.conmonbase.listenner;

public interface PageErrorInterface {
    void changeTitle(String title);
    void onPagerError();
}
