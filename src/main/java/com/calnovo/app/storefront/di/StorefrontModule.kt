/*
 * Dagger bindings that supply the hosting fragment, cast to StorefrontView, wherever that view is
 * injected, and StorefrontPresenter wherever StorefrontViewActions is injected.
 */
package com.calnovo.app.storefront.di

import androidx.fragment.app.Fragment
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
import contract.StorefrontView
import contract.StorefrontViewActions
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface StorefrontModule {
    companion object {
        @Provides
        fun provideView(fragment: Fragment): StorefrontView = fragment as StorefrontView
    }

    @Binds
    fun bindViewActions(presenter: StorefrontPresenter): StorefrontViewActions
}
