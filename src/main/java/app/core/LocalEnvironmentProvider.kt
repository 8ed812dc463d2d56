/*
 * Describes the current build environment as a label, short name and type.
 */
package app.core

interface LocalEnvironmentProvider {
    val localEnvironment: String
    val localEnvironmentShortName: String
    val localEnvironmentType: LocalEnvironmentType
}
