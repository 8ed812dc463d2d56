package com.calnovo.app.issue.subscription.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionView

/** The subscription options dialog is its presenter's view. */
internal interface SubscriptionModesModule {
    companion object {
        fun provideView(fragment: Fragment): SubscriptionView = fragment as SubscriptionView
    }
}
