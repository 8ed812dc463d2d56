/*
 * Carries out the shop tab's actions. loadStorefront shows loading, fetches the storefront through
 * runTask, then shows either the result or an error. Issue clicks are tracked before issue detail
 * opens; story clicks open that single article through the reader SDK. Banners and categories map
 * to navigator calls, and save toggles go to the saved-articles interactor, whose message or
 * failure is shown on the view. Issue detail, article opening and saving pass SOURCE_SCREEN as
 * their source.
 */
package com.calnovo.app.storefront.presentation.viewmodel

import android.view.View
import app.analytics.storefront.StorefrontTracker
import app.model.Category
import app.story.FeedItem
import app.story.Story
import base.BaseRecyclerItem
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.base.navigator.ExternalLinksNavigator
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.storefront.domain.interactor.StorefrontInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.article.domain.model.IssueArticleId
import contract.StorefrontView
import contract.StorefrontViewActions
import storefront.CampaignIssueBanner
import storefront.CategoryBanner
import storefront.CompactListBanner
import storefront.ExternalUrlBanner
import javax.inject.Inject

/**
 * The shop tab: loads the storefront and opens what its rows, banners and categories lead to.
 */
class StorefrontPresenter @Inject constructor(
    private val storefrontInteractor: StorefrontInteractor,
    private val view: StorefrontView,
    private val issueListNavigator: IssueListNavigator,
    private val issueNavigator: IssueNavigator,
    private val externalLinksNavigator: ExternalLinksNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val savedArticlesInteractor: SavedArticlesInteractor,
    private val storefrontAnalytics: StorefrontTracker,
) : BasePresenter(), StorefrontViewActions {

    override fun loadStorefront() {
        // Loading is shown first; the success or error callback then replaces it with content or
        // an error.
        view.showLoading()
        // Network failures get their own message and any other failure the generic one.
        runTask(
            block = { storefrontInteractor.getStorefront() },
            onSuccess = { view.showStorefront(it) },
            onError = { if (it.isNetworkError()) view.showNetworkError() else view.showUnexpectedError() },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The view parameter shadows the presenter's view field, which is why the story error handler
     * writes this.view.
     */
    override fun onItemClicked(view: View, item: BaseRecyclerItem, listCode: String, position: Int, type: String, title: String) {
        // Items that are neither IssueView nor Story are ignored. A story opens as a one-element
        // article list starting at index 0.
        when (item) {
            is IssueView -> {
                // Ids and position are sent as strings, and the last tracking argument is always
                // null here.
                storefrontAnalytics.trackClickIssue(
                    listCode, item.publicationId.toString(), item.issueId.toString(), position.toString(), type, title, null
                )
                issueNavigator.navigateToIssueDetail(item, view, SOURCE_SCREEN)
            }
            is Story -> runTask(
                block = { calnovoSdkInteractor.openArticles(listOf(IssueArticleId(item.issueId, item.id)), 0, SOURCE_SCREEN) },
                onError = { this.view.showUnexpectedError() },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * The list arguments pass through unchanged.
     */
    override fun onViewAllClicked(code: String, listTitle: String, listType: String, listTypeId: Int) =
        issueNavigator.navigateToIssueList(code, listTitle, listType, listTypeId)

    /**
     * Category, compact-list and external-URL banners require a non-null targetKey, and the
     * category banner's must parse as an Int; otherwise the call throws. A compact list opens with
     * list type id 0, and other FeedItem types are ignored.
     */
    override fun onBannerClicked(item: FeedItem) {
        when (item) {
            is CampaignIssueBanner -> issueNavigator.navigateToCampaignIssueList(item.campaignCode.orEmpty(), item.title.orEmpty())
            is CategoryBanner -> issueListNavigator.navigateToCategoryIssueList(item.targetKey!!.toInt(), item.title.orEmpty())
            is CompactListBanner -> issueNavigator.navigateToIssueList(item.targetKey!!, item.title.orEmpty(), item.targetResource.orEmpty(), 0)
            is ExternalUrlBanner -> externalLinksNavigator.navigateToExternalUrl(item.targetKey!!)
        }
    }

    override fun onCategoryClicked(category: Category) =
        issueListNavigator.navigateToCategoryIssueList(category.id, category.title)

    /**
     * onRender is a no-op; the success value is shown as a message.
     */
    override fun onSaveArticleClicked(uniqueStoryId: String, isSaved: Boolean) =
        savedArticlesInteractor.toggleSavedArticle(
            uniqueStoryId, isSaved, SOURCE_SCREEN,
            onRender = {},
            onSuccess = { view.showMessage(it) },
            onFailure = { view.showUnexpectedError() }
        )

    private companion object {
        const val SOURCE_SCREEN = "storefront"
    }
}
