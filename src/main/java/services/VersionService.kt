package services

import com.calnovo.services.version.VersionApi

/**
 * The minimum app version the backend accepts.
 */
interface VersionService {
    suspend fun getMinCoreVersion(environment: String, projectId: Int): VersionApi.MinVersionDto
}
