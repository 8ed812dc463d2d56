/*
 * Groups an issue with its stories and its ads, as IssueRepository.getIssueWithStoriesAndAds
 * returns them.
 */
package com.calnovo.sdk.base.data.db.features.issue

import com.calnovo.sdk.base.data.db.features.ads.AdEntity
import com.calnovo.sdk.base.data.db.features.story.StoryEntity

data class IssueWithStoriesAndAdsEntity(
    val issue: IssueEntity,
    val stories: List<StoryEntity>,
    val ads: List<AdEntity>
)
