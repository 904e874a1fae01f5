package com.torravel.health.airhealth.widget.viewpager;

import android.content.Context;
import android.view.View;

/**
 * createView must run before UpdateUI, which fills in that same created view.
 */
public interface Holder<T> {

	/**
	 * Creates the view for a page; its content is filled in by
	 * #UpdateUI(Context context, int position, T data).
	 */
	View createView(Context context);

	/**
	 * Update the UI with this method.
	 */
	void UpdateUI(Context context, int position, T data);

}
