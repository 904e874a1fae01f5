/*
 * Runs the shake screen against the circle repository. setCircle loads my kick counts for the
 * circle. shake turns the members found into UserModel objects for the view. kick sends a kick,
 * then shows the counts from the reply and plays the kick animation. All three deliver on the main
 * thread, and errors show a toast through the view cast to Activity.
 */
package com.torravel.health.airhealth.presenter.impl;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.presenter.ShakePhonePresenter;
import com.torravel.health.airhealth.view.contract.ShakePhoneView;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.domain.user.User;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The shake screen's calls: clubs/shake_home for my counts, clubs/shake_start for the members a
 * shake finds, clubs/shake_touch to kick one (then the kick animation plays).
 */
public class ShakePhonePresenterImpl implements ShakePhonePresenter {

    private ShakePhoneView view;
    private final CircleRepositoryImpl circles = new CircleRepositoryImpl();

    @Override
    public void attachView(ShakePhoneView view) {
        this.view = view;
    }

    @Override
    public void setCircle(CircleModel circle) {
        // My id comes from CurUser.INSTANCE.getCurUser(), not from the master user.
        circles.shake(circle.getCircleId(), CurUser.INSTANCE.getCurUser().serverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCounts, this::showError);
    }

    @Override
    public void shake(CircleModel circle) {
        circles.shakeStart(circle.getCircleId())
                .map(users -> {
                    // The members come in the short form (id, name, avatar, gender).
                    List<UserModel> models = new ArrayList<>();
                    for (User u : users) {
                        UserModel m = new UserModel(u.getServerId());
                        m.accountName = u.getAccountName();
                        m.avatar = u.getAvatar();
                        m.gender = u.getGender();
                        models.add(m);
                    }
                    return models;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> view.onUserListLoaded(users), this::showError);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void kick(CircleModel circle, UserModel user) {
        // The stream is untyped here, which is why the counts and the error are cast below and the
        // warning is suppressed.
        circles.shakeTouch(circle.getCircleId(), user.serverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(counts -> {
                    showCounts((JsonObject) counts);
                    // Counts are updated before the animation starts; 0 is passed as the first
                    // argument.
                    view.openPlayGif(0, R.raw.shake_kick);
                }, error -> showError((Throwable) error));
    }

    private void showCounts(JsonObject counts) {
        // kicked_count goes first, then kick_count. A reply missing either field throws when it is
        // read, because get returns null.
        view.updateKickCounts(counts.get("kicked_count").getAsInt(), counts.get("kick_count").getAsInt());
    }

    private void showError(Throwable error) {
        ToastMaker.show((Activity) view, String.valueOf(error.getMessage()));
    }
}
