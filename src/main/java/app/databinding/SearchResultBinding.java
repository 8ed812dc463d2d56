/*
 * Binds the search result layout: a RecyclerView and an included empty-state view wrapped in
 * EmptyStateViewBinding, under a ConstraintLayout root. The three-argument inflate builds the
 * layout and calls bind. bind checks recycler_view and then search_result_empty_view, and throws a
 * NullPointerException naming the first one missing. The container field is the root itself rather
 * than a looked-up child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SearchResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * Same object as getRoot(), taken from the cast root in bind.
     */
    public final ConstraintLayout container;

    public final EmptyStateViewBinding searchResultEmptyView;

    private SearchResultBinding(ConstraintLayout rootView,
            RecyclerView recyclerView, ConstraintLayout container,
            EmptyStateViewBinding searchResultEmptyView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.searchResultEmptyView = searchResultEmptyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SearchResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(LayoutResources.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchResultBinding bind(View rootView) {
        int id;
        missingId: {
            // The issue list binding looks up the same ViewIds.recycler_view constant, but each
            // lookup sees only views under its own root.
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after
            // recycler_view was found and before the empty view is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.search_result_empty_view;
            View searchResultEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultEmptyView == null) {
                break missingId;
            }
            // The found empty-state root is wrapped only after its null check, so this field never
            // holds a binding over null.
            EmptyStateViewBinding binding_searchResultEmptyView = EmptyStateViewBinding.bind(searchResultEmptyView);

            return new SearchResultBinding((ConstraintLayout) rootView, recyclerView, container,
                    binding_searchResultEmptyView);
        }
        // id holds recycler_view or search_result_empty_view, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
