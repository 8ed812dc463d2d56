/*
 * Binds the horizontal variant of the issue card: the same cover, issue name and publication name
 * views as IssueRecyclerItemBinding, but with no checkbox layout. inflate builds
 * LayoutResources.issue_recycler_item_horizontal and passes it to bind, which fetches the three
 * children in order and builds the binding only when all exist. The root MaterialCardView is
 * exposed both through getRoot and as contentCardView.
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

public final class IssueRecyclerItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentCardView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView issueNameText;

  @NonNull
  public final TextView publicationNameText;

  private IssueRecyclerItemHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentCardView, @NonNull ImageView ivCover,
      @NonNull TextView issueNameText, @NonNull TextView publicationNameText) {
    this.rootView = rootView;
    this.contentCardView = contentCardView;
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
  public static IssueRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent alone decides whether it is
    // added to parent afterwards, and true requires a non-null parent.
    View root = inflater.inflate(LayoutResources.issue_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueRecyclerItemHorizontalBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast first, so a root of a different type throws ClassCastException even when
      // every child is present.
      MaterialCardView contentCardView = (MaterialCardView) rootView;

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

      return new IssueRecyclerItemHorizontalBinding((MaterialCardView) rootView, contentCardView,
          ivCover, issueNameText, publicationNameText);
    }
    // Lookups stop at the first null, so only one id is reported: a card missing both name texts
    // fails naming tv_issue_name only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
