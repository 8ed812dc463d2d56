/*
 * Gives typed access to the four required views of a layout with a ConstraintLayout root: an apply
 * button, a guideline, a separator and a list. bind looks the children up in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. inflate inflates the layout
 * unattached, adds it to the parent only when asked, and passes the root to bind. The fields are
 * public and final, so a binding keeps pointing at the same views for as long as it exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Built only through bind, which guarantees that every field refers to a found view.
 */
public final class FilterIssuesMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final RecyclerView recyclerMenu;

  private FilterIssuesMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull Guideline bottomGuideline, @NonNull View bottomSeparator,
      @NonNull RecyclerView recyclerMenu) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bottomGuideline = bottomGuideline;
    this.bottomSeparator = bottomSeparator;
    this.recyclerMenu = recyclerMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterIssuesMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found. The order button, guideline, separator, list decides which ID is reported when
    // several are absent: with both the guideline and the list missing, the guideline's ID is
    // named.
    missingId: {
      id = ViewIds.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ViewIds.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = ViewIds.filter_recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FilterIssuesMenuBinding((ConstraintLayout) rootView, applyButton, bottomGuideline,
          bottomSeparator, recyclerMenu);
    }
    // Only a break reaches this point, and the exception carries the resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterIssuesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, so bind
    // searches the right tree. The parent still supplies layout parameters, and attachment happens
    // below only when requested.
    View root = inflater.inflate(LayoutResources.filter_issues_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
