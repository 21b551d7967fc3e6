// Stand-in for the Ballerina runtime (host program, written from its callers here): the module a type belongs to.
package org.ballerinalang.jvm.types;

import java.util.Objects;

public class BPackage {
    private final String org;
    private final String name;
    private final String version;

    public BPackage(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BPackage && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(org, name, version);
    }

    @Override
    public String toString() {
        return org + "/" + name + ":" + version;
    }
}
