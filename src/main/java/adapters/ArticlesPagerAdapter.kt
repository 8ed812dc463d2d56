/*
 * Feeds a ViewPager2 with one ArticlesPageFragment per ArticlesTab and keeps each created fragment
 * in a map keyed by its tab, so connectivity changes can be forwarded to live pages. Item ids come
 * from each tab's pageId, which lets the pager tell which existing fragments still belong to the
 * list after refreshPages or clearPages replaces it.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageListener
import connectivity.ConnectionListener

class ArticlesPagerAdapter(
        fragment: Fragment,
        private var articlesLists: List<ArticlesTab>,
        private val listener: ArticlesPageListener
) : FragmentStateAdapter(fragment), ConnectionListener {
    /**
     * Filled only by createFragment; refreshPages drops entries for tabs missing from the new list
     * and clearPages empties it.
     */
    private val pages: MutableMap<ArticlesTab, ArticlesPageFragment> = mutableMapOf()

    private fun pageIds(): List<Long> = articlesLists.map { it.pageId }

    fun clearPages() {
        articlesLists = listOf()
        pages.clear()
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean = pageIds().contains(itemId)

    override fun createFragment(position: Int): Fragment {
        return ArticlesPageFragment.newInstance(articlesLists[position]).also {
            pages[articlesLists[position]] = it
            it.listener = listener
        }
    }

    override fun getItemCount(): Int = articlesLists.size

    override fun getItemId(position: Int): Long = articlesLists[position].pageId

    /**
     * Reaches only fragments created so far that are still in the map.
     */
    override fun onConnectionAvailable() {
        pages.values.forEach { it.onConnectionAvailable() }
    }

    override fun onConnectionLost() {
        pages.values.forEach { it.onConnectionLost() }
    }

    fun refreshPages(newList: List<ArticlesTab>) {
        articlesLists = newList

        // Forget the cached fragments of tabs that are not in the new list.
        (pages.keys subtract articlesLists).forEach { pages.remove(it) }
        notifyDataSetChanged()
    }
}
