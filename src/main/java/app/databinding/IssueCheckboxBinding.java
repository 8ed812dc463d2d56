/*
 * Wraps an already inflated checkbox layout, exposing its RelativeLayout root and the ImageView
 * inside it. With no inflate method, callers pass a view found elsewhere, as
 * IssueRecyclerItemBinding does with its issue_checkable_layer_id child.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IssueCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView issueCheckbox;

  private IssueCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView issueCheckbox) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.issueCheckbox = issueCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCheckboxBinding bind(@NonNull View rootView) {
    // contentLayout is the root itself, not a child, so both fields point to the same view; a root
    // of another type fails this cast with ClassCastException.
    RelativeLayout contentLayout = (RelativeLayout) rootView;
    int id = ViewIds.issue_checkbox;
    ImageView issueCheckbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
    // With a single required child a plain if does the job; a missing image throws with the
    // resource name of issue_checkbox.
    if (issueCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IssueCheckboxBinding((RelativeLayout) rootView, contentLayout, issueCheckbox);
  }
}
