package com.torravel.health.measure.view.behavior;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.measure.model.AccountNoteDataModel;

import java.util.List;

/**
 * A view that lists account notes and also has a title bar.
 */
public interface IAccountNoteView extends INavigateView,Presenter.TitleBarView {

    void rendAccountNoteView(List<AccountNoteDataModel> accountNoteDataModelList);

}
