package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.CirclePermission;
import com.torravel.health.user.view.contract.PermissionView;

import java.util.List;

/**
 * Joining a circle that asks permissions of its members: the circle, which permissions it
 * requires, and the join request with the permissions granted.
 */
public interface AddCirclePresenter {

    void attachView(PermissionView view);

    void loadCircleInfo(long circleId);

    void loadPermissions(long circleId);

    void joinCircle(int requestFlag, CircleModel circle, List<CirclePermission> permissions);
}
