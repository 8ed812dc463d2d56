/*
 * A closed set of two environments, so when expressions over it are exhaustive.
 */
package app.core

sealed class LocalEnvironmentType {
    object Sandbox : LocalEnvironmentType()
    object Production : LocalEnvironmentType()
}
