// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

import java.util.concurrent.Future;

/** Sends actions to devices; the callback is told the answer on a worker thread. */
public interface ControlPoint {

    Registry getRegistry();

    Future execute(ActionCallback callback);
}
