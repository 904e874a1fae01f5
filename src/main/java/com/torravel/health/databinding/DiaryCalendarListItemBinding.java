/*
 * Binds one diary calendar list row: an EmojiconTextView for content, a time TextView and four
 * ImageViews. Its inflate puts the row layout directly into a required parent and binds that
 * parent, so the binding's root is the container itself. bind works on any View that holds these
 * ids and throws, naming the first one absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravel.health.R;
import com.rockerhieu.emojicon.EmojiconTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiaryCalendarListItemBinding implements ViewBinding {
  private final View rootView;

  public final EmojiconTextView contentTv;

  public final ImageView hdIv;

  public final ImageView imageMarkIv;

  public final ImageView moodIv;

  public final TextView timeTv;

  public final ImageView weatherIv;

  /**
   * Only bind calls this, and only after every view has passed its null check.
   */
  private DiaryCalendarListItemBinding(View rootView,
      EmojiconTextView contentTv, ImageView hdIv,
      ImageView imageMarkIv, ImageView moodIv, TextView timeTv,
      ImageView weatherIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.hdIv = hdIv;
    this.imageMarkIv = imageMarkIv;
    this.moodIv = moodIv;
    this.timeTv = timeTv;
    this.weatherIv = weatherIv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * When parent is null this throws NullPointerException with message "parent" before inflating.
   * The layout is added straight into parent, and parent becomes the root.
   */
  public static DiaryCalendarListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.diary_calendar_list_item, parent);
    return bind(parent);
  }

  public static DiaryCalendarListItemBinding bind(View rootView) {
    int id;
    // Ids are checked in the order contentTv, hdIv, imageMarkIv, moodIv, timeTv, weatherIv. id is
    // updated before each lookup, so if only weatherIv is missing, the message ends with
    // weatherIv's resource name.
    missingId: {
      id = R.id.contentTv;
      EmojiconTextView contentTv = (EmojiconTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.hdIv;
      ImageView hdIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hdIv == null) {
        break missingId;
      }

      id = R.id.imageMarkIv;
      ImageView imageMarkIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMarkIv == null) {
        break missingId;
      }

      id = R.id.moodIv;
      ImageView moodIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.weatherIv;
      ImageView weatherIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (weatherIv == null) {
        break missingId;
      }

      // rootView is stored without a cast, so getRoot returns whatever View was bound.
      return new DiaryCalendarListItemBinding(rootView, contentTv, hdIv, imageMarkIv, moodIv, timeTv,
          weatherIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
