/*
 * Receives a tapped row's position and item, from BaseListAdapter.onClick.
 */
package com.torravel.health.base.view.behavior;

public interface OnItemClickListener<T> {

    void onItemClick(int position, T data);
}
