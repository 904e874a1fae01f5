package com.torravel.health.user.view.contract;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.CirclePermission;

import java.util.List;

/**
 * A screen that joins a circle with the permissions the circle asks for.
 */
public interface PermissionView {

    /** The circle to join, with its join requirement. */
    void showPermissions(CircleModel circle);

    /** One entry per permission of the circle, in order: 1 where the circle requires it. */
    void setCheckedPermissions(int[] required);

    /** The circle's permissions, in the same order, each with the state the join request sends. */
    void setPermissions(List<CirclePermission> permissions);
}
