/*
 * Wires a circle member row holder to its avatar, name, manage label, individuation text and chat
 * icon. It also hooks the chat icon's clicks to the holder's onChatClick. Each lookup goes through
 * findRequiredView, so a missing id fails the bind with a message naming the field.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class SelfCircleMemberRecycleViewAdapter$SelfCircleMemberViewHolder$$ViewBinder<T extends SelfCircleMemberRecycleViewAdapter.SelfCircleMemberViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.userAvatarIv, "field 'userAvatarIv'");
        target.userAvatarIv = finder.castView(view, R.id.userAvatarIv, "field 'userAvatarIv'");
        view = finder.findRequiredView(source, R.id.accountNameTv, "field 'accountNameTv'");
        target.accountNameTv = finder.castView(view, R.id.accountNameTv, "field 'accountNameTv'");
        view = finder.findRequiredView(source, R.id.manageTv, "field 'manageTv'");
        target.manageTv = finder.castView(view, R.id.manageTv, "field 'manageTv'");
        view = finder.findRequiredView(source, R.id.userIndividuationTv, "field 'userIndividuationTv'");
        target.userIndividuationTv = finder.castView(view, R.id.userIndividuationTv, "field 'userIndividuationTv'");
        view = finder.findRequiredView(source, R.id.chatIv, "field 'chatIv' and method 'onChatClick'");
        target.chatIv = finder.castView(view, R.id.chatIv, "field 'chatIv'");
        // Clicks pass through a debouncing listener before onChatClick runs. The listener captures
        // target, so it always calls the holder it was bound with.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onChatClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.userAvatarIv = null;
        target.accountNameTv = null;
        target.manageTv = null;
        target.userIndividuationTv = null;
        // Only the five fields are cleared; the click listener set in bind stays on the chat view.
        target.chatIv = null;
    }
}
