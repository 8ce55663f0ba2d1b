// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

public class DeviceIdentity {

    private final UDN mUdn;

    public DeviceIdentity(UDN udn) {
        mUdn = udn;
    }

    public UDN getUdn() {
        return mUdn;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") UDN: " + mUdn;
    }
}
