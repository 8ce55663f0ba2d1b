/*
 * Orders the added start-up tasks so that each added dependency comes before its dependents, then
 * runs them one by one on a single background thread. init must store the context first:
 * createInstance refuses to build without it, and addTask passes it to each task. A one-count
 * latch, released after the last task, lets await block for up to ten seconds.
 */
package com.beldario.conmonbase.launchstarter;

import android.content.Context;
import android.util.Log;

import com.beldario.conmonbase.launchstarter.task.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the start-up tasks off the main thread, each after the tasks it depends on; await() blocks
 * until every task has run.
 */
public class TaskDispatcher {
    private static final String TAG = "TaskDispatcher";
    private static final long WAIT_SECONDS = 10;
    private static Context sContext;

    private final List<Task> mTasks = new ArrayList<>();
    private final CountDownLatch mDone = new CountDownLatch(1);

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        sContext = context;
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) {
            throw new IllegalStateException("TaskDispatcher.init must run first");
        }
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        task.setContext(sContext);
        mTasks.add(task);
        return this;
    }

    public void start() {
        List<Task> ordered = new ArrayList<>();
        for (Task task : mTasks) {
            // Example: LocationTask added before ARouterMmkvTask gives [ARouterMmkvTask,
            // LocationTask]; the later outer visit of ARouterMmkvTask then returns early because
            // it is already placed.
            place(task, ordered, new ArrayList<>());
        }
        Thread worker = new Thread(() -> {
            for (Task task : ordered) {
                try {
                    task.run();
                } catch (RuntimeException | LinkageError e) {
                    Log.e(TAG, task.getClass().getSimpleName() + " failed", e);
                }
            }
            mDone.countDown();
        }, TAG);
        worker.start();
    }

    /** Puts the task after its dependencies; a dependency that was never added is skipped. */
    private void place(Task task, List<Task> ordered, List<Task> visiting) {
        if (ordered.contains(task)) {
            return;
        }
        // Meeting a task again while its own dependencies are still being placed means a cycle.
        if (visiting.contains(task)) {
            throw new IllegalStateException("start-up tasks depend on each other: " + task.getClass().getSimpleName());
        }
        visiting.add(task);
        for (Class<? extends Task> dependency : task.dependsOn()) {
            for (Task other : mTasks) {
                // isInstance also matches subclasses, and every added instance of the class is
                // placed first.
                if (dependency.isInstance(other)) {
                    place(other, ordered, visiting);
                }
            }
        }
        visiting.remove(task);
        ordered.add(task);
    }

    public void await() {
        try {
            if (!mDone.await(WAIT_SECONDS, TimeUnit.SECONDS)) {
                Log.w(TAG, "start-up tasks still running after " + WAIT_SECONDS + " s");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the tasks keep running on the worker.
            Thread.currentThread().interrupt();
        }
    }
}
