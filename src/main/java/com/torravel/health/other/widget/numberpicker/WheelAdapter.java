/*
 * Supplies a wheel's item strings, their count and their maximum length.
 */
package com.torravel.health.other.widget.numberpicker;

public interface WheelAdapter {
    public String getItem(int index);

    public int getItemsCount();

    public int getMaximumLength();
}
