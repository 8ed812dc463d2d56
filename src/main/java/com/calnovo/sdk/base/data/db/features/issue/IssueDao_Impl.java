/*
 * Implements IssueDao on Room by turning each DAO call into SQL on the issues table and mapping
 * cursor rows back into IssueEntity and its wrapper types. Writes go through one insertion adapter
 * or one of five shared statements; each is acquired, bound, run inside a transaction and then
 * released. Reads build a pooled RoomSQLiteQuery, find columns by name, turn stored 0/1 integers
 * back into booleans, and turn NULL columns into null Strings or Integers. The stories-and-ads
 * read makes two passes: it first collects the issueIds it finds, then fills their story and ad
 * lists through two private batch fetchers, and only then builds the result. Every DAO method runs
 * synchronously on the calling thread.
 */
package com.calnovo.sdk.base.data.db.features.issue;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnovo.sdk.base.data.db.features.ads.AdEntity;
import com.calnovo.sdk.base.data.db.features.story.StoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the database plus six statement helpers that the constructor creates once; each later call
 * reuses them instead of rebuilding its SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IssueDao_Impl implements IssueDao {
  // Database that every query and transaction runs against; each helper below is built on the same
  // instance so they all share its connection handling.
  private final RoomDatabase __db;

  // Writes every issue column in the order of its INSERT OR REPLACE column list; both
  // insertBlocking and insertAllBlocking go through it.
  private final EntityInsertionAdapter<IssueEntity> __insertionAdapterOfIssueEntity;

  // Shared DELETE-by-issueId statement; each acquire in deleteBlocking is paired with a release in
  // a finally block so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBlocking;

  // Shared statement for setting downloadStatus on one issue; parameter 1 is the status and
  // parameter 2 the issueId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatusBlocking;

  // Shared statement for the owner update, whose SQL has no WHERE clause, so each run rewrites
  // ownerId on all rows of issues.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOwnerIdBlocking;

  // Shared statement that stamps lastOpenedDate on one issue, the value
  // getAllWithInformationOlderThan later compares against.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastTimeOpened;

  // Shared statement that stores the reading position and reader mode of one issue in a single
  // UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastPageAndMode;

  // Builds the insertion adapter and the five shared statements up front; their SQL is only
  // compiled when a statement is first acquired, so constructing the DAO does no database work.
  public IssueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIssueEntity = new EntityInsertionAdapter<IssueEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that conflicts on a key or unique constraint and writes
        // the new one, so re-inserting an existing issue overwrites all 18 columns, including
        // lastReadPosition, lastReaderMode and lastOpenedDate, with whatever the passed entity
        // holds.
        return "INSERT OR REPLACE INTO `issues` (`issueId`,`issueLegacyId`,`publicationId`,`name`,`coverImage`,`hasPdf`,`hasXml`,`allowPdf`,`allowXml`,`issueDir`,`rightToLeft`,`publishDate`,`ownerId`,`ownerAuthType`,`downloadStatus`,`lastReadPosition`,`lastReaderMode`,`lastOpenedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IssueEntity value) {
        stmt.bindLong(1, value.getIssueId());
        stmt.bindLong(2, value.getIssueLegacyId());
        stmt.bindLong(3, value.getPublicationId());
        // Nullable text columns get an explicit NULL, because the Android bindString rejects a
        // null argument.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverImage());
        }
        // Booleans are stored as 1 or 0; the readers in this class turn any non-zero value back
        // into true, so the round trip is exact.
        final int _tmp = value.getHasPdf() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getHasXml() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.getAllowPdf() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getAllowXml() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getIssueDir() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIssueDir());
        }
        final int _tmp_4 = value.getRightToLeft() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // publishDate, ownerId and the last-opened stamp are bound as longs, while the id columns
        // above come from int getters widened to long.
        stmt.bindLong(12, value.getPublishDate());
        stmt.bindLong(13, value.getOwnerId());
        stmt.bindLong(14, value.getOwnerAuthType());
        stmt.bindLong(15, value.getDownloadStatus());
        // lastReadPosition and lastReaderMode are nullable Integers, so an absent value is stored
        // as NULL and read back as null, kept apart from a real 0.
        if (value.getLastReadPosition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastReadPosition());
        }
        if (value.getLastReaderMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLastReaderMode());
        }
        stmt.bindLong(18, value.getLastOpenedDate());
      }
    };
    this.__preparedStmtOfDeleteBlocking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by issueId only; an unknown id deletes nothing and raises no error.
        final String _query = "DELETE FROM issues WHERE issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatusBlocking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET comes before WHERE in this SQL, which is why the caller binds the status first and
        // the issueId second.
        final String _query = "UPDATE issues SET downloadStatus = ? WHERE issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOwnerIdBlocking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: one execution reassigns ownerId for every issue row stored, whatever
        // its current owner.
        final String _query = "UPDATE issues SET ownerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastTimeOpened = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new timestamp and parameter 2 the issueId, matching the bind order in
        // updateLastTimeOpened.
        final String _query = "UPDATE issues SET lastOpenedDate = ? WHERE issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastPageAndMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in order: page, mode, then the issueId used in the WHERE clause.
        final String _query = "UPDATE issues SET lastReadPosition = ?, lastReaderMode = ? WHERE issueId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one issue inside its own transaction and returns the SQLite row id of the
  // written row; the write is committed only if insertAndReturnId returns without throwing.
  @Override
  public long insertBlocking(final IssueEntity newIssue) {
    // Room check that stops this blocking call from running inside one of its suspending
    // transactions; it runs before any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfIssueEntity.insertAndReturnId(newIssue);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either every entry is inserted or replaced, or,
  // on an exception part way through, none of them are kept.
  @Override
  public void insertAllBlocking(final List<IssueEntity> newIssues) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entries are written in list order; if two entries share an issueId the later one replaces
      // the earlier one, because of INSERT OR REPLACE.
      __insertionAdapterOfIssueEntity.insert(newIssues);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlocking(final int issueId) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement; the matching release sits in the finally
    // block so the statement goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBlocking.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts; only the execution itself runs inside it.
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded, so callers cannot tell whether the
      // issueId existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the same finally, so neither a failed delete nor a failed
      // commit can keep the statement checked out.
      __preparedStmtOfDeleteBlocking.release(_stmt);
    }
  }

  // Sets downloadStatus for one issue and leaves every other column untouched; an issueId with no
  // row changes nothing.
  @Override
  public void updateDownloadStatusBlocking(final int issueId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatusBlocking.acquire();
    int _argIndex = 1;
    // Status fills placeholder 1 and the issueId placeholder 2; swapping these two binds would
    // update the wrong issue with an id as its status.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here as well, so a missing issue is not reported to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadStatusBlocking.release(_stmt);
    }
  }

  // Reassigns the owner of all stored issues in one transaction; an empty table makes this a
  // no-op.
  @Override
  public void updateOwnerIdBlocking(final long ownerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwnerIdBlocking.acquire();
    int _argIndex = 1;
    // Bound as a long, matching the long ownerId column read back with getLong.
    _stmt.bindLong(_argIndex, ownerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOwnerIdBlocking.release(_stmt);
    }
  }

  // Updates only lastOpenedDate; because getAllWithInformationOlderThan filters on this column,
  // calling this decides whether the issue appears in that list for a given cutoff.
  @Override
  public void updateLastTimeOpened(final int issueId, final long lastOpenedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastTimeOpened.acquire();
    int _argIndex = 1;
    // The timestamp fills placeholder 1 and the issueId placeholder 2, in SQL order.
    _stmt.bindLong(_argIndex, lastOpenedDate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastTimeOpened.release(_stmt);
    }
  }

  // Stores the reading position and reader mode together; both are bound with bindLong, so this
  // method never writes NULL to them, and in this class only an insert of an entity with null
  // values does.
  @Override
  public void updateLastPageAndMode(final int issueId, final int page, final int mode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastPageAndMode.acquire();
    int _argIndex = 1;
    // Binding order page, mode, issueId follows the placeholders in SET then WHERE.
    _stmt.bindLong(_argIndex, page);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mode);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastPageAndMode.release(_stmt);
    }
  }

  // Reads one issue by id and returns null when no row matches; it is a single query, so unlike
  // the wrapper reads it runs without an explicit transaction.
  @Override
  public IssueEntity getById(final int issueId) {
    final String _sql = "SELECT * FROM issues WHERE issueId = ?";
    // Takes a pooled query with one bind slot; release in the finally block returns it to Room's
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a column missing from the result throws
      // IllegalArgumentException instead of reading the wrong position.
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfIssueLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueLegacyId");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
      final int _cursorIndexOfHasXml = CursorUtil.getColumnIndexOrThrow(_cursor, "hasXml");
      final int _cursorIndexOfAllowPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPdf");
      final int _cursorIndexOfAllowXml = CursorUtil.getColumnIndexOrThrow(_cursor, "allowXml");
      final int _cursorIndexOfIssueDir = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDir");
      final int _cursorIndexOfRightToLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "rightToLeft");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfLastReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadPosition");
      final int _cursorIndexOfLastReaderMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReaderMode");
      final int _cursorIndexOfLastOpenedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedDate");
      final IssueEntity _result;
      // Only the first row is mapped; if several rows shared the issueId, the rest would be
      // ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpIssueLegacyId;
        _tmpIssueLegacyId = _cursor.getInt(_cursorIndexOfIssueLegacyId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final String _tmpName;
        // Each nullable column is tested with isNull first, because getString and getInt cannot
        // report NULL themselves.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCoverImage;
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCoverImage = null;
        } else {
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        final boolean _tmpHasPdf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPdf);
        // Any non-zero stored value reads as true, mirroring the 1 or 0 the insertion adapter
        // writes.
        _tmpHasPdf = _tmp != 0;
        final boolean _tmpHasXml;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasXml);
        _tmpHasXml = _tmp_1 != 0;
        final boolean _tmpAllowPdf;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAllowPdf);
        _tmpAllowPdf = _tmp_2 != 0;
        final boolean _tmpAllowXml;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAllowXml);
        _tmpAllowXml = _tmp_3 != 0;
        final String _tmpIssueDir;
        if (_cursor.isNull(_cursorIndexOfIssueDir)) {
          _tmpIssueDir = null;
        } else {
          _tmpIssueDir = _cursor.getString(_cursorIndexOfIssueDir);
        }
        final boolean _tmpRightToLeft;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRightToLeft);
        _tmpRightToLeft = _tmp_4 != 0;
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final int _tmpOwnerAuthType;
        _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final Integer _tmpLastReadPosition;
        // Checked for NULL first because getInt would give a plain number, losing the difference
        // between an unset position and position 0.
        if (_cursor.isNull(_cursorIndexOfLastReadPosition)) {
          _tmpLastReadPosition = null;
        } else {
          _tmpLastReadPosition = _cursor.getInt(_cursorIndexOfLastReadPosition);
        }
        final Integer _tmpLastReaderMode;
        if (_cursor.isNull(_cursorIndexOfLastReaderMode)) {
          _tmpLastReaderMode = null;
        } else {
          _tmpLastReaderMode = _cursor.getInt(_cursorIndexOfLastReaderMode);
        }
        final long _tmpLastOpenedDate;
        _tmpLastOpenedDate = _cursor.getLong(_cursorIndexOfLastOpenedDate);
        // Constructor arguments follow the 18 columns in table order; a new column needs both this
        // call and the insert binding changed.
        _result = new IssueEntity(_tmpIssueId,_tmpIssueLegacyId,_tmpPublicationId,_tmpName,_tmpCoverImage,_tmpHasPdf,_tmpHasXml,_tmpAllowPdf,_tmpAllowXml,_tmpIssueDir,_tmpRightToLeft,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpDownloadStatus,_tmpLastReadPosition,_tmpLastReaderMode,_tmpLastOpenedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one issue with its publication name and two counts, or null when the issue is absent
  // or its publicationId has no matching publication row.
  @Override
  public IssueWithInformationEntity getByIdWithInformation(final int issueId) {
    // The inner JOIN drops issues without a publication row. t1 stacks per-issue story and ad
    // counts with UNION ALL and adds them with SUM; t2 counts pages. COALESCE turns a missing
    // subquery row into 0: an issue with 12 stories, 3 ads and no pages gives storyCount 15 and
    // pdfPageCount 0.
    final String _sql = "SELECT issues.*, publication.name as publicationName, COALESCE(storyCount, 0) as storyCount, COALESCE(pdfPageCount, 0) as pdfPageCount\n            FROM issues\n            JOIN publication ON issues.publicationId = publication.publicationId\n            LEFT JOIN (\n                SELECT issueId, SUM(sc) AS storyCount FROM (\n                    SELECT issueId, COUNT(*) AS sc FROM stories GROUP BY issueId\n                    UNION ALL\n                    SELECT issueId, COUNT(*) AS sc FROM ads GROUP BY issueId\n                ) GROUP BY issueId\n            ) AS t1 ON t1.issueId = issues.issueId\n            LEFT JOIN (\n                SELECT issueId, COUNT(*) AS pdfPageCount FROM pages GROUP BY issueId\n            ) AS t2 ON issues.issueId = t2.issueId\n            WHERE issues.issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction; success is marked only after the row is mapped, and the
    // outer finally ends the transaction even if mapping throws.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
        final int _cursorIndexOfIssueLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueLegacyId");
        final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
        final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
        final int _cursorIndexOfHasXml = CursorUtil.getColumnIndexOrThrow(_cursor, "hasXml");
        final int _cursorIndexOfAllowPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPdf");
        final int _cursorIndexOfAllowXml = CursorUtil.getColumnIndexOrThrow(_cursor, "allowXml");
        final int _cursorIndexOfIssueDir = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDir");
        final int _cursorIndexOfRightToLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "rightToLeft");
        final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
        final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
        final int _cursorIndexOfLastReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadPosition");
        final int _cursorIndexOfLastReaderMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReaderMode");
        final int _cursorIndexOfLastOpenedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedDate");
        // These three names must match the AS aliases in the SELECT exactly, or
        // getColumnIndexOrThrow fails.
        final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
        final int _cursorIndexOfStoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storyCount");
        final int _cursorIndexOfPdfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPageCount");
        final IssueWithInformationEntity _result;
        if (_cursor.moveToFirst()) {
          final String _tmpPublicationName;
          // publicationName can still be null when the publication row exists but its name column
          // is NULL.
          if (_cursor.isNull(_cursorIndexOfPublicationName)) {
            _tmpPublicationName = null;
          } else {
            _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
          }
          final int _tmpStoryCount;
          // Never NULL after COALESCE, so it is read as a plain int with no isNull check.
          _tmpStoryCount = _cursor.getInt(_cursorIndexOfStoryCount);
          final int _tmpPdfPageCount;
          _tmpPdfPageCount = _cursor.getInt(_cursorIndexOfPdfPageCount);
          final IssueEntity _tmpIssue;
          final int _tmpIssueId;
          _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
          final int _tmpIssueLegacyId;
          _tmpIssueLegacyId = _cursor.getInt(_cursorIndexOfIssueLegacyId);
          final int _tmpPublicationId;
          _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCoverImage;
          if (_cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
          }
          final boolean _tmpHasPdf;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHasPdf);
          _tmpHasPdf = _tmp != 0;
          final boolean _tmpHasXml;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasXml);
          _tmpHasXml = _tmp_1 != 0;
          final boolean _tmpAllowPdf;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowPdf);
          _tmpAllowPdf = _tmp_2 != 0;
          final boolean _tmpAllowXml;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowXml);
          _tmpAllowXml = _tmp_3 != 0;
          final String _tmpIssueDir;
          if (_cursor.isNull(_cursorIndexOfIssueDir)) {
            _tmpIssueDir = null;
          } else {
            _tmpIssueDir = _cursor.getString(_cursorIndexOfIssueDir);
          }
          final boolean _tmpRightToLeft;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfRightToLeft);
          _tmpRightToLeft = _tmp_4 != 0;
          final long _tmpPublishDate;
          _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
          final long _tmpOwnerId;
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
          final int _tmpOwnerAuthType;
          _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
          final Integer _tmpLastReadPosition;
          if (_cursor.isNull(_cursorIndexOfLastReadPosition)) {
            _tmpLastReadPosition = null;
          } else {
            _tmpLastReadPosition = _cursor.getInt(_cursorIndexOfLastReadPosition);
          }
          final Integer _tmpLastReaderMode;
          if (_cursor.isNull(_cursorIndexOfLastReaderMode)) {
            _tmpLastReaderMode = null;
          } else {
            _tmpLastReaderMode = _cursor.getInt(_cursorIndexOfLastReaderMode);
          }
          final long _tmpLastOpenedDate;
          _tmpLastOpenedDate = _cursor.getLong(_cursorIndexOfLastOpenedDate);
          _tmpIssue = new IssueEntity(_tmpIssueId,_tmpIssueLegacyId,_tmpPublicationId,_tmpName,_tmpCoverImage,_tmpHasPdf,_tmpHasXml,_tmpAllowPdf,_tmpAllowXml,_tmpIssueDir,_tmpRightToLeft,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpDownloadStatus,_tmpLastReadPosition,_tmpLastReaderMode,_tmpLastOpenedDate);
          // pdfPageCount is passed before storyCount, the reverse of the SELECT order, so swapping
          // these two arguments would swap the counts without any error.
          _result = new IssueWithInformationEntity(_tmpIssue,_tmpPublicationName,_tmpPdfPageCount,_tmpStoryCount);
        } else {
          _result = null;
        }
        // Committed only after the result is fully built; an exception while mapping skips this
        // and the transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Loads one issue with its stories and ads in three queries inside one transaction, so the issue
  // row and its related rows come from the same database state; returns null when no issue
  // matches.
  @Override
  public IssueWithStoriesAndAdsEntity getByIdWithStoriesAndAds(final int issueId) {
    final String _sql = "SELECT * FROM issues WHERE issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passes true for maybeCopy, the only read in this class that does; this cursor is walked
      // twice, first to collect keys and then to build the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
        final int _cursorIndexOfIssueLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueLegacyId");
        final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
        final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
        final int _cursorIndexOfHasXml = CursorUtil.getColumnIndexOrThrow(_cursor, "hasXml");
        final int _cursorIndexOfAllowPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPdf");
        final int _cursorIndexOfAllowXml = CursorUtil.getColumnIndexOrThrow(_cursor, "allowXml");
        final int _cursorIndexOfIssueDir = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDir");
        final int _cursorIndexOfRightToLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "rightToLeft");
        final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
        final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
        final int _cursorIndexOfLastReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadPosition");
        final int _cursorIndexOfLastReaderMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReaderMode");
        final int _cursorIndexOfLastOpenedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedDate");
        // Both maps go from issueId to the list a fetcher fills; a key holding an empty list means
        // the issue was found but has no related rows.
        final LongSparseArray<ArrayList<StoryEntity>> _collectionStories = new LongSparseArray<ArrayList<StoryEntity>>();
        final LongSparseArray<ArrayList<AdEntity>> _collectionAds = new LongSparseArray<ArrayList<AdEntity>>();
        // First pass registers an empty list for each issueId in the result, which tells the
        // fetchers which ids to query.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // The issueId column is read as a long because LongSparseArray keys are longs.
          _tmpKey = _cursor.getLong(_cursorIndexOfIssueId);
          ArrayList<StoryEntity> _tmpStoryEntitiesCollection = _collectionStories.get(_tmpKey);
          if (_tmpStoryEntitiesCollection == null) {
            _tmpStoryEntitiesCollection = new ArrayList<StoryEntity>();
            _collectionStories.put(_tmpKey, _tmpStoryEntitiesCollection);
          }
          final long _tmpKey_1;
          // The same issueId is read again for the ads map, so both maps end up with identical
          // keys.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfIssueId);
          ArrayList<AdEntity> _tmpAdEntitiesCollection = _collectionAds.get(_tmpKey_1);
          if (_tmpAdEntitiesCollection == null) {
            _tmpAdEntitiesCollection = new ArrayList<AdEntity>();
            _collectionAds.put(_tmpKey_1, _tmpAdEntitiesCollection);
          }
        }
        // Resets the cursor after the key-collecting pass so the build step below starts again
        // from the first row.
        _cursor.moveToPosition(-1);
        // Both fetchers add into the list objects already stored in the maps, so the lists picked
        // up below are the filled ones.
        __fetchRelationshipstoriesAscomCalnovoSdkBaseDataDbFeaturesStoryStoryEntity(_collectionStories);
        __fetchRelationshipadsAscomCalnovoSdkBaseDataDbFeaturesAdsAdEntity(_collectionAds);
        final IssueWithStoriesAndAdsEntity _result;
        if (_cursor.moveToFirst()) {
          final IssueEntity _tmpIssue;
          final int _tmpIssueId;
          _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
          final int _tmpIssueLegacyId;
          _tmpIssueLegacyId = _cursor.getInt(_cursorIndexOfIssueLegacyId);
          final int _tmpPublicationId;
          _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCoverImage;
          if (_cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
          }
          final boolean _tmpHasPdf;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHasPdf);
          _tmpHasPdf = _tmp != 0;
          final boolean _tmpHasXml;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasXml);
          _tmpHasXml = _tmp_1 != 0;
          final boolean _tmpAllowPdf;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowPdf);
          _tmpAllowPdf = _tmp_2 != 0;
          final boolean _tmpAllowXml;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowXml);
          _tmpAllowXml = _tmp_3 != 0;
          final String _tmpIssueDir;
          if (_cursor.isNull(_cursorIndexOfIssueDir)) {
            _tmpIssueDir = null;
          } else {
            _tmpIssueDir = _cursor.getString(_cursorIndexOfIssueDir);
          }
          final boolean _tmpRightToLeft;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfRightToLeft);
          _tmpRightToLeft = _tmp_4 != 0;
          final long _tmpPublishDate;
          _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
          final long _tmpOwnerId;
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
          final int _tmpOwnerAuthType;
          _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
          final Integer _tmpLastReadPosition;
          if (_cursor.isNull(_cursorIndexOfLastReadPosition)) {
            _tmpLastReadPosition = null;
          } else {
            _tmpLastReadPosition = _cursor.getInt(_cursorIndexOfLastReadPosition);
          }
          final Integer _tmpLastReaderMode;
          if (_cursor.isNull(_cursorIndexOfLastReaderMode)) {
            _tmpLastReaderMode = null;
          } else {
            _tmpLastReaderMode = _cursor.getInt(_cursorIndexOfLastReaderMode);
          }
          final long _tmpLastOpenedDate;
          _tmpLastOpenedDate = _cursor.getLong(_cursorIndexOfLastOpenedDate);
          _tmpIssue = new IssueEntity(_tmpIssueId,_tmpIssueLegacyId,_tmpPublicationId,_tmpName,_tmpCoverImage,_tmpHasPdf,_tmpHasXml,_tmpAllowPdf,_tmpAllowXml,_tmpIssueDir,_tmpRightToLeft,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpDownloadStatus,_tmpLastReadPosition,_tmpLastReaderMode,_tmpLastOpenedDate);
          final ArrayList<StoryEntity> _tmpStoriesCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfIssueId);
          // A missing list falls back to a new empty one, so the result never holds null story or
          // ad collections.
          final ArrayList<StoryEntity> _tmpStoryEntitiesCollection_1 = _collectionStories.get(_tmpKey_2);
          if (_tmpStoryEntitiesCollection_1 == null) {
            _tmpStoriesCollection = new ArrayList<StoryEntity>();
          } else {
            _tmpStoriesCollection = _tmpStoryEntitiesCollection_1;
          }
          final ArrayList<AdEntity> _tmpAdsCollection;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfIssueId);
          final ArrayList<AdEntity> _tmpAdEntitiesCollection_1 = _collectionAds.get(_tmpKey_3);
          if (_tmpAdEntitiesCollection_1 == null) {
            _tmpAdsCollection = new ArrayList<AdEntity>();
          } else {
            _tmpAdsCollection = _tmpAdEntitiesCollection_1;
          }
          // Ties the issue to its stories and ads; the lists arrive in the order the fetch queries
          // returned their rows, which have no ORDER BY.
          _result = new IssueWithStoriesAndAdsEntity(_tmpIssue,_tmpStoriesCollection,_tmpAdsCollection);
        } else {
          _result = null;
        }
        // Commits only after all three queries and the mapping have succeeded.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same query as getByIdWithInformation without the WHERE clause; returns an empty list, never
  // null, when no issue has a matching publication.
  @Override
  public List<IssueWithInformationEntity> getAllWithInformation() {
    final String _sql = "SELECT issues.*, publication.name as publicationName, COALESCE(storyCount, 0) as storyCount, COALESCE(pdfPageCount, 0) as pdfPageCount\n            FROM issues\n            JOIN publication ON issues.publicationId = publication.publicationId\n            LEFT JOIN (\n                SELECT issueId, SUM(sc) AS storyCount FROM (\n                    SELECT issueId, COUNT(*) AS sc FROM stories GROUP BY issueId\n                    UNION ALL\n                    SELECT issueId, COUNT(*) AS sc FROM ads GROUP BY issueId\n                ) GROUP BY issueId\n            ) AS t1 ON t1.issueId = issues.issueId\n            LEFT JOIN (\n                SELECT issueId, COUNT(*) AS pdfPageCount FROM pages GROUP BY issueId\n            ) AS t2 ON issues.issueId = t2.issueId";
    // Zero bind slots, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
        final int _cursorIndexOfIssueLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueLegacyId");
        final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
        final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
        final int _cursorIndexOfHasXml = CursorUtil.getColumnIndexOrThrow(_cursor, "hasXml");
        final int _cursorIndexOfAllowPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPdf");
        final int _cursorIndexOfAllowXml = CursorUtil.getColumnIndexOrThrow(_cursor, "allowXml");
        final int _cursorIndexOfIssueDir = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDir");
        final int _cursorIndexOfRightToLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "rightToLeft");
        final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
        final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
        final int _cursorIndexOfLastReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadPosition");
        final int _cursorIndexOfLastReaderMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReaderMode");
        final int _cursorIndexOfLastOpenedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedDate");
        final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
        final int _cursorIndexOfStoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storyCount");
        final int _cursorIndexOfPdfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPageCount");
        // Pre-sizes the list to the cursor's row count, so adding each mapped row needs no growth.
        final List<IssueWithInformationEntity> _result = new ArrayList<IssueWithInformationEntity>(_cursor.getCount());
        // Each row becomes one wrapper; the loop ends when moveToNext runs past the last row, and
        // an empty cursor skips it entirely.
        while (_cursor.moveToNext()) {
          final IssueWithInformationEntity _item;
          final String _tmpPublicationName;
          if (_cursor.isNull(_cursorIndexOfPublicationName)) {
            _tmpPublicationName = null;
          } else {
            _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
          }
          final int _tmpStoryCount;
          _tmpStoryCount = _cursor.getInt(_cursorIndexOfStoryCount);
          final int _tmpPdfPageCount;
          _tmpPdfPageCount = _cursor.getInt(_cursorIndexOfPdfPageCount);
          final IssueEntity _tmpIssue;
          final int _tmpIssueId;
          _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
          final int _tmpIssueLegacyId;
          _tmpIssueLegacyId = _cursor.getInt(_cursorIndexOfIssueLegacyId);
          final int _tmpPublicationId;
          _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCoverImage;
          if (_cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
          }
          final boolean _tmpHasPdf;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHasPdf);
          _tmpHasPdf = _tmp != 0;
          final boolean _tmpHasXml;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasXml);
          _tmpHasXml = _tmp_1 != 0;
          final boolean _tmpAllowPdf;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowPdf);
          _tmpAllowPdf = _tmp_2 != 0;
          final boolean _tmpAllowXml;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowXml);
          _tmpAllowXml = _tmp_3 != 0;
          final String _tmpIssueDir;
          if (_cursor.isNull(_cursorIndexOfIssueDir)) {
            _tmpIssueDir = null;
          } else {
            _tmpIssueDir = _cursor.getString(_cursorIndexOfIssueDir);
          }
          final boolean _tmpRightToLeft;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfRightToLeft);
          _tmpRightToLeft = _tmp_4 != 0;
          final long _tmpPublishDate;
          _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
          final long _tmpOwnerId;
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
          final int _tmpOwnerAuthType;
          _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
          final Integer _tmpLastReadPosition;
          if (_cursor.isNull(_cursorIndexOfLastReadPosition)) {
            _tmpLastReadPosition = null;
          } else {
            _tmpLastReadPosition = _cursor.getInt(_cursorIndexOfLastReadPosition);
          }
          final Integer _tmpLastReaderMode;
          if (_cursor.isNull(_cursorIndexOfLastReaderMode)) {
            _tmpLastReaderMode = null;
          } else {
            _tmpLastReaderMode = _cursor.getInt(_cursorIndexOfLastReaderMode);
          }
          final long _tmpLastOpenedDate;
          _tmpLastOpenedDate = _cursor.getLong(_cursorIndexOfLastOpenedDate);
          _tmpIssue = new IssueEntity(_tmpIssueId,_tmpIssueLegacyId,_tmpPublicationId,_tmpName,_tmpCoverImage,_tmpHasPdf,_tmpHasXml,_tmpAllowPdf,_tmpAllowXml,_tmpIssueDir,_tmpRightToLeft,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpDownloadStatus,_tmpLastReadPosition,_tmpLastReaderMode,_tmpLastOpenedDate);
          // As in the single-issue read, pdfPageCount goes before storyCount in this constructor
          // call.
          _item = new IssueWithInformationEntity(_tmpIssue,_tmpPublicationName,_tmpPdfPageCount,_tmpStoryCount);
          _result.add(_item);
        }
        // Success is marked only after every row is mapped, so a failure on any row rolls back the
        // whole read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same joined query with a strict less-than filter on lastOpenedDate: with liveDate 1000, an
  // issue last opened at 999 is returned and one opened at 1000 is not.
  @Override
  public List<IssueWithInformationEntity> getAllWithInformationOlderThan(final long liveDate) {
    final String _sql = "SELECT issues.*, publication.name as publicationName, COALESCE(storyCount, 0) as storyCount, COALESCE(pdfPageCount, 0) as pdfPageCount\n            FROM issues\n            JOIN publication ON issues.publicationId = publication.publicationId\n            LEFT JOIN (\n                SELECT issueId, SUM(sc) AS storyCount FROM (\n                    SELECT issueId, COUNT(*) AS sc FROM stories GROUP BY issueId\n                    UNION ALL\n                    SELECT issueId, COUNT(*) AS sc FROM ads GROUP BY issueId\n                ) GROUP BY issueId\n            ) AS t1 ON t1.issueId = issues.issueId\n            LEFT JOIN (\n                SELECT issueId, COUNT(*) AS pdfPageCount FROM pages GROUP BY issueId\n            ) AS t2 ON issues.issueId = t2.issueId\n            WHERE issues.lastOpenedDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The cutoff is bound as a long to match the long lastOpenedDate column.
    _statement.bindLong(_argIndex, liveDate);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
        final int _cursorIndexOfIssueLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueLegacyId");
        final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
        final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
        final int _cursorIndexOfHasXml = CursorUtil.getColumnIndexOrThrow(_cursor, "hasXml");
        final int _cursorIndexOfAllowPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPdf");
        final int _cursorIndexOfAllowXml = CursorUtil.getColumnIndexOrThrow(_cursor, "allowXml");
        final int _cursorIndexOfIssueDir = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDir");
        final int _cursorIndexOfRightToLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "rightToLeft");
        final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
        final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
        final int _cursorIndexOfLastReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadPosition");
        final int _cursorIndexOfLastReaderMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReaderMode");
        final int _cursorIndexOfLastOpenedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedDate");
        final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
        final int _cursorIndexOfStoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storyCount");
        final int _cursorIndexOfPdfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPageCount");
        final List<IssueWithInformationEntity> _result = new ArrayList<IssueWithInformationEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final IssueWithInformationEntity _item;
          final String _tmpPublicationName;
          if (_cursor.isNull(_cursorIndexOfPublicationName)) {
            _tmpPublicationName = null;
          } else {
            _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
          }
          final int _tmpStoryCount;
          _tmpStoryCount = _cursor.getInt(_cursorIndexOfStoryCount);
          final int _tmpPdfPageCount;
          _tmpPdfPageCount = _cursor.getInt(_cursorIndexOfPdfPageCount);
          final IssueEntity _tmpIssue;
          final int _tmpIssueId;
          _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
          final int _tmpIssueLegacyId;
          _tmpIssueLegacyId = _cursor.getInt(_cursorIndexOfIssueLegacyId);
          final int _tmpPublicationId;
          _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCoverImage;
          if (_cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
          }
          final boolean _tmpHasPdf;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHasPdf);
          _tmpHasPdf = _tmp != 0;
          final boolean _tmpHasXml;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasXml);
          _tmpHasXml = _tmp_1 != 0;
          final boolean _tmpAllowPdf;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowPdf);
          _tmpAllowPdf = _tmp_2 != 0;
          final boolean _tmpAllowXml;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowXml);
          _tmpAllowXml = _tmp_3 != 0;
          final String _tmpIssueDir;
          if (_cursor.isNull(_cursorIndexOfIssueDir)) {
            _tmpIssueDir = null;
          } else {
            _tmpIssueDir = _cursor.getString(_cursorIndexOfIssueDir);
          }
          final boolean _tmpRightToLeft;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfRightToLeft);
          _tmpRightToLeft = _tmp_4 != 0;
          final long _tmpPublishDate;
          _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
          final long _tmpOwnerId;
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
          final int _tmpOwnerAuthType;
          _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
          final Integer _tmpLastReadPosition;
          if (_cursor.isNull(_cursorIndexOfLastReadPosition)) {
            _tmpLastReadPosition = null;
          } else {
            _tmpLastReadPosition = _cursor.getInt(_cursorIndexOfLastReadPosition);
          }
          final Integer _tmpLastReaderMode;
          if (_cursor.isNull(_cursorIndexOfLastReaderMode)) {
            _tmpLastReaderMode = null;
          } else {
            _tmpLastReaderMode = _cursor.getInt(_cursorIndexOfLastReaderMode);
          }
          final long _tmpLastOpenedDate;
          _tmpLastOpenedDate = _cursor.getLong(_cursorIndexOfLastOpenedDate);
          _tmpIssue = new IssueEntity(_tmpIssueId,_tmpIssueLegacyId,_tmpPublicationId,_tmpName,_tmpCoverImage,_tmpHasPdf,_tmpHasXml,_tmpAllowPdf,_tmpAllowXml,_tmpIssueDir,_tmpRightToLeft,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpDownloadStatus,_tmpLastReadPosition,_tmpLastReaderMode,_tmpLastOpenedDate);
          // Same argument order as the other wrapper reads: publication name, page count, then
          // story count.
          _item = new IssueWithInformationEntity(_tmpIssue,_tmpPublicationName,_tmpPdfPageCount,_tmpStoryCount);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Counts rows with this issueId; COUNT(*) yields exactly one row even when nothing matches, so
  // that row holds 0 and the 0L fallback only covers a cursor with no rows at all.
  @Override
  public long getCountById(final int issueId) {
    final String _sql = "SELECT COUNT(*) FROM issues WHERE issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        // Column 0 is read because COUNT(*) is the only column selected.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts issues belonging to one publicationId, for example 4 when four stored issues share that
  // id and 0 when none do.
  @Override
  public long getCountByPublication(final int id) {
    final String _sql = "SELECT COUNT(*) FROM issues WHERE publicationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        // Read as a long although the method takes an int id, so large counts are not truncated.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills the story lists in _map for each issueId key using one IN query per batch; rows whose
  // issueId is not a key are skipped, and an empty map returns before any query.
  private void __fetchRelationshipstoriesAscomCalnovoSdkBaseDataDbFeaturesStoryStoryEntity(
      final LongSparseArray<ArrayList<StoryEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // RoomDatabase.MAX_BIND_PARAMETER_CNT (999) caps how many keys go into one IN list; bigger
    // maps are split into chunks and this method calls itself on each. With 2100 keys the calls
    // receive 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<StoryEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<StoryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk stores the same list objects as _map, so filling a chunk fills the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipstoriesAscomCalnovoSdkBaseDataDbFeaturesStoryStoryEntity(_tmpInnerMap);
          // A new map is started after each full chunk; reusing the old one would resend keys that
          // were already fetched.
          _tmpInnerMap = new LongSparseArray<ArrayList<StoryEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk; skipped when the size is an exact multiple of the limit,
      // so 1998 keys give exactly two full chunks and nothing more.
      if(_tmpIndex > 0) {
        __fetchRelationshipstoriesAscomCalnovoSdkBaseDataDbFeaturesStoryStoryEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order written here fixes the positional indexes used when reading rows below.
    _stringBuilder.append("SELECT `issueId`,`storyId`,`index`,`title`,`intro`,`thumbnail`,`pageRange`,`sectionName` FROM `stories` WHERE `issueId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, comma separated, so the statement's bind count equals the
    // map size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order; LongSparseArray keeps its keys sorted, so ids are bound in
    // ascending order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without an issueId column no row can be matched to a list, so the method returns and every
      // list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "issueId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are valid because the SELECT names its columns explicitly in this order.
      final int _cursorIndexOfIssueId = 0;
      final int _cursorIndexOfStoryId = 1;
      final int _cursorIndexOfIndex = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfIntro = 4;
      final int _cursorIndexOfThumbnail = 5;
      final int _cursorIndexOfPageRange = 6;
      final int _cursorIndexOfSectionName = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Null means the row's issueId was not requested in this batch, and the row is dropped.
        final ArrayList<StoryEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final StoryEntity _item_1;
          final int _tmpIssueId;
          _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
          final int _tmpStoryId;
          _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpIntro;
          if (_cursor.isNull(_cursorIndexOfIntro)) {
            _tmpIntro = null;
          } else {
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
          }
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          final String _tmpPageRange;
          if (_cursor.isNull(_cursorIndexOfPageRange)) {
            _tmpPageRange = null;
          } else {
            _tmpPageRange = _cursor.getString(_cursorIndexOfPageRange);
          }
          final String _tmpSectionName;
          if (_cursor.isNull(_cursorIndexOfSectionName)) {
            _tmpSectionName = null;
          } else {
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
          }
          // Each story is appended to its issue's list in the order the query returns rows.
          _item_1 = new StoryEntity(_tmpIssueId,_tmpStoryId,_tmpIndex,_tmpTitle,_tmpIntro,_tmpThumbnail,_tmpPageRange,_tmpSectionName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on normal return, on the early return, and on exceptions.
      _cursor.close();
    }
  }

  // Same batching and matching as the story fetcher, applied to rows of the ads table and filling
  // AdEntity lists.
  private void __fetchRelationshipadsAscomCalnovoSdkBaseDataDbFeaturesAdsAdEntity(
      final LongSparseArray<ArrayList<AdEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Keys beyond RoomDatabase.MAX_BIND_PARAMETER_CNT are split into chunks of at most that many
    // and fetched by recursive calls, exactly as for stories.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AdEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AdEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares list objects with _map, so ads added for a chunk land in the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipadsAscomCalnovoSdkBaseDataDbFeaturesAdsAdEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AdEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the leftover keys after the last full chunk, if any remain.
      if(_tmpIndex > 0) {
        __fetchRelationshipadsAscomCalnovoSdkBaseDataDbFeaturesAdsAdEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nine columns in a fixed order; issueId sits at position 1 here, unlike the story query where
    // it comes first.
    _stringBuilder.append("SELECT `id`,`issueId`,`storyId`,`adId`,`idx`,`landscapeFile`,`portraitFile`,`url`,`folio` FROM `ads` WHERE `issueId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is still looked up by name, which gives 1 for this SELECT.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "issueId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIssueId = 1;
      final int _cursorIndexOfStoryId = 2;
      final int _cursorIndexOfAdId = 3;
      // The idx column at position 4 feeds the AdEntity index argument.
      final int _cursorIndexOfIndex = 4;
      final int _cursorIndexOfLandscapeFile = 5;
      final int _cursorIndexOfPortraitFile = 6;
      final int _cursorIndexOfUrl = 7;
      final int _cursorIndexOfFolio = 8;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Ads whose issueId was not requested in this batch have no list here and are skipped.
        final ArrayList<AdEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AdEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpIssueId;
          _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
          final int _tmpStoryId;
          _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
          final int _tmpAdId;
          _tmpAdId = _cursor.getInt(_cursorIndexOfAdId);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          final String _tmpLandscapeFile;
          if (_cursor.isNull(_cursorIndexOfLandscapeFile)) {
            _tmpLandscapeFile = null;
          } else {
            _tmpLandscapeFile = _cursor.getString(_cursorIndexOfLandscapeFile);
          }
          final String _tmpPortraitFile;
          if (_cursor.isNull(_cursorIndexOfPortraitFile)) {
            _tmpPortraitFile = null;
          } else {
            _tmpPortraitFile = _cursor.getString(_cursorIndexOfPortraitFile);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpFolio;
          if (_cursor.isNull(_cursorIndexOfFolio)) {
            _tmpFolio = null;
          } else {
            _tmpFolio = _cursor.getString(_cursorIndexOfFolio);
          }
          // Constructor arguments follow the SELECT column order: id, issueId, storyId, adId, idx,
          // then the four nullable text columns.
          _item_1 = new AdEntity(_tmpId,_tmpIssueId,_tmpStoryId,_tmpAdId,_tmpIndex,_tmpLandscapeFile,_tmpPortraitFile,_tmpUrl,_tmpFolio);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // No type converters are required, since every column here maps to a primitive, a String or a
  // nullable Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
