/*
 * Binds one onboarding step layout, made of an image view and two text views. Only the
 * three-argument inflate is offered, so callers always state a parent and an attach flag. bind
 * requires iv_onboarding, tv_subtitle and tv_title in that order and throws a NullPointerException
 * naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class OnboardingStepBinding implements ViewBinding {
    /**
     * Typed as a plain View, so bind needs no cast and the layout root may be any view type.
     */
    private final View rootView;

    public final ImageView ivOnboarding;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    private OnboardingStepBinding(View rootView, ImageView ivOnboarding,
            TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.ivOnboarding = ivOnboarding;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OnboardingStepBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // A null parent is accepted when attachToParent is false; the root then gets no parent
        // layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutResources.fragment_onboarding_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingStepBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookups run in this order, so a layout missing both image and title reports
            // iv_onboarding.
            id = ViewIds.iv_onboarding;
            ImageView ivOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (ivOnboarding == null) {
                break missingId;
            }

            id = ViewIds.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed through uncast, so this step can only fail on a missing child,
            // not on the root's type.
            return new OnboardingStepBinding(rootView, ivOnboarding, tvSubtitle, tvTitle);
        }
        // Example: if the first two lookups succeed and tv_title is missing, id equals
        // ViewIds.tv_title here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
