package com.beldario.conmonbase.startup;

import com.beldario.conmonbase.launchstarter.task.Task;

/**
 * The X5 web kernel is not part of this build: the X5WebView pages run on the system WebView, so
 * there is no kernel to fetch or update at start.
 */
public class X5UpdateTask extends Task {
    @Override
    public void run() {
    }
}
