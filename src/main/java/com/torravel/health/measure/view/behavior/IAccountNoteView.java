/*
 * Contract for a screen that has a title bar, can start intents, and shows a list of account note
 * models that its caller passes in through rendAccountNoteView.
 */
package com.torravel.health.measure.view.behavior;

import android.content.Intent;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.measure.model.AccountNoteDataModel;

import java.util.List;

public interface IAccountNoteView extends INavigateView,Presenter.TitleBarView {
    /** Both parents give navigate; the screen starts the intent either way. */
    @Override
    default void navigate(Intent intent) {
        INavigateView.super.navigate(intent);
    }


    void rendAccountNoteView(List<AccountNoteDataModel> accountNoteDataModelList);

}
