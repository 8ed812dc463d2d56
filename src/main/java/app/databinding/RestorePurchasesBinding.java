/*
 * Holds the views of the restore purchases screen: a toolbar container, a ConversionButton, a
 * message text and two guidelines under a ConstraintLayout root. The one-argument inflate
 * delegates to the three-argument form with no parent, and that form inflates
 * LayoutResources.activity_restore_purchases and calls bind. bind looks up each required child in
 * a fixed order and throws NullPointerException naming the first one it cannot find, so every
 * field of a returned binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnovo.app.purchases.main.presentation.customview.ConversionButton;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RestorePurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind checks only that the toolbar id exists; callers must cast to use
   * anything beyond View methods.
   */
  @NonNull
  public final View appBarLayoutToolbar;

  @NonNull
  public final ConversionButton restorePurchasesButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView messageText;

  private RestorePurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appBarLayoutToolbar, @NonNull ConversionButton restorePurchasesButton,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline leftGuide,
      @NonNull Guideline rightGuide, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.appBarLayoutToolbar = appBarLayoutToolbar;
    this.restorePurchasesButton = restorePurchasesButton;
    this.contentLayout = contentLayout;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestorePurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestorePurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a true attachToParent adds the root below, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutResources.activity_restore_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestorePurchasesBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.app_bar_layout_toolbar;
      View appBarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutToolbar == null) {
        break missingId;
      }

      id = ViewIds.btn_restore_purchases;
      // The cast throws ClassCastException if the view found under btn_restore_purchases is not a
      // ConversionButton.
      ConversionButton restorePurchasesButton = (ConversionButton) ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesButton == null) {
        break missingId;
      }

      // contentLayout is the root cast again, placed between lookups; it checks nothing, so the
      // lookup order alone decides which missing id is reported, but a wrong root type only fails
      // once the first two lookups have passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.left_guide;
      Guideline leftGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = ViewIds.right_guide;
      Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new RestorePurchasesBinding((ConstraintLayout) rootView, appBarLayoutToolbar,
          restorePurchasesButton, contentLayout, leftGuide, rightGuide, messageText);
    }
    // getResourceName gives the full resource name of the id left from the failed step, for
    // example the one for tv_message when only the message text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
