/*
 * Deletes one member from a circle for the member search. deleteMember sends my user id, the
 * circle and the member on an IO thread. On success the view removes the row at the given
 * position; on failure a toast shows the error message.
 */
package com.torravel.health.airhealth.presenter.impl;

import com.torravel.health.airhealth.presenter.SearchMemberPresenter;
import com.torravel.health.airhealth.view.behavior.SearchMemberView;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.CurUser;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Removes a member the search found from the circle (clubs/delete_member). */
public class SearchMemberPresenterImpl implements SearchMemberPresenter {

    private SearchMemberView view;

    @Override
    public void setView(SearchMemberView view) {
        this.view = view;
    }

    @Override
    public void deleteMember(long circleId, long userId, int position) {
        // The position is only passed back to the view, not to the server.
        new CircleRepositoryImpl().selfCircleDeleteMember(CurUser.getMasterUser().serverId, circleId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> view.onMemberDeleted(position),
                        error -> ToastMaker.show(BaseApplication.getAppContext(), String.valueOf(error.getMessage())));
    }
}
