/*
 * Binds the featured articles screen: a LinearLayout root holding the header, the tab strip and
 * the ViewPager2 of pages. bind() looks up all three children in one call and passes them to the
 * constructor. inflate() creates the view first and then uses bind().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnovo.app.R;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;
import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutResources;

/** Binding of fragment_featured_articles: the header, the tab strip and the pager of tabs. */
public final class FragmentArticlesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CalnovoBottomSheetHeader header;

    public final TabLayout exploreTabs;

    public final ViewPager2 viewPager;

    private FragmentArticlesBinding(LinearLayout rootView, CalnovoBottomSheetHeader header,
            TabLayout exploreTabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.header = header;
        this.exploreTabs = exploreTabs;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentArticlesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters, but the view is attached by hand only when asked.
        // A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(LayoutResources.fragment_featured_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticlesBinding bind(View rootView) {
        // The root is cast to LinearLayout, so another type throws ClassCastException. Each child
        // lookup returns null rather than throwing when its ID is absent.
        return new FragmentArticlesBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.header),
                ViewBindings.findChildViewById(rootView, R.id.explore_tabs),
                ViewBindings.findChildViewById(rootView, R.id.view_pager));
    }
}
