/*
 * Binds the subscription options block: a ConstraintLayout root with the subscribe, single issue
 * and readAycr buttons, their price and VAT texts, a disclaimer, barriers and a ComposeView
 * shimmer. There is no inflate method, so callers pass an already inflated view to bind. bind
 * looks each required child up in a fixed order and throws NullPointerException at the first one
 * missing. Four views, buttonsGuideline, subscribeFreeTrialPriceContainer, subscriptionBarrier and
 * subscriptionBarrierStub, are looked up without a check, so their fields are @Nullable and
 * callers must test them before use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComposeView buttonsContainerShimmer;

  /**
   * Null when the bound view has no child with buttons_guideline; bind does not treat that as an
   * error.
   */
  @Nullable
  public final Guideline buttonsGuideline;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Barrier disclaimerTextBarrier;

  @NonNull
  public final TextView freeTrialLabel;

  @NonNull
  public final ConstraintLayout issuePriceContainer;

  @NonNull
  public final TextView pricePerIssue;

  @NonNull
  public final Button readAycrButton;

  @NonNull
  public final Button singleIssueButton;

  @NonNull
  public final TextView singleIssuePrice;

  @NonNull
  public final TextView singleIssueVat;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView subscribeDescription;

  /**
   * Null when no subscribe_free_trial_price_container child exists; when present it must be a
   * ConstraintLayout or bind's cast throws.
   */
  @Nullable
  public final ConstraintLayout subscribeFreeTrialPriceContainer;

  @NonNull
  public final TextView subscribeOldPrice;

  @NonNull
  public final TextView subscribePrice;

  /**
   * Typed as View rather than a layout class, so bind checks only that the id exists, not the
   * widget type.
   */
  @NonNull
  public final View subscribePriceContainer;

  @NonNull
  public final TextView subscribePriceWithOffer;

  @NonNull
  public final TextView subscribeVat;

  /**
   * Null when the bound view has no subscription_barrier; a present view must be a Barrier or the
   * cast in bind throws.
   */
  @Nullable
  public final Barrier subscriptionBarrier;

  /**
   * Optional like subscriptionBarrier, and typed as plain View, so any widget under
   * subscription_barrier_stub is accepted.
   */
  @Nullable
  public final View subscriptionBarrierStub;

  private SubscriptionOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ComposeView buttonsContainerShimmer,
      @Nullable Guideline buttonsGuideline, @NonNull TextView disclaimerText,
      @NonNull Barrier disclaimerTextBarrier, @NonNull TextView freeTrialLabel,
      @NonNull ConstraintLayout issuePriceContainer, @NonNull TextView pricePerIssue,
      @NonNull Button readAycrButton, @NonNull Button singleIssueButton,
      @NonNull TextView singleIssuePrice, @NonNull TextView singleIssueVat,
      @NonNull Button subscribeButton, @NonNull TextView subscribeDescription,
      @Nullable ConstraintLayout subscribeFreeTrialPriceContainer,
      @NonNull TextView subscribeOldPrice, @NonNull TextView subscribePrice,
      @NonNull View subscribePriceContainer, @NonNull TextView subscribePriceWithOffer,
      @NonNull TextView subscribeVat, @Nullable Barrier subscriptionBarrier,
      @Nullable View subscriptionBarrierStub) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.buttonsContainerShimmer = buttonsContainerShimmer;
    this.buttonsGuideline = buttonsGuideline;
    this.disclaimerText = disclaimerText;
    this.disclaimerTextBarrier = disclaimerTextBarrier;
    this.freeTrialLabel = freeTrialLabel;
    this.issuePriceContainer = issuePriceContainer;
    this.pricePerIssue = pricePerIssue;
    this.readAycrButton = readAycrButton;
    this.singleIssueButton = singleIssueButton;
    this.singleIssuePrice = singleIssuePrice;
    this.singleIssueVat = singleIssueVat;
    this.subscribeButton = subscribeButton;
    this.subscribeDescription = subscribeDescription;
    this.subscribeFreeTrialPriceContainer = subscribeFreeTrialPriceContainer;
    this.subscribeOldPrice = subscribeOldPrice;
    this.subscribePrice = subscribePrice;
    this.subscribePriceContainer = subscribePriceContainer;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
    this.subscribeVat = subscribeVat;
    this.subscriptionBarrier = subscriptionBarrier;
    this.subscriptionBarrierStub = subscriptionBarrierStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionsBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below; optional views may be null.
    int id;
    missingId: {
      // contentLayout is the root cast, so it and getRoot() return the same view; a root that is
      // not a ConstraintLayout throws ClassCastException here, before any child is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.buttons_container_shimmer;
      ComposeView buttonsContainerShimmer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerShimmer == null) {
        break missingId;
      }

      // Optional lookup: id is left untouched and a null result is stored as is rather than ending
      // the bind. Since each required step reassigns id before its check, the error message below
      // can only ever name a required view.
      Guideline buttonsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.buttons_guideline);

      id = ViewIds.disclaimer_text;
      TextView disclaimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper but still a View among the children, so it is found
      // and checked like any widget.
      id = ViewIds.disclaimer_text_barrier;
      Barrier disclaimerTextBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextBarrier == null) {
        break missingId;
      }

      id = ViewIds.free_trial_label;
      TextView freeTrialLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTrialLabel == null) {
        break missingId;
      }

      id = ViewIds.issue_price_container;
      // The cast throws ClassCastException if the view under issue_price_container is another kind
      // of view.
      ConstraintLayout issuePriceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (issuePriceContainer == null) {
        break missingId;
      }

      id = ViewIds.price_per_issue;
      TextView pricePerIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePerIssue == null) {
        break missingId;
      }

      id = ViewIds.read_aycr_button;
      // Cast to Button, so a different widget under read_aycr_button fails with ClassCastException
      // rather than the missing-view error.
      Button readAycrButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (readAycrButton == null) {
        break missingId;
      }

      id = ViewIds.single_issue_button;
      Button singleIssueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (singleIssueButton == null) {
        break missingId;
      }

      id = ViewIds.single_issue_price;
      TextView singleIssuePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleIssuePrice == null) {
        break missingId;
      }

      id = ViewIds.single_issue_vat;
      TextView singleIssueVat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleIssueVat == null) {
        break missingId;
      }

      id = ViewIds.subscribe_button;
      Button subscribeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = ViewIds.subscribe_description;
      TextView subscribeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescription == null) {
        break missingId;
      }

      // Optional like buttonsGuideline; a missing view leaves the field null, but a present view
      // of another type still fails this cast.
      ConstraintLayout subscribeFreeTrialPriceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          ViewIds.subscribe_free_trial_price_container);

      id = ViewIds.subscribe_old_price;
      TextView subscribeOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeOldPrice == null) {
        break missingId;
      }

      id = ViewIds.subscribe_price;
      TextView subscribePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      id = ViewIds.subscribe_price_container;
      // No cast: the price container stays a plain View, so any widget with this id passes.
      View subscribePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceContainer == null) {
        break missingId;
      }

      id = ViewIds.subscribe_price_with_offer;
      TextView subscribePriceWithOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceWithOffer == null) {
        break missingId;
      }

      id = ViewIds.subscribe_vat;
      TextView subscribeVat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeVat == null) {
        break missingId;
      }

      // Both barrier lookups at the end are optional; a layout without them still binds, leaving
      // those fields null.
      Barrier subscriptionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, ViewIds.subscription_barrier);

      View subscriptionBarrierStub = ViewBindings.findChildViewById(rootView, ViewIds.subscription_barrier_stub);

      // After root and contentLayout the arguments run alphabetically, matching the lookup order
      // and the constructor; many share the type TextView, so a swapped pair still compiles but
      // wires the wrong views, and a new view must go in at the same position in both lists.
      return new SubscriptionOptionsBinding((ConstraintLayout) rootView, contentLayout,
          buttonsContainerShimmer, buttonsGuideline, disclaimerText, disclaimerTextBarrier,
          freeTrialLabel, issuePriceContainer, pricePerIssue, readAycrButton, singleIssueButton,
          singleIssuePrice, singleIssueVat, subscribeButton, subscribeDescription,
          subscribeFreeTrialPriceContainer, subscribeOldPrice, subscribePrice,
          subscribePriceContainer, subscribePriceWithOffer, subscribeVat, subscriptionBarrier,
          subscriptionBarrierStub);
    }
    // Example: if subscribe_price is absent, every earlier check has passed, id equals
    // ViewIds.subscribe_price, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
