/*
 * Exposes a native ruler widget to React Native under the name RulerViewManager. Each instance
 * spans the screen width, is 120 dp tall and starts at a default that depends on the stored unit
 * setting. Every value change is forwarded to JavaScript as a topChange event whose message field
 * holds the value as a string. The color prop recolors both the value text and the theme, but only
 * when the string parses as a color.
 */
package com.torravel.health.measure.view.viewmanager;

import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.ruleview.RulerView;

public class RulerViewManager extends SimpleViewManager<RulerView> {

    @Override
    public String getName() {
        return "RulerViewManager";
    }

    @Override
    protected RulerView createViewInstance(final ThemedReactContext context) {
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.screenWidth, DensityUtil.dpToPx(120.0F));
        final RulerView rulerView = new RulerView(context);
        rulerView.setLayoutParams(lp);

        // the default value is doubled when the jin unit is in use, two jin per kilogram
        float defaultValue = SpHelper.getInstance().isJin() ? 60.0F * 2.0F : 60.0F;
        rulerView.setDefaultValue(defaultValue);
        rulerView.setBackgroundColor(Color.WHITE);
        rulerView.setValueColor(Color.BLACK);
        rulerView.init();
        rulerView.setValueChangeListener(new RulerView.ValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                WritableMap event = Arguments.createMap();
                event.putString("message", String.valueOf(value));
                // The view's React tag routes the event to its own JS component, and the float is
                // sent as text, so 60.0F arrives as "60.0".
                context.getJSModule(RCTEventEmitter.class).receiveEvent(rulerView.getId(), "topChange", event);

            }
        });
        return rulerView;
    }

    @ReactProp(name = "color")
    public void setColor(RulerView view, String color) {
        Log.e("rvm__", String.valueOf(color));
        // A null or unparseable color string returns early and leaves the view's current colors as
        // they were, rather than throwing into the bridge.
        if (color == null) {
            return;
        }
        final int parsedColor;
        try {
            parsedColor = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return;
        }
        view.setValueColor(parsedColor);
        view.setThemeColor(parsedColor);
    }
}
