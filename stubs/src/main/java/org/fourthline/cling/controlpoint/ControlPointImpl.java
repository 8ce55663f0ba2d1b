// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ControlPointImpl implements ControlPoint {

    private final Registry mRegistry;
    /**
     * Cling takes this executor from its service configuration; this stub runs each callback on
     * its own daemon pool.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        private int mCount;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "cling-action-" + (++mCount));
            thread.setDaemon(true);
            return thread;
        }
    });

    public ControlPointImpl(Registry registry) {
        mRegistry = registry;
    }

    @Override
    public Registry getRegistry() {
        return mRegistry;
    }

    @Override
    public Future execute(ActionCallback callback) {
        callback.setControlPoint(this);
        return mExecutor.submit(callback);
    }

    public void shutdown() {
        mExecutor.shutdownNow();
    }
}
