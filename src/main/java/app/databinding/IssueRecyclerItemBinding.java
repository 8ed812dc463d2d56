/*
 * Binds the card layout for one issue in a list: a cover image, the issue and publication names,
 * and an embedded checkbox layout. inflate creates LayoutResources.issue_recycler_item and calls
 * bind, which checks the required children in a fixed order and stops at the first missing one.
 * The checkbox part is bound through IssueCheckboxBinding, so the result nests that binding rather
 * than a raw view. contentCardView and the private root are the same MaterialCardView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IssueRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentCardView;

  @NonNull
  public final IssueCheckboxBinding issueCheckable;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView issueNameText;

  @NonNull
  public final TextView publicationNameText;

  private IssueRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentCardView, @NonNull IssueCheckboxBinding issueCheckable,
      @NonNull ImageView ivCover, @NonNull TextView issueNameText,
      @NonNull TextView publicationNameText) {
    this.rootView = rootView;
    this.contentCardView = contentCardView;
    this.issueCheckable = issueCheckable;
    this.ivCover = ivCover;
    this.issueNameText = issueNameText;
    this.publicationNameText = publicationNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply that parent's layout params without
    // attaching; a true attachToParent then adds the card here and needs parent to be non-null.
    View root = inflater.inflate(LayoutResources.issue_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueRecyclerItemBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      // The root itself serves as contentCardView; if the layout root is not a MaterialCardView
      // this cast throws ClassCastException before any child is checked.
      MaterialCardView contentCardView = (MaterialCardView) rootView;

      id = ViewIds.issue_checkable_layer_id;
      View issueCheckable = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckable == null) {
        break missingId;
      }
      // The found child becomes the root of a nested IssueCheckboxBinding; if it lacks its own
      // image, that bind throws its own NullPointerException naming issue_checkbox rather than an
      // id checked here.
      IssueCheckboxBinding binding_issueCheckable = IssueCheckboxBinding.bind(issueCheckable);

      id = ViewIds.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tv_issue_name;
      TextView issueNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issueNameText == null) {
        break missingId;
      }

      id = ViewIds.tv_publication_name;
      TextView publicationNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publicationNameText == null) {
        break missingId;
      }

      return new IssueRecyclerItemBinding((MaterialCardView) rootView, contentCardView,
          binding_issueCheckable, ivCover, issueNameText, publicationNameText);
    }
    // id still holds the last id tried, so the message names the first missing view; for example a
    // card without a cover fails with the resource name for iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
