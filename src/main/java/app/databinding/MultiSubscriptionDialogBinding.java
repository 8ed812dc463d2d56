/*
 * Turns the multi subscription dialog layout, whose root is a ScrollView, into typed references to
 * a disclaimer, an options RecyclerView, a separator, and info and title text. inflate builds the
 * view tree and hands it to bind. bind finds each child by id, casts the root for the scrollView
 * field, and builds the object only once all five children exist. A missing child raises an
 * exception that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class MultiSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autorenewalDisclaimer;

  @NonNull
  public final RecyclerView subscriptionOptionsList;

  /**
   * This holds the same object as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separatorRow;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final TextView subscriptionTitle;

  private MultiSubscriptionDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView autorenewalDisclaimer,
      @NonNull RecyclerView subscriptionOptionsList, @NonNull ScrollView scrollView,
      @NonNull View separatorRow, @NonNull TextView subscriptionInfo,
      @NonNull TextView subscriptionTitle) {
    this.rootView = rootView;
    this.autorenewalDisclaimer = autorenewalDisclaimer;
    this.subscriptionOptionsList = subscriptionOptionsList;
    this.scrollView = scrollView;
    this.separatorRow = separatorRow;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionTitle = subscriptionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSubscriptionDialogBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // The order of steps decides which error appears. The disclaimer and options list are searched
    // before the root is cast, so a non-ScrollView root that lacks the disclaimer reports the
    // missing view. A non-ScrollView root that has both reaches the cast and throws
    // ClassCastException.
    missingId: {
      id = ViewIds.autorenewal_disclaimer;
      TextView autorenewalDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (autorenewalDisclaimer == null) {
        break missingId;
      }

      id = ViewIds.rv_subscription_options;
      RecyclerView subscriptionOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionsList == null) {
        break missingId;
      }

      ScrollView scrollView = (ScrollView) rootView;

      // The read latest subscription binding looks up this same separator_row constant, so the id
      // is shared between the two layouts.
      id = ViewIds.separator_row;
      View separatorRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow == null) {
        break missingId;
      }

      id = ViewIds.subscription_info;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = ViewIds.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      return new MultiSubscriptionDialogBinding((ScrollView) rootView, autorenewalDisclaimer,
          subscriptionOptionsList, scrollView, separatorRow, subscriptionInfo, subscriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; the root is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.dialog_fragment_multisubscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
