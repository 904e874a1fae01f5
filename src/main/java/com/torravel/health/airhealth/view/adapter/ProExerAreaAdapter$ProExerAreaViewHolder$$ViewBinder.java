/*
 * Wires each view field of a topic row holder to its view in the row layout, and releases those
 * views again. bind looks up the six ids under source in turn through findRequiredView and casts
 * each result to the field's declared type. unbind sets the same six fields back to null, so the
 * holder no longer references the row's views.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class ProExerAreaAdapter$ProExerAreaViewHolder$$ViewBinder<T extends ProExerAreaAdapter.ProExerAreaViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when the id is missing from
        // the layout, so a removed view fails at bind time.
        view = finder.findRequiredView(source, R.id.viewHolderItem, "field 'viewHolderItem'");
        target.viewHolderItem = finder.castView(view, R.id.viewHolderItem, "field 'viewHolderItem'");
        view = finder.findRequiredView(source, R.id.contentXR, "field 'contentXR'");
        target.contentXR = finder.castView(view, R.id.contentXR, "field 'contentXR'");
        view = finder.findRequiredView(source, R.id.publishedTime, "field 'publishedTime'");
        target.publishedTime = finder.castView(view, R.id.publishedTime, "field 'publishedTime'");
        view = finder.findRequiredView(source, R.id.authorNameTv, "field 'authorNameTv'");
        target.authorNameTv = finder.castView(view, R.id.authorNameTv, "field 'authorNameTv'");
        view = finder.findRequiredView(source, R.id.replyTopic, "field 'replyTopic'");
        target.replyTopic = finder.castView(view, R.id.replyTopic, "field 'replyTopic'");
        view = finder.findRequiredView(source, R.id.flagIv, "field 'flagIv'");
        target.flagIv = finder.castView(view, R.id.flagIv, "field 'flagIv'");
    }

    @Override public void unbind(T target) {
        target.viewHolderItem = null;
        target.contentXR = null;
        target.publishedTime = null;
        target.authorNameTv = null;
        target.replyTopic = null;
        target.flagIv = null;
    }
}
