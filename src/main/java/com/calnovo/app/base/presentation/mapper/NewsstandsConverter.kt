/*
 * Turns storefront and article response objects into the UI list items that screens show.
 * `transform` goes through each storefront section in order. It picks a converter from the
 * section's type, ignoring case, and keeps only the sections that produce at least one child.
 * Banner sections are filtered by item type, by sign-in condition and by whether all three images
 * are present. A banner subclass is then chosen from the first event's target resource.
 * `isUserLogged` is mutable state on this singleton that the banner condition check reads, so it
 * has to be set before `transform` runs. Article conversions ask `SavedArticlesInteractor` for
 * saved IDs so each story can be flagged as saved.
 */
package com.calnovo.app.base.presentation.mapper

import app.story2.StoryView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionType
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.StorefrontDto
import issue.IssueListView
import com.calnovo.app.issue.entitlements.model.IssueView
import items.ListItem
import storefront.Banner
import storefront.CampaignIssueBanner
import storefront.CategoryBanner
import storefront.CompactListBanner
import storefront.DeepLinkBanner
import storefront.EmptyBanner
import storefront.ExternalUrlBanner
import storefront.ProductBanner
import storefront.RecommendationList
import app.story.StorefrontBanners
import app.story.Story
import app.story.StoryList
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Being a singleton means `isUserLogged` is shared by every caller that gets this instance
 * injected.
 */
@Singleton
class NewsstandsConverter @Inject constructor(
    private val savedArticlesInteractor: SavedArticlesInteractor
) {

    /**
     * Saved IDs are fetched once per article section and then matched against every child. The
     * result is null when no child has type "article". With a null dto the id falls back to -1 and
     * code, name and type stay null, though a null dto also produces no items.
     */
    private suspend fun convertListItemToArticle(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): ListItem? {
        val savedArticlesIds = savedArticlesInteractor.getSavedArticlesIds()
        val itemList = getStoriesFromList(dto?.items, savedArticlesIds)
        return if (itemList.isEmpty()) {
            null
        } else {
            StoryList(itemList).apply {
                id = dto?.id ?: -1
                code = dto?.code
                name = dto?.title
                type = dto?.type
            }
        }
    }

    /**
     * Banner groups keep only the converted banners; the section's id, code, title and type are
     * not copied over, unlike the other section kinds.
     */
    private fun convertListItemToBanner(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): ListItem? {
        val itemList = getBannersFromList(dto?.items)
        return if (itemList.isNotEmpty()) StorefrontBanners(itemList) else null
    }

    /**
     * Only children typed "issue" are kept, so a section made of other types yields null and
     * `transform` drops it.
     */
    private fun convertListItemToIssue(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): ListItem? {
        val itemList = getIssuesFromList(dto?.items)
        return if (itemList.isEmpty()) {
            null
        } else {
            IssueListView(itemList).apply {
                id = dto?.id ?: -1
                code = dto?.code
                name = dto?.title
                type = dto?.type
            }
        }
    }

    /**
     * Children typed "publication" become `IssueView`s keyed by publication. A section where none
     * of them convert returns null.
     */
    fun convertListItemToPublication(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): ListItem? {
        val itemList = getPublicationsFromList(dto?.items)
        return if (itemList.isEmpty()) {
            null
        } else {
            IssueListView(itemList).apply {
                id = dto?.id ?: -1
                code = dto?.code
                name = dto?.title
                type = dto?.type
            }
        }
    }

    /**
     * Selects and converts children exactly like `convertListItemToPublication`; the only
     * difference is the wrapper, `RecommendationList` instead of `IssueListView`.
     */
    fun convertListItemToRecommendation(dto: CompactListItemDto<List<CompactListItemDto<*>>>?): ListItem? {
        val itemList = getPublicationsFromList(dto?.items)
        return if (itemList.isEmpty()) {
            null
        } else {
            RecommendationList(itemList).apply {
                id = dto?.id ?: -1
                code = dto?.code
                name = dto?.title
                type = dto?.type
            }
        }
    }

    /**
     * Children not typed "article" are skipped and missing texts become empty strings. The
     * thumbnail is taken from `subtitle`, and `isSaved` is null whenever the saved-ID list itself
     * is null.
     */
    private fun getStoriesFromList(listItems: List<CompactListItemDto<*>>?, savedArticles: List<String>?): List<Story> {
        return listItems?.filter { item ->
            "article".equals(item.type, true)
        }?.map { storyItem ->
            Story(
                id = storyItem.id,
                thumbnail = storyItem.subtitle ?: "",
                title = storyItem.title ?: "",
                excerpt = storyItem.meta?.excerpt ?: "",
                publication = storyItem.rootTitle ?: "",
                issue = storyItem.parentTitle ?: "",
                readingTime = storyItem.meta?.readingTime ?: 0,
                uniqueStoryId = storyItem.uniqueStoryId ?: "",
                isSaved = savedArticles?.contains(storyItem.uniqueStoryId),
                issueId = storyItem.parentId,
                publicationId = storyItem.rootId
            )
        } ?: emptyList()
    }

    /**
     * Each item is wrapped in its own try, so one bad banner is logged and skipped while the rest
     * are kept. Examples are a null `events` list, which makes the `!!` throw, or unparsable
     * campaign parameters.
     */
    private fun getBannersFromList(listItems: List<CompactListItemDto<*>>?): List<Banner> {
        return mutableListOf<Banner>().apply {
            listItems?.forEach { item ->
                try {
                    if ("banner".equals(item.type, true)
                        && isBannerValid(item)
                        && areImagesValid(item)
                    ) {
                        when {
                            // An item with an empty events list becomes an `EmptyBanner`. A target
                            // resource outside the five listed values adds nothing.
                            item.events!!.isNotEmpty() -> {
                                when (item.events!![0].targetResource) {
                                    "deep_link" -> addBanner(BannerType.DeepLinkBannerType, this, item)
                                    "external_url" -> addBanner(BannerType.ExternalUrlBannerType, this, item)
                                    "product" -> addBanner(BannerType.ProductBannerType, this, item)
                                    "category" -> addBanner(BannerType.CategoryBannerType, this, item)
                                    "compact_list" -> {
                                        // A compact_list target counts as a campaign banner when
                                        // its request parameters contain the campaign-code key;
                                        // otherwise it is a plain compact-list banner.
                                        if (isCampaignIssueBanner(item)) {
                                            addBanner(BannerType.CampaignIssueBannerType, this, item)
                                        } else {
                                            addBanner(BannerType.CompactListBannerType, this, item)
                                        }
                                    }
                                }
                            }
                            else -> addBanner(BannerType.EmptyBannerType, this, item)
                        }
                    }
                } catch (e: Exception) {
                    Timber.w("Error while parsing banner", e)
                }
            }
        }
    }

    /**
     * `followedItem` is always null here, whereas `transformCompactIssueList` fills it from
     * `meta.followedItemId`.
     */
    private fun getIssuesFromList(listItems: List<CompactListItemDto<*>>?): List<IssueView> {
        return mutableListOf<IssueView>().apply {
            listItems?.forEach { item ->
                if ("issue".equals(item.type, true)) {
                    add(
                        IssueView(
                            issueId = item.id,
                            publicationId = item.parentId,
                            issueName = item.title,
                            cover = item.image,
                            publicationName = item.parentTitle,
                            followedItem = null,
                            isFollowed = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Here `issueId` comes from `actionObjectId` (missing gives -1) and `publicationId` from the
     * item's own id. Any exception while building one entry, for example from the `actionObjectId`
     * conversion, drops only that entry.
     */
    private fun getPublicationsFromList(listItems: List<CompactListItemDto<*>>?): List<IssueView> {
        return mutableListOf<IssueView>().apply {
            listItems?.forEach { item ->
                if ("publication".equals(item.type, true)) {
                    try {
                        val issue = IssueView(
                            issueId = item.actionObjectId?.toInt() ?: -1,
                            publicationId = item.id,
                            issueName = item.subtitle,
                            cover = item.image,
                            publicationName = item.title,
                            followedItem = null,
                            isFollowed = false,
                            recommendationId = item.recommendationId
                        )
                        add(issue)
                    } catch (e: Exception) {
                        Timber.d("Exception: $e")
                    }
                }
            }
        }
    }

    /**
     * `Subscribed` checks only `isValidated` and does not look at sign-in state. A missing or
     * empty condition gives `Empty`, which always passes. The sign-in branches read
     * `isUserLogged`, so its default of false shows `SignedOut` banners and hides `SignedIn` ones.
     */
    private fun isBannerValid(dto: CompactListItemDto<*>): Boolean {
        // NotSubscribed passes when signed out or when the item does not validate; it fails only
        // for a signed-in user whose item validates.
        return when (NewsstandsApiConverter.toConditionType(dto.meta?.conditions)) {
            is ConditionType.SignedOut -> !isUserLogged
            is ConditionType.SignedIn -> isUserLogged
            is ConditionType.NotSubscribed -> !(isUserLogged && NewsstandsApiConverter.isValidated(dto))
            is ConditionType.Subscribed -> NewsstandsApiConverter.isValidated(dto)
            is ConditionType.Empty -> true
        }
    }

    /**
     * Adds at most one banner to `listToAdd`. Every non-empty type is dropped early when the first
     * event has no target key. Campaign, category and compact-list banners are also dropped when
     * the item has no title.
     */
    private fun addBanner(bannerType: BannerType, listToAdd: MutableList<Banner>, dto: CompactListItemDto<*>) {
        val banner: Banner = if (bannerType == BannerType.EmptyBannerType) {
            EmptyBanner().apply {
                fillBannerEntityWithItemBannerImages(dto, this)
            }
        } else {
            // Every banner except the empty one needs an event with a target key
            val event = dto.events?.get(0)
            if (event?.targetKey.isNullOrEmpty()) return

            when (bannerType) {
                BannerType.CampaignIssueBannerType -> if (dto.title != null) {
                    CampaignIssueBanner().apply {
                        fillBannerEntityWithItemBannerImages(dto, this)
                        val gson = GsonBuilder().create()
                        val mapType = object : TypeToken<Map<String, String>>() {}.type
                        // The raw parameter string is parsed as a JSON string-to-string map and
                        // the campaign code is read from it; for example,
                        // {"campaign_code":"SPRING"} gives "SPRING". A parse failure throws and is
                        // caught by the per-item try in `getBannersFromList`.
                        campaignCode = gson.fromJson<Map<String, String>>(event?.targetRequestParameters, mapType)[KEY_CAMPAIGN_CODE]
                    }
                } else {
                    return
                }

                is BannerType.CategoryBannerType -> if (dto.title != null) {
                    CategoryBanner().apply {
                        fillBannerEntityWithItemBannerImages(dto, this)
                    }
                } else {
                    return
                }

                BannerType.CompactListBannerType -> if (dto.title != null) {
                    CompactListBanner().apply {
                        fillBannerEntityWithItemBannerImages(dto, this)
                    }
                } else {
                    return
                }

                BannerType.DeepLinkBannerType -> DeepLinkBanner().apply {
                    fillBannerEntityWithItemBannerImages(dto, this)
                }

                BannerType.ExternalUrlBannerType -> ExternalUrlBanner().apply {
                    fillBannerEntityWithItemBannerImages(dto, this)
                }

                BannerType.ProductBannerType -> ProductBanner().apply {
                    fillBannerEntityWithItemBannerImages(dto, this)
                }

                else -> return
            }.apply {
                // The target fields are applied after the subtype is built, so every branch that
                // does not return gets the first event's key and resource.
                targetKey = event?.targetKey
                targetResource = event?.targetResource
            }
        }
        // Title and tracking condition are set on every banner that gets this far, the empty one
        // included. The condition is recomputed from the same meta conditions that `isBannerValid`
        // checked.
        banner.apply {
            title = dto.title
            trackCondition = NewsstandsApiConverter.toConditionType(dto.meta?.conditions)
        }
        listToAdd.add(banner)
    }

    /**
     * Copies id, type and the three image variants onto the given banner; the caller sets the
     * remaining fields.
     */
    private fun fillBannerEntityWithItemBannerImages(dto: CompactListItemDto<*>, newBanner: Banner) {
        newBanner.apply {
            id = dto.id
            type = dto.type
            imageMobile = dto.meta?.imageMobile
            imageTabletLandscape = dto.meta?.imageTabletLandscape
            imageTabletPortrait = dto.meta?.imageTabletPortrait
        }
    }

    /**
     * All three images must be present; a null meta fails the check, so such banners are never
     * built.
     */
    private fun areImagesValid(dto: CompactListItemDto<*>): Boolean {
        return dto.meta?.run {
            imageMobile != null && imageTabletLandscape != null && imageTabletPortrait != null
        } ?: false
    }

    /**
     * A plain substring test on the raw parameter string, so the key text appearing anywhere in it
     * counts as a match. Like the caller, it relies on `events` being non-null.
     */
    private fun isCampaignIssueBanner(dto: CompactListItemDto<*>): Boolean {
        if (dto.events!!.isNotEmpty()) {
            val params = dto.events!![0].targetRequestParameters ?: return false
            return params.contains(KEY_CAMPAIGN_CODE)
        } else {
            return false
        }
    }

    /**
     * Sections come out in input order. Sections with an unknown type, or whose converter returns
     * null because no child matched, are left out. A null storefront or null `lists` gives an
     * empty list. It is suspend only because article sections query saved IDs.
     */
    suspend fun transform(storeFrontDto: StorefrontDto?): List<ListItem> {
        val list = mutableListOf<ListItem>()

        if (storeFrontDto != null) {
            storeFrontDto.lists?.forEach { listItem ->
                val item = if ("banner".equals(listItem.type, true)) {
                    convertListItemToBanner(listItem)
                } else if ("issue".equals(listItem.type, true)) {
                    convertListItemToIssue(listItem)
                } else if ("article".equals(listItem.type, true)) {
                    convertListItemToArticle(listItem)
                } else if ("publication".equals(listItem.type, true)) {
                    convertListItemToPublication(listItem)
                } else if ("recommendation".equals(listItem.type, true)) {
                    convertListItemToRecommendation(listItem)
                } else {
                    null
                }

                // Null results mean the section had nothing to show, so only real items are added.
                item?.let {
                    list.add(item)
                }
            }
        }

        return list
    }

    /**
     * Pre-sizes the result to the input size and maps issue, publication and recommendation
     * children; other types are silently skipped. There is no per-item exception handling here, so
     * a failing `actionObjectId` conversion reaches the caller. Only recommendations carry
     * `recommendationId`, and only issues and publications carry `followedItem`.
     */
    fun transformCompactIssueList(compactList: List<CompactListItemDto<*>>?): List<IssueView> =
        ArrayList<IssueView>(compactList?.size ?: 0).apply {
            compactList?.forEach { item ->
                when {
                    "issue".equals(item.type, true) -> add(
                        IssueView(
                            issueId = item.id,
                            publicationId = item.parentId,
                            issueName = item.title,
                            cover = item.image,
                            publicationName = item.parentTitle,
                            followedItem = item.meta?.followedItemId,
                            isFollowed = false
                        )
                    )

                    "publication".equals(item.type, true) -> add(
                        IssueView(
                            issueId = item.actionObjectId?.toInt() ?: -1,
                            publicationId = item.id,
                            issueName = item.subtitle,
                            cover = item.image,
                            publicationName = item.title,
                            followedItem = item.meta?.followedItemId,
                            isFollowed = false
                        )
                    )

                    "recommendation".equals(item.type, true) -> add(
                        IssueView(
                            issueId = item.actionObjectId?.toInt() ?: -1,
                            publicationId = item.id,
                            issueName = item.subtitle,
                            cover = item.image,
                            publicationName = item.title,
                            followedItem = null,
                            isFollowed = false,
                            recommendationId = item.recommendationId
                        )
                    )
                }
            }
        }


    /**
     * Saved IDs are fetched before mapping. A null input list makes the `!!` throw, which is
     * caught below. Any `NullPointerException` raised while mapping discards the whole result, not
     * just one entry.
     */
    suspend fun transformFeaturedArticlesList(articleItemList: List<ArticleItemDto>?): List<StoryView> {
        val savedArticles = savedArticlesInteractor.getSavedArticlesIds()

        return try {
            articleItemList!!.map { articleItemDto ->
                StoryView(
                    id = articleItemDto.id,
                    uniqueStoryId = articleItemDto.uniqueArticleId,
                    title = articleItemDto.title,
                    publicationName = articleItemDto.subtitle,
                    section = articleItemDto.section ?: "",
                    excerpt = articleItemDto.metaDto?.excerpt ?: "",
                    image = articleItemDto.thumbnail.orEmpty(),
                    width = articleItemDto.width,
                    height = articleItemDto.height,
                    aspectRatio = articleItemDto.aspectRatio,
                    storyUrl = articleItemDto.contentUrl ?: "",
                    author = articleItemDto.author ?: "",
                    category = articleItemDto.category ?: "",
                    relatedIssue = articleItemDto.relatedIssue?.let { relatedIssue ->
                        IssueView(
                            issueId = relatedIssue.issueId,
                            publicationId = relatedIssue.publicationId,
                            issueName = relatedIssue.issueName,
                            cover = "",
                            publicationName = relatedIssue.publicationName,
                            followedItem = null,
                            isFollowed = false
                        )
                    },
                    modified = articleItemDto.modifiedDate ?: 0,
                    readingTime = articleItemDto.metaDto?.readingTime ?: 0,
                    isSaved = savedArticles?.contains(articleItemDto.uniqueArticleId),
                    publicationDate = articleItemDto.publicationDate ?: 0
                )
            }
        } catch (e: NullPointerException) {
            // Logs the failure and returns an empty list instead of letting the exception reach
            // the caller.
            Timber.w(e.localizedMessage, e)
            emptyList()
        }
    }

    /**
     * The issue's `publicationId` is converted with `toInt`, and the publication name comes from
     * the nested publication object. `cover` takes `coverImage`, while the featured-article
     * mapping uses an empty cover.
     */
    private fun transformPublicationIssue(publicationIssue: IssueItemDto): IssueView {
        return IssueView(
            issueId = publicationIssue.id,
            publicationId = publicationIssue.publicationId.toInt(),
            issueName = publicationIssue.name,
            publicationName = publicationIssue.publication.name,
            cover = publicationIssue.coverImage,
            followedItem = null,
            isFollowed = false,
            recommendationId = publicationIssue.recommendationId
        )
    }

    /**
     * Maps one to one and keeps order; a failure on any element propagates and no partial list is
     * returned.
     */
    fun transformPublicationIssueList(data: List<IssueItemDto>): List<IssueView> =
        data.map { transformPublicationIssue(it) }

    /**
     * The set of banner kinds `addBanner` can build; `getBannersFromList` selects one from the
     * event target resource, or `EmptyBannerType` when there are no events.
     */
    sealed class BannerType {
        object CampaignIssueBannerType : BannerType()
        object CategoryBannerType : BannerType()
        object DeepLinkBannerType : BannerType()
        object CompactListBannerType : BannerType()
        object ProductBannerType : BannerType()
        object EmptyBannerType : BannerType()
        object ExternalUrlBannerType : BannerType()
    }

    /**
     * Read by `isBannerValid` on every call, so changing it affects the next `transform` for all
     * callers of this singleton.
     */
    var isUserLogged = false
    /**
     * Used both as the substring marker in `isCampaignIssueBanner` and as the map key for reading
     * `campaignCode`.
     */
    private val KEY_CAMPAIGN_CODE = "campaign_code"
}
