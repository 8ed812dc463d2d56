package storefront

import android.os.Parcel
import app.story.FeedItem
import com.calnovo.services.model.mapper.NewsstandsApiConverter

/**
 * A storefront banner: what a tap opens ([targetResource] / [targetKey], e.g. "publication" /
 * "123") and the sign-in condition it was shown under.
 */
abstract class Banner : FeedItem() {
    var targetKey: String? = null
    var targetResource: String? = null
    var trackCondition: NewsstandsApiConverter.ConditionType? = null

    override fun writeToParcel(out: Parcel, flags: Int) = Unit
}

/** Opens an issue list of a campaign; [campaignCode] goes with the request. */
class CampaignIssueBanner : Banner() {
    var campaignCode: String? = null
}

class CategoryBanner : Banner()

class CompactListBanner : Banner()

class DeepLinkBanner : Banner()

class ExternalUrlBanner : Banner()

class ProductBanner : Banner()

/** A banner that only shows its image. */
class EmptyBanner : Banner()
