/*
 * Converts between the stored user row and Credentials, copying uuid separately.
 */
package database

import app.model.Credentials

fun UserEntity.toCredentials() = Credentials(userId, email, firstName, lastName).also { it.uuid = uuid }

fun Credentials.toEntity() = UserEntity(userId, email, firstName, lastName, uuid)
