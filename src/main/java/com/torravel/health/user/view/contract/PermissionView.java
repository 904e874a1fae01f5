package com.torravel.health.user.view.contract;

import com.torravel.health.airhealth.model.CircleModel;

/**
 * A screen that joins a circle with the permissions the circle asks for.
 */
public interface PermissionView {

    /** The circle to join, with its join requirement. */
    void showPermissions(CircleModel circle);

    /** One entry per permission of the circle, in order: 1 where the circle requires it. */
    void setCheckedPermissions(int[] required);
}
