/*
 * Turns a mixed list of reader view items into one pager fragment per item, with the item's type
 * choosing the fragment. The constructor copies the list into `all` and sorts story and ad items
 * into their own lists. `getItem` reads `all` by position and tells each story fragment where it
 * sits among the stories. `addArticles` grows only `all`, so the story list and story count never
 * change after construction.
 */
package com.calnovo.sdk.reader.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.article.presentation.model.EmptyArticleViewItem
import com.calnovo.sdk.article.presentation.model.PreviewArticleViewItem
import com.calnovo.sdk.coverimage.presentation.CoverImageViewItem
import com.calnovo.sdk.coverimage.presentation.newInstanceOfImageFragment
import com.calnovo.sdk.story.presentation.StoryViewFragment
import com.calnovo.sdk.story.presentation.newInstanceOfAdFragment
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouViewItem
import com.calnovo.sdk.thankyouforreading.presentation.newInstanceOfThankYouForReadingFragment

class HtmlReaderFragmentPagerAdapter(
    fm: FragmentManager,
    stories: List<BaseStoryViewItem>,
    val sourceScreen: String
) : FragmentStatePagerAdapter(fm) {
    /**
     * Copies the caller's list, so later `addArticles` calls never change the list that was passed
     * in.
     */
    private val all = ArrayList(stories)
    private val stories = ArrayList<BaseStoryViewItem>()
    private val ads = ArrayList<BaseStoryViewItem>()

    /**
     * Items that are neither stories nor ads, such as cover or thank-you items, stay only in
     * `all`.
     */
    init {
        for (item in all) {
            when (item) {
                is StoryViewItem -> this.stories.add(item)
                is StoryAdViewItem -> ads.add(item)
                else -> {}
            }
        }
    }

    fun addArticles(articles: List<EmptyArticleViewItem>) {
        all.addAll(articles)
        // Tells the pager to read `getCount` again and rebuild its pages after the list grows.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = all.size

    /**
     * The branches are tested in order and the first type match wins. The final branch casts any
     * other item to `BaseStoryViewItem`.
     */
    override fun getItem(index: Int): Fragment {
        return when {
            all[index] is CoverImageViewItem -> newInstanceOfImageFragment(all[index] as CoverImageViewItem)
            all[index] is StoryAdViewItem -> newInstanceOfAdFragment(all[index] as StoryAdViewItem)
            all[index] is StoryViewItem || all[index] is ArticleViewItem ||
                    all[index] is PreviewArticleViewItem -> StoryViewFragment.newInstanceOfStoryViewFragment(
                this.stories.indexOf(all[index]), this.stories.size, all[index] as BaseStoryViewItem, sourceScreen
            )
            // The thank-you page takes its publication and issue ids from the first item, whatever
            // that item's type.
            all[index] is ThankYouViewItem -> newInstanceOfThankYouForReadingFragment(
                all[0].publicationId,
                all[0].issueId
            )
            else -> StoryViewFragment.newInstanceOfStoryViewFragment(
                this.stories.indexOf(all[index]), this.stories.size, all[index] as BaseStoryViewItem, sourceScreen
            )
        }
    }

    /**
     * Returns null when the item at this position is not a story. A position outside `all` throws.
     */
    fun getStory(position: Int): StoryViewItem? {
        if (all[position] is StoryViewItem) {
            return all[position] as? StoryViewItem
        }
        return null
    }
}
