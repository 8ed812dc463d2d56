/*
 * Stores and reads per-story title and content text in the story_search_content table, keyed by
 * issue. Inserts go through a shared INSERT OR REPLACE adapter inside a transaction.
 * deleteByIdBlocking clears all rows of one issue through a reused prepared statement, and
 * getByIssueId maps an issue's rows back into entities. Title and content may be null in both
 * directions. Each method blocks the caller and asserts it is not inside a suspending transaction.
 */
package com.calnovo.sdk.base.data.db.features.storysearchcontent;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType", "SuspiciousToArrayCall"})
public final class StorySearchContentDao_Impl implements StorySearchContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorySearchContentEntity> __insertionAdapterOfStorySearchContentEntity;

  // One compiled DELETE shared across calls; each acquire must be paired with a release so the
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdBlocking;

  public StorySearchContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorySearchContentEntity = new EntityInsertionAdapter<StorySearchContentEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif; other ids replace any row with the same key.
        return "INSERT OR REPLACE INTO `story_search_content` (`id`,`issueId`,`storyId`,`title`,`content`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorySearchContentEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIssueId());
        stmt.bindLong(3, value.getStoryId());
        // A null title or content goes through bindNull rather than bindString, and getByIssueId
        // turns those NULLs back into null.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteByIdBlocking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM story_search_content WHERE issueId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBlocking(StorySearchContentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStorySearchContentEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllBlocking(List<StorySearchContentEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction; if one fails, none of the list is kept.
      __insertionAdapterOfStorySearchContentEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIdBlocking(int issueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdBlocking.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens, and release in finally returns the
    // statement even when the delete throws.
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdBlocking.release(_stmt);
    }
  }

  @Override
  public List<StorySearchContentEntity> getByIssueId(int issueId) {
    // SELECT * fixes no column order, so positions are looked up by name below, and a missing
    // column throws.
    final String _sql = "SELECT * FROM story_search_content WHERE issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<StorySearchContentEntity> _result = new ArrayList<StorySearchContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StorySearchContentEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final String _tmpTitle;
        // A NULL column becomes a null field, matching how bind stores a null title or content.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item = new StorySearchContentEntity(_tmpId,_tmpIssueId,_tmpStoryId,_tmpTitle,_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns are ints and strings, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
