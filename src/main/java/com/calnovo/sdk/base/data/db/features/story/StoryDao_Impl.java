/*
 * Implements StoryDao on a RoomDatabase. The constructor builds the insertion adapter once, and
 * every insert reuses it. Both reads bind their arguments and share query, which maps cursor
 * columns by name into StoryEntity objects. query also closes the cursor and returns the pooled
 * statement. Every method first asserts that the thread is not inside a suspending transaction.
 */
package com.calnovo.sdk.base.data.db.features.story;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style StoryDao over the `stories` table; each write runs in its own transaction.
 */
public final class StoryDao_Impl implements StoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoryEntity> __insertionAdapterOfStoryEntity;

  public StoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL of createQuery with bind, which fills that statement's
    // placeholders for each entity in a list.
    this.__insertionAdapterOfStoryEntity = new EntityInsertionAdapter<StoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique key instead of failing. The eight
        // placeholders match bind's indexes 1 to 8, in this column order.
        return "INSERT OR REPLACE INTO `stories` (`issueId`,`storyId`,`index`,`title`,`intro`,`thumbnail`,`pageRange`,`sectionName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryEntity value) {
        // Bind indexes start at 1 and must follow the column order in createQuery.
        stmt.bindLong(1, value.getIssueId());
        stmt.bindLong(2, value.getStoryId());
        stmt.bindLong(3, value.getIndex());
        // bindText writes NULL for a missing text, and query turns NULL back into null.
        bindText(stmt, 4, value.getTitle());
        bindText(stmt, 5, value.getIntro());
        bindText(stmt, 6, value.getThumbnail());
        bindText(stmt, 7, value.getPageRange());
        bindText(stmt, 8, value.getSectionName());
      }
    };
  }

  /**
   * The statement needs an explicit bindNull for a null value, so this helper chooses between
   * bindNull and bindString.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertAllBlocking(final List<StoryEntity> stories) {
    // Room check: fails when called from inside a suspending transaction, because this call
    // blocks.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryEntity.insert(stories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoryEntity> getByIssueId(final int issueId) {
    // The second argument is the number of bind parameters. ORDER BY `index` returns the stories
    // in their order within the issue. The column is backquoted because INDEX is an SQL keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stories WHERE issueId = ? ORDER BY `index`", 1);
    _statement.bindLong(1, issueId);
    return query(_statement);
  }

  @Override
  public StoryEntity getById(final int issueId, final int storyId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stories WHERE issueId = ? AND storyId = ?", 2);
    _statement.bindLong(1, issueId);
    _statement.bindLong(2, storyId);
    // Returns the first row, or null when nothing matches. If several rows match, the first one
    // the cursor yields wins.
    final List<StoryEntity> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<StoryEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, before the loop. A column missing from the result makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfPageRange = CursorUtil.getColumnIndexOrThrow(_cursor, "pageRange");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      // Sizing the list to the row count avoids growing it during the loop.
      final List<StoryEntity> _result = new ArrayList<StoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new StoryEntity(
            _cursor.getInt(_cursorIndexOfIssueId),
            _cursor.getInt(_cursorIndexOfStoryId),
            _cursor.getInt(_cursorIndexOfIndex),
            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
            _cursor.isNull(_cursorIndexOfIntro) ? null : _cursor.getString(_cursorIndexOfIntro),
            _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail),
            _cursor.isNull(_cursorIndexOfPageRange) ? null : _cursor.getString(_cursorIndexOfPageRange),
            _cursor.isNull(_cursorIndexOfSectionName) ? null : _cursor.getString(_cursorIndexOfSectionName)));
      }
      return _result;
    } finally {
      // Runs in finally, so the cursor closes and the pooled RoomSQLiteQuery is released even when
      // mapping throws. The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
