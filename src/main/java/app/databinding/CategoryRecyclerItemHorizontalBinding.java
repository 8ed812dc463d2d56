/*
 * Binds the category_recycler_item_horizontal layout: a LinearLayout root with an icon and a title
 * text. bind finds the two children by id and reuses the root itself as categoryLayout, so the
 * same view is reachable through both getRoot() and that field.
 */
package app.databinding;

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

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class CategoryRecyclerItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is never looked up by id, so it can never be named in the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private CategoryRecyclerItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot stays false so a non-null parent only supplies layout parameters; attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static CategoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.category_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRecyclerItemHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_category;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast runs between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after iv_category has been found, rather than the missing-view
      // exception.
      LinearLayout categoryLayout = (LinearLayout) rootView;

      id = ViewIds.tv_category;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CategoryRecyclerItemHorizontalBinding((LinearLayout) rootView, categoryLayout,
          icon, title);
    }
    // Only iv_category or tv_category can reach this point, since those are the only ids assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
