/*
 * Wraps an already inflated empty state layout, whose root is a ConstraintLayout, in typed
 * references to its call to action button, image, message and title. Only bind is offered, so the
 * caller handles inflation and passes the root in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ViewIds;

public final class EmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ctaButton;

  /**
   * This holds the same object as rootView, because bind fills both from the one root, so code may
   * use either.
   */
  @NonNull
  public final ConstraintLayout emptyStateView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private EmptyStateViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button ctaButton,
      @NonNull ImageView imageView, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull ConstraintLayout emptyStateView) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.imageView = imageView;
    this.messageText = messageText;
    this.titleText = titleText;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateViewBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in the order button, image, message, title, and the first null ends the block.
    // If the button is present and the image is missing, the message names
    // empty_state_view_image_iv and the later two views are never searched.
    missingId: {
      id = ViewIds.empty_state_view_cta_b;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = ViewIds.empty_state_view_image_iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.empty_state_view_message_tv;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.empty_state_view_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup because this view is the root itself. A root that is
      // not a ConstraintLayout throws ClassCastException, but only after all four children were
      // found.
      ConstraintLayout emptyStateView = (ConstraintLayout) rootView;

      return new EmptyStateViewBinding((ConstraintLayout) rootView, ctaButton, imageView,
          messageText, titleText, emptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
