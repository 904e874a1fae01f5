/*
 * Declares an empty final class with no fields or methods.
 */
package com.torravel.health.measure.presentation.impl;

public final class PresenterImplPlaceholder {
}
