// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker; served only by JitPack): told which option was confirmed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
