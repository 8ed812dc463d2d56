package com.calnovo.sdk.base.data.db.legacy

import analytics.Analytics
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.calnovo.token.data.Token
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The reader's database of earlier app versions (schema 18 and older). Opening it on a device that
 * still has it upgrades it to [VERSION], which copies its content into the SdkDatabase through
 * [LegacyMigrations]; a new install creates it empty.
 */
@Singleton
internal class LegacyDatabase @Inject constructor(
    context: Application,
    private val legacyMigrations: Provider<LegacyMigrations>,
    tokenCallback: Lazy<Provider<Token>>,
    analyticsRepository: Provider<Analytics>
) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) = Unit

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        legacyMigrations.get().migrate(db, oldVersion, newVersion)
    }

    companion object {
        const val NAME = "calnovo_reader.db"
        const val VERSION = 19
    }
}
