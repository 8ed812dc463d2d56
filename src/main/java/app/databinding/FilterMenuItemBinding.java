/*
 * Binds a filter menu row by looking up its three child views, and fails at once if any of them is
 * absent. inflate() builds the row from filter_menu_view_holder and hands it to bind(). bind()
 * also accepts a row view that already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/** Binds one row of the filter menu: the filter type's icon, its name and the chosen value. */
public final class FilterMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView filterSelection;

  private FilterMenuItemBinding(@NonNull View rootView, @NonNull ImageView filterImage,
      @NonNull TextView filterTitle, @NonNull TextView filterSelection) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.filterTitle = filterTitle;
    this.filterSelection = filterSelection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.filter_menu_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuItemBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = ViewIds.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        // Breaking out of the labelled block skips the constructor and falls through to the error
        // after the block.
        break missingId;
      }

      id = ViewIds.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = ViewIds.filter_selection;
      TextView filterSelection = ViewBindings.findChildViewById(rootView, id);
      if (filterSelection == null) {
        break missingId;
      }

      // This line is reached only when all three views were found.
      return new FilterMenuItemBinding(rootView, filterImage, filterTitle, filterSelection);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing title,
    // for example, is reported by the filter_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
