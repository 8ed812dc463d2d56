/*
 * Implements the version service by calling the minimum-version endpoint with unchanged arguments
 * and unwrapping its Paged answer.
 */
package com.calnovo.services.version

import fg.unwrap
import javax.inject.Inject
import services.VersionService

class VersionServiceImpl @Inject constructor(private val versionApi: VersionApi) : VersionService {
    override suspend fun getMinCoreVersion(environment: String, projectId: Int) =
        versionApi.getMinCoreVersion(environment, projectId).unwrap()
}
