/*
 * Reads and writes the story_pdf table, which links a story to a page within an issue. Both insert
 * methods run one shared insertion adapter inside a transaction, so a row whose key conflicts
 * replaces the stored one. The two queries join story_pdf with pages and map each row into a
 * StoryPdfWithRelationsEntity that carries the page's index. Every method blocks the caller and
 * asserts it is not inside a suspending transaction.
 */
package com.calnovo.sdk.base.data.db.features.storypdf;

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

@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType", "SuspiciousToArrayCall"})
public final class StoryPdfDao_Impl implements StoryPdfDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods.
  private final EntityInsertionAdapter<StoryPdfEntity> __insertionAdapterOfStoryPdfEntity;

  public StoryPdfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryPdfEntity = new EntityInsertionAdapter<StoryPdfEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is not stored under a literal
        // key of 0; any other id is written as given and replaces a row with the same key.
        return "INSERT OR REPLACE INTO `story_pdf` (`id`,`issueId`,`storyId`,`pageId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryPdfEntity value) {
        // Positions 1 to 4 follow the column list in createQuery, so reordering one without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIssueId());
        stmt.bindLong(3, value.getStoryId());
        stmt.bindLong(4, value.getPageId());
      }
    };
  }

  @Override
  public void insertBlocking(StoryPdfEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryPdfEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllBlocking(List<StoryPdfEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any element fails, none of the list is
      // kept.
      __insertionAdapterOfStoryPdfEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoryPdfWithRelationsEntity> getStoriesPerPage(int issueId) {
    // The inner join drops story_pdf rows whose pageId has no pages row, and with no ORDER BY the
    // row order is whatever SQLite returns.
    final String _sql = "SELECT story_pdf.issueId, story_pdf.storyId, story_pdf.pageId, pages.`index` AS pageIndex\n"
        + "        FROM story_pdf\n"
        + "        INNER JOIN pages ON story_pdf.pageId = pages.id\n"
        + "        WHERE story_pdf.issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<StoryPdfWithRelationsEntity> _result = new ArrayList<StoryPdfWithRelationsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpIssueId;
        // Columns are read by position 0 to 3 in the order of the SELECT list, so that list and
        // these indexes must change together.
        _tmpIssueId = _cursor.getInt(0);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(1);
        final int _tmpPageId;
        _tmpPageId = _cursor.getInt(2);
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(3);
        final StoryPdfWithRelationsEntity _item = new StoryPdfWithRelationsEntity(_tmpIssueId,_tmpStoryId,_tmpPageId,_tmpPageIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the query back to Room's pool, so it comes after the cursor is closed and
      // the statement is not used again.
      _statement.release();
    }
  }

  @Override
  public List<StoryPdfWithRelationsEntity> getPagesPerStory(int issueId) {
    // Per storyId of the issue, the subquery keeps one page: with a lone MIN aggregate, SQLite
    // takes the bare columns from the row holding the minimum, so a story on pages with index 3
    // and 4 keeps the index-3 page. Joining back to story_pdf on that page gives rows ordered by
    // first-page index.
    final String _sql = "SELECT story_pdf.issueId, story_pdf.storyId, story_pdf.pageId, fp.`index` AS pageIndex FROM issues INNER JOIN\n"
        + "        (SELECT pages.*, MIN(pages.`index`) FROM pages INNER JOIN story_pdf AS osp ON osp.pageId = pages.id\n"
        + "            WHERE pages.issueId = ? GROUP BY storyId)\n"
        + "        AS fp ON issues.issueId = fp.issueId\n"
        + "        INNER JOIN story_pdf ON story_pdf.pageId = fp.id\n"
        + "        WHERE issues.issueId = ?\n"
        + "        ORDER BY fp.`index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders take the issue id, so the same value is bound at positions 1 and 2.
    _statement.bindLong(_argIndex, issueId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // column positions are looked up by name
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
      final List<StoryPdfWithRelationsEntity> _result = new ArrayList<StoryPdfWithRelationsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final int _tmpPageId;
        _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final StoryPdfWithRelationsEntity _item = new StoryPdfWithRelationsEntity(_tmpIssueId,_tmpStoryId,_tmpPageId,_tmpPageIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to an int, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
