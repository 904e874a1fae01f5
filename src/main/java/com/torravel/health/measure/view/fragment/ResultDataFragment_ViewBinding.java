/*
 * Connects ResultDataFragment to its layout: the constructor finds the RecyclerView
 * share_curdata_recyclerview in the given view and sets the fragment's field, and unbind clears
 * that field and then its reference to the fragment.
 */
package com.torravel.health.measure.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ResultDataFragment_ViewBinding implements Unbinder {
    private ResultDataFragment target;

    public ResultDataFragment_ViewBinding(ResultDataFragment target, View source) {
        this.target = target;

        target.mShareCurdataRecyclerview = Utils.findRequiredViewAsType(source, R.id.share_curdata_recyclerview, "field 'mShareCurdataRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ResultDataFragment target = this.target;
        // unbind works once; a repeat call finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mShareCurdataRecyclerview = null;

        this.target = null;
    }
}
