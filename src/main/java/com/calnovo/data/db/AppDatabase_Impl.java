/*
 * Implements AppDatabase for Room. createOpenHelper tells SQLite how to build, drop and open the
 * four tables, createInvalidationTracker names the same tables for change tracking, and
 * clearAllTables empties them. TABLES is shared by the drop, clear and tracking steps, so a table
 * added to CREATE_QUERIES must also be listed there. Each DAO getter builds its DAO on the first
 * call and returns that same instance afterwards.
 */
package com.calnovo.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cydenex.db.CydenexDao;
import app.cydenex.db.CydenexDaoImpl;
import app.library.LibraryIssueDao;
import app.saved.data.SavedArticleDaoImpl;
import app.saved.data.SavedArticlesDao;
import database.UserDao;

/**
 * The AppDatabase implementation that Room.databaseBuilder loads by name: it creates the schema
 * the DAOs read and write and hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stored in Room's master table when the database is created; RoomOpenHelper checks it against
   * the stored value each time the database opens.
   */
  private static final String IDENTITY_HASH = "a3f1c9e27b4d4c51a0e8d6b2f7c3e915";

  private static final String[] TABLES = {"user", "SavedArticleEntity", "CydenexEntity", "library_issue"};

  /**
   * createAllTables runs these statements in this order. The last one keeps issueId unique in
   * library_issue, so two rows there cannot share an issueId.
   */
  private static final String[] CREATE_QUERIES = {
      "CREATE TABLE IF NOT EXISTS `user` (`userId` INTEGER NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`userId`))",
      "CREATE TABLE IF NOT EXISTS `SavedArticleEntity` (`uuid` TEXT NOT NULL, `uniqueArticleId` TEXT NOT NULL, `articleId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `issueName` TEXT NOT NULL, `publicationId` INTEGER NOT NULL, `publicationName` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `section` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `readingTime` INTEGER NOT NULL, `aspectRatio` REAL NOT NULL, `thumbnailWidth` INTEGER NOT NULL, `thumbnailHeight` INTEGER NOT NULL, `addedAt` INTEGER, PRIMARY KEY(`uniqueArticleId`))",
      "CREATE TABLE IF NOT EXISTS `CydenexEntity` (`cydenexId` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `internalName` TEXT, `catalogId` INTEGER NOT NULL, `description` TEXT, `currencyCode` TEXT, `localeCode` TEXT, `languageCode` TEXT, PRIMARY KEY(`cydenexId`))",
      "CREATE TABLE IF NOT EXISTS `library_issue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` INTEGER NOT NULL, `publicationId` INTEGER NOT NULL, `legacyIssueId` INTEGER NOT NULL, `entitlementId` INTEGER NOT NULL, `checkoutId` INTEGER NOT NULL, `publicationName` TEXT NOT NULL, `name` TEXT NOT NULL, `isAllow` INTEGER NOT NULL, `coverImage` TEXT, `coverDate` INTEGER, `addedAt` INTEGER, `publishDate` INTEGER, `isHasPdf` INTEGER NOT NULL, `isHasXml` INTEGER NOT NULL, `isAllowPdf` INTEGER NOT NULL, `isAllowXml` INTEGER NOT NULL, `isRightToLeft` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `accessType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entitlementStatus` INTEGER NOT NULL, `isSynchronized` INTEGER NOT NULL)",
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_library_issue_issueId` ON `library_issue` (`issueId`)"
  };

  /**
   * volatile makes a DAO written inside the synchronized block visible to threads that read it
   * without the lock.
   */
  private volatile UserDao _userDao;
  private volatile SavedArticlesDao _savedArticlesDao;
  private volatile CydenexDao _cydenexDao;
  private volatile LibraryIssueDao _libraryIssueDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) gives schema version 1. RoomOpenHelper calls createAllTables for a new file and
    // onOpen each time the database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        for (String _query : CREATE_QUERIES) {
          db.execSQL(_query);
        }
        // The master table and its hash row come after the app tables, recording this schema for
        // later opens to check.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        for (String _table : TABLES) {
          // Dropping a table also drops its indexes, so index_library_issue_issueId needs no
          // statement of its own.
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Callbacks registered on the builder hear of creation only after createAllTables has run.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // that queries or observes already finds them in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Clearing is disk work, so it refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the DELETEs share one transaction. If one fails, endTransaction runs without
      // setTransactionSuccessful and rolls the others back.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public UserDao userDao() {
    // The field is checked once without the lock and again inside it, so two threads racing here
    // still create only one UserDao.
    if (_userDao == null) {
      synchronized (this) {
        if (_userDao == null) _userDao = new UserDao(this);
      }
    }
    return _userDao;
  }

  @Override
  public SavedArticlesDao savedArticlesDao() {
    if (_savedArticlesDao == null) {
      synchronized (this) {
        if (_savedArticlesDao == null) _savedArticlesDao = new SavedArticleDaoImpl(this);
      }
    }
    return _savedArticlesDao;
  }

  @Override
  public CydenexDao cydenexDao() {
    if (_cydenexDao == null) {
      synchronized (this) {
        if (_cydenexDao == null) _cydenexDao = new CydenexDaoImpl(this);
      }
    }
    return _cydenexDao;
  }

  @Override
  public LibraryIssueDao libraryIssueDao() {
    if (_libraryIssueDao == null) {
      synchronized (this) {
        if (_libraryIssueDao == null) _libraryIssueDao = new LibraryIssueDao(this);
      }
    }
    return _libraryIssueDao;
  }
}
