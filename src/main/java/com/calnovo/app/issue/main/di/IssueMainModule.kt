/*
 * Hilt module scoped to the activity component. It binds the magazine profile presenter and the
 * issue list interactor to their interfaces, and provides both screen views by casting the
 * injecting Activity. The Kotlin as casts throw ClassCastException when the activity doesn't
 * implement the requested interface. SharingRepository is taken from SharingRepositoryInteractor.
 */
package com.calnovo.app.issue.main.di

import android.app.Activity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileContract
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor
import com.calnovo.app.issue.main.presentation.IssueListContract
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import sharing.SharingRepository

@Module
@InstallIn(ActivityComponent::class)
interface IssueMainModule {

    @Binds
    fun bindMagazineProfilePresenter(presenter: MagazineProfilePresenter): MagazineProfileContract

    @Binds
    fun bindBaseIssueListInteractor(interactor: IssueListInteractor): BaseIssueListInteractor

    companion object {
        @Provides
        fun provideIssueListContract(activity: Activity) = activity as IssueListContract

        @Provides
        fun provideMagazineProfileHybridView(activity: Activity) = activity as MagazineProfileView

        @Provides
        fun provideSharingRepository(sharingRepositoryInteractor: SharingRepositoryInteractor): SharingRepository {
            // Reuses the interactor's repository instance rather than building a new one.
            return sharingRepositoryInteractor.sharingRepository
        }
    }
}
