/*
 * Implements DownloadMetadataDao with Room SQL against the download_metadata table. The
 * constructor prepares one insert adapter and two reusable update/delete statements. Reads acquire
 * a pooled query per call, bind the publication and issue ids, and then either map each cursor row
 * into a DownloadMetadataEntity or read a single count. Each write runs in its own transaction, so
 * a throw before setTransactionSuccessful rolls it back. Every DAO method blocks the caller and
 * first asks Room to assert that it is not running inside a suspending transaction.
 */
package com.calnovo.sdk.base.data.db.features.download;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadMetadataDao_Impl implements DownloadMetadataDao {
  private final RoomDatabase __db;

  /**
   * Shared by insertAllBlocking and insertBlocking, so both follow the same replace-on-conflict
   * rule.
   */
  private final EntityInsertionAdapter<DownloadMetadataEntity> __insertionAdapterOfDownloadMetadataEntity;

  /**
   * Reusable compiled statements; each must be released after use so that the next caller can
   * acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCompletedBlocking;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdBlocking;

  public DownloadMetadataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadMetadataEntity = new EntityInsertionAdapter<DownloadMetadataEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL so the table can assign a fresh id, while any
        // other id is written as given; on a key conflict OR REPLACE drops the old row and writes
        // the new one.
        return "INSERT OR REPLACE INTO `download_metadata` (`id`,`publicationId`,`issueId`,`url`,`path`,`storyId`,`adId`,`completed`,`pageNumber`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadMetadataEntity entity) {
        // Bind positions 1 to 10 must follow the column order in the INSERT text; the nullable
        // url, path, storyId and adId are bound as SQL NULL when absent.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPublicationId());
        statement.bindLong(3, entity.getIssueId());
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPath());
        }
        if (entity.getStoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getStoryId());
        }
        if (entity.getAdId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAdId());
        }
        // SQLite has no boolean type, so completed is stored as 1 or 0; getPendingDownloadFiles
        // reads any nonzero value back as true.
        final int _tmp = entity.getCompleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getPageNumber());
        statement.bindLong(10, entity.getType());
      }
    };
    this.__preparedStmtOfUpdateCompletedBlocking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the new completed flag and parameter 2 is the row id;
        // updateCompletedBlocking binds them in that order.
        final String _query = "UPDATE download_metadata SET completed = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdBlocking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row of one publication and issue, whether finished or not.
        final String _query = "DELETE FROM download_metadata WHERE publicationId = ? AND issueId = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column maps directly to an int, a boxed Integer,
   * a String or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByIdBlocking(final int publicationId, final int issueId) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and must be released in the finally block on every
    // path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdBlocking.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, issueId);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      // Runs the prepared statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement is returned even when the delete
      // fails.
      __preparedStmtOfDeleteByIdBlocking.release(_stmt);
    }
  }

  @Override
  public List<DownloadMetadataEntity> getPendingDownloadFiles(final int publicationId,
      final int issueId) {
    // Selects only unfinished rows (completed = 0) of the given publication and issue; the 2 is
    // the number of arguments bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download_metadata WHERE publicationId = ? AND issueId = ? AND completed = 0", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks that column, so the table schema and the entity's
      // ten fields must stay in step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized from the cursor count; an issue with no pending rows yields an empty
      // list, never null.
      final List<DownloadMetadataEntity> _result = new ArrayList<DownloadMetadataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadMetadataEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final String _tmpUrl;
        // The four nullable columns (url, path, storyId, adId) are checked with isNull, because
        // getString or getInt alone would not give Java null for them.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final Integer _tmpStoryId;
        if (_cursor.isNull(_cursorIndexOfStoryId)) {
          _tmpStoryId = null;
        } else {
          _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        }
        final Integer _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getInt(_cursorIndexOfAdId);
        }
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        // Any nonzero stored value counts as completed: stored 1 gives true, stored 0 gives false.
        _tmpCompleted = _tmp != 0;
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Arguments are positional and several are ints, so swapping publicationId and issueId
        // here would still compile but would build wrong entities.
        _item = new DownloadMetadataEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpUrl,_tmpPath,_tmpStoryId,_tmpAdId,_tmpCompleted,_tmpPageNumber,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getPendingPagesCount(final int publicationId, final int issueId) {
    // Counts distinct (publicationId, issueId, storyId) triples among unfinished type-0 rows. The
    // first two are fixed by the filter, so this is the number of distinct storyId values, and all
    // NULL storyIds count as one. Example: storyIds 5, 5, 7 and NULL give 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM (SELECT DISTINCT publicationId, issueId, storyId FROM download_metadata WHERE publicationId = ? AND issueId = ? AND completed = 0 AND type = 0)", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Returns 0 if the cursor yields no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getPendingStoriesCount(final int publicationId, final int issueId) {
    // Same shape as getPendingPagesCount but for type 2. Example: unfinished type-2 rows with
    // storyIds 3, 3 and 4 give 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM (SELECT DISTINCT publicationId, issueId, storyId FROM download_metadata WHERE publicationId = ? AND issueId = ? AND completed = 0 AND type = 2)", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getStoryDownloadingCount(final int publicationId, final int issueId,
      final int storyId) {
    // Counts single unfinished rows, not distinct stories; a row whose storyId is NULL never
    // equals the bound value, so such rows are never counted here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM download_metadata WHERE publicationId = ? AND issueId = ? AND storyId = ? AND completed = 0", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, storyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getTotalDownloadsCount(final int publicationId, final int issueId) {
    // Counts every row of the issue, including rows already marked completed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM download_metadata WHERE publicationId = ? AND issueId = ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAllBlocking(final List<DownloadMetadataEntity> metadataList) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction, so if any row fails, none of the list is kept.
    __db.beginTransaction();
    try {
      // Each entity passes through the INSERT OR REPLACE adapter, where an id of 0 gets a new id
      // instead of replacing a row.
      __insertionAdapterOfDownloadMetadataEntity.insert(metadataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBlocking(final DownloadMetadataEntity metadata) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row under the same replace-on-conflict rule as insertAllBlocking, in its own
      // transaction.
      __insertionAdapterOfDownloadMetadataEntity.insert(metadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCompletedBlocking(final int id, final boolean isCompleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompletedBlocking.acquire();
    int _argIndex = 1;
    // The boolean is stored as 1 or 0, to match how getPendingDownloadFiles reads it back.
    final int _tmp = isCompleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // An id that matches no row changes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Runs the prepared statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the shared statement is released, on both the success and the
      // failure path.
      __db.endTransaction();
      __preparedStmtOfUpdateCompletedBlocking.release(_stmt);
    }
  }
}
