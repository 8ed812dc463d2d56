package com.calnovo.services.model.response

/**
 * The storefront of a newsstand: its rows in order (banners, issues, articles, publications,
 * recommendations), each a compact list of items.
 */
class StorefrontDto(
    var lists: List<CompactListItemDto<List<CompactListItemDto<*>>>>? = null,
)
