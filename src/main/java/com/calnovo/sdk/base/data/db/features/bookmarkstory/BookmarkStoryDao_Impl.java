/*
 * Reads and writes rows of the bookmark_story table through Room, turning each row into a
 * BookmarkStoryEntity built from 17 columns. The constructor sets up one insertion adapter and
 * three reusable UPDATE statements, all on the same RoomDatabase. Insert and update methods
 * acquire one of these, bind arguments by position and run inside a transaction. Query methods
 * build a fresh RoomSQLiteQuery, walk a Cursor, and close the cursor and release the query in a
 * finally block. Each overridden method first asserts it is not inside a suspending transaction.
 * The three UPDATEs stamp modifiedAt with the database clock in milliseconds, which
 * getLatestUpdateTime later reads back for synchronized rows.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkstory;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkStoryDao_Impl implements BookmarkStoryDao {
  // Every query, statement and transaction in this class runs against this database. It is also
  // passed to the adapter and to the shared statements, so all of them work on the same
  // connection.
  private final RoomDatabase __db;

  // Binds one BookmarkStoryEntity to the 17 placeholders of the INSERT OR REPLACE. Both insert
  // methods go through it.
  private final EntityInsertionAdapter<BookmarkStoryEntity> __insertionAdapterOfBookmarkStoryEntity;

  // Reusable UPDATE keyed by fingerprint. A caller must acquire it, bind it, execute it and then
  // release it so later calls can reuse the same statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncAndStatusByFingerprint;

  // Reusable UPDATE that covers every row of one publication issue. It follows the same acquire,
  // bind, execute and release cycle.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncAndStatusForIssue;

  // Reusable UPDATE of ownerId. Its SQL has no WHERE clause, so each execution touches all rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOwnerId;

  // Only wires the adapter and the three shared statements to the given database. Each supplies
  // its SQL through createQuery.
  public BookmarkStoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkStoryEntity = new EntityInsertionAdapter<BookmarkStoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing key remove the old row and
        // write the new one instead of failing. nullif(?, 0) turns an id of 0 into NULL and leaves
        // any other id unchanged; for example, 0 is stored as NULL and 7 is stored as 7.
        return "INSERT OR REPLACE INTO `bookmark_story` (`id`,`publicationId`,`issueId`,`storyId`,`fingerprint`,`storyTitle`,`storyThumbnail`,`publicationName`,`issueName`,`issueCover`,`publishDate`,`ownerId`,`ownerAuthType`,`status`,`isSynchronized`,`createdAt`,`modifiedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkStoryEntity value) {
        // Positions 1 to 17 must follow the column list in createQuery exactly. Reordering either
        // side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPublicationId());
        stmt.bindLong(3, value.getIssueId());
        stmt.bindLong(4, value.getStoryId());
        // Each nullable text column is checked first, so a null value goes to bindNull rather than
        // bindString.
        if (value.getFingerprint() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFingerprint());
        }
        if (value.getStoryTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoryTitle());
        }
        if (value.getStoryThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStoryThumbnail());
        }
        if (value.getPublicationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPublicationName());
        }
        if (value.getIssueName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIssueName());
        }
        if (value.getIssueCover() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIssueCover());
        }
        stmt.bindLong(11, value.getPublishDate());
        stmt.bindLong(12, value.getOwnerId());
        stmt.bindLong(13, value.getOwnerAuthType());
        stmt.bindLong(14, value.getStatus());
        // The boolean is stored as 1 or 0. The read paths turn it back with != 0.
        final int _tmp = value.isSynchronized() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.getCreatedAt());
        stmt.bindLong(17, value.getModifiedAt());
      }
    };
    this.__preparedStmtOfUpdateSyncAndStatusByFingerprint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // STRFTIME('%s') is the current Unix time in whole seconds. Multiplying by 1000 gives
        // milliseconds with a zero millisecond part; for example, 1234 seconds becomes 1234000.
        final String _query = "UPDATE bookmark_story SET isSynchronized = ?, status = ?, modifiedAt = STRFTIME('%s') * 1000 WHERE fingerprint = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncAndStatusForIssue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every bookmarked story of one issue, so a single call can change many rows.
        final String _query = "UPDATE bookmark_story SET isSynchronized = ?, status = ?, modifiedAt = STRFTIME('%s') * 1000 WHERE publicationId = ? AND issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOwnerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every stored bookmark gets the new ownerId and a fresh
        // modifiedAt.
        final String _query = "UPDATE bookmark_story SET ownerId = ?, modifiedAt = STRFTIME('%s') * 1000 ";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps straight to a number or a string, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<BookmarkStoryEntity> getAll() {
    // Reads every row with no ORDER BY, so the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM bookmark_story";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Stops this blocking read from running inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. If the table lacks any named column,
      // this throws rather than reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "storyTitle");
      final int _cursorIndexOfStoryThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "storyThumbnail");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueCover = CursorUtil.getColumnIndexOrThrow(_cursor, "issueCover");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<BookmarkStoryEntity> _result = new ArrayList<BookmarkStoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkStoryEntity _item;
        final int _tmpId;
        // Ids are read as int, even though the insert binds them through bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        }
        final String _tmpStoryTitle;
        if (_cursor.isNull(_cursorIndexOfStoryTitle)) {
          _tmpStoryTitle = null;
        } else {
          _tmpStoryTitle = _cursor.getString(_cursorIndexOfStoryTitle);
        }
        final String _tmpStoryThumbnail;
        if (_cursor.isNull(_cursorIndexOfStoryThumbnail)) {
          _tmpStoryThumbnail = null;
        } else {
          _tmpStoryThumbnail = _cursor.getString(_cursorIndexOfStoryThumbnail);
        }
        final String _tmpPublicationName;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublicationName = null;
        } else {
          _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpIssueName;
        if (_cursor.isNull(_cursorIndexOfIssueName)) {
          _tmpIssueName = null;
        } else {
          _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
        }
        final String _tmpIssueCover;
        if (_cursor.isNull(_cursorIndexOfIssueCover)) {
          _tmpIssueCover = null;
        } else {
          _tmpIssueCover = _cursor.getString(_cursorIndexOfIssueCover);
        }
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final int _tmpOwnerAuthType;
        _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSynchronized;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynchronized);
        // Any nonzero stored value counts as synchronized, not only 1.
        _tmpIsSynchronized = _tmp != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        // The constructor arguments follow the same column order as the insert's bind positions.
        _item = new BookmarkStoryEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpStoryId,_tmpFingerprint,_tmpStoryTitle,_tmpStoryThumbnail,_tmpPublicationName,_tmpIssueName,_tmpIssueCover,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpStatus,_tmpIsSynchronized,_tmpCreatedAt,_tmpModifiedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, so neither leaks on
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkStoryEntity> getAllActive() {
    // Same mapping as getAll, but only rows whose status is 1 are returned.
    final String _sql = "SELECT * FROM bookmark_story WHERE status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "storyTitle");
      final int _cursorIndexOfStoryThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "storyThumbnail");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueCover = CursorUtil.getColumnIndexOrThrow(_cursor, "issueCover");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final List<BookmarkStoryEntity> _result = new ArrayList<BookmarkStoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkStoryEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        }
        final String _tmpStoryTitle;
        if (_cursor.isNull(_cursorIndexOfStoryTitle)) {
          _tmpStoryTitle = null;
        } else {
          _tmpStoryTitle = _cursor.getString(_cursorIndexOfStoryTitle);
        }
        final String _tmpStoryThumbnail;
        if (_cursor.isNull(_cursorIndexOfStoryThumbnail)) {
          _tmpStoryThumbnail = null;
        } else {
          _tmpStoryThumbnail = _cursor.getString(_cursorIndexOfStoryThumbnail);
        }
        final String _tmpPublicationName;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublicationName = null;
        } else {
          _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpIssueName;
        if (_cursor.isNull(_cursorIndexOfIssueName)) {
          _tmpIssueName = null;
        } else {
          _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
        }
        final String _tmpIssueCover;
        if (_cursor.isNull(_cursorIndexOfIssueCover)) {
          _tmpIssueCover = null;
        } else {
          _tmpIssueCover = _cursor.getString(_cursorIndexOfIssueCover);
        }
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final int _tmpOwnerAuthType;
        _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSynchronized;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynchronized);
        _tmpIsSynchronized = _tmp != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        _item = new BookmarkStoryEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpStoryId,_tmpFingerprint,_tmpStoryTitle,_tmpStoryThumbnail,_tmpPublicationName,_tmpIssueName,_tmpIssueCover,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpStatus,_tmpIsSynchronized,_tmpCreatedAt,_tmpModifiedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookmarkStoryEntity getByFingerprint(final String fingerprint) {
    // Because fingerprint = NULL is never true in SQL, a null argument matches no row and the
    // method returns null.
    final String _sql = "SELECT * FROM bookmark_story WHERE fingerprint = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fingerprint == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fingerprint);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "storyTitle");
      final int _cursorIndexOfStoryThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "storyThumbnail");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueCover = CursorUtil.getColumnIndexOrThrow(_cursor, "issueCover");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final BookmarkStoryEntity _result;
      // Only the first row is mapped; if several rows share the fingerprint, the rest are ignored.
      // An empty result gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        }
        final String _tmpStoryTitle;
        if (_cursor.isNull(_cursorIndexOfStoryTitle)) {
          _tmpStoryTitle = null;
        } else {
          _tmpStoryTitle = _cursor.getString(_cursorIndexOfStoryTitle);
        }
        final String _tmpStoryThumbnail;
        if (_cursor.isNull(_cursorIndexOfStoryThumbnail)) {
          _tmpStoryThumbnail = null;
        } else {
          _tmpStoryThumbnail = _cursor.getString(_cursorIndexOfStoryThumbnail);
        }
        final String _tmpPublicationName;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublicationName = null;
        } else {
          _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpIssueName;
        if (_cursor.isNull(_cursorIndexOfIssueName)) {
          _tmpIssueName = null;
        } else {
          _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
        }
        final String _tmpIssueCover;
        if (_cursor.isNull(_cursorIndexOfIssueCover)) {
          _tmpIssueCover = null;
        } else {
          _tmpIssueCover = _cursor.getString(_cursorIndexOfIssueCover);
        }
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final int _tmpOwnerAuthType;
        _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSynchronized;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynchronized);
        _tmpIsSynchronized = _tmp != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        _result = new BookmarkStoryEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpStoryId,_tmpFingerprint,_tmpStoryTitle,_tmpStoryThumbnail,_tmpPublicationName,_tmpIssueName,_tmpIssueCover,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpStatus,_tmpIsSynchronized,_tmpCreatedAt,_tmpModifiedAt);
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
  public BookmarkStoryEntity getById(final int publicationId, final int issueId, final int storyId) {
    // All three ids must match. If more than one row matches, only the first is returned; if none
    // match, the result is null.
    final String _sql = "SELECT * FROM bookmark_story WHERE publicationId = ? AND issueId = ? AND storyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, storyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "storyTitle");
      final int _cursorIndexOfStoryThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "storyThumbnail");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueCover = CursorUtil.getColumnIndexOrThrow(_cursor, "issueCover");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final BookmarkStoryEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        }
        final String _tmpStoryTitle;
        if (_cursor.isNull(_cursorIndexOfStoryTitle)) {
          _tmpStoryTitle = null;
        } else {
          _tmpStoryTitle = _cursor.getString(_cursorIndexOfStoryTitle);
        }
        final String _tmpStoryThumbnail;
        if (_cursor.isNull(_cursorIndexOfStoryThumbnail)) {
          _tmpStoryThumbnail = null;
        } else {
          _tmpStoryThumbnail = _cursor.getString(_cursorIndexOfStoryThumbnail);
        }
        final String _tmpPublicationName;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublicationName = null;
        } else {
          _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpIssueName;
        if (_cursor.isNull(_cursorIndexOfIssueName)) {
          _tmpIssueName = null;
        } else {
          _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
        }
        final String _tmpIssueCover;
        if (_cursor.isNull(_cursorIndexOfIssueCover)) {
          _tmpIssueCover = null;
        } else {
          _tmpIssueCover = _cursor.getString(_cursorIndexOfIssueCover);
        }
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final int _tmpOwnerAuthType;
        _tmpOwnerAuthType = _cursor.getInt(_cursorIndexOfOwnerAuthType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSynchronized;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynchronized);
        _tmpIsSynchronized = _tmp != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        _result = new BookmarkStoryEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpStoryId,_tmpFingerprint,_tmpStoryTitle,_tmpStoryThumbnail,_tmpPublicationName,_tmpIssueName,_tmpIssueCover,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpStatus,_tmpIsSynchronized,_tmpCreatedAt,_tmpModifiedAt);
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
  public void insertAllBlocking(final List<BookmarkStoryEntity> entities) {
    // The whole list is inserted in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and none of the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity goes through the INSERT OR REPLACE, so a clash with an existing row replaces
      // that row.
      __insertionAdapterOfBookmarkStoryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBlocking(final BookmarkStoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity takes the same transactional path as the list insert.
      __insertionAdapterOfBookmarkStoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSyncAndStatusByFingerprint(final String fingerprint,
      final int isSynchronized, final int status) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins. Because release sits in the finally, the
    // statement is returned even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncAndStatusByFingerprint.acquire();
    int _argIndex = 1;
    // Bind order matches the SQL placeholders (isSynchronized, status, fingerprint), which differs
    // from the parameter order.
    _stmt.bindLong(_argIndex, isSynchronized);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    // A null fingerprint binds NULL. Since = NULL never matches, the update then changes no rows.
    if (fingerprint == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fingerprint);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncAndStatusByFingerprint.release(_stmt);
    }
  }

  @Override
  public void updateSyncAndStatusForIssue(final int publicationId, final int issueId,
      final int isSynchronized, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncAndStatusForIssue.acquire();
    int _argIndex = 1;
    // Binding follows the placeholder order (isSynchronized, status, publicationId, issueId), not
    // the method's parameter order. For example, a call with (3, 9, 1, 1) sets isSynchronized = 1
    // and status = 1 on every row with publicationId 3 and issueId 9.
    _stmt.bindLong(_argIndex, isSynchronized);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, publicationId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncAndStatusForIssue.release(_stmt);
    }
  }

  @Override
  public void updateOwnerId(final long ownerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwnerId.acquire();
    int _argIndex = 1;
    // The statement has no filter, so every row in the table takes this ownerId.
    _stmt.bindLong(_argIndex, ownerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOwnerId.release(_stmt);
    }
  }

  @Override
  public long getLatestUpdateTime() {
    // MAX over the matching rows always yields exactly one row. If no row is synchronized, that
    // row holds NULL.
    final String _sql = "SELECT MAX(modifiedAt) FROM bookmark_story WHERE isSynchronized = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // The value is read with no null check. The 0 in the else branch is used only when the
        // cursor has no row at all.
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
  public int hasBookmarks(final int publicationId, final int issueId) {
    // Returns a count rather than a flag; for example, three active bookmarks in the issue give 3
    // and none give 0. Only rows with status 1 are counted.
    final String _sql = "SELECT COUNT(*) FROM bookmark_story WHERE publicationId = ? AND issueId = ? AND status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // COUNT always yields one row, so the else branch is reached only if the cursor is empty.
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
}
