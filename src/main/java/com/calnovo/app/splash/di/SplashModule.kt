package com.calnovo.app.splash.di

import com.calnovo.app.splash.domain.RemoteIdInteractor
import config.PublicationConfig
import dagger.Module
import dagger.Provides
import remoteid.Auth0RemoteIdFormatter
import remoteid.FhRemoteIdFormatter
import remoteid.GigyaRemoteIdFormatter
import remoteid.UnknownRemoteIdFormatter

@Module
object SplashModule {
    /**
     * The sign-in provider the publication uses, read as AccountInteractor reads it (Auth0 and
     * Gigya through the configuration's isReadAloudEnabled / isAnalyticsEnabled, FH through the
     * "fh_signin" category).
     */
    @Provides
    fun provideRemoteIdInteractor(
        configuration: PublicationConfig,
        auth0: Auth0RemoteIdFormatter,
        fh: FhRemoteIdFormatter,
        gigya: GigyaRemoteIdFormatter,
        unknown: UnknownRemoteIdFormatter
    ): RemoteIdInteractor {
        val formatter = when {
            configuration.isReadAloudEnabled() -> auth0
            configuration.isAnalyticsEnabled() -> gigya
            "fh_signin" in configuration.getCategories() -> fh
            else -> unknown
        }
        return RemoteIdInteractor(formatter)
    }
}
