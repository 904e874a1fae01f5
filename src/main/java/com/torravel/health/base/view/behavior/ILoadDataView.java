package com.torravel.health.base.view.behavior;

/**
 * A screen that shows the state of a loading request (driven by DefaultSubscriber(view)).
 */
public interface ILoadDataView {

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);
}
