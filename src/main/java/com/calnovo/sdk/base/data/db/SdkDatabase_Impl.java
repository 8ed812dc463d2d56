/*
 * Defines the SQLite schema of the SDK database and builds its open helper. createAllTables runs
 * CREATE_QUERIES on a new file, dropAllTables drops every table in TABLES, and onOpen starts the
 * invalidation tracker over the same TABLES. Each DAO getter creates its DAO on the first call and
 * returns that instance afterwards. clearAllTables deletes all rows in one transaction and then
 * compacts the file. TABLES and CREATE_QUERIES name the same twelve tables, but the drop, clear
 * and tracking loops go by TABLES only.
 */
package com.calnovo.sdk.base.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calnovo.sdk.base.data.db.features.ads.AdDao;
import com.calnovo.sdk.base.data.db.features.ads.AdDao_Impl;
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfDao;
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfDao_Impl;
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryDao;
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryDao_Impl;
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataDao;
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataDao_Impl;
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityDao;
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityDao_Impl;
import com.calnovo.sdk.base.data.db.features.issue.IssueDao;
import com.calnovo.sdk.base.data.db.features.issue.IssueDao_Impl;
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageDao;
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageDao_Impl;
import com.calnovo.sdk.base.data.db.features.publication.PublicationDao;
import com.calnovo.sdk.base.data.db.features.publication.PublicationDao_Impl;
import com.calnovo.sdk.base.data.db.features.story.StoryDao;
import com.calnovo.sdk.base.data.db.features.story.StoryDao_Impl;
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageDao;
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageDao_Impl;
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfDao;
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfDao_Impl;
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContentDao;
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContentDao_Impl;

/**
 * The SdkDatabase implementation that Room.databaseBuilder loads by name: it creates the schema
 * read and written by the DAO implementations and hands out one instance of each DAO.
 */
public final class SdkDatabase_Impl extends SdkDatabase {
  /**
   * A table created by CREATE_QUERIES but missing here would not be dropped on a destructive
   * migration, cleared by clearAllTables or tracked for invalidation, so a new table belongs in
   * both arrays.
   */
  private static final String[] TABLES = {"publication", "issues", "stories", "ads", "story_image",
      "pages", "story_pdf", "story_search_content", "bookmark_pdf", "bookmark_story",
      "download_metadata", "download_priority"};

  /**
   * Booleans are stored as INTEGER 0 or 1, and the column named index is backquoted because INDEX
   * is an SQL keyword. stories and download_priority key on two columns. Column names line up with
   * the entity getters: ads.idx with AdEntity's getIdx, and bookmark_pdf's pdfThumbnail and
   * createdAt with BookmarkPdfEntity's pageCover and creationDate through their JvmName getters.
   */
  private static final String[] CREATE_QUERIES = {
      "CREATE TABLE IF NOT EXISTS `publication` (`publicationId` INTEGER NOT NULL, `name` TEXT, `allowXml` INTEGER NOT NULL, `allowPdf` INTEGER NOT NULL, PRIMARY KEY(`publicationId`))",
      "CREATE TABLE IF NOT EXISTS `issues` (`issueId` INTEGER NOT NULL, `issueLegacyId` INTEGER NOT NULL, `publicationId` INTEGER NOT NULL, `name` TEXT, `coverImage` TEXT, `hasPdf` INTEGER NOT NULL, `hasXml` INTEGER NOT NULL, `allowPdf` INTEGER NOT NULL, `allowXml` INTEGER NOT NULL, `issueDir` TEXT, `rightToLeft` INTEGER NOT NULL, `publishDate` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `ownerAuthType` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL, `lastReadPosition` INTEGER, `lastReaderMode` INTEGER, `lastOpenedDate` INTEGER NOT NULL, PRIMARY KEY(`issueId`))",
      "CREATE TABLE IF NOT EXISTS `stories` (`issueId` INTEGER NOT NULL, `storyId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `title` TEXT, `intro` TEXT, `thumbnail` TEXT, `pageRange` TEXT, `sectionName` TEXT, PRIMARY KEY(`issueId`, `storyId`))",
      "CREATE TABLE IF NOT EXISTS `ads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` INTEGER NOT NULL, `storyId` INTEGER NOT NULL, `adId` INTEGER NOT NULL, `idx` INTEGER NOT NULL, `landscapeFile` TEXT, `portraitFile` TEXT, `url` TEXT, `folio` TEXT)",
      "CREATE TABLE IF NOT EXISTS `story_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` INTEGER NOT NULL, `storyId` INTEGER NOT NULL, `imageUrl` TEXT)",
      "CREATE TABLE IF NOT EXISTS `pages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `folioNumber` TEXT, `thumbnail` TEXT)",
      "CREATE TABLE IF NOT EXISTS `story_pdf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` INTEGER NOT NULL, `storyId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `story_search_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` INTEGER NOT NULL, `storyId` INTEGER NOT NULL, `title` TEXT, `content` TEXT)",
      "CREATE TABLE IF NOT EXISTS `bookmark_pdf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publicationId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `pdfIndex` INTEGER NOT NULL, `fingerprint` TEXT, `publicationName` TEXT, `issueName` TEXT, `issueCover` TEXT, `pdfThumbnail` TEXT, `folioNumber` TEXT, `publishDate` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `ownerAuthType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isSynchronized` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `bookmark_story` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publicationId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `storyId` INTEGER NOT NULL, `fingerprint` TEXT, `storyTitle` TEXT, `storyThumbnail` TEXT, `publicationName` TEXT, `issueName` TEXT, `issueCover` TEXT, `publishDate` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `ownerAuthType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isSynchronized` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `download_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publicationId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `url` TEXT, `path` TEXT, `storyId` INTEGER, `adId` INTEGER, `completed` INTEGER NOT NULL, `pageNumber` INTEGER NOT NULL, `type` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `download_priority` (`publicationId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`publicationId`, `issueId`))"
  };

  /**
   * Volatile, so a DAO built by one thread in the getters below is seen fully built by other
   * threads; each field is null until its getter first runs.
   */
  private volatile PublicationDao _publicationDao;
  private volatile IssueDao _issueDao;
  private volatile StoryDao _storyDao;
  private volatile DownloadMetadataDao _downloadMetadataDao;
  private volatile StoryImageDao _storyImageDao;
  private volatile AdDao _adDao;
  private volatile BookmarkPdfDao _bookmarkPdfDao;
  private volatile BookmarkStoryDao _bookmarkStoryDao;
  private volatile StorySearchContentDao _storySearchContentDao;
  private volatile DownloadPriorityDao _downloadPriorityDao;
  private volatile PdfPageDao _pdfPageDao;
  private volatile StoryPdfDao _storyPdfDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version the file is created at and checked against on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs only when the database file is new; the master-table insert records IDENTITY_HASH
        // so later opens can check that the file matches this schema.
        for (String _query : CREATE_QUERIES) {
          db.execSQL(_query);
        }
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops by TABLES, then tells each builder callback about the destructive migration;
        // mCallbacks is null when no callbacks were registered.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Only forwards to the callbacks, since the tables were already created by
        // createAllTables.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection first, because the invalidation tracker set up next works on
        // it, then lets the callbacks run on the ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Names the file from config.name (a null name gives an in-memory database) and routes create,
    // upgrade and open events through _openCallback; the factory chosen by the builder builds the
    // actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Written into the master table on creation and passed above as both the current and the legacy
   * hash. RoomOpenHelper checks the stored value against it on open, so it has to change whenever
   * CREATE_QUERIES changes.
   */
  private static final String IDENTITY_HASH = "5d1b6f0c3a9e4e28b7f2c4d8a1e3f5b7";

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered on the tracker hear about writes to these tables only.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETEs commit together, or none do if one fails; the finally block ends the
      // transaction either way.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete: a full checkpoint writes the write-ahead log back into
      // the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked: the unlocked null check keeps later calls cheap, and the second check under
   * the lock stops two threads from each building a PublicationDao_Impl. Every getter below
   * follows the same pattern.
   */
  @Override
  public PublicationDao getPublicationDao() {
    if (_publicationDao == null) {
      synchronized (this) {
        if (_publicationDao == null) _publicationDao = new PublicationDao_Impl(this);
      }
    }
    return _publicationDao;
  }

  @Override
  public IssueDao getIssueDao() {
    if (_issueDao == null) {
      synchronized (this) {
        if (_issueDao == null) _issueDao = new IssueDao_Impl(this);
      }
    }
    return _issueDao;
  }

  @Override
  public StoryDao getStoryDao() {
    if (_storyDao == null) {
      synchronized (this) {
        if (_storyDao == null) _storyDao = new StoryDao_Impl(this);
      }
    }
    return _storyDao;
  }

  @Override
  public DownloadMetadataDao getDownloadMetadataDao() {
    if (_downloadMetadataDao == null) {
      synchronized (this) {
        if (_downloadMetadataDao == null) _downloadMetadataDao = new DownloadMetadataDao_Impl(this);
      }
    }
    return _downloadMetadataDao;
  }

  @Override
  public StoryImageDao getStoryImageDao() {
    if (_storyImageDao == null) {
      synchronized (this) {
        if (_storyImageDao == null) _storyImageDao = new StoryImageDao_Impl(this);
      }
    }
    return _storyImageDao;
  }

  /**
   * AdRepository reads this once into a field when it is constructed.
   */
  @Override
  public AdDao getAdDao() {
    if (_adDao == null) {
      synchronized (this) {
        if (_adDao == null) _adDao = new AdDao_Impl(this);
      }
    }
    return _adDao;
  }

  /**
   * BookmarkPdfRepository keeps the returned instance, and every later call of this getter returns
   * the same one.
   */
  @Override
  public BookmarkPdfDao getBookmarkPdfDao() {
    if (_bookmarkPdfDao == null) {
      synchronized (this) {
        if (_bookmarkPdfDao == null) _bookmarkPdfDao = new BookmarkPdfDao_Impl(this);
      }
    }
    return _bookmarkPdfDao;
  }

  @Override
  public BookmarkStoryDao getBookmarkStoryDao() {
    if (_bookmarkStoryDao == null) {
      synchronized (this) {
        if (_bookmarkStoryDao == null) _bookmarkStoryDao = new BookmarkStoryDao_Impl(this);
      }
    }
    return _bookmarkStoryDao;
  }

  @Override
  public StorySearchContentDao getStorySearchContentDao() {
    if (_storySearchContentDao == null) {
      synchronized (this) {
        if (_storySearchContentDao == null) _storySearchContentDao = new StorySearchContentDao_Impl(this);
      }
    }
    return _storySearchContentDao;
  }

  @Override
  public DownloadPriorityDao getDownloadPriorityDao() {
    if (_downloadPriorityDao == null) {
      synchronized (this) {
        if (_downloadPriorityDao == null) _downloadPriorityDao = new DownloadPriorityDao_Impl(this);
      }
    }
    return _downloadPriorityDao;
  }

  @Override
  public PdfPageDao getPdfPageDao() {
    if (_pdfPageDao == null) {
      synchronized (this) {
        if (_pdfPageDao == null) _pdfPageDao = new PdfPageDao_Impl(this);
      }
    }
    return _pdfPageDao;
  }

  @Override
  public StoryPdfDao getStoryPdfDao() {
    if (_storyPdfDao == null) {
      synchronized (this) {
        if (_storyPdfDao == null) _storyPdfDao = new StoryPdfDao_Impl(this);
      }
    }
    return _storyPdfDao;
  }
}
