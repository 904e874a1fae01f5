// Stand-in for RxPermissions 0.7 (com.tbruyelle.rxpermissions, RxJava 1 API; not on Maven Central): one permission and whether it was granted.
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
