package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.view.behavior.SearchMemberView;

/** Removing a member found by the member search. */
public interface SearchMemberPresenter {

    void setView(SearchMemberView view);

    void deleteMember(long circleId, long userId, int position);
}
