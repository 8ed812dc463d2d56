/*
 * Implements StoryImageDao on a RoomDatabase. An insertion adapter built in the constructor writes
 * each batch with INSERT OR REPLACE, inside one transaction. getByStoryId selects the rows that
 * match both issue and story and maps their columns by name into StoryImageEntity. It then closes
 * the cursor and releases the statement.
 */
package com.calnovo.sdk.base.data.db.features.storyimage;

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
 * Room-style StoryImageDao over the `story_image` table.
 */
public final class StoryImageDao_Impl implements StoryImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoryImageEntity> __insertionAdapterOfStoryImageEntity;

  public StoryImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryImageEntity = new EntityInsertionAdapter<StoryImageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database assigns the id.
        return "INSERT OR REPLACE INTO `story_image` (`id`,`issueId`,`storyId`,`imageUrl`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryImageEntity value) {
        // An id of 0 becomes NULL through nullif in createQuery, so the database assigns the id.
        // Any other id is written as given. For example, id 7 is stored as 7 and replaces a row it
        // conflicts with.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIssueId());
        stmt.bindLong(3, value.getStoryId());
        // A null URL is bound as NULL. StoryImageRepository.getImageUrls drops such rows later.
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
      }
    };
  }

  @Override
  public void insertAllBlocking(final List<StoryImageEntity> images) {
    __db.assertNotSuspendingTransaction();
    // One transaction per batch. An exception skips setTransactionSuccessful, so endTransaction
    // rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryImageEntity.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoryImageEntity> getByStoryId(final int issueId, final int storyId) {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM story_image WHERE issueId = ? AND storyId = ?", 2);
    _statement.bindLong(1, issueId);
    _statement.bindLong(2, storyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column missing from the result makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final List<StoryImageEntity> _result = new ArrayList<StoryImageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new StoryImageEntity(
            _cursor.getInt(_cursorIndexOfId),
            _cursor.getInt(_cursorIndexOfIssueId),
            _cursor.getInt(_cursorIndexOfStoryId),
            _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl)));
      }
      return _result;
    } finally {
      // Runs in finally, so the cursor closes and the pooled statement returns even when mapping
      // fails.
      _cursor.close();
      _statement.release();
    }
  }
}
