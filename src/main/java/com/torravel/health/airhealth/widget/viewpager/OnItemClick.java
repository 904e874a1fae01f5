/*
 * Callback that receives the position of a clicked item.
 */
package com.torravel.health.airhealth.widget.viewpager;

public interface OnItemClick {
	void onItemClick(int position);
}
