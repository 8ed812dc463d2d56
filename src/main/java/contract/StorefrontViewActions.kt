/*
 * Lists the presenter calls the shop tab's view makes: loading the storefront and handling taps on
 * items, list headers, banners, categories and the save toggle.
 */
package contract

import android.view.View
import app.model.Category
import app.story.FeedItem
import base.BaseRecyclerItem
import com.calnovo.core.presentation.presenter.Presenter

/** What the shop tab asks of its presenter. */
interface StorefrontViewActions : Presenter {
    fun loadStorefront()

    fun onItemClicked(view: View, item: BaseRecyclerItem, listCode: String, position: Int, type: String, title: String)

    fun onViewAllClicked(code: String, listTitle: String, listType: String, listTypeId: Int)

    fun onBannerClicked(item: FeedItem)

    fun onCategoryClicked(category: Category)

    fun onSaveArticleClicked(uniqueStoryId: String, isSaved: Boolean)
}
