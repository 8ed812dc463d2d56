/*
 * Room implementation of PdfPageDao that reads and writes the pages table through blocking calls.
 * Each query borrows a pooled RoomSQLiteQuery, binds its arguments, runs it on the calling thread,
 * and maps every cursor row to a PdfPageEntity by looking up columns by name. Writes go through
 * one shared insertion adapter inside an explicit transaction, which is committed only when the
 * insert completes without throwing. All methods refuse to run inside a suspending transaction.
 */
package com.calnovo.sdk.base.data.db.features.pdfpage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PdfPageDao_Impl implements PdfPageDao {
  /**
   * The database owns connections and transactions; every method goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods, so single and bulk inserts
   * use the same INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<PdfPageEntity> __insertionAdapterOfPdfPageEntity;

  public PdfPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPdfPageEntity = new EntityInsertionAdapter<PdfPageEntity>(__db) {
      // An id of 0 is stored as NULL so that a new id is generated
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pages` (`id`,`issueId`,`index`,`folioNumber`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PdfPageEntity value) {
        // Parameters are bound in the column order of the query text, with indexes starting at 1.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getIssueId());
        statement.bindLong(3, value.getIndex());
        // Nullable strings need an explicit bindNull, because binding a null through bindString is
        // rejected by the statement.
        if (value.getFolioNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFolioNumber());
        }
        if (value.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getThumbnail());
        }
      }
    };
  }

  @Override
  public List<PdfPageEntity> getByIssueId(final int issueId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pages WHERE issueId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    // Throws if called from a suspending transaction, where a blocking query on this thread could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory, so rows are read straight from
    // the live cursor until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving indexes by name once, before the loop, means a renamed or missing column fails
      // fast instead of silently reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfFolioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "folioNumber");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      // The list is presized to the row count; an issue with no pages returns an empty list, never
      // null.
      final List<PdfPageEntity> _result = new ArrayList<PdfPageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PdfPageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpFolioNumber;
        if (_cursor.isNull(_cursorIndexOfFolioNumber)) {
          _tmpFolioNumber = null;
        } else {
          _tmpFolioNumber = _cursor.getString(_cursorIndexOfFolioNumber);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item = new PdfPageEntity(_tmpId,_tmpIssueId,_tmpIndex,_tmpFolioNumber,_tmpThumbnail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping throws,
      // so neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PdfPageEntity getByIssueIdAndFolio(final int issueId, final String folioNumber) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pages WHERE issueId = ? AND folioNumber = ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    _argIndex = 2;
    // A null folio is bound as NULL, and because folioNumber = NULL never matches in SQL, that
    // call always returns null.
    if (folioNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folioNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfFolioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "folioNumber");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final PdfPageEntity _result;
      // Only the first row is mapped; if several pages share the issue and folio, the rest are
      // ignored, and no match gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpFolioNumber;
        if (_cursor.isNull(_cursorIndexOfFolioNumber)) {
          _tmpFolioNumber = null;
        } else {
          _tmpFolioNumber = _cursor.getString(_cursorIndexOfFolioNumber);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result = new PdfPageEntity(_tmpId,_tmpIssueId,_tmpIndex,_tmpFolioNumber,_tmpThumbnail);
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
  public List<PdfPageEntity> getPagesPerStory(final int storyId) {
    // Pages are reached through the story_pdf link table, so only pages linked to the story are
    // returned; with no ORDER BY the row order is not guaranteed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT pages.* FROM story_pdf JOIN pages ON story_pdf.pageId = pages.id WHERE storyId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfFolioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "folioNumber");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final List<PdfPageEntity> _result = new ArrayList<PdfPageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PdfPageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpFolioNumber;
        if (_cursor.isNull(_cursorIndexOfFolioNumber)) {
          _tmpFolioNumber = null;
        } else {
          _tmpFolioNumber = _cursor.getString(_cursorIndexOfFolioNumber);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item = new PdfPageEntity(_tmpId,_tmpIssueId,_tmpIndex,_tmpFolioNumber,_tmpThumbnail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAllBlocking(final List<PdfPageEntity> pages) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure on any row rolls back all of
    // them; rows with a conflicting key are replaced.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPdfPageEntity.insert(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertBlocking(final PdfPageEntity page) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned or kept for the page, which is the generated id when
      // the entity's id was 0.
      final long _result = __insertionAdapterOfPdfPageEntity.insertAndReturnId(page);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The pages table needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
