package com.dravanex.scale.manager;

import com.dravanex.scale.model.ScaleInfo;
import com.dravanex.scale.model.UnitSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings the app gives the scale side ({@link UnitSettings}: unit, manufacturer id) and
 * what the last scale reported about itself ({@link ScaleInfo}), passed on to every listener.
 */
public class ScaleConfigManager {
    private static final ScaleConfigManager INSTANCE = new ScaleConfigManager();
    private volatile UnitSettings config = new UnitSettings();
    private volatile ScaleInfo scaleInfo;
    private final List<ScaleInfoListener> listeners = new CopyOnWriteArrayList<>();

    public static ScaleConfigManager getInstance() {
        return INSTANCE;
    }

    public UnitSettings getConfig() {
        return config;
    }

    public UnitSettings getScaleConfig() {
        return config;
    }

    public void setConfig(UnitSettings config) {
        this.config = config;
    }

    public ScaleInfo getScaleInfo() {
        return scaleInfo;
    }

    public void setScaleInfo(ScaleInfo info) {
        this.scaleInfo = info;
        for (ScaleInfoListener listener : listeners) {
            listener.onScaleInfo(info);
        }
    }

    public void addListener(ScaleInfoListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ScaleInfoListener listener) {
        listeners.remove(listener);
    }
}
