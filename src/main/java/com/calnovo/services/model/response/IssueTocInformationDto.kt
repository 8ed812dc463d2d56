/*
 * Holds one table-of-contents article of an issue together with its images. Each image gives a
 * URL, an orientation flag and a size.
 */
package com.calnovo.services.model.response

/**
 * An article of an issue's table of contents.
 */
class IssueTocInformationDto(
    var id: Int = 0,
    var uniqueStoryId: String = "",
    var name: String = "",
    var section: String = "",
    var excerpt: String? = null,
    var readingTime: Int = 0,
    var images: List<TocImageDto> = emptyList(),
)

/**
 * Every field is nullable, so the size and aspect ratio may be missing.
 */
class TocImageDto(
    var imageUrl: String? = null,
    var portrait: Boolean? = null,
    var width: Int? = null,
    var height: Int? = null,
    var aspectRatio: Double? = null,
)
