/*
 * Binds storefront_banner_view_holder: a LinearLayout root exposed twice, through getRoot() and as
 * container, plus an auto-scrolling pager found by id view_pager. Only the pager is looked up, so
 * only view_pager can appear in the missing-view message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.app.storefront.presentation.view.viewgroup.AutoScrollViewPager;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class StorefrontBannerViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child lookup; container and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private StorefrontBannerViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.viewPager = viewPager;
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
  public static StorefrontBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.storefront_banner_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontBannerViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before id is assigned, so a root of the wrong type fails here with
      // ClassCastException and never reaches the lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.view_pager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new StorefrontBannerViewHolderBinding((LinearLayout) rootView, container, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
