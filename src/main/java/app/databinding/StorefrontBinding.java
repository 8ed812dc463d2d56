/*
 * Binds the storefront screen, whose CoordinatorLayout root holds a RecyclerView, a ComposeView
 * under shimmer_view, a SwipeRefreshLayout and an embedded empty state layout. inflate builds
 * LayoutResources.fragment_storefront and bind collects the children in order, wrapping the empty
 * state child in EmptyStateViewBinding. The first missing required id ends binding with a
 * NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StorefrontBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView shimmerView;

  @NonNull
  public final EmptyStateViewBinding storefrontEmptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private StorefrontBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ComposeView shimmerView,
      @NonNull EmptyStateViewBinding storefrontEmptyView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.storefrontEmptyView = storefrontEmptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding to parent separately keeps the parent's layout params while
    // letting the caller choose attachment; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutResources.fragment_storefront, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view;
      ComposeView shimmerView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = ViewIds.storefront_empty_view;
      // Looked up as plain View because it only feeds the nested bind below.
      View storefrontEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (storefrontEmptyView == null) {
        break missingId;
      }
      // The child is handed to EmptyStateViewBinding.bind and only that binding is kept, so
      // callers reach the empty state through storefrontEmptyView rather than the raw View.
      EmptyStateViewBinding binding_storefrontEmptyView = EmptyStateViewBinding.bind(storefrontEmptyView);

      // This id is ViewIds.swipeRefreshLayout, while TocListBinding looks up
      // ViewIds.swipe_refresh_layout, so the two layouts find their refresh container under
      // different ids.
      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new StorefrontBinding((CoordinatorLayout) rootView, recyclerView, shimmerView,
          binding_storefrontEmptyView, swipeRefreshLayout);
    }
    // id still holds the id of the failed step, so a layout missing both the recycler and the
    // shimmer view reports only recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
