/*
 * Joins the base presenter view and the measure view contract into one, and adds nothing.
 */
package com.torravel.health.measure.view.behavior;

import com.torravel.health.base.Presenter;

public interface IFamilyMeasureView extends Presenter.View, IMeasureView {
}
