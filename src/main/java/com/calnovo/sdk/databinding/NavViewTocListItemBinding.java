/*
 * Holds typed references to the thumbnail and to the pages, section, subtitle and title text views
 * of one table-of-contents row, whose root is a LinearLayout. bind looks the five ids up in a
 * fixed order, and the constructor call depends on that order. inflate adds the row to the parent
 * only when asked.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Binding of nav_view_toc_list_item: one story of the table of contents.
 */
public final class NavViewTocListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private NavViewTocListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvPages, @NonNull TextView tvSection, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvPages = tvPages;
    this.tvSection = tvSection;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewTocListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_view_toc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewTocListItemBinding bind(@NonNull View rootView) {
    // Array positions decide the casts below: 0 is the image, and 1 to 4 are pages, section,
    // subtitle and title. Reordering one list without the other mixes up the fields or fails a
    // cast.
    int[] ids = {R.id.iv_thumbnail, R.id.tv_pages, R.id.tv_section, R.id.tv_subtitle, R.id.tv_title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The exception message gives the resource name of the first id, in array order, that has no
      // view.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root is cast to LinearLayout, so binding a view whose root is of another type throws
    // ClassCastException.
    return new NavViewTocListItemBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
