// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.types;

/** urn:NAMESPACE:service:TYPE:VERSION */
public class ServiceType {

    private final String mNamespace;
    private final String mType;
    private final int mVersion;

    public ServiceType(String namespace, String type, int version) {
        mNamespace = namespace;
        mType = type;
        mVersion = version;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getType() {
        return mType;
    }

    public int getVersion() {
        return mVersion;
    }

    /** Same namespace and type, at this version or a later one. */
    public boolean implementsVersion(ServiceType that) {
        return that != null && mNamespace.equals(that.mNamespace) && mType.equals(that.mType)
                && mVersion >= that.mVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceType)) {
            return false;
        }
        ServiceType that = (ServiceType) o;
        return mVersion == that.mVersion && mNamespace.equals(that.mNamespace) && mType.equals(that.mType);
    }

    @Override
    public int hashCode() {
        return (mNamespace.hashCode() * 31 + mType.hashCode()) * 31 + mVersion;
    }

    @Override
    public String toString() {
        return "urn:" + mNamespace + ":service:" + mType + ":" + mVersion;
    }
}
