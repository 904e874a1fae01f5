/*
 * Wires ServiceFragment's recycler view and title bar fields to views looked up by id in the
 * source, failing if either is missing, and nulls both fields again on unbind.
 */
package com.torravel.health.main.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mServiceRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.serviceRecyclerView, "field 'mServiceRecyclerView'"), R.id.serviceRecyclerView, "field 'mServiceRecyclerView'");
        target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
    }

    /**
     * Only the field references are dropped; the views themselves are left as they are.
     */
    @Override public void unbind(T target) {
        target.mServiceRecyclerView = null;
        target.titleBar = null;
    }
}
