package com.calnovo.data.db

import androidx.room.RoomDatabase
import app.cydenex.db.CydenexDao
import app.library.LibraryIssueDao
import app.saved.data.SavedArticlesDao
import database.UserDao

/**
 * The app's own database: the signed-in user, saved articles, the current newsstand and the
 * library issues. Room.databaseBuilder finds its implementation, AppDatabase_Impl.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    abstract fun savedArticlesDao(): SavedArticlesDao

    abstract fun cydenexDao(): CydenexDao

    abstract fun libraryIssueDao(): LibraryIssueDao
}
