// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

import java.util.ArrayList;

/** A comma-separated list of ProtocolInfo. */
public class ProtocolInfos extends ArrayList<ProtocolInfo> {

    public ProtocolInfos(String s) {
        if (s != null) {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    add(new ProtocolInfo(part));
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ProtocolInfo info : this) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(info);
        }
        return sb.toString();
    }
}
