/*
 * Hosts one profile sub-screen under a toolbar, picked by the screen name and title that
 * getCallingIntent puts into the launching intent. onCreate reads both lazily, sets up the
 * toolbar, and adds the screen's fragment only when the container is empty, so a recreated
 * activity keeps its restored fragment. Activity results go to every attached fragment before the
 * activity decides whether to finish.
 */
package com.calnovo.app.profile.main.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.resources.LayoutResources
import app.resources.ViewIds
import app.resources2.IdRes
import com.calnovo.core.presentation.view.CalnovoToolbar

class ProfileActivity : ProfileBaseActivity() {
    private val navigationListScreen: NavigationListScreen? by lazy {
        val name = intent.extras?.getString(EXTRA_NAV_LIST_SCREEN) ?: ""
        // A missing or unknown screen name yields null so the activity finishes instead of crashing
        runCatching { NavigationListScreen.valueOf(name) }.getOrNull()
    }

    /**
     * A missing title extra gives an empty string rather than null, so the toolbar always gets a
     * value.
     */
    private val screenTitle: String by lazy {
        val extras = intent.extras
        extras
            ?.getString(EXTRA_TITLE)
            .orEmpty()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to every attached fragment
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        // Request code 1012 with RESULT_OK ends this screen and passes the result up; any other OK
        // result is only recorded for the caller, and results that are not OK leave the result
        // unset.
        if (requestCode == 1012 && resultCode == RESULT_OK) {
            setResult(resultCode)
            finish()
        } else if (resultCode == RESULT_OK) {
            setResult(resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_navigation_list)
        val toolbar: CalnovoToolbar = findViewById(IdRes.toolbar)
        toolbar.withActivity(this)
        toolbar.withTitle(screenTitle)
        toolbar.withBackButton(true)
        // Skipping this on recreation avoids stacking a second fragment over the one the fragment
        // manager restored.
        if (supportFragmentManager.findFragmentById(ViewIds.fragment_container) == null) {
            navigationListScreen?.let { screen ->
                val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                val destination: Fragment = screen.newInstanceOfFragment()
                fragmentTransaction.replace(ViewIds.fragment_container, destination)
                fragmentTransaction.commit()
            } ?: finish()
        }
    }

    companion object {
        const val EXTRA_NAV_LIST_SCREEN = "PREFS_SCREEN"
        private const val EXTRA_TITLE = "TITLE"

        fun getCallingIntent(
            context: Context,
            @StringRes
            titleRes: Int,
            navigationList: NavigationListScreen,
        ): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            // Stores the enum name, which the lazy navigationListScreen turns back into a
            // constant; the title is resolved to text here, so the activity needs no resource id.
            intent.putExtra(EXTRA_NAV_LIST_SCREEN, navigationList.name)
            intent.putExtra(EXTRA_TITLE, context.getString(titleRes))
            return intent
        }
    }
}
