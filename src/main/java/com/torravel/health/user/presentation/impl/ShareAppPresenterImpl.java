/*
 * Fetches the user's invitation code through UserInfoCase and renders it on IShareAppView. The
 * response must be a JSON object with an "invitation_code" member holding a string.
 */
package com.torravel.health.user.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.presentation.ShareAppPresenter;
import com.torravel.health.user.view.behavior.IShareAppView;

import com.google.gson.JsonObject;
public class ShareAppPresenterImpl implements ShareAppPresenter {
    IShareAppView shareAppView;
    UserInfoCase userInfoCase = UserInfoCase.INSTANCE;

    @Override
    public void shareApp() {
        // This DefaultSubscriber is given the view, unlike the no-argument ones used elsewhere.
        userInfoCase.shareApp().subscribe(new DefaultSubscriber<JsonObject>(shareAppView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonObject jsonResponse) {
                // Gson's get returns null for a missing member, so getAsString would then throw
                // inside onNext.
                String invitationCode = jsonResponse.get("invitation_code").getAsString();
                shareAppView.render(invitationCode);
            }
        });
    }

    @Override
    public void setView(IShareAppView iShareAppView) {
        this.shareAppView = iShareAppView;
    }
}
