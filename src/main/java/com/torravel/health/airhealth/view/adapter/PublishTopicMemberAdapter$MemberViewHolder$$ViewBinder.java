/*
 * Connects a selected-member row holder to its avatar and name views. bind finds each required id
 * under source and casts it to the field type, failing when an id is missing. unbind clears both
 * fields to null.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class PublishTopicMemberAdapter$MemberViewHolder$$ViewBinder<T extends PublishTopicMemberAdapter.MemberViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.remindHead, "field 'remindHead'");
        target.remindHead = finder.castView(view, R.id.remindHead, "field 'remindHead'");
        view = finder.findRequiredView(source, R.id.remindName, "field 'remindName'");
        target.remindName = finder.castView(view, R.id.remindName, "field 'remindName'");
    }

    @Override public void unbind(T target) {
        target.remindHead = null;
        target.remindName = null;
    }
}
