/*
 * Binds the categories screen: the pull-to-refresh container, the grid's RecyclerView, and the
 * included empty view wrapped in EmptyLayout. The children are found once in the private
 * constructor, which only inflate() calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.app.R;

import app.resources.LayoutResources;

/** Binding of fragment_categories: the categories grid under pull-to-refresh and the empty view. */
public final class FragmentCategoriesBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public final EmptyLayout emptyLayout;

    /** The included empty view; its root shows the empty-state texts. */
    public static final class EmptyLayout {
        public final View emptyView;

        /**
         * EmptyLayout keeps the include's root exactly as it was found, which is null if the
         * empty_layout ID is absent.
         */
        EmptyLayout(View emptyView) {
            this.emptyView = emptyView;
        }
    }

    private FragmentCategoriesBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole subtree under the root and returns null for an absent ID,
        // so a missing view shows up only when a field is used.
        swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
        recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        emptyLayout = new EmptyLayout(ViewBindings.findChildViewById(rootView, R.id.empty_layout));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters even when the view is not attached. With
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(LayoutResources.fragment_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentCategoriesBinding((FrameLayout) root);
    }
}
