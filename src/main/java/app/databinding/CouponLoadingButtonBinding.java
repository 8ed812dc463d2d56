/*
 * Binds the coupon button layout: its FrameLayout root, plus the loading spinner and the added
 * icon inside it, both found once at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.app.R;

/** Typed view references of the coupon button (coupon_loading_button.xml); buttonRoot is its root. */
public final class CouponLoadingButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout buttonRoot;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView couponAddedIcon;

  private CouponLoadingButtonBinding(@NonNull FrameLayout buttonRoot) {
    this.buttonRoot = buttonRoot;
    this.loadingProgress = buttonRoot.findViewById(R.id.loading_progress);
    this.couponAddedIcon = buttonRoot.findViewById(R.id.coupon_added_icon);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return buttonRoot;
  }

  @NonNull
  public static CouponLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when the view is not attached. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coupon_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new CouponLoadingButtonBinding((FrameLayout) root);
  }
}
