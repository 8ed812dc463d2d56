/*
 * Holds the views of the featured articles page, found by ID under the root when the binding is
 * built. The error include is wrapped in ErrorLayout, which keeps only the include's root view.
 * Instances come only from inflate(), which can also attach the new view to the parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.app.R;

import app.resources.LayoutResources;

/**
 * Binding of fragment_featured_articles_page: the article list under pull-to-refresh, the shimmer
 * shown while loading, the error view and the empty view.
 */
public final class ArticlesPageBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final SwipeRefreshLayout swipeRefreshArticles;

    public final RecyclerView recyclerView;

    public final ComposeView shimmerView;

    public final ErrorLayout errorLayout;

    public final View emptyView;

    /** The included error view; its root is the container the empty-state texts go into. */
    public static final class ErrorLayout {
        public final View errorContainer;

        ErrorLayout(View errorContainer) {
            this.errorContainer = errorContainer;
        }
    }

    private ArticlesPageBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // ViewBindings.findChildViewById searches the root's descendants and returns null when an
        // ID is absent; each result is stored as it is.
        swipeRefreshArticles = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_articles);
        recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        shimmerView = ViewBindings.findChildViewById(rootView, R.id.shimmer_view);
        // Only the include's root is found here, and ErrorLayout wraps it without looking up
        // anything inside it.
        errorLayout = new ErrorLayout(ViewBindings.findChildViewById(rootView, R.id.error_layout));
        emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ArticlesPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated against the parent with attach set to false and then added by hand,
        // so the parent still supplies layout parameters when attaching is not wanted. A true flag
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutResources.fragment_featured_articles_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root is cast to FrameLayout, so any other root type throws
        // ClassCastException.
        return new ArticlesPageBinding((FrameLayout) root);
    }
}
