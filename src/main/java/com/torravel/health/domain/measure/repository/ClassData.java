/*
 * Plain holder with public, mutable fields for a class's id, name, description, avatar, account
 * and price values, with no logic of its own.
 */
package com.torravel.health.domain.measure.repository;

public class ClassData {
    public float advancePrice;
    public int chargeType;
    public String classAvatar;
    public String classDescription;
    public Long classId;
    public String className;
    public String unlineAccount;
}
