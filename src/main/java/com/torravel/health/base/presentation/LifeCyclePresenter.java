/*
 * Presenter contract mirroring view resume, pause and destroy.
 */
package com.torravel.health.base.presentation;

public interface LifeCyclePresenter {
    public void resume();
    public void pause();
    public void destroy();
}
