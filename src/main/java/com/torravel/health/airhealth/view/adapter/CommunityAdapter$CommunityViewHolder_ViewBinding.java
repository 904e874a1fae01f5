/*
 * Fills the five view fields of a community row's holder from the row view and clears them on
 * unbind. If any view is absent or of another type, its lookup by id under source throws an
 * exception naming the field, so the layout must define all five ids. The binding keeps the holder
 * only until unbind, which may run once.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class CommunityAdapter$CommunityViewHolder_ViewBinding implements Unbinder {
  private CommunityAdapter.CommunityViewHolder target;

  public CommunityAdapter$CommunityViewHolder_ViewBinding(final CommunityAdapter.CommunityViewHolder target, View source) {
    this.target = target;

    // communityItem is taken as a plain ViewGroup, so any container layout in that slot binds.
    target.communityItem = Utils.findRequiredViewAsType(source, R.id.communityItem, "field 'communityItem'", android.view.ViewGroup.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", android.widget.ImageView.class);
    target.circleNameTv = Utils.findRequiredViewAsType(source, R.id.circleNameTv, "field 'circleNameTv'", android.widget.TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", android.widget.TextView.class);
    target.rightArrowIv = Utils.findRequiredViewAsType(source, R.id.rightArrowIv, "field 'rightArrowIv'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityAdapter.CommunityViewHolder target = this.target;
    // Clearing this.target before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityItem = null;
    target.avatarIv = null;
    target.circleNameTv = null;
    target.descriptionTv = null;
    target.rightArrowIv = null;
  }
}
