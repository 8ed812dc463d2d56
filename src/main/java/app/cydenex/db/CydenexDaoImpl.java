/*
 * Writes, counts, deletes and observes rows of one ten-column table through Room. insertAll and
 * count run blocking on the caller's thread; insert and deleteAll take a Continuation and hand
 * their work to CoroutinesRoom.execute, which resumes the caller with Unit. Both inserts bind an
 * entity the same way, but insert uses an OR ABORT statement and insertAll an OR REPLACE one, so
 * only insertAll can overwrite an existing row. observe emits the first row of the table, or null
 * when it is empty. The three write statements are built once in the constructor against the given
 * RoomDatabase and reused on every call.
 */
package app.cydenex.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the CydenexEntity table. Every write runs inside a database transaction.
 */
public final class CydenexDaoImpl implements CydenexDao {
  /**
   * Every statement, cursor and transaction in this DAO runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert; a row that conflicts on a key or unique constraint fails instead of
   * overwriting.
   */
  private final EntityInsertionAdapter<CydenexEntity> __insertionAdapterOfCydenexEntity;

  /**
   * Used only by insertAll; a conflicting existing row is deleted and the new one written in its
   * place.
   */
  private final EntityInsertionAdapter<CydenexEntity> __replacementAdapterOfCydenexEntity;

  /**
   * Compiled once and shared; deleteAll acquires it and releases it again around each call.
   */
  private final SharedSQLiteStatement __deleteAdapterOfCydenexEntity;

  public CydenexDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCydenexEntity = new EntityInsertionAdapter<CydenexEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 10 in bind below, so adding or moving
        // a column means changing both together.
        return "INSERT OR ABORT INTO `CydenexEntity` (`cydenexId`,`projectId`,`type`,`name`,`internalName`,`catalogId`,`description`,`currencyCode`,`localeCode`,`languageCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CydenexEntity entity) {
        // Bind indexes start at 1. The int-valued getters widen to long for bindLong.
        statement.bindLong(1, entity.getCydenexId());
        statement.bindLong(2, entity.getProjectId());
        statement.bindLong(3, entity.getType());
        // Nullable text columns get an explicit bindNull, because bindString takes a non-null
        // value.
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getInternalName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getInternalName());
        }
        // catalogId, like the three ids above, is bound with no null branch.
        statement.bindLong(6, entity.getCatalogId());
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCurrencyCode());
        }
        if (entity.getLocaleCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocaleCode());
        }
        if (entity.getLanguageCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLanguageCode());
        }
      }
    };
    // Binds exactly as the adapter above; only the conflict clause in its SQL differs.
    this.__replacementAdapterOfCydenexEntity = new EntityInsertionAdapter<CydenexEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, an entity whose key already exists replaces that row, so inserting the
        // same entity twice leaves one row.
        return "INSERT OR REPLACE INTO `CydenexEntity` (`cydenexId`,`projectId`,`type`,`name`,`internalName`,`catalogId`,`description`,`currencyCode`,`localeCode`,`languageCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CydenexEntity entity) {
        statement.bindLong(1, entity.getCydenexId());
        statement.bindLong(2, entity.getProjectId());
        statement.bindLong(3, entity.getType());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getInternalName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getInternalName());
        }
        statement.bindLong(6, entity.getCatalogId());
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCurrencyCode());
        }
        if (entity.getLocaleCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocaleCode());
        }
        if (entity.getLanguageCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLanguageCode());
        }
      }
    };
    this.__deleteAdapterOfCydenexEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row is removed.
        final String _query = "DELETE FROM CydenexEntity";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to an int or a String directly.
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<CydenexEntity> cydenexEntity) {
    // Fails fast if a suspending transaction is active, since this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so if any row throws, nothing from the list
      // is kept. An empty list commits no rows.
      __replacementAdapterOfCydenexEntity.insert(cydenexEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached; otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM CydenexEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the query is not cancellable, and the null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 branch only covers a cursor that unexpectedly has no
      // rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's shared pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public Object insert(final CydenexEntity entity,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable within a transaction; the Unit result resumes
    // the caller's continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // On a duplicate key the OR ABORT statement throws. setTransactionSuccessful is then
          // skipped, so the row is rolled back and the exception reaches the caller.
          __insertionAdapterOfCydenexEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction starts, and released in the finally block after
        // endTransaction, so the shared statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __deleteAdapterOfCydenexEntity.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; an empty table simply deletes zero rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteAdapterOfCydenexEntity.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<CydenexEntity> observe() {
    // LIMIT 1 with no ORDER BY, so when the table holds several rows, which one is emitted is not
    // fixed by this query.
    final String _sql = "SELECT * FROM CydenexEntity LIMIT 1";
    // Acquired once per observe call and reused by every re-run of the callable below, unlike
    // count, which releases its query after a single use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the query each time the CydenexEntity table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CydenexEntity"}, new Callable<CydenexEntity>() {
      @Override
      @Nullable
      public CydenexEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the result does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfCydenexId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydenexId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "internalName");
          final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfLocaleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "localeCode");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final CydenexEntity _result;
          // On an empty table the flow emits null rather than skipping the emission.
          if (_cursor.moveToFirst()) {
            final int _tmpCydenexId;
            _tmpCydenexId = _cursor.getInt(_cursorIndexOfCydenexId);
            final int _tmpProjectId;
            _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpName;
            // Keeps a SQL NULL as a Java null; for example, a row whose name column is NULL yields
            // an entity whose getName() is null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpInternalName;
            if (_cursor.isNull(_cursorIndexOfInternalName)) {
              _tmpInternalName = null;
            } else {
              _tmpInternalName = _cursor.getString(_cursorIndexOfInternalName);
            }
            final int _tmpCatalogId;
            _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final String _tmpLocaleCode;
            if (_cursor.isNull(_cursorIndexOfLocaleCode)) {
              _tmpLocaleCode = null;
            } else {
              _tmpLocaleCode = _cursor.getString(_cursorIndexOfLocaleCode);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            // The argument order matches the column list of the insert statements: cydenexId first
            // and languageCode last.
            _result = new CydenexEntity(_tmpCydenexId,_tmpProjectId,_tmpType,_tmpName,_tmpInternalName,_tmpCatalogId,_tmpDescription,_tmpCurrencyCode,_tmpLocaleCode,_tmpLanguageCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the shared query stays open for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query only when the callable itself is finalized, since the flow may re-run
        // the query any number of times before then.
        _statement.release();
      }
    });
  }
}
