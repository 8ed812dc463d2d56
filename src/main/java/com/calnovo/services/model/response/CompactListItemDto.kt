package com.calnovo.services.model.response

/**
 * An entry of a compact list: the list itself (with its items) or one of its items (an issue,
 * publication, article or banner). The parent is the item's issue or publication and the root its
 * publication.
 */
class CompactListItemDto<T>(
    var id: Int = 0,
    var code: String? = null,
    var type: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var image: String? = null,
    var parentId: Int = 0,
    var parentTitle: String? = null,
    var rootId: Int = 0,
    var rootTitle: String? = null,
    var uniqueStoryId: String? = null,
    var actionObjectId: String? = null,
    var recommendationId: String? = null,
    var meta: CompactListMetaDto? = null,
    var events: List<CompactListEventDto>? = null,
    var items: T? = null,
)

/**
 * Extra data of a compact-list item. conditions names who sees a banner; validated tells whether
 * the signed-in user meets it.
 */
class CompactListMetaDto(
    var excerpt: String? = null,
    var readingTime: Int? = null,
    var conditions: String? = null,
    var validated: Boolean? = null,
    var imageMobile: String? = null,
    var imageTabletLandscape: String? = null,
    var imageTabletPortrait: String? = null,
    var followedItemId: String? = null,
)

/**
 * What tapping a banner opens: a target resource kind, its key and request parameters (JSON).
 */
class CompactListEventDto(
    var targetResource: String? = null,
    var targetKey: String? = null,
    var targetRequestParameters: String? = null,
)
