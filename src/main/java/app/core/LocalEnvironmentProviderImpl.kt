/*
 * Derives the environment from a string resource on every access. The label is read, toType maps
 * it to a LocalEnvironmentType, and the short name follows from that type.
 */
package app.core

import android.app.Application

import res.ApplicationResIds

internal class LocalEnvironmentProviderImpl(
    private val application: Application
) : LocalEnvironmentProvider {

    override val localEnvironment: String
        get() = application.resources.getString(ApplicationResIds.zenith_environment_label)

    override val localEnvironmentShortName: String
        get() = when (localEnvironmentType) {
            LocalEnvironmentType.Sandbox -> "sbx"
            LocalEnvironmentType.Production -> "pro"
        }

    override val localEnvironmentType: LocalEnvironmentType
        get() = toType(localEnvironment)

    /**
     * Any label other than the two matched values throws IllegalArgumentException.
     */
    private fun toType(value: String): LocalEnvironmentType {
        return when (value) {
            "SANDBOX" -> LocalEnvironmentType.Sandbox
            "" -> LocalEnvironmentType.Production
            else -> throw IllegalArgumentException()
        }
    }
}
