package com.calnovo.app.issue.main.domain.interactor

import android.content.Context
import config.PublicationConfig
import javax.inject.Inject
import reflection.ReflectionManager
import sharing.LinkSharingRepository
import sharing.SharingAnalytics
import sharing.SharingRepository
import timber.log.Timber

/**
 * Picks the sharing implementation: the Branch.io sharing module when the publication uses
 * Branch.io and the module is present, else sharing by plain links.
 */
class SharingRepositoryInteractor @Inject constructor(
    private val reflectionManager: ReflectionManager,
    private val configurationRepository: PublicationConfig,
    private val sharingAnalytics: SharingAnalytics,
    private val context: Context
) {
    val sharingRepository: SharingRepository by lazy {
        loadBranchIoSharing() ?: LinkSharingRepository(context, configurationRepository, sharingAnalytics)
    }

    // isFavoritesEnabled() reads has_branch_io, as AnalyticsTrackerManager relies on too.
    private fun loadBranchIoSharing(): SharingRepository? =
        if (configurationRepository.isFavoritesEnabled()) {
            try {
                reflectionManager.getClass(BRANCH_IO_SHARING, context, configurationRepository) as SharingRepository
            } catch (e: ClassNotFoundException) {
                Timber.w("BranchIo sharing module was not present")
                null
            }
        } else null

    companion object {
        private const val BRANCH_IO_SHARING = "com.calnovo.sharing.BranchIoSharingRepository"
    }
}
