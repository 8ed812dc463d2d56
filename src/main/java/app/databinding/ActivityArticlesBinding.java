/*
 * Wraps the inflated featured-list layout, whose root is itself a CoordinatorLayout, so callers
 * reach the same view as the binding root and as coordinatorLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutResources;

/** Binding of activity_featured_list: the root is the coordinator layout. */
public final class ActivityArticlesBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    private ActivityArticlesBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // Both fields point at the same view, so no child lookup is needed.
        this.coordinatorLayout = rootView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityArticlesBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's XML layout parameters are not
        // applied until the caller adds the view to a container.
        return bind(inflater.inflate(LayoutResources.activity_featured_list, null, false));
    }

    public static ActivityArticlesBinding bind(View rootView) {
        // A view that is not a CoordinatorLayout makes this cast throw ClassCastException.
        return new ActivityArticlesBinding((CoordinatorLayout) rootView);
    }
}
