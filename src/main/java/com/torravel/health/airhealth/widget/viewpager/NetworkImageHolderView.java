/*
 * Holder for AdPhotoModel pages: createView builds a stretched ImageView and keeps it, and
 * UpdateUI hands that view to the model to fill, so createView must run first.
 */
package com.torravel.health.airhealth.widget.viewpager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torravel.health.airhealth.model.AdPhotoModel;

public class NetworkImageHolderView implements Holder<AdPhotoModel> {
	private ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, AdPhotoModel data) {
		data.setImageInImageView(imageView);
	}
}
