/*
 * Implements AdDao over a RoomDatabase, writing AdEntity rows to the `ads` table and reading one
 * back. Both inserts share one insertion adapter and wrap their write in a blocking transaction.
 * The lookup hands a Callable to CoroutinesRoom, which reads the cursor into an AdEntity and then
 * releases the cursor and the query.
 */
package com.calnovo.sdk.base.data.db.features.ads;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDao_Impl implements AdDao {
  private final RoomDatabase __db;

  // Shared by both insert methods; it prepares the INSERT once and binds each entity in turn.
  private final EntityInsertionAdapter<AdEntity> __insertionAdapterOfAdEntity;

  public AdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdEntity = new EntityInsertionAdapter<AdEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that clashes on a unique or primary key before
        // inserting. nullif sends an id of 0 as NULL rather than as 0.
        return "INSERT OR REPLACE INTO `ads` (`id`,`issueId`,`storyId`,`adId`,`idx`,`landscapeFile`,`portraitFile`,`url`,`folio`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdEntity value) {
        // Positions 1 to 9 must match the column order in createQuery. Each nullable string binds
        // NULL explicitly instead of passing null to bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIssueId());
        stmt.bindLong(3, value.getStoryId());
        stmt.bindLong(4, value.getAdId());
        stmt.bindLong(5, value.getIdx());
        if (value.getLandscapeFile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLandscapeFile());
        }
        if (value.getPortraitFile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPortraitFile());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getFolio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFolio());
        }
      }
    };
  }

  @Override
  public void insertAllBlocking(final List<AdEntity> ads) {
    // Rejects calls made from inside a suspending Room transaction, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every row back. An empty list commits nothing.
      __insertionAdapterOfAdEntity.insert(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBlocking(final AdEntity ad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdEntity.insert(ad);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Follows the suspend-function convention: the continuation receives the AdEntity, or null when
  // no row matches. The returned Object is either that result or the suspension marker.
  @Override
  public Object getByAdId(final int adId, final Continuation<? super AdEntity> arg1) {
    final String _sql = "SELECT * FROM ads WHERE id = ?";
    // Takes a one-argument query from Room's pool; the finally block below returns it after the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag reads without a transaction. The cancellation signal lets Room abort the
    // query when the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AdEntity>() {
      @Override
      public AdEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
          final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
          final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
          final int _cursorIndexOfLandscapeFile = CursorUtil.getColumnIndexOrThrow(_cursor, "landscapeFile");
          final int _cursorIndexOfPortraitFile = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitFile");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFolio = CursorUtil.getColumnIndexOrThrow(_cursor, "folio");
          final AdEntity _result;
          // Only the first row is read. Integer columns are read directly, while each text column
          // is checked for NULL first.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpIssueId;
            _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
            final int _tmpStoryId;
            _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
            final int _tmpAdId;
            _tmpAdId = _cursor.getInt(_cursorIndexOfAdId);
            final int _tmpIdx;
            _tmpIdx = _cursor.getInt(_cursorIndexOfIdx);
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
            _result = new AdEntity(_tmpId,_tmpIssueId,_tmpStoryId,_tmpAdId,_tmpIdx,_tmpLandscapeFile,_tmpPortraitFile,_tmpUrl,_tmpFolio);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws, so the cursor and the pooled query are always
          // freed.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // An empty list means this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
