/*
 * Receives the index of the newly chosen tab.
 */
package com.torravel.health.base.view.behavior;

public interface OnTabChangeListener {

    void onTabChange(int index);
}
