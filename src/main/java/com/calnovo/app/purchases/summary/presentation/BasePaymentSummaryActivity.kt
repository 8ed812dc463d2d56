/*
 * Injects PaymentSummaryActivity from the activity component once its context exists, and supplies
 * the Hilt view model factory. The subclass provides the presenter, and this base ends the
 * presenter's work when the screen is destroyed.
 */
package com.calnovo.app.purchases.summary.presentation

import androidx.lifecycle.ViewModelProvider
import com.calnovo.app.base.presentation.activity.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of [PaymentSummaryActivity]: the graph injects the screen once a context is
 * available, and the presenter's tasks end with the screen.
 */
abstract class BasePaymentSummaryActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Declared here so onDestroy can reach it, which means injection must have set it before the
     * activity is destroyed.
     */
    protected abstract var presenter: PaymentSummaryPresenter

    private val componentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    init {
        addOnContextAvailableListener {
            // The flag keeps injection to one pass per instance, even if the listener fires again.
            if (!injected) {
                injected = true
                (generatedComponent() as PaymentSummaryActivity_GeneratedInjector)
                    .injectPaymentSummaryActivity(this as PaymentSummaryActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onDestroy() {
        // Called before super.onDestroy, so the presenter's tasks end while the view is still
        // intact.
        presenter.onDestroy()
        super.onDestroy()
    }
}
