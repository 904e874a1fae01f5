/*
 * Presenter contract for a single data-loading entry point.
 */
package com.torravel.health.base.presentation;

public interface InitDataPresenter {
    public void initData();
}
