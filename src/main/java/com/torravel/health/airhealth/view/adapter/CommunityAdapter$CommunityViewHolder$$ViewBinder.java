/*
 * Connects the five views of a community row to the fields of CommunityViewHolder and clears them
 * on unbind. bind fetches each id from source as a required view and casts it to the field's
 * declared type. A layout that lacks any of these ids, or holds a view of another type, therefore
 * fails at bind time.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class CommunityAdapter$CommunityViewHolder$$ViewBinder<T extends CommunityAdapter.CommunityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // communityItem and rightArrowIv are wired here as well, although CommunityAdapter's bind code
    // writes only the avatar and the two text fields.
    view = finder.findRequiredView(source, R.id.communityItem, "field 'communityItem'");
    target.communityItem = finder.castView(view, R.id.communityItem, "field 'communityItem'");
    view = finder.findRequiredView(source, R.id.avatarIv, "field 'avatarIv'");
    target.avatarIv = finder.castView(view, R.id.avatarIv, "field 'avatarIv'");
    view = finder.findRequiredView(source, R.id.circleNameTv, "field 'circleNameTv'");
    target.circleNameTv = finder.castView(view, R.id.circleNameTv, "field 'circleNameTv'");
    view = finder.findRequiredView(source, R.id.descriptionTv, "field 'descriptionTv'");
    target.descriptionTv = finder.castView(view, R.id.descriptionTv, "field 'descriptionTv'");
    view = finder.findRequiredView(source, R.id.rightArrowIv, "field 'rightArrowIv'");
    target.rightArrowIv = finder.castView(view, R.id.rightArrowIv, "field 'rightArrowIv'");
  }

  @Override
  public void unbind(T target) {
    target.communityItem = null;
    target.avatarIv = null;
    target.circleNameTv = null;
    target.descriptionTv = null;
    target.rightArrowIv = null;
  }
}
