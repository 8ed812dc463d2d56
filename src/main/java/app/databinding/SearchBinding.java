/*
 * Binds the search layout: a search container, a TabLayout and a LockableViewPager under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind checks
 * search_container, tab_layout and view_pager in that order and throws a NullPointerException
 * naming the first one missing. rootContainer is not looked up; it is the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.calnovo.app.library.presentation.view.custom.LockableViewPager;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SearchBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout searchContainer;

    /**
     * Same object as getRoot(). bind takes it from the cast root instead of looking up a child.
     */
    public final RelativeLayout rootContainer;

    public final TabLayout tabLayout;

    public final LockableViewPager viewPager;

    private SearchBinding(RelativeLayout rootView,
            RelativeLayout searchContainer, RelativeLayout rootContainer,
            TabLayout tabLayout, LockableViewPager viewPager) {
        this.rootView = rootView;
        this.searchContainer = searchContainer;
        this.rootContainer = rootContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SearchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Only this three-argument inflate exists. When attaching, the caller must pass a non-null
        // parent for the addView below.
        View root = inflater.inflate(LayoutResources.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.search_container;
            RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a RelativeLayout throws
            // ClassCastException here, but only after search_container was found; if
            // search_container is missing, the NullPointerException comes first.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = ViewIds.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.view_pager;
            // The generic lookup returns whatever type the variable asks for. If the view under
            // view_pager is not a LockableViewPager, this assignment throws ClassCastException
            // rather than breaking out.
            LockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new SearchBinding((RelativeLayout) rootView, searchContainer, rootContainer,
                    tabLayout, viewPager);
        }
        // id holds the ID of the failed lookup, since the cast above never changes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
