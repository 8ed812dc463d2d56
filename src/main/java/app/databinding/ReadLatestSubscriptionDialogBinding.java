/*
 * Turns the read latest subscription dialog layout, a ConstraintLayout, into typed references to
 * two buttons, the issue name, two guidelines, a separator, a cover image, and title and info
 * text. inflate builds the tree from the read latest layout and hands it to bind. bind looks up
 * all nine children in a fixed order and builds the binding only when each is found. The
 * constructor just stores what bind passes, and the object keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ReadLatestSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backHomeButton;

  @NonNull
  public final TextView issueName;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Button readIssueButton;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final View separatorRow;

  @NonNull
  public final ImageView subscriptionCover;

  @NonNull
  public final TextView subscriptionInfoText;

  @NonNull
  public final TextView subscriptionTitleText;

  /**
   * Parameters follow bind's lookup order, not the order the fields are declared. Several share a
   * type, such as the two buttons, the two guidelines and the three TextViews, so swapping two
   * arguments of one type still compiles but binds the wrong view.
   */
  private ReadLatestSubscriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backHomeButton, @NonNull Button readIssueButton,
      @NonNull TextView issueName, @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
      @NonNull View separatorRow, @NonNull TextView subscriptionTitleText,
      @NonNull ImageView subscriptionCover, @NonNull TextView subscriptionInfoText) {
    this.rootView = rootView;
    this.backHomeButton = backHomeButton;
    this.readIssueButton = readIssueButton;
    this.issueName = issueName;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.separatorRow = separatorRow;
    this.subscriptionTitleText = subscriptionTitleText;
    this.subscriptionCover = subscriptionCover;
    this.subscriptionInfoText = subscriptionInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLatestSubscriptionDialogBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // The nine lookups run one after another, and the first null breaks out. For example, if every
    // view up to right_guide exists but separator_row is absent, id still holds separator_row and
    // the three later views are never searched.
    missingId: {
      id = ViewIds.btn_back_home;
      Button backHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (backHomeButton == null) {
        break missingId;
      }

      id = ViewIds.btn_read_issue;
      Button readIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (readIssueButton == null) {
        break missingId;
      }

      id = ViewIds.issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      // Guidelines are constraint helpers, but they are still child views with ids, so a layout
      // without them fails binding just as a missing button would.
      id = ViewIds.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = ViewIds.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = ViewIds.separator_row;
      View separatorRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow == null) {
        break missingId;
      }

      id = ViewIds.subcription_title_text;
      TextView subscriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleText == null) {
        break missingId;
      }

      id = ViewIds.subscription_cover;
      ImageView subscriptionCover = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCover == null) {
        break missingId;
      }

      id = ViewIds.subscription_info_text;
      TextView subscriptionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a wrong root type
      // shows up as ClassCastException rather than the missing view message.
      return new ReadLatestSubscriptionDialogBinding((ConstraintLayout) rootView, backHomeButton,
          readIssueButton, issueName, leftGuide, rightGuide, separatorRow, subscriptionTitleText,
          subscriptionCover, subscriptionInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReadLatestSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. When attachToParent is
    // true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(LayoutResources.dialog_fragment_read_latest_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
