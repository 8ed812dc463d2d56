/*
 * Shows the view model's saved articles in a lazy grid, with one column on compact windows and two
 * otherwise. When there are none, it shows an empty state whose button goes to explore. Each row
 * opens its article by position and has a delete button that calls toggleSaveArticle. Rows are
 * keyed by each article's unique id, and their test tags carry the row index.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.resources.StringIds
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.styles.CalnovoTheme

/** The saved articles: open one, remove one; or an invitation to explore when there are none. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LibraryArticlesGrid(
    viewModel: LibraryArticlesViewModel,
    windowSize: WindowSize,
) {
    val articles = viewModel.savedArticles
    // With an empty list, the empty state is shown and the function returns early, so no grid is
    // composed.
    if (articles.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Image(painterResource(DrawableIds.empty_state_library_saved_articles), contentDescription = null)
            Text(stringResource(StringIds.library_articles_list_empty_title), style = CalnovoTheme.typography.h6)
            Text(stringResource(StringIds.library_articles_list_empty_message), style = CalnovoTheme.typography.body2)
            TextButton(onClick = viewModel::navigateToExplore) {
                Text(stringResource(StringIds.library_articles_list_empty_cta))
            }
        }
        return
    }
    // For example, five articles in a wide window fill three rows of two, the last row holding
    // one.
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (windowSize.isCompact) 1 else 2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Keys must be unique, so two articles with the same uniqueArticleId cannot both be
        // listed. Keying by id lets items keep their state when another article is removed.
        itemsIndexed(articles, key = { _, article -> article.uniqueArticleId }) { index, article ->
            Row(
                modifier = Modifier.testTag("saved_article_$index").clickable { viewModel.openArticle(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed, cropped 72dp square keeps every row the same shape whatever the image.
                GlideImage(
                    model = article.thumbnailUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(72.dp),
                )
                // weight(1f) gives the text the width left over after the image and the button.
                // Titles are cut with an ellipsis after two lines, and publication names are cut
                // at one line.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(article.title, style = CalnovoTheme.typography.subtitle1, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    Text(
                        article.publicationName, style = CalnovoTheme.typography.caption,
                        color = CalnovoTheme.colors.secondaryText, maxLines = 1,
                    )
                }
                // Every row passes isSaved = true, because this list shows only saved articles.
                IconButton(
                    onClick = { viewModel.toggleSaveArticle(article.uniqueArticleId, isSaved = true) },
                    modifier = Modifier.testTag("remove_saved_article_$index"),
                ) {
                    // The delete string serves as the content description, so accessibility
                    // services have a label for the button.
                    Icon(painterResource(DrawableIds.ic_action_delete), contentDescription = stringResource(StringIds.delete))
                }
            }
        }
    }
}
