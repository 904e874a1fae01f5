package com.torravel.health.base.view.listener;

/** Told which row of a list was picked, and its item. */
public interface OnItemChangeListener<T> {
    void onItemChange(int pos, T item);
}
