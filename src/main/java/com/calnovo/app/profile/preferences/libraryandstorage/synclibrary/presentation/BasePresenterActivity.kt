/*
 * Hilt base for an activity that owns a presenter. Injection is registered in init and runs when
 * the activity's context becomes available. The component manager is created lazily on first use,
 * and ViewModels get Hilt's wrapper of the default factory. On destroy the presenter is told
 * first, then the activity.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import androidx.lifecycle.ViewModelProvider
import com.calnovo.app.base.presentation.activity.BaseActivity
import com.calnovo.core.presentation.presenter.Presenter
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt base of SyncLibraryActivity, a screen with a presenter: injects the activity once its
 * context is available, and ends the presenter with the screen.
 */
abstract class BasePresenterActivity<P : Presenter> : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Read in onDestroy, so it must be assigned, through injection, before the activity is
     * destroyed.
     */
    abstract var presenter: P

    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Lets inject run only once, even if the listener or a subclass calls it again.
     */
    private var injected = false

    init {
        // The callback runs during the activity's onCreate, before the subclass's own onCreate
        // code, so fields injected here are already set there.
        addOnContextAvailableListener { inject() }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as SyncLibraryActivityComponent)
                .injectSyncLibraryActivity(UnsafeCasts.unsafeCast<SyncLibraryActivity>(this))
        }
    }

    override fun onDestroy() {
        // The presenter is ended before super.onDestroy, while the activity is still intact.
        presenter.onDestroy()
        super.onDestroy()
    }
}
