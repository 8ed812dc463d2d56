package com.calnovo.sdk.base.data.db.features.bookmarkstory

/**
 * A row of the `bookmark_story` table. status 1 is an active bookmark; fingerprint identifies the
 * bookmark across devices.
 */
data class BookmarkStoryEntity(
    val id: Int,
    val publicationId: Int,
    val issueId: Int,
    val storyId: Int,
    val fingerprint: String?,
    val storyTitle: String?,
    @get:JvmName("getStoryThumbnail") val storyCover: String?,
    val publicationName: String?,
    val issueName: String?,
    val issueCover: String?,
    val publishDate: Long,
    val ownerId: Long,
    val ownerAuthType: Int,
    val status: Int,
    @get:JvmName("isSynchronized") val synchronized: Boolean,
    @get:JvmName("getCreatedAt") val creationDate: Long,
    val modifiedAt: Long
)
