package billingmodel

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The outcome of a purchase as the thank-you page shows it: what was bought (an issue, or a
 * subscription with its latest issue) and the amount paid.
 */
data class OrderResult(
    val orderComplete: Boolean = false,
    val isIssue: Boolean = false,
    val publicationId: Int = 0,
    val issueId: Int = 0,
    val issueLegacyId: Int = 0,
    val purchaseId: Int = 0,
    val publicationName: String = "",
    val contentName: String = "",
    val contentCoverUrl: String = "",
    val coverImage: String = "",
    val title: String = "",
    val issueNumber: String = "",
    val subscriptionQuantity: Int = 0,
    val total: Double = 0.0,
    val formattedTotal: String = "",
    val currencyCode: String = "",
) : Parcelable, Serializable {

    val isSinglePurchase get() = isIssue
    val credits get() = subscriptionQuantity
    val issueCount get() = subscriptionQuantity
    val price get() = total
    val issueName get() = contentName.ifEmpty { title }

    /** The subscription flow keeps the currency code in formattedTotal. */
    val currency get() = currencyCode.ifEmpty { formattedTotal }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderResult> {
            override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as OrderResult
            override fun newArray(size: Int) = arrayOfNulls<OrderResult>(size)
        }
    }
}
