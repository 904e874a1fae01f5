/*
 * Fills the swatch image, color name and checkbox fields of a ThemeColorAdapter row holder from
 * the row view, and nulls them again on unbind.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class ThemeColorAdapter$ThemeColorViewHolder$$ViewBinder<T extends ThemeColorAdapter.ThemeColorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.colorShowIv = finder.castView((View) finder.findRequiredView(source, R.id.colorShowIv, "field 'colorShowIv'"), R.id.colorShowIv, "field 'colorShowIv'");
    target.colorNameTv = finder.castView((View) finder.findRequiredView(source, R.id.colorNameTv, "field 'colorNameTv'"), R.id.colorNameTv, "field 'colorNameTv'");
    // The field is spelled checkBoxIv while the layout id is checkboxIv, and a missing id makes
    // findRequiredView throw.
    target.checkBoxIv = finder.castView((View) finder.findRequiredView(source, R.id.checkboxIv, "field 'checkBoxIv'"), R.id.checkboxIv, "field 'checkBoxIv'");
  }

    @Override
    public void unbind(T target) {
    target.colorShowIv = null;
    target.colorNameTv = null;
    target.checkBoxIv = null;
  }
}
