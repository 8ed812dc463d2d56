/*
 * Reads and writes library issue rows with hand-written SQL on a Room database, mapping between
 * columns and LibraryIssueEntity in toValues() and toEntity(). Queries take an optional WHERE
 * fragment whose ? placeholders are bound from the vararg arguments, with booleans turned into 1
 * or 0 to match how flags are stored. The suspending methods run their work through
 * CoroutinesRoom.execute, and each write runs inside one transaction. Dates pass through
 * DateConverter in both directions.
 */
package app.library

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import converters.DateConverter
import java.util.concurrent.Callable

/**
 * The `library_issue` table of the app database: the issues of the user's library.
 */
class LibraryIssueDao(private val db: RoomDatabase) {

    /**
     * One converter serves both the write path and the read path, so dates round-trip through the
     * same long form.
     */
    private val dateConverter = DateConverter()

    /**
     * The rows matching [where] (with ? placeholders bound to [args]), newest first; all rows
     * when [where] is null.
     */
    suspend fun getIssues(where: String? = null, vararg args: Any): List<LibraryIssueEntity> =
        CoroutinesRoom.execute(db, false, Callable {
            // The where fragment is spliced into the SQL text unchanged, so values belong in args
            // rather than in the fragment. For example, getIssues("isArchived = ?", true) runs
            // SELECT * FROM library_issue WHERE isArchived = ? ORDER BY addedAt DESC with 1 bound.
            val sql = "SELECT * FROM library_issue" + (where?.let { " WHERE $it" } ?: "") + " ORDER BY addedAt DESC"
            // use closes the cursor even if mapping a row throws.
            db.query(sql, args.map(::bindable).toTypedArray()).use { cursor ->
                buildList { while (cursor.moveToNext()) add(cursor.toEntity()) }
            }
        })

    /**
     * count() does not suspend, so it runs on the caller's thread. COUNT(*) without grouping
     * yields one row, and 0 is returned only if the cursor is empty.
     */
    fun count(where: String? = null, vararg args: Any): Int =
        db.query("SELECT COUNT(*) FROM library_issue" + (where?.let { " WHERE $it" } ?: ""), args.map(::bindable).toTypedArray())
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Writes the issues, replacing the rows of the same issue; returns the row id of the last one.
     */
    suspend fun insert(issues: List<LibraryIssueEntity>): Long = CoroutinesRoom.execute(db, true, Callable {
        // The fold discards earlier results, so the value returned is the row id of the last
        // insert, or -1 for an empty list.
        db.runInTransaction(Callable {
            issues.fold(-1L) { _, issue ->
                db.openHelper.writableDatabase.insert("library_issue", SQLiteDatabase.CONFLICT_REPLACE, issue.toValues())
            }
        })
    })

    suspend fun delete(issueIds: List<Int>) = CoroutinesRoom.execute(db, true, Callable {
        db.runInTransaction(Callable {
            // The method returns the total number of rows removed across all ids, so an empty list
            // removes nothing and returns 0.
            issueIds.sumOf { db.openHelper.writableDatabase.delete("library_issue", "issueId = ?", arrayOf(it)) }
        })
    })

    /**
     * SQLite has no boolean type, so true and false are bound as 1 and 0. This is the form the
     * flag columns are written in and compared against.
     */
    private fun bindable(value: Any): Any = if (value is Boolean) (if (value) 1 else 0) else value

    private fun LibraryIssueEntity.toValues() = ContentValues().apply {
        // An id of 0 is not written, so the column takes whatever value the table gives a row that
        // has none. Any other id is written explicitly.
        if (id != 0) put("id", id)
        put("issueId", issueId)
        put("publicationId", publicationId)
        put("legacyIssueId", legacyIssueId)
        put("entitlementId", entitlementId)
        put("checkoutId", checkoutId)
        put("publicationName", publicationName)
        put("name", name)
        put("isAllow", isAllow)
        put("coverImage", coverImage)
        put("coverDate", dateConverter.toLong(coverDate))
        put("addedAt", dateConverter.toLong(addedAt))
        put("publishDate", dateConverter.toLong(publishDate))
        put("isHasPdf", isHasPdf)
        put("isHasXml", isHasXml)
        put("isAllowPdf", isAllowPdf)
        put("isAllowXml", isAllowXml)
        put("isRightToLeft", isRightToLeft)
        put("isArchived", isArchived)
        put("accessType", accessType)
        put("status", status)
        put("entitlementStatus", entitlementStatus)
        put("isSynchronized", isSynchronized)
    }

    /**
     * A NULL column gives a null date without calling the converter.
     */
    private fun Cursor.date(column: String): java.util.Date? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else dateConverter.toDate(getLong(it)) }

    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))

    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))

    /**
     * NULL text stays null here; toEntity turns it into an empty string for the two name columns
     * only.
     */
    private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * Any non-zero value counts as true, which matches the 1 or 0 written for booleans.
     */
    private fun Cursor.flag(column: String) = int(column) != 0

    /**
     * Columns are found by name, so their order in SELECT * does not matter, but a missing column
     * makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    private fun Cursor.toEntity() = LibraryIssueEntity(
        id = int("id"),
        issueId = int("issueId"),
        publicationId = int("publicationId"),
        legacyIssueId = int("legacyIssueId"),
        entitlementId = long("entitlementId"),
        checkoutId = long("checkoutId"),
        publicationName = text("publicationName").orEmpty(),
        name = text("name").orEmpty(),
        isAllow = flag("isAllow"),
        coverImage = text("coverImage"),
        coverDate = date("coverDate"),
        addedAt = date("addedAt"),
        publishDate = date("publishDate"),
        isHasPdf = flag("isHasPdf"),
        isHasXml = flag("isHasXml"),
        isAllowPdf = flag("isAllowPdf"),
        isAllowXml = flag("isAllowXml"),
        isRightToLeft = flag("isRightToLeft"),
        isArchived = flag("isArchived"),
        accessType = int("accessType"),
        status = int("status"),
        entitlementStatus = int("entitlementStatus"),
        isSynchronized = flag("isSynchronized")
    )
}
