package com.torravel.health.airhealth.model;

/**
 * One permission a circle asks of the members who join it (look at my data, publish my
 * measurements, ...): flag is its key in the join request, state 1 means I grant it, required
 * that the circle will not take me without it, locked that it cannot be changed here.
 */
public class CirclePermission {
    public String flag;
    public String permissionName;
    public boolean required;
    public boolean locked;
    public int state;
    public int selectState;

    public String getName() {
        return permissionName;
    }
}
