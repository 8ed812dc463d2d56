/*
 * Renders the view model's items as rows in a vertically scrolling column, inside the reader theme
 * taken from the same model. The viewModels delegate builds the model through the base class's
 * default factory, which supplies its injected dependencies.
 */
package com.calnovo.sdk.howtonavigate.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.calnovo.sdk.R
import com.calnovo.sdk.howtonavigate.presentation.components.HowToNavigateItemRow
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The reader's help on how to get around an issue.
 */
@AndroidEntryPoint
class HowToNavigateActivity : Hilt_HowToNavigateActivity() {

    private val viewModel: HowToNavigateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.title_activity_howto)
        setContent {
            // theme and items are read here while composing. They are plain properties, not
            // Compose state, so a later change to them does not by itself recompose this content.
            ReaderTheme(viewModel.theme) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        viewModel.items.forEach {
                            HowToNavigateItemRow(it.title, it.subtitle, painterResource(it.icon))
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The activity needs no extras, so the context and class are enough to start it.
         */
        fun getCallingIntent(context: Context) = Intent(context, HowToNavigateActivity::class.java)
    }
}
