/*
 * Binds dialog_add_issue, a ConstraintLayout holding two conversion buttons, a content Group, a
 * cover image, left and right Guidelines, message and title texts and a loading ProgressBar. Both
 * inflate overloads end in bind, which finds all nine children by id and throws on the first one
 * missing, so the public fields are never null. The single-argument inflate builds the tree with
 * no parent at all.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.app.purchases.main.presentation.customview.ConversionButton;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class DialogAddIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversionButton btnCancel;

  @NonNull
  public final ConversionButton btnPositive;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references, so several
   * children can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar pbFreePurchaseLoading;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView title;

  private DialogAddIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversionButton btnCancel, @NonNull ConversionButton btnPositive,
      @NonNull Group contentGroup, @NonNull ImageView cover, @NonNull Guideline leftGuide,
      @NonNull TextView message, @NonNull ProgressBar pbFreePurchaseLoading,
      @NonNull Guideline rightGuide, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.contentGroup = contentGroup;
    this.cover = cover;
    this.leftGuide = leftGuide;
    this.message = message;
    this.pbFreePurchaseLoading = pbFreePurchaseLoading;
    this.rightGuide = rightGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and stays
   * detached until the caller attaches it.
   */
  @NonNull
  public static DialogAddIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so a non-null parent only supplies layout parameters; attachToParent
   * true needs a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static DialogAddIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.dialog_add_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow id-name order (btn_cancel, btn_positive, content_group, iv_cover, left_guide,
   * pb_free_purchase_loading, right_guide, tv_message, tv_title), which differs from the
   * constructor, where message comes before the progress bar.
   */
  @NonNull
  public static DialogAddIssueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      ConversionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_positive;
      ConversionButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = ViewIds.pb_free_purchase_loading;
      ProgressBar pbFreePurchaseLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbFreePurchaseLoading == null) {
        break missingId;
      }

      id = ViewIds.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // Checked after the guidelines and the progress bar, so a layout lacking both left_guide and
      // tv_message reports left_guide.
      id = ViewIds.tv_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogAddIssueBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
          contentGroup, cover, leftGuide, message, pbFreePurchaseLoading, rightGuide, title);
    }
    // getResourceName turns the failing id into its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
