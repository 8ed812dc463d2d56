/*
 * Binds the table of contents list screen: a RecyclerView, a ComposeView under shimmer_view, a
 * SwipeRefreshLayout, an embedded empty state layout and a toolbar container, with a
 * ConstraintLayout root. The one-argument inflate forwards a null parent and false; the full form
 * inflates LayoutResources.activity_toc_list and calls bind. bind finds the required children in
 * order, wraps the empty state child in EmptyStateViewBinding and throws NullPointerException at
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TocListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Kept as a nested binding built from the toc_empty_view child, not as the raw view.
   */
  @NonNull
  public final EmptyStateViewBinding tocEmptyView;

  /**
   * Typed as View, so only the presence of toolbar_issue_list is checked, not its widget class.
   */
  @NonNull
  public final View toolbarIssueList;

  private TocListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ComposeView shimmerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull EmptyStateViewBinding tocEmptyView, @NonNull View toolbarIssueList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tocEmptyView = tocEmptyView;
    this.toolbarIssueList = toolbarIssueList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent true adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutResources.activity_toc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocListBinding bind(@NonNull View rootView) {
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

      // This layout uses ViewIds.swipe_refresh_layout, while StorefrontBinding uses
      // ViewIds.swipeRefreshLayout, so the two are separate ids.
      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.toc_empty_view;
      View tocEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tocEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before toolbar_issue_list is checked, so any exception it raises
      // surfaces first even if the toolbar is also missing.
      EmptyStateViewBinding binding_tocEmptyView = EmptyStateViewBinding.bind(tocEmptyView);

      id = ViewIds.toolbar_issue_list;
      View toolbarIssueList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIssueList == null) {
        break missingId;
      }

      return new TocListBinding((ConstraintLayout) rootView, recyclerView, shimmerView,
          swipeRefreshLayout, binding_tocEmptyView, toolbarIssueList);
    }
    // id holds the id of the failed step, so a list missing both its recycler and shimmer view
    // reports only recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
