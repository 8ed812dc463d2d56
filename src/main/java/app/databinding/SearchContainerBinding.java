/*
 * Binds the search container layout under a CoordinatorLayout root. The layout holds an included
 * empty-state view wrapped in EmptyStateViewBinding, a FrameLayout found by
 * search_fragment_container, and a toolbar. The three-argument inflate builds the layout and then
 * calls bind. bind checks the three IDs in order and throws a NullPointerException naming the
 * first one absent. The final cast requires the root to be a CoordinatorLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.core.presentation.view.CalnovoToolbar;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SearchContainerBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Nested binding over the included empty-state view, built in bind from the
     * search_container_empty_view child.
     */
    public final EmptyStateViewBinding searchContainerEmptyView;

    public final FrameLayout searchFragmentContainer;

    public final CalnovoToolbar searchToolbar;

    private SearchContainerBinding(CoordinatorLayout rootView,
            EmptyStateViewBinding searchContainerEmptyView,
            FrameLayout searchFragmentContainer, CalnovoToolbar searchToolbar) {
        this.rootView = rootView;
        this.searchContainerEmptyView = searchContainerEmptyView;
        this.searchFragmentContainer = searchFragmentContainer;
        this.searchToolbar = searchToolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SearchContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the flag is honoured by addView below. That requires a
        // non-null parent when it is true.
        View root = inflater.inflate(LayoutResources.fragment_search_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.search_container_empty_view;
            View searchContainerEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (searchContainerEmptyView == null) {
                break missingId;
            }
            // The empty-state binding is built before the fragment container and toolbar are
            // checked. If a later lookup fails, this binding is discarded when the method throws.
            EmptyStateViewBinding binding_searchContainerEmptyView = EmptyStateViewBinding.bind(searchContainerEmptyView);

            id = ViewIds.search_fragment_container;
            FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchFragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.search_toolbar;
            // The toolbar is the last required check, so a missing search_toolbar is reported only
            // when both earlier views exist.
            CalnovoToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchToolbar == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout runs only after all lookups succeed. A wrong root type
            // then throws ClassCastException, not the missing-view error.
            return new SearchContainerBinding((CoordinatorLayout) rootView,
                    binding_searchContainerEmptyView, searchFragmentContainer, searchToolbar);
        }
        // Example: if search_fragment_container is absent, the empty view was found first, and the
        // message names search_fragment_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
