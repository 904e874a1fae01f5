/*
 * Fills the six view fields of a CircleMemberAdapter.MemberViewHolder from its row view and wires
 * three taps. The avatar and the account name both call onUserClick, and the chat icon calls
 * onChatClick. roleTypeFlag, manageTv and userIndividuationTv are only looked up. unbind nulls all
 * six fields.
 */
package com.torravel.health.clubcircle.view.adapeter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class CircleMemberAdapter$MemberViewHolder$$ViewBinder<T extends CircleMemberAdapter.MemberViewHolder> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each required id must be in the row layout, or findRequiredView fails with the quoted
        // description; a view of a different type makes castView fail.
        view = finder.findRequiredView(source, R.id.userAvatarIv, "field 'userAvatarIv' and method 'onUserClick'");
        target.userAvatarIv = finder.castView(view, R.id.userAvatarIv, "field 'userAvatarIv'");
        // Debouncing filters rapid repeated taps, so one burst calls onUserClick once; the clicked
        // view is not passed on because onUserClick takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onUserClick();
            }
        });
        view = finder.findRequiredView(source, R.id.roleTypeFlag, "field 'roleTypeFlag'");
        target.roleTypeFlag = finder.castView(view, R.id.roleTypeFlag, "field 'roleTypeFlag'");
        view = finder.findRequiredView(source, R.id.accountNameTv, "field 'accountNameTv' and method 'onUserClick'");
        target.accountNameTv = finder.castView(view, R.id.accountNameTv, "field 'accountNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onUserClick();
            }
        });
        view = finder.findRequiredView(source, R.id.manageTv, "field 'manageTv'");
        target.manageTv = finder.castView(view, R.id.manageTv, "field 'manageTv'");
        view = finder.findRequiredView(source, R.id.userIndividuationTv, "field 'userIndividuationTv'");
        target.userIndividuationTv = finder.castView(view, R.id.userIndividuationTv, "field 'userIndividuationTv'");
        view = finder.findRequiredView(source, R.id.chatIv, "field 'chatIv' and method 'onChatClick'");
        target.chatIv = finder.castView(view, R.id.chatIv, "field 'chatIv'");
        // Chat taps go through the same debouncing, so a burst of taps calls onChatClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onChatClick();
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.userAvatarIv = null;
        target.roleTypeFlag = null;
        target.accountNameTv = null;
        target.manageTv = null;
        target.userIndividuationTv = null;
        target.chatIv = null;

    }
}
