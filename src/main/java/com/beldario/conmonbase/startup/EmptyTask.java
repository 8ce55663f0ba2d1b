package com.beldario.conmonbase.startup;

import com.beldario.conmonbase.launchstarter.task.Task;

/**
 * Placeholder task that keeps the dispatcher's list non-empty.
 */
public class EmptyTask extends Task {
    @Override
    public void run() {
    }
}
