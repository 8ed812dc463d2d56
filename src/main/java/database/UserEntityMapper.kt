package database

import app.model.Credentials

fun UserEntity.toCredentials() = Credentials(userId, email, firstName, lastName)

fun Credentials.toEntity() = UserEntity(userId, email, firstName, lastName)
