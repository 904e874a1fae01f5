/*
 * Binds BabyVoiceSetActivity's list view by id and resolves its divider color from resources
 * through the source view's context. unbind clears only the list reference, since the color is a
 * plain int, and it throws if called twice.
 */
package com.torravel.health.system.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BabyVoiceSetActivity_ViewBinding implements Unbinder {
    private BabyVoiceSetActivity target;

    public BabyVoiceSetActivity_ViewBinding(BabyVoiceSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BabyVoiceSetActivity_ViewBinding(BabyVoiceSetActivity target, View source) {
        this.target = target;

        target.voiceBabyRv = Utils.findRequiredViewAsType(source, R.id.voiceBabyRv, "field 'voiceBabyRv'", RecyclerView.class);
        // The color is read once at bind time, so it is available before initData builds the
        // divider.
        target.divideColor = ContextCompat.getColor(source.getContext(), R.color.list_divider_color);
    }

    @Override
    public void unbind() {
        BabyVoiceSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceBabyRv = null;
    }
}
