/*
 * Wires a tag row holder to its single text view and routes that view's clicks, through a
 * debouncing listener, to the holder's onContentTvClick. unbind clears only the field, so the
 * listener stays on the view.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class TopicTagListAdapter$TagViewHolder$$ViewBinder<T extends TopicTagListAdapter.TagViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.contentTv, "field 'contentTv' and method 'onContentTvClick'");
        target.contentTv = finder.castView(view, R.id.contentTv, "field 'contentTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onContentTvClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.contentTv = null;
    }
}
