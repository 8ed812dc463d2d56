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
    /** The publication's categories name its sign-in provider, as "fh_signin" does for FH. */
    @Provides
    fun provideRemoteIdInteractor(
        configuration: PublicationConfig,
        auth0: Auth0RemoteIdFormatter,
        fh: FhRemoteIdFormatter,
        gigya: GigyaRemoteIdFormatter,
        unknown: UnknownRemoteIdFormatter
    ): RemoteIdInteractor {
        val categories = configuration.getCategories()
        val formatter = when {
            "fh_signin" in categories -> fh
            "gigya_signin" in categories -> gigya
            "auth0_signin" in categories -> auth0
            else -> unknown
        }
        return RemoteIdInteractor(formatter)
    }
}
