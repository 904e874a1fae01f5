/*
 * Family measurement presenter contract that declares no methods.
 */
package com.torravel.health.measure.presentation;

public interface MeasureFamilyPresenter {
}
