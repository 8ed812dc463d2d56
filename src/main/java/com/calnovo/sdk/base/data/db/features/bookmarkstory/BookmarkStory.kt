/*
 * Domain model of a bookmarked story, with conversions to and from its BookmarkStoryEntity row.
 * The two types name some fields differently: storyCover is storyThumbnail, synchronized is
 * isSynchronized, and creationDate is createdAt.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkstory

/**
 * A bookmarked story. status 1 is active; id 0 is a bookmark not stored yet.
 */
data class BookmarkStory(
    val publicationId: Int,
    val issueId: Int,
    val storyId: Int,
    val fingerprint: String,
    val storyTitle: String,
    val storyThumbnail: String,
    val publicationName: String,
    val issueName: String,
    val issueCover: String,
    val publishDate: Long,
    val ownerId: Long,
    val ownerAuthType: Int,
    val status: Int,
    val isSynchronized: Boolean,
    val createdAt: Long,
    val modifiedAt: Long,
    val id: Int = 0
)

/**
 * Arguments are positional, so they must follow BookmarkStory's constructor order, with id last. A
 * null text column becomes an empty string.
 */
fun BookmarkStoryEntity.toBookmarkStory() = BookmarkStory(
    publicationId, issueId, storyId, fingerprint.orEmpty(), storyTitle.orEmpty(), storyCover.orEmpty(),
    publicationName.orEmpty(), issueName.orEmpty(), issueCover.orEmpty(), publishDate, ownerId, ownerAuthType,
    status, synchronized, creationDate, modifiedAt, id
)

/**
 * The entity declares id first, so the order differs from BookmarkStory's. Empty strings are
 * stored as they are, not turned back into null.
 */
fun BookmarkStory.toEntity() = BookmarkStoryEntity(
    id, publicationId, issueId, storyId, fingerprint, storyTitle, storyThumbnail, publicationName, issueName,
    issueCover, publishDate, ownerId, ownerAuthType, status, isSynchronized, createdAt, modifiedAt
)
