/*
 * Single-method callback that receives an untyped value when a wheel item is clicked.
 */
package com.torravel.health.other.widget.numberpicker;

public interface onWheelClickListener {
    //获取点击的text的值
    public void onClick(Object value);
}
