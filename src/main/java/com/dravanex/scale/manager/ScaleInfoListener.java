/*
 * Called by ScaleConfigManager.setScaleInfo with each new ScaleInfo, and that info may be null.
 */
package com.dravanex.scale.manager;

import com.dravanex.scale.model.ScaleInfo;

public interface ScaleInfoListener {
    void onScaleInfo(ScaleInfo scaleInfo);
}
