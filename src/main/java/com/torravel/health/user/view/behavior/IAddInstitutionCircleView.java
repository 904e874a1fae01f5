/*
 * View contract for adding an institution circle: it receives role ids and a CircleModel to
 * render, plus one extras key.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.base.view.behavior.INavigateView;

public interface IAddInstitutionCircleView extends INavigateView {
    void getPermission(int[] roleIds);
    void rend(CircleModel circleModel);
    String KEY_ADD_INSTITUTION_CIRCLE="key_add_institution_circle";
}
