/*
 * Binds the onboarding screen: a start Button, a ConstraintLayout rl_dots, a TabLayout tabDots and
 * a ViewPager, all under a RelativeLayout root. Both inflate methods build the layout and pass its
 * root to bind. bind checks the four IDs in the order btn_start, rl_dots, tabDots, view_pager, and
 * throws a NullPointerException naming the first one missing. The root is cast to RelativeLayout,
 * so any other root type fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class OnboardingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnStart;

    /**
     * Required together with tabDots; bind throws if either ID is absent, so neither field is
     * null.
     */
    public final ConstraintLayout rlDots;

    public final TabLayout tabDots;

    public final ViewPager viewPager;

    private OnboardingBinding(RelativeLayout rootView, Button btnStart,
            ConstraintLayout rlDots, TabLayout tabDots,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.rlDots = rlDots;
        this.tabDots = tabDots;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // Overload without a parent: the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    public static OnboardingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(LayoutResources.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingBinding bind(View rootView) {
        int id;
        missingId: {
            // Each required ID is stored in id before its lookup, so a break carries the failing
            // ID to the message built after the block.
            id = ViewIds.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = ViewIds.rl_dots;
            ConstraintLayout rlDots = ViewBindings.findChildViewById(rootView, id);
            if (rlDots == null) {
                break missingId;
            }

            id = ViewIds.tabDots;
            TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
            if (tabDots == null) {
                break missingId;
            }

            // SearchBinding looks up the same view_pager ID as a LockableViewPager. Each lookup is
            // confined to its own root, so here the view only has to be a ViewPager.
            id = ViewIds.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new OnboardingBinding((RelativeLayout) rootView, btnStart, rlDots, tabDots,
                    viewPager);
        }
        // Example: if rl_dots is missing, btn_start has already been found, and id holds
        // ViewIds.rl_dots when this runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
