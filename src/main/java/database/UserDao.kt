/*
 * Hand-written Room access to the single-row user table: a flow that reruns its query whenever the
 * table changes, an insert that replaces the row, and a delete. Writes run in transactions through
 * Room's coroutine helper, and the flow is registered on the user table so these writes refresh
 * it.
 */
package database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The `user` table of the app database.
 */
class UserDao(private val db: RoomDatabase) {

    /**
     * Emits the stored user, or null, now and after every change of the table.
     */
    fun observeUser(): Flow<UserEntity?> =
        CoroutinesRoom.createFlow(db, false, arrayOf("user"), Callable {
            // LIMIT 1 reads only the first row; the column order must match the index reads below.
            db.query("SELECT userId, email, firstName, lastName, uuid FROM user LIMIT 1", null).use { cursor ->
                if (cursor.moveToFirst()) {
                    UserEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4))
                } else {
                    null
                }
            }
        })

    suspend fun insert(user: UserEntity) = CoroutinesRoom.execute(db, true, Callable {
        db.runInTransaction(Callable {
            // INSERT OR REPLACE overwrites a conflicting row instead of failing.
            db.compileStatement("INSERT OR REPLACE INTO user (userId, email, firstName, lastName, uuid) VALUES (?, ?, ?, ?, ?)").use { statement -> statement.run {
                bindLong(1, user.userId)
                bindString(2, user.email)
                bindString(3, user.firstName)
                bindString(4, user.lastName)
                bindString(5, user.uuid)
                executeInsert()
            } }
        })
    })

    suspend fun deleteAll() = CoroutinesRoom.execute(db, true, Callable {
        db.runInTransaction(Callable { db.compileStatement("DELETE FROM user").use { it.executeUpdateDelete() } })
    })
}
