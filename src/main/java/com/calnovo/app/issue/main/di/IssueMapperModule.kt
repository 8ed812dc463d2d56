/*
 * Hilt module installed in the singleton component that supplies issue, subscription and price
 * mappers as single instances. IssueMapperImpl is bound to IssueMapper. The subscription and price
 * mappers are built on the Google implementations, each given a GoogleIapRepository taken from its
 * Provider. Because the providers are @Singleton, get() runs only when each mapper is first
 * created, so every later injection shares that repository.
 */
package com.calnovo.app.issue.main.di

import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl
import com.calnovo.payments.domain.mapper.GooglePriceMapper
import com.calnovo.payments.domain.mapper.GoogleSubscriptionMapper
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import iap.GoogleIapRepository
import javax.inject.Provider
import javax.inject.Singleton
import resources.ResourcesRepository

@Module
@InstallIn(SingletonComponent::class)
interface IssueMapperModule {

    @Singleton
    @Binds
    fun provideIssueMapper(impl: IssueMapperImpl): IssueMapper

    companion object {
        @Singleton
        @Provides
        fun provideSubscriptionMapper(
            priceMapper: PriceMapper,
            googleIapRepository: Provider<GoogleIapRepository>,
            resourcesRepository: ResourcesRepository,
            ): SubscriptionMapper = GoogleSubscriptionMapper(
            priceMapper = priceMapper,
            googleIapRepository = googleIapRepository.get(),
            resourcesRepository = resourcesRepository,
        )

        @Singleton
        @Provides
        fun providesPriceMapper(googleIapRepository: Provider<GoogleIapRepository>): PriceMapper =
            GooglePriceMapper(googleIapRepository.get())
    }
}
