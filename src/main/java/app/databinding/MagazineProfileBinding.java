/*
 * Binds the magazine profile screen, whose CoordinatorLayout root holds issue details, category,
 * promo and VAT boxes, several titled recycler lists with Compose shimmer placeholders, constraint
 * barriers, guides and a toolbar. bind walks the IDs in a fixed order and treats them in two ways.
 * For a required view, the ID is first stored in id, and a missing view breaks out to a
 * NullPointerException naming it. For an optional view, the ID is passed straight to the lookup
 * and the result is stored even when null. The subscription buttons are wrapped in their own
 * SubscriptionOptionsBinding. Once bind returns, every required field is non-null, but optional
 * ones may still be null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView;
import com.calnovo.core.presentation.view.CalnovoToolbar;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class MagazineProfileBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * May be null, because bind stores it without a null check. Layouts that lack this ID still
     * bind.
     */
    public final ScrollView activityIssueDetailScroll;

    /**
     * Nested binding built from the buttons_view child; its own views are reached through it
     * rather than through this class.
     */
    public final SubscriptionOptionsBinding buttonsView;

    /**
     * Same object as the root returned by getRoot. bind assigns it from the cast root rather than
     * from a child lookup.
     */
    public final CoordinatorLayout container;

    /**
     * May be null. The same holds for informationSeparatorBarrier, informationSeparatorView,
     * informationSeparatorViewBarrier, moreButton, recommendationsListShimmerBarrier and
     * recommendationsShimmerViewBarrier, so check each before use.
     */
    public final Guideline coverGuideline;

    /**
     * Required: bind throws if description_barrier is absent, unlike most of the other barriers.
     */
    public final Barrier descriptionBarrier;

    public final Barrier informationSeparatorBarrier;

    public final View informationSeparatorView;

    public final Barrier informationSeparatorViewBarrier;

    public final TextView issueCategory;

    public final LinearLayout issueCategoryContainer;

    public final ImageView issueCategoryIcon;

    public final TextView issueDescription;

    public final ImageView issueImage;

    public final TextView issueName;

    public final TextView issuePublicationName;

    public final ComposeView issuesListShimmerView;

    public final ComposeView magazineInfoShimmer;

    public final CalnovoToolbar magazineProfileToolbar;

    /**
     * May be null, because bind stores the more_button lookup without checking it.
     */
    public final TextView moreButton;

    public final View promoBoxContainer;

    public final TextView promoText;

    public final TitledCalnovoRecyclerView recentIssuesRecyclerview;

    public final Barrier recommendationsListShimmerBarrier;

    public final ComposeView recommendationsShimmerView;

    public final Barrier recommendationsShimmerViewBarrier;

    public final TitledCalnovoRecyclerView recommendedIssuesRecyclerview;

    public final TitledCalnovoRecyclerView specialIssuesRecyclerview;

    public final TextView specialTitle;

    public final TitledCalnovoRecyclerView tocList;

    /**
     * Apart from descriptionBarrier, the only barrier whose absence makes bind throw.
     */
    public final Barrier tocListShimmerBarrier;

    public final ComposeView tocListShimmerView;

    public final RelativeLayout vatBoxContainer;

    public final TextView vatInfo;

    /**
     * Only bind calls this constructor, and it stores the references without checks. The non-null
     * guarantee for required fields therefore comes from bind alone.
     */
    private MagazineProfileBinding(CoordinatorLayout rootView,
            ScrollView activityIssueDetailScroll,
            SubscriptionOptionsBinding buttonsView, CoordinatorLayout container,
            Guideline coverGuideline, Barrier descriptionBarrier,
            Barrier informationSeparatorBarrier, View informationSeparatorView,
            Barrier informationSeparatorViewBarrier, TextView issueCategory,
            LinearLayout issueCategoryContainer, ImageView issueCategoryIcon,
            TextView issueDescription, ImageView issueImage,
            TextView issueName, TextView issuePublicationName,
            ComposeView issuesListShimmerView, ComposeView magazineInfoShimmer,
            CalnovoToolbar magazineProfileToolbar, TextView moreButton,
            View promoBoxContainer, TextView promoText,
            TitledCalnovoRecyclerView recentIssuesRecyclerview,
            Barrier recommendationsListShimmerBarrier,
            ComposeView recommendationsShimmerView,
            Barrier recommendationsShimmerViewBarrier,
            TitledCalnovoRecyclerView recommendedIssuesRecyclerview,
            TitledCalnovoRecyclerView specialIssuesRecyclerview,
            TextView specialTitle, TitledCalnovoRecyclerView tocList,
            Barrier tocListShimmerBarrier, ComposeView tocListShimmerView,
            RelativeLayout vatBoxContainer, TextView vatInfo) {
        this.rootView = rootView;
        this.activityIssueDetailScroll = activityIssueDetailScroll;
        this.buttonsView = buttonsView;
        this.container = container;
        this.coverGuideline = coverGuideline;
        this.descriptionBarrier = descriptionBarrier;
        this.informationSeparatorBarrier = informationSeparatorBarrier;
        this.informationSeparatorView = informationSeparatorView;
        this.informationSeparatorViewBarrier = informationSeparatorViewBarrier;
        this.issueCategory = issueCategory;
        this.issueCategoryContainer = issueCategoryContainer;
        this.issueCategoryIcon = issueCategoryIcon;
        this.issueDescription = issueDescription;
        this.issueImage = issueImage;
        this.issueName = issueName;
        this.issuePublicationName = issuePublicationName;
        this.issuesListShimmerView = issuesListShimmerView;
        this.magazineInfoShimmer = magazineInfoShimmer;
        this.magazineProfileToolbar = magazineProfileToolbar;
        this.moreButton = moreButton;
        this.promoBoxContainer = promoBoxContainer;
        this.promoText = promoText;
        this.recentIssuesRecyclerview = recentIssuesRecyclerview;
        this.recommendationsListShimmerBarrier = recommendationsListShimmerBarrier;
        this.recommendationsShimmerView = recommendationsShimmerView;
        this.recommendationsShimmerViewBarrier = recommendationsShimmerViewBarrier;
        this.recommendedIssuesRecyclerview = recommendedIssuesRecyclerview;
        this.specialIssuesRecyclerview = specialIssuesRecyclerview;
        this.specialTitle = specialTitle;
        this.tocList = tocList;
        this.tocListShimmerBarrier = tocListShimmerBarrier;
        this.tocListShimmerView = tocListShimmerView;
        this.vatBoxContainer = vatBoxContainer;
        this.vatInfo = vatInfo;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MagazineProfileBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root has no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static MagazineProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params; attaching is done by hand below. A true
        // flag with a null parent makes addView throw.
        View root = inflater.inflate(LayoutResources.activity_magazine_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every required ID is present; the optional lookups never change
     * whether it succeeds or throws.
     */
    public static MagazineProfileBinding bind(View rootView) {
        int id;
        missingId: {
            // Optional views are looked up without a null check.
            ScrollView activityIssueDetailScroll = ViewBindings.findChildViewById(rootView,
                    ViewIds.activity_issue_detail_scroll);

            // This is the first required lookup. If buttons_view is absent the message names it,
            // even though activity_issue_detail_scroll was looked up just before.
            id = ViewIds.buttons_view;
            View buttonsView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsView == null) {
                break missingId;
            }
            // SubscriptionOptionsBinding.bind runs here, before the remaining lookups. Anything it
            // throws therefore surfaces ahead of any later missing-ID error.
            SubscriptionOptionsBinding binding_buttonsView = SubscriptionOptionsBinding.bind(buttonsView);

            // The cast happens before most lookups. A root that is not a CoordinatorLayout throws
            // ClassCastException here, before any later required ID is checked.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            // Optional lookups leave id untouched. That causes no misreport, because each required
            // lookup overwrites id just before its own search, and no optional ID ever appears in
            // the error message.
            Guideline coverGuideline = ViewBindings.findChildViewById(rootView, ViewIds.cover_guideline);

            id = ViewIds.description_barrier;
            Barrier descriptionBarrier = ViewBindings.findChildViewById(rootView, id);
            if (descriptionBarrier == null) {
                break missingId;
            }

            // The three separator lookups in a row are all optional, and their fields stay null
            // when the layout omits them.
            Barrier informationSeparatorBarrier = ViewBindings.findChildViewById(rootView,
                    ViewIds.information_separator_barrier);

            View informationSeparatorView = ViewBindings.findChildViewById(rootView,
                    ViewIds.information_separator_view);

            Barrier informationSeparatorViewBarrier = ViewBindings.findChildViewById(rootView,
                    ViewIds.information_separator_view_barrier);

            // Five required views follow in a row: the category text, its container and icon, then
            // the description and the image. Whichever of these is missing first is the one named.
            id = ViewIds.issue_category;
            TextView issueCategory = ViewBindings.findChildViewById(rootView, id);
            if (issueCategory == null) {
                break missingId;
            }

            id = ViewIds.issue_category_container;
            LinearLayout issueCategoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (issueCategoryContainer == null) {
                break missingId;
            }

            id = ViewIds.issue_category_icon;
            ImageView issueCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (issueCategoryIcon == null) {
                break missingId;
            }

            id = ViewIds.issue_description;
            TextView issueDescription = ViewBindings.findChildViewById(rootView, id);
            if (issueDescription == null) {
                break missingId;
            }

            id = ViewIds.issue_image;
            ImageView issueImage = ViewBindings.findChildViewById(rootView, id);
            if (issueImage == null) {
                break missingId;
            }

            id = ViewIds.issue_name;
            TextView issueName = ViewBindings.findChildViewById(rootView, id);
            if (issueName == null) {
                break missingId;
            }

            id = ViewIds.issue_publication_name;
            TextView issuePublicationName = ViewBindings.findChildViewById(rootView, id);
            if (issuePublicationName == null) {
                break missingId;
            }

            // Both shimmer placeholders checked here are required ComposeViews, so the issues list
            // and magazine info placeholders always exist after a successful bind.
            id = ViewIds.issues_list_shimmer_view;
            ComposeView issuesListShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (issuesListShimmerView == null) {
                break missingId;
            }

            id = ViewIds.magazine_info_shimmer;
            ComposeView magazineInfoShimmer = ViewBindings.findChildViewById(rootView, id);
            if (magazineInfoShimmer == null) {
                break missingId;
            }

            id = ViewIds.magazine_profile_toolbar;
            CalnovoToolbar magazineProfileToolbar = ViewBindings.findChildViewById(rootView, id);
            if (magazineProfileToolbar == null) {
                break missingId;
            }

            // moreButton is optional. A missing more_button briefly leaves id at
            // ViewIds.magazine_profile_toolbar, but promo_box_container overwrites it before any
            // check.
            TextView moreButton = ViewBindings.findChildViewById(rootView, ViewIds.more_button);

            id = ViewIds.promo_box_container;
            View promoBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoBoxContainer == null) {
                break missingId;
            }

            id = ViewIds.promo_text;
            TextView promoText = ViewBindings.findChildViewById(rootView, id);
            if (promoText == null) {
                break missingId;
            }

            id = ViewIds.recent_issues_recyclerview;
            TitledCalnovoRecyclerView recentIssuesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recentIssuesRecyclerview == null) {
                break missingId;
            }

            // Optional, while recommendations_shimmer_view just below is required: the shimmer
            // view must exist even when the barriers around it do not.
            Barrier recommendationsListShimmerBarrier = ViewBindings.findChildViewById(rootView,
                    ViewIds.recommendations_list_shimmer_barrier);

            id = ViewIds.recommendations_shimmer_view;
            ComposeView recommendationsShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (recommendationsShimmerView == null) {
                break missingId;
            }

            Barrier recommendationsShimmerViewBarrier = ViewBindings.findChildViewById(rootView,
                    ViewIds.recommendations_shimmer_view_barrier);

            // The recommended and special lists are required titled recycler views, like
            // recent_issues_recyclerview above.
            id = ViewIds.recommended_issues_recyclerview;
            TitledCalnovoRecyclerView recommendedIssuesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recommendedIssuesRecyclerview == null) {
                break missingId;
            }

            id = ViewIds.special_issues_recyclerview;
            TitledCalnovoRecyclerView specialIssuesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (specialIssuesRecyclerview == null) {
                break missingId;
            }

            id = ViewIds.special_title;
            TextView specialTitle = ViewBindings.findChildViewById(rootView, id);
            if (specialTitle == null) {
                break missingId;
            }

            id = ViewIds.toc_list;
            TitledCalnovoRecyclerView tocList = ViewBindings.findChildViewById(rootView, id);
            if (tocList == null) {
                break missingId;
            }

            // A missing toc_list_shimmer_barrier fails the whole bind, unlike the recommendations
            // barriers looked up earlier.
            id = ViewIds.toc_list_shimmer_barrier;
            Barrier tocListShimmerBarrier = ViewBindings.findChildViewById(rootView, id);
            if (tocListShimmerBarrier == null) {
                break missingId;
            }

            id = ViewIds.toc_list_shimmer_view;
            ComposeView tocListShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (tocListShimmerView == null) {
                break missingId;
            }

            // The VAT container and its text are the last two checks. A layout missing only
            // vat_info passes every earlier lookup and then throws naming vat_info.
            id = ViewIds.vat_box_container;
            RelativeLayout vatBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (vatBoxContainer == null) {
                break missingId;
            }

            id = ViewIds.vat_info;
            TextView vatInfo = ViewBindings.findChildViewById(rootView, id);
            if (vatInfo == null) {
                break missingId;
            }

            // The root goes in twice: once cast as rootView and once as container, which was cast
            // at the top. Both fields therefore refer to the same CoordinatorLayout.
            return new MagazineProfileBinding((CoordinatorLayout) rootView, activityIssueDetailScroll,
                    binding_buttonsView, container, coverGuideline, descriptionBarrier,
                    informationSeparatorBarrier, informationSeparatorView, informationSeparatorViewBarrier,
                    issueCategory, issueCategoryContainer, issueCategoryIcon, issueDescription,
                    issueImage, issueName, issuePublicationName, issuesListShimmerView, magazineInfoShimmer,
                    magazineProfileToolbar, moreButton, promoBoxContainer, promoText,
                    recentIssuesRecyclerview, recommendationsListShimmerBarrier,
                    recommendationsShimmerView, recommendationsShimmerViewBarrier,
                    recommendedIssuesRecyclerview, specialIssuesRecyclerview, specialTitle, tocList,
                    tocListShimmerBarrier, tocListShimmerView, vatBoxContainer, vatInfo);
        }
        // Example: with description_barrier absent, the block exits at that check with id equal to
        // ViewIds.description_barrier, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
