/*
 * Ties the issue cover layout to typed references for its cover ImageView and its toolbar view.
 * Either inflate method builds the layout and hands its root to bind, and bind can also be called
 * directly on a root that already exists. bind looks up both required children by ID and throws a
 * NullPointerException naming the first one it cannot find. The root must be a RelativeLayout,
 * because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class IssueCoverBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView coverImageview;

    public final View toolbarCover;

    private IssueCoverBinding(RelativeLayout rootView, ImageView coverImageview,
            View toolbarCover) {
        this.rootView = rootView;
        this.coverImageview = coverImageview;
        this.toolbarCover = toolbarCover;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IssueCoverBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }

    public static IssueCoverBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the addView below is the only attach step.
        // Passing the parent still lets the inflater build layout params suited to it. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutResources.activity_issue_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IssueCoverBinding bind(View rootView) {
        int id;
        // Each required lookup first stores its ID in id. A break out of this block therefore
        // leaves id holding the ID that was missing.
        missingId: {
            id = ViewIds.cover_imageview;
            ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
            if (coverImageview == null) {
                break missingId;
            }

            id = ViewIds.toolbar_cover;
            View toolbarCover = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCover == null) {
                break missingId;
            }

            return new IssueCoverBinding((RelativeLayout) rootView, coverImageview, toolbarCover);
        }
        // getResourceName gives the name in package:type/entry form. A missing toolbar_cover
        // therefore yields a message ending in id/toolbar_cover, not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
