package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.view.contract.ShakePhoneView;
import com.torravel.health.user.model.UserModel;

/**
 * Shake to find circle members and kick them: the counts of the circle's kicks, the members a
 * shake turns up, and a kick.
 */
public interface ShakePhonePresenter {

    void attachView(ShakePhoneView view);

    /** Loads my kick counts in the circle. */
    void setCircle(CircleModel circle);

    void shake(CircleModel circle);

    void kick(CircleModel circle, UserModel user);
}
