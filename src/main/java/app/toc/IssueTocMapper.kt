/*
 * Converts a list of table-of-contents DTOs into an IssueTocInformation holding one TocStory per
 * DTO, in input order. For each story it takes image URLs and dimensions from the DTO's image
 * list, falling back to empty strings and zeros when the list is empty or values are absent. It
 * then marks read state against the optional list of story ids.
 */
package app.toc

import com.calnovo.services.model.response.IssueTocInformationDto

import com.calnovo.app.issue.toc.domain.model.IssueTocInformation
import com.calnovo.app.issue.toc.domain.model.TocStory as TocStory2

object IssueTocMapper {
    fun transformToIssueTocList(
        issueTocList: List<IssueTocInformationDto>,
        storyIds: List<String>?,
    ): IssueTocInformation {
        val issueTocInformationList: MutableList<TocStory2> = ArrayList(issueTocList.size)

        for (issueTocInformation: IssueTocInformationDto in issueTocList) {

            var imagePortrait = ""
            var imagePortraitFullView = ""
            var imagePortraitWith = 0
            var imagePortraitHeight = 0
            var imageAspectRatio = 0.0
            // Image values keep their defaults when the list is empty, which also keeps images[0]
            // from throwing.
            if (issueTocInformation.images.isNotEmpty()) {
                // first image not flagged as portrait
                imagePortrait =
                    issueTocInformation.images.firstOrNull { !(it.portrait ?: false) }?.imageUrl ?: ""
                // Only an image whose portrait flag is exactly true qualifies here, whereas a null
                // flag counted as not portrait above.
                imagePortraitFullView =
                    issueTocInformation.images.firstOrNull { it.portrait == true }?.imageUrl ?: ""
                // Dimensions and aspect ratio are read from the first image in the list.
                imagePortraitWith = issueTocInformation.images[0].width ?: 0
                imagePortraitHeight = issueTocInformation.images[0].height ?: 0
                imageAspectRatio = issueTocInformation.images[0].aspectRatio ?: 0.0
            }

            // isRead is null when storyIds is null; otherwise it is true only when the story's
            // uniqueStoryId is in that list.
            issueTocInformationList.add(
                TocStory2(
                    id = issueTocInformation.id,
                    uniqueStoryId = issueTocInformation.uniqueStoryId,
                    title = issueTocInformation.name,
                    section = issueTocInformation.section,
                    excerpt = issueTocInformation.excerpt ?: "",
                    imagePortrait = imagePortrait,
                    imagePortraitFullView = imagePortraitFullView,
                    readingTime = issueTocInformation.readingTime.toString(),
                    imagePortraitWidth = imagePortraitWith,
                    imagePortraitHeight = imagePortraitHeight,
                    imageAspectRatio = imageAspectRatio,
                    isRead = storyIds?.contains(issueTocInformation.uniqueStoryId)
                )
            )
        }
        return IssueTocInformation(
            tocStories = issueTocInformationList
        )
    }
}
