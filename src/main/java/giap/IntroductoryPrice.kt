package giap

import billingmodel.PeriodFormatter
import com.calnovo.payments.domain.model.SubscriptionTimePeriod
import resources.ResourcesRepository

/**
 * A subscription offer's first phase: its price for [periodCount] [period]s, billed [cycles] times
 * ("2.99 a month for 3 months").
 */
class IntroductoryPrice(
    val price: Double,
    val periodCount: Int,
    val period: SubscriptionTimePeriod,
    val cycles: Int,
    var currencyCode: String? = null,
) {
    fun amount() = price

    /** One billing period: "month", "3 months". */
    fun formatPeriod(resources: ResourcesRepository): String =
        if (periodCount == 1) PeriodFormatter.formatPeriod(period, resources)
        else "$periodCount ${PeriodFormatter.format(period, resources, periodCount)}"

    /** How long the offer lasts, all its cycles: "3 months"; [withCount] keeps a count of 1. */
    fun formatDuration(resources: ResourcesRepository, withCount: Boolean): String {
        val total = periodCount * maxOf(cycles, 1)
        val unit = PeriodFormatter.format(period, resources, total)
        return if (withCount || total != 1) "$total $unit" else unit
    }
}
