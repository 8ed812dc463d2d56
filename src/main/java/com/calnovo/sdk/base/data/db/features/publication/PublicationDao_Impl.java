/*
 * Room implementation of PublicationDao over the publication table, with every call blocking the
 * calling thread. It keeps three reusable pieces: an INSERT OR REPLACE adapter for bulk inserts,
 * an insert-then-update upsert adapter for single inserts, and a shared prepared DELETE statement.
 * Each write opens its own transaction and commits only when the statement completes, while the
 * name lookup borrows a pooled query and maps at most one row.
 */
package com.calnovo.sdk.base.data.db.features.publication;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class PublicationDao_Impl implements PublicationDao {
  private final RoomDatabase __db;

  /**
   * Used only by insertAllBlocking; with OR REPLACE a conflicting row is deleted and a new one
   * inserted, not updated in place.
   */
  private final EntityInsertionAdapter<PublicationEntity> __insertionAdapterOfPublicationEntity;

  /**
   * The compiled DELETE is cached and handed out through acquire and release, so concurrent
   * callers get a statement of their own.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdBlocking;

  /**
   * Used only by insertBlocking.
   */
  private final EntityUpsertionAdapter<PublicationEntity> __upsertionAdapterOfPublicationEntity;

  public PublicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublicationEntity = new EntityInsertionAdapter<PublicationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `publication` (`publicationId`,`name`,`allowXml`,`allowPdf`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PublicationEntity value) {
        statement.bindLong(1, value.getPublicationId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false.
        _tmp = value.getAllowXml() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAllowPdf() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteByIdBlocking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM publication WHERE publicationId = ?";
        return _query;
      }
    };
    // Tries a plain insert first and falls back to updating the existing row
    this.__upsertionAdapterOfPublicationEntity = new EntityUpsertionAdapter<PublicationEntity>(new EntityInsertionAdapter<PublicationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO `publication` (`publicationId`,`name`,`allowXml`,`allowPdf`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PublicationEntity value) {
        statement.bindLong(1, value.getPublicationId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.getAllowXml() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAllowPdf() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
      }
    }, new EntityDeletionOrUpdateAdapter<PublicationEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `publication` SET `publicationId` = ?,`name` = ?,`allowXml` = ?,`allowPdf` = ? WHERE `publicationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PublicationEntity value) {
        statement.bindLong(1, value.getPublicationId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.getAllowXml() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAllowPdf() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // The fifth parameter is the WHERE key, so the update targets the row that has the
        // entity's own publicationId.
        statement.bindLong(5, value.getPublicationId());
      }
    });
  }

  @Override
  public void deleteByIdBlocking(final int publicationId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and released only after
    // the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdBlocking.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, publicationId);
    __db.beginTransaction();
    try {
      // Deleting an id with no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdBlocking.release(_stmt);
    }
  }

  @Override
  public String getPublicationName(final int publicationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM publication WHERE publicationId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Both a missing publication and a stored NULL name return null, so callers cannot tell the
      // two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAllBlocking(final List<PublicationEntity> publicationEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so one failing row rolls back the whole list.
      __insertionAdapterOfPublicationEntity.insert(publicationEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertBlocking(final PublicationEntity PublicationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a fresh insert this returns the new row id; when the key already exists Room updates
      // the row instead and returns -1, so callers should not treat the result as the row id.
      final long _result = __upsertionAdapterOfPublicationEntity.upsertAndReturnId(PublicationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The publication table needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
