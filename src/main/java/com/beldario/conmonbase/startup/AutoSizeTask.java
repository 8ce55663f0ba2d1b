package com.beldario.conmonbase.startup;

import com.beldario.conmonbase.launchstarter.task.Task;

/**
 * Screen adaptation: layouts are sized in dp by DensitysUtil and the layouts themselves, so no
 * density rewrite is installed at start.
 */
public class AutoSizeTask extends Task {
    @Override
    public void run() {
    }
}
