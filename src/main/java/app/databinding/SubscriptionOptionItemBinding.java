/*
 * Turns a subscription option item layout, rooted in a ConstraintLayout, into typed references to
 * a barrier, a bottom guide view, the ft_period text, and description and price text. inflate
 * builds the item from the subscription option layout and passes it to bind. bind finds the five
 * children, takes the root as contentLayout by cast, and builds the binding only when all of them
 * are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SubscriptionOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Typed only as View, so any view class under bottom_guide is accepted, while the other fields
   * each require their own class.
   */
  @NonNull
  public final View bottomGuide;

  /**
   * This holds the same object as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView ftPeriod;

  @NonNull
  public final TextView tvSubscriptionDesc;

  @NonNull
  public final TextView tvSubscriptionPrice;

  /**
   * subscriptionDesc and subscriptionPrice are stored in the tv-prefixed fields. Callers pass
   * arguments by position, so mixing up the three TextView arguments would bind the wrong views
   * with no compile error.
   */
  private SubscriptionOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull View bottomGuide, @NonNull TextView ftPeriod,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subscriptionDesc,
      @NonNull TextView subscriptionPrice) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.ftPeriod = ftPeriod;
    this.contentLayout = contentLayout;
    this.tvSubscriptionDesc = subscriptionDesc;
    this.tvSubscriptionPrice = subscriptionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ViewIds.bottom_guide;
      View bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = ViewIds.ft_period;
      TextView ftPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ftPeriod == null) {
        break missingId;
      }

      // The cast sits between the third and fourth lookups. A root of the wrong type passes the
      // barrier, guide and period checks, then throws ClassCastException before the description
      // and price are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.tv_subscription_desc;
      TextView subscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_subscription_price;
      TextView subscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      return new SubscriptionOptionItemBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomGuide, ftPeriod, contentLayout, subscriptionDesc, subscriptionPrice);
    }
    // Only reached through a break, so id is the first lookup that returned null. For example, if
    // bottom_barrier is missing, no other id is ever tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubscriptionOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true the item is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.subscription_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
