/*
 * Shows a list of Subscription options as RecyclerView rows and reports taps through an
 * OptionSelectedListener. The adapter gives each row its Subscription plus the single
 * SubscriptionState shared by the whole list. The holder first colours the row from the
 * subscription's mutable isSelected flag. It then fills the price and description texts in a way
 * chosen by that state and, for time-based state, by the offer type. A tap sets the flag and calls
 * the listener. unselectOldOption clears the flag on the other items and rebinds every row, so
 * only the tapped row draws as selected.
 */
package com.calnovo.app.issue.subscription.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubscriptionOptionItemBinding
import app.resources.StringIds
import resources.ResourcesRepository
import billingmodel.PeriodFormatter
import billingmodel.PriceDetails
import com.calnovo.payments.domain.model.Subscription
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.styles.ThemeColors
import app.util.ViewUtils
import timber.log.Timber

/**
 * Items in data are mutated in place through isSelected. isGooglePurchase picks googlePrice over
 * price or fullPrice for classic rows and for offer-less time-based rows.
 */
internal class SubscriptionOptionsAdapter(
    val data: List<Subscription>,
    val subscriptionState: SubscriptionState,
    val listener: OptionSelectedListener,
    val resourcesRepository: ResourcesRepository,
    @DrawableRes private val backgroundSelected: Int,
    @DrawableRes private val backgroundUnselected: Int,
    private val isGooglePurchase:Boolean

) :
    RecyclerView.Adapter<SubscriptionOptionsAdapter.SubscriptionOptionViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The list-wide state goes with every item, so all rows take the same layout branch.
     */
    override fun onBindViewHolder(holder: SubscriptionOptionViewHolder, position: Int) {
        return holder.bindData(data[position],subscriptionState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionOptionViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the row's layout params are resolved against it.
        val itemViewBinding = SubscriptionOptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SubscriptionOptionViewHolder(
            listener,
            resourcesRepository,
            itemViewBinding,
            backgroundSelected,
            backgroundUnselected,
            isGooglePurchase
        )
    }

    /**
     * Colours are rewritten on every bind from the Subscription's isSelected flag, so a recycled
     * holder takes on the new item's selection look.
     */
    class SubscriptionOptionViewHolder(
        val listener: OptionSelectedListener,
        val resourcesRepository: ResourcesRepository,
        private val itemViewBinding: SubscriptionOptionItemBinding,
        @DrawableRes private val backgroundSelected: Int,
        @DrawableRes private val backgroundUnselected: Int,
        private val isGooglePurchase:Boolean
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {


        /**
         * The click listener is replaced on each bind and captures this bind's subscription, so a
         * recycled row reports its current item, not an earlier one.
         */
        fun bindData(subscription: Subscription, subscriptionState: SubscriptionState) {
            setupViews(subscription,subscriptionState)
            setViewListeners(subscription)
        }

        private fun setupViews(subscription: Subscription, subscriptionState: SubscriptionState) {
            setupColors(subscription)
            // Any other state leaves the texts as they were; only the colours from setupColors are
            // applied.
            when (subscriptionState) {
                is SubscriptionState.ClassicSubscriptionState -> setupClassicBasedSubscriptionView(
                    subscription
                )
                is SubscriptionState.TimeBasedSubscriptionState -> setupTimeBaseSubscriptionView(
                    subscription
                )
                else -> {}
            }
        }

        private fun setupTimeBaseSubscriptionView(
            subscription: Subscription
        ) {
            // Order decides the layout when several flags hold. A subscription with a free trial
            // that is also recurrent shows the free-trial layout, and single payment wins over
            // recurrent.
            when {
                subscription.hasFreeTrial() -> showFreeTrialOffer(subscription)
                subscription.isSinglePayment() -> showSinglePaymentOffer(subscription)
                subscription.isRecurrent() -> showRecurrentPaymentOffer(subscription)
                else -> showSubscriptionWithoutOffer(subscription)
            }
        }

        private fun showRecurrentPaymentOffer(
            subscription: Subscription
        ) {
            val introductoryPrice = subscription.introductoryPrice()
            // When the introductory price is missing, nothing on the row changes and only a
            // warning is logged.
            introductoryPrice?.also {
                ViewUtils.hide(itemViewBinding.ftPeriod)
                ViewUtils.show(itemViewBinding.tvSubscriptionPrice)
                val currencySymbol = subscription.priceDetails().currencyCode()
                // If the currency code is null, formattedDiscountPrice is null and formatPrice is
                // not called.
                val formattedDiscountPrice = currencySymbol?.let { currency ->
                    formatPrice(currency, it.amount())
                }
                // The price line shows the regular amount from priceDetails. The description below
                // carries the introductory amount, its period and its duration.
                setTimeBasedPriceLabel(
                    priceDetails = subscription.priceDetails(),
                    period = subscription.period().count(),
                    periodUnit = subscription.periodUnit()
                )
                itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(
                    StringIds.issue_profile_time_based_recurrent_payment,
                    formattedDiscountPrice,
                    it.formatPeriod(resourcesRepository),
                    it.formatDuration(resourcesRepository, true)
                )
            } ?: Timber.w(ERROR_INTRO_PRICE)
        }

        private fun showSinglePaymentOffer(
            subscription: Subscription
        ) {
            val introductoryPrice = subscription.introductoryPrice()
            introductoryPrice?.also {
                ViewUtils.hide(itemViewBinding.ftPeriod)
                ViewUtils.show(itemViewBinding.tvSubscriptionPrice)
                val currencySymbol = subscription.priceDetails().currencyCode()
                val formattedDiscountPrice = currencySymbol?.let { currency ->
                    formatPrice(currency, it.amount())
                }
                setTimeBasedPriceLabel(
                    priceDetails = subscription.priceDetails(),
                    period = subscription.period().count(),
                    periodUnit = subscription.periodUnit()
                )
                // Same layout as the recurrent offer, but the third format argument is an empty
                // string instead of the offer duration.
                itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(
                    StringIds.multi_subscription_single_payment,
                    formattedDiscountPrice,
                    it.formatPeriod(resourcesRepository),
                    ""
                )
            } ?: Timber.w(ERROR_INTRO_PRICE)
        }

        private fun showSubscriptionWithoutOffer(
            subscription: Subscription
        ) {
            ViewUtils.hide(itemViewBinding.ftPeriod)
            ViewUtils.hide(itemViewBinding.tvSubscriptionDesc)
            ViewUtils.show(itemViewBinding.tvSubscriptionPrice)

            // When isGooglePurchase is true the row shows googlePrice, otherwise fullPrice. The
            // currency code is read separately and, when null, skips formatting.
            val price = if (isGooglePurchase) subscription.priceDetails().googlePrice() else subscription.priceDetails().fullPrice()

            val currencySymbol = subscription.priceDetails().currencyCode()
            val formattedPrice = currencySymbol?.let { currency ->
                 formatPrice(currency, price)
            }
            // PeriodFormatter turns the period count and unit into the text placed after the
            // price.
            val period = PeriodFormatter.format(subscription.period().count(), subscription.periodUnit())
            itemViewBinding.tvSubscriptionPrice.text = itemView.context.getString(StringIds.multi_subscription_price,
                formattedPrice,
                period,
                ""
            )
        }

        /**
         * Free-trial rows always use googlePrice, whatever isGooglePurchase is. They show that
         * price in ftPeriod, hide the regular price line and put the subscription term in the
         * description.
         */
        private fun showFreeTrialOffer(
            subscription: Subscription
        ) {
            val currencySymbol = subscription.priceDetails().currencyCode()

            val price = subscription.priceDetails().googlePrice()

            val formattedDiscountPrice = currencySymbol?.let { currency ->
                 formatPrice(currency, price)
            }

            val term = subscription.term()

            val period = PeriodFormatter.format(subscription.period().count(), subscription.periodUnit())

            ViewUtils.show(itemViewBinding.ftPeriod)
            ViewUtils.hide(itemViewBinding.tvSubscriptionPrice)

            itemViewBinding.tvSubscriptionDesc.text =
                itemView.context.getString(StringIds.multi_subscription_term, term)
            itemViewBinding.ftPeriod.text = itemView.context.getString(StringIds.multi_subscription_free_trial_price,
                formattedDiscountPrice,
                period,
                ""
            )
        }

        /**
         * Classic rows show the period's own description and a formatted price, without changing
         * any view visibility.
         */
        private fun setupClassicBasedSubscriptionView(subscription: Subscription) {
            itemViewBinding.tvSubscriptionDesc.text = subscription.period().description()
            val price =if (isGooglePurchase) subscription.priceDetails().googlePrice() else subscription.priceDetails().price()
            val currencySymbol = subscription.priceDetails().currencyCode()

            // When the currency code is null, the let yields null, so the price text is set to
            // null and shows empty.
            itemViewBinding.tvSubscriptionPrice.text = currencySymbol?.let { currency ->
               formatPrice(currency, price)
            }

        }

        private fun setViewListeners(subscription: Subscription) {
            itemView.setOnClickListener {
                // The flag is set before the listener runs, so the listener sees the subscription
                // already selected. The row's colours change only when it is rebound.
                subscription.isSelected = true
                listener.onOptionSelected(subscription)
            }
        }

        /**
         * Selected rows use backgroundSelected with the button text colour; others use
         * backgroundUnselected with the primary text colour. All three text views get the same
         * colour.
         */
        private fun setupColors(subscription: Subscription) {
            val (backgroundRes, textColor) = if (subscription.isSelected) {
                backgroundSelected to ContextCompat.getColor(itemView.context, ThemeColors.buttonTextColor)
            } else {
                backgroundUnselected to ContextCompat.getColor(
                    itemView.context,
                    ThemeColors.primaryTextColor
                )
            }
            itemViewBinding.contentLayout.setBackgroundResource(backgroundRes)
            itemViewBinding.tvSubscriptionPrice.setTextColor(textColor)
            itemViewBinding.tvSubscriptionDesc.setTextColor(textColor)
            itemViewBinding.ftPeriod.setTextColor(textColor)
        }

        /**
         * Formats priceDetails.amount() with its currency code and puts it, together with the
         * period text from PeriodFormatter, into the time-based price label.
         */
        private fun setTimeBasedPriceLabel(
            priceDetails: PriceDetails,
            period: Int,
            periodUnit: String
        ) {
            val currencySymbol = priceDetails.currencyCode()
            val formattedPrice = currencySymbol?.let { currency ->
                 formatPrice(currency, priceDetails.amount())
            }
            val formattedPeriod = PeriodFormatter.format(period = period, periodUnit = periodUnit)
            itemViewBinding.tvSubscriptionPrice.text = itemView
                .context
                .getString(
                    StringIds.issue_profile_time_based_price_label,
                    formattedPrice,
                    formattedPeriod,
                    ""
                )
        }
    }

    /**
     * Clears isSelected on every item not equal to selectedOption and leaves selectedOption's own
     * flag alone, so the click handler must already have set it. The comparison uses equals, so
     * any item equal to selectedOption also keeps its flag. notifyDataSetChanged then rebinds all
     * rows, and setupColors repaints both the old and the new choice.
     */
    fun unselectOldOption(selectedOption: Subscription){
        data.filter { item -> item != selectedOption }.forEach { option ->
            option.isSelected = false
        }
        notifyDataSetChanged()
    }

}

/**
 * Logged by the recurrent and single-payment offers when introductoryPrice() returns null.
 */
private const val ERROR_INTRO_PRICE = "Google IAP error: Some introductory price fields are missing"
