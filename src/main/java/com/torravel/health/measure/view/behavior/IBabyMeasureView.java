/*
 * Joins the navigate contract and the measure view contract into one, and adds nothing.
 */
package com.torravel.health.measure.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IBabyMeasureView extends INavigateView,IMeasureView {


}
