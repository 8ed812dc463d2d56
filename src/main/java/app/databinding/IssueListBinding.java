/*
 * Binds the issue list layout under a ConstraintLayout root. The layout holds a filter menu
 * FragmentContainerView, an empty-state section wrapped in its own binding, a RecyclerView, a
 * Compose shimmer placeholder, a SwipeRefreshLayout and a toolbar view. inflate resolves the
 * layout and passes its root to bind. bind checks the six required children in a fixed order and
 * throws a NullPointerException naming the first absent ID; it builds the binding only when all
 * are found. getRoot returns the same ConstraintLayout that bind cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class IssueListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView filterMenuContainerView;

    /**
     * Holds a nested binding rather than a raw View, so callers reach the empty-state's own
     * children through this field.
     */
    public final EmptyStateViewBinding issueListEmptyView;

    public final RecyclerView recyclerView;

    public final ComposeView shimmerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final View toolbarIssueListId;

    private IssueListBinding(ConstraintLayout rootView,
            FragmentContainerView filterMenuContainerView,
            EmptyStateViewBinding issueListEmptyView, RecyclerView recyclerView,
            ComposeView shimmerView, SwipeRefreshLayout swipeRefreshLayout,
            View toolbarIssueListId) {
        this.rootView = rootView;
        this.filterMenuContainerView = filterMenuContainerView;
        this.issueListEmptyView = issueListEmptyView;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarIssueListId = toolbarIssueListId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IssueListBinding inflate(LayoutInflater inflater) {
        // Convenience overload: with no parent, the root is inflated without parent layout params
        // and stays detached.
        return inflate(inflater, null, false);
    }

    public static IssueListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below, not by the inflater. A true value with a null
        // parent makes addView throw.
        View root = inflater.inflate(LayoutResources.activity_issue_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IssueListBinding bind(View rootView) {
        int id;
        // Lookups run in field order. When several IDs are missing, only the earliest is reported:
        // filter_menu_container_view is named before recycler_view, for example.
        missingId: {
            id = ViewIds.filter_menu_container_view;
            FragmentContainerView filterMenuContainerView = ViewBindings.findChildViewById(rootView, id);
            if (filterMenuContainerView == null) {
                break missingId;
            }

            id = ViewIds.issue_list_empty_view;
            View issueListEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (issueListEmptyView == null) {
                break missingId;
            }
            // The included root reaches EmptyStateViewBinding.bind only after passing the null
            // check, so that call never receives null from here.
            EmptyStateViewBinding binding_issueListEmptyView = EmptyStateViewBinding.bind(issueListEmptyView);

            id = ViewIds.recycler_view;
            // The search result binding looks up the same ViewIds.recycler_view constant. Each
            // lookup sees only views under its own root, so the two layouts do not clash.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.shimmer_view;
            ComposeView shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = ViewIds.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbar_issue_list_id;
            View toolbarIssueListId = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIssueListId == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // even after every child was found.
            return new IssueListBinding((ConstraintLayout) rootView, filterMenuContainerView,
                    binding_issueListEmptyView, recyclerView, shimmerView, swipeRefreshLayout,
                    toolbarIssueListId);
        }
        // This line is reached only through a break, with id already set to the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
