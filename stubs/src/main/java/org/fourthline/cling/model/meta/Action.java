// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.meta;

/** A named action of a service. */
public class Action {

    private final String mName;
    private final Service mService;

    public Action(String name, Service service) {
        mName = name;
        mService = service;
    }

    public String getName() {
        return mName;
    }

    public Service getService() {
        return mService;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ", " + mService.getServiceType() + ") " + mName;
    }
}
