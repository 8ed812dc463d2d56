/*
 * Implements DownloadPriorityDao with Room SQL against the download_priority table, whose update
 * statement matches rows by the publicationId and issueId pair. The constructor prepares three
 * helpers: an INSERT OR REPLACE adapter for bulk inserts, a reusable delete statement, and an
 * upsert adapter for single inserts. Reads return all rows, the row count, or the single
 * highest-priority row. Each write runs in its own transaction and rolls back if it throws. Every
 * DAO method blocks the caller and first asserts, through Room, that it is not inside a suspending
 * transaction.
 */
package com.calnovo.sdk.base.data.db.features.download;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadPriorityDao_Impl implements DownloadPriorityDao {
  private final RoomDatabase __db;

  /**
   * Used only by insertAllBlocking; on a key conflict the whole old row is replaced.
   */
  private final EntityInsertionAdapter<DownloadPriorityEntity> __insertionAdapterOfDownloadPriorityEntity;

  /**
   * Reusable compiled delete statement, released after each use so later calls can acquire it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdBlocking;

  /**
   * Used only by insertBlocking; it combines the INSERT adapter and the UPDATE adapter built in
   * the constructor.
   */
  private final EntityUpsertionAdapter<DownloadPriorityEntity> __upsertionAdapterOfDownloadPriorityEntity;

  public DownloadPriorityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadPriorityEntity = new EntityInsertionAdapter<DownloadPriorityEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The binding order is publicationId, issueId, priority, to match the column list.
        return "INSERT OR REPLACE INTO `download_priority` (`publicationId`,`issueId`,`priority`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadPriorityEntity entity) {
        statement.bindLong(1, entity.getPublicationId());
        statement.bindLong(2, entity.getIssueId());
        statement.bindLong(3, entity.getPriority());
      }
    };
    this.__preparedStmtOfDeleteByIdBlocking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes the entry for one publication and issue; a pair with no entry changes nothing.
        final String _query = "DELETE FROM download_priority WHERE publicationId = ? AND issueId = ?";
        return _query;
      }
    };
    // Inserts a row, or updates the existing one with the same key
    this.__upsertionAdapterOfDownloadPriorityEntity = new EntityUpsertionAdapter<DownloadPriorityEntity>(new EntityInsertionAdapter<DownloadPriorityEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A plain INSERT with no conflict clause, so a duplicate key raises a constraint error;
        // the upsertion adapter answers that by running the UPDATE below.
        return "INSERT INTO `download_priority` (`publicationId`,`issueId`,`priority`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadPriorityEntity entity) {
        statement.bindLong(1, entity.getPublicationId());
        statement.bindLong(2, entity.getIssueId());
        statement.bindLong(3, entity.getPriority());
      }
    }, new EntityDeletionOrUpdateAdapter<DownloadPriorityEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Positions 1 to 3 set the new values and positions 4 and 5 find the existing row.
        // Example: entity (7, 2, 50) runs SET 7, 2, 50 WHERE publicationId 7 AND issueId 2, so
        // only the priority actually changes.
        return "UPDATE `download_priority` SET `publicationId` = ?,`issueId` = ?,`priority` = ? WHERE `publicationId` = ? AND `issueId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadPriorityEntity entity) {
        statement.bindLong(1, entity.getPublicationId());
        statement.bindLong(2, entity.getIssueId());
        statement.bindLong(3, entity.getPriority());
        statement.bindLong(4, entity.getPublicationId());
        statement.bindLong(5, entity.getIssueId());
      }
    });
  }

  /**
   * No type converters are needed, because all three columns are int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByIdBlocking(final int publicationId, final int issueId) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdBlocking.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, issueId);
    // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls it back;
    // the statement is still released in finally.
    __db.beginTransaction();
    try {
      // Runs the prepared statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdBlocking.release(_stmt);
    }
  }

  @Override
  public List<DownloadPriorityEntity> getAll() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite yields them; an empty
    // table gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download_priority", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<DownloadPriorityEntity> _result = new ArrayList<DownloadPriorityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadPriorityEntity _item;
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final long _tmpPriority;
        // Priority is read as a long, while the two ids are read as int.
        _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        _item = new DownloadPriorityEntity(_tmpPublicationId,_tmpIssueId,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // Returns an int, unlike the long counts in the metadata DAO; it gives 0 if the cursor yields
    // no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM download_priority", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadPriorityEntity getMostPriority() {
    // Returns the highest priority first; when several rows share the top priority, the query does
    // not fix which one comes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download_priority ORDER BY priority DESC LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final DownloadPriorityEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final long _tmpPriority;
        _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        _result = new DownloadPriorityEntity(_tmpPublicationId,_tmpIssueId,_tmpPriority);
      } else {
        // An empty table yields null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAllBlocking(final List<DownloadPriorityEntity> priorities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The bulk path uses INSERT OR REPLACE inside one transaction, so one failing row discards
      // the whole list.
      __insertionAdapterOfDownloadPriorityEntity.insert(priorities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBlocking(final DownloadPriorityEntity priority) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the bulk path, this path upserts, so an existing pair keeps its row and only has
      // its values updated.
      __upsertionAdapterOfDownloadPriorityEntity.upsert(priority);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
