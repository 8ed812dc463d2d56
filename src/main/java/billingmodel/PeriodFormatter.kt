package billingmodel

import com.calnovo.app.R
import com.calnovo.payments.domain.model.SubscriptionTimePeriod
import resources.ResourcesRepository

/**
 * Names a subscription's period unit for a count of it ("months" for 3, "month" for 1).
 */
object PeriodFormatter {

    /** A period unit as the backend or the store writes it: "month" or "M", and so on. */
    fun parsePeriod(unit: String): SubscriptionTimePeriod? = when (unit.trim().lowercase().removeSuffix("s")) {
        "d", "day" -> SubscriptionTimePeriod.Day
        "w", "week" -> SubscriptionTimePeriod.Week
        "m", "month" -> SubscriptionTimePeriod.Month
        "y", "year" -> SubscriptionTimePeriod.Year
        else -> null
    }

    fun format(period: SubscriptionTimePeriod, resourcesRepository: ResourcesRepository, cycles: Int): String =
        resourcesRepository.getQuantityString(plural(period), cycles)

    /** Empty when the unit is unknown. */
    fun formatPeriodLabel(
        subscriptionTimePeriod: SubscriptionTimePeriod?,
        resources: ResourcesRepository,
        subscriptionQuantity: Int,
    ): String = subscriptionTimePeriod?.let { format(it, resources, subscriptionQuantity) }.orEmpty()

    fun formatPeriod(period: SubscriptionTimePeriod, resources: ResourcesRepository): String = format(period, resources, 1)

    /** A period as the backend names it, without resources: "3 months", "month". */
    fun format(period: Int, periodUnit: String): String =
        if (period == 1) periodUnit else "$period ${periodUnit.removeSuffix("s")}s"

    private fun plural(period: SubscriptionTimePeriod) = when (period) {
        SubscriptionTimePeriod.Day -> R.plurals.period_day
        SubscriptionTimePeriod.Week -> R.plurals.period_week
        SubscriptionTimePeriod.Month -> R.plurals.period_month
        SubscriptionTimePeriod.Year -> R.plurals.period_year
    }
}
