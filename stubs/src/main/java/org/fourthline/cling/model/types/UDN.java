// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.types;

import java.util.UUID;

/** Unique device name, uuid:... */
public class UDN {

    private final String mIdentifierString;

    public UDN(String identifierString) {
        mIdentifierString = identifierString;
    }

    public UDN(UUID uuid) {
        this(uuid.toString());
    }

    public static UDN valueOf(String udnString) {
        return new UDN(udnString.startsWith("uuid:") ? udnString.substring(5) : udnString);
    }

    public String getIdentifierString() {
        return mIdentifierString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UDN && mIdentifierString.equals(((UDN) o).mIdentifierString);
    }

    @Override
    public int hashCode() {
        return mIdentifierString.hashCode();
    }

    @Override
    public String toString() {
        return "uuid:" + mIdentifierString;
    }
}
