package com.calnovo.sdk.base.data.db.legacy

import android.app.Application
import android.content.SharedPreferences
import initializer.AppInitializer
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * At the first start after an update, copies the reader's old database into the new one once,
 * then deletes the old file. A device without the old database only records that it is done.
 */
internal class LegacyDatabaseInitializer @Inject constructor(
    private val legacyDatabase: Provider<LegacyDatabase>,
    private val sharedPreferences: SharedPreferences
) : AppInitializer {

    override fun init(application: Application) {
        // Room refuses the main thread, and the copy may take a while.
        CoroutineScope(Dispatchers.IO).launch { migrate(application) }
    }

    fun migrate(application: Application) {
        if (sharedPreferences.getBoolean(KEY_LEGACY_DATABASE_MIGRATED, false)) return
        if (application.getDatabasePath(LegacyDatabase.NAME).exists()) {
            // Opening the old database upgrades it, which runs the migration.
            legacyDatabase.get().use { it.writableDatabase }
            application.deleteDatabase(LegacyDatabase.NAME)
        }
        sharedPreferences.edit().putBoolean(KEY_LEGACY_DATABASE_MIGRATED, true).apply()
    }

    private companion object {
        const val KEY_LEGACY_DATABASE_MIGRATED = "KEY_LEGACY_DATABASE_MIGRATED"
    }
}
