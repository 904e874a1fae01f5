/*
 * Presenter contract for attaching a view of type T.
 */
package com.torravel.health.base.presentation;

public interface SetViewPresenter<T> {
    public void setView(T view);
}
