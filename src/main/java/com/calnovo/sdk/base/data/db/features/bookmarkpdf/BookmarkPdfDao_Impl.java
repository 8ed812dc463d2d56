/*
 * Implements BookmarkPdfDao on a Room database, mapping rows of the bookmark_pdf table to and from
 * BookmarkPdfEntity objects. The constructor prepares one insert adapter and three shared update
 * statements, which the write methods borrow and give back. Reads build a pooled query and turn
 * each cursor row into an entity, one column at a time. They close the cursor and release the
 * query in a finally block. Writes run inside a transaction that ends in finally, so an exception
 * rolls the write back.
 */
package com.calnovo.sdk.base.data.db.features.bookmarkpdf;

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
public final class BookmarkPdfDao_Impl implements BookmarkPdfDao {
  // Every query, transaction and shared statement in this class runs against this database.
  private final RoomDatabase __db;

  // Binds an entity's fields to the insert-or-replace statement, for one entity or for each entity
  // in a list.
  private final EntityInsertionAdapter<BookmarkPdfEntity> __insertionAdapterOfBookmarkPdfEntity;

  // Compiled once and reused through acquire and release, so two callers never bind the same
  // statement object at the same time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncAndStatusByFingerprint;

  // Reused in the same acquire and release way as the fingerprint update, but matches every row of
  // one publication and issue.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncAndStatusForIssue;

  // Shared statement that rewrites the owner of the stored bookmarks.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOwnerId;

  public BookmarkPdfDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose bind method fills the placeholders that createQuery declares.
    this.__insertionAdapterOfBookmarkPdfEntity = new EntityInsertionAdapter<BookmarkPdfEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BookmarkPdfEntity value) {
        // Bind indexes 1 to 17 follow the column list in createQuery. If one order changes without
        // the other, values land in the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getPublicationId());
        statement.bindLong(3, value.getIssueId());
        statement.bindLong(4, value.getPdfIndex());
        // The six text columns bind SQL NULL for a null field, because bindString is not given a
        // null String.
        if (value.getFingerprint() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFingerprint());
        }
        if (value.getPublicationName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPublicationName());
        }
        if (value.getIssueName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIssueName());
        }
        if (value.getIssueCover() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getIssueCover());
        }
        if (value.getPdfThumbnail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPdfThumbnail());
        }
        if (value.getFolioNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getFolioNumber());
        }
        statement.bindLong(11, value.getPublishDate());
        statement.bindLong(12, value.getOwnerId());
        statement.bindLong(13, value.getOwnerAuthType());
        statement.bindLong(14, value.getStatus());
        // Booleans are stored as 1 or 0. The readers turn any nonzero value back into true.
        final int _tmp = value.isSynchronized() ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindLong(16, value.getCreatedAt());
        statement.bindLong(17, value.getModifiedAt());
      }

      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new key when id is an integer
        // primary key. OR REPLACE deletes a row whose key or unique value clashes before inserting
        // the new one.
        return "INSERT OR REPLACE INTO `bookmark_pdf` (`id`,`publicationId`,`issueId`,`pdfIndex`,`fingerprint`,`publicationName`,`issueName`,`issueCover`,`pdfThumbnail`,`folioNumber`,`publishDate`,`ownerId`,`ownerAuthType`,`status`,`isSynchronized`,`createdAt`,`modifiedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfUpdateSyncAndStatusByFingerprint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // STRFTIME('%s') gives whole Unix seconds, and times 1000 gives milliseconds with a zero
        // sub-second part. For example, 12 s becomes 12000. A null fingerprint matches no row,
        // because NULL = NULL is not true in SQL.
        final String _query = "UPDATE bookmark_pdf SET isSynchronized = ?, status = ?, modifiedAt = STRFTIME('%s') * 1000 WHERE fingerprint = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncAndStatusForIssue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Covers every pdfIndex of the given publication and issue at once, in contrast to the
        // single-fingerprint update.
        final String _query = "UPDATE bookmark_pdf SET isSynchronized = ?, status = ?, modifiedAt = STRFTIME('%s') * 1000 WHERE publicationId = ? AND issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOwnerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it sets ownerId and modifiedAt on every row in the
        // table.
        final String _query = "UPDATE bookmark_pdf SET ownerId = ?, modifiedAt = STRFTIME('%s') * 1000 ";
        return _query;
      }
    };
  }

  // Returns an empty list because no column needs a type converter: every field binds as a long, a
  // string or a 0/1 integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<BookmarkPdfEntity> getAll() {
    final String _sql = "SELECT * FROM bookmark_pdf";
    // Takes a pooled query object with zero bind arguments. It must go back to the pool through
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending transaction, where this blocking read could not join
    // that transaction.
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once, before the loop. A missing column throws at this point
      // instead of giving wrong values later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfPdfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfIndex");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueCover = CursorUtil.getColumnIndexOrThrow(_cursor, "issueCover");
      final int _cursorIndexOfPdfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfThumbnail");
      final int _cursorIndexOfFolioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "folioNumber");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      // Presizes the list to the row count so adding rows does not grow it.
      final List<BookmarkPdfEntity> _result = new ArrayList<BookmarkPdfEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkPdfEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpPdfIndex;
        _tmpPdfIndex = _cursor.getInt(_cursorIndexOfPdfIndex);
        final String _tmpFingerprint;
        // Reads SQL NULL as a Java null instead of calling getString on it.
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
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
        final String _tmpPdfThumbnail;
        if (_cursor.isNull(_cursorIndexOfPdfThumbnail)) {
          _tmpPdfThumbnail = null;
        } else {
          _tmpPdfThumbnail = _cursor.getString(_cursorIndexOfPdfThumbnail);
        }
        final String _tmpFolioNumber;
        if (_cursor.isNull(_cursorIndexOfFolioNumber)) {
          _tmpFolioNumber = null;
        } else {
          _tmpFolioNumber = _cursor.getString(_cursorIndexOfFolioNumber);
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
        // Any nonzero stored value maps to true, so 2 would also read as synchronized.
        _tmp = _cursor.getInt(_cursorIndexOfIsSynchronized);
        _tmpIsSynchronized = _tmp != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
        // The constructor arguments follow the table's column order, the same order the insert
        // adapter binds in.
        _item = new BookmarkPdfEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpPdfIndex,_tmpFingerprint,_tmpPublicationName,_tmpIssueName,_tmpIssueCover,_tmpPdfThumbnail,_tmpFolioNumber,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpStatus,_tmpIsSynchronized,_tmpCreatedAt,_tmpModifiedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkPdfEntity> getAllActive() {
    final String _sql = "SELECT * FROM bookmark_pdf WHERE status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfPdfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfIndex");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueCover = CursorUtil.getColumnIndexOrThrow(_cursor, "issueCover");
      final int _cursorIndexOfPdfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfThumbnail");
      final int _cursorIndexOfFolioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "folioNumber");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final List<BookmarkPdfEntity> _result = new ArrayList<BookmarkPdfEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkPdfEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpPdfIndex;
        _tmpPdfIndex = _cursor.getInt(_cursorIndexOfPdfIndex);
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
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
        final String _tmpPdfThumbnail;
        if (_cursor.isNull(_cursorIndexOfPdfThumbnail)) {
          _tmpPdfThumbnail = null;
        } else {
          _tmpPdfThumbnail = _cursor.getString(_cursorIndexOfPdfThumbnail);
        }
        final String _tmpFolioNumber;
        if (_cursor.isNull(_cursorIndexOfFolioNumber)) {
          _tmpFolioNumber = null;
        } else {
          _tmpFolioNumber = _cursor.getString(_cursorIndexOfFolioNumber);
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
        _item = new BookmarkPdfEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpPdfIndex,_tmpFingerprint,_tmpPublicationName,_tmpIssueName,_tmpIssueCover,_tmpPdfThumbnail,_tmpFolioNumber,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpStatus,_tmpIsSynchronized,_tmpCreatedAt,_tmpModifiedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookmarkPdfEntity getByFingerprint(final String fingerprint) {
    final String _sql = "SELECT * FROM bookmark_pdf WHERE fingerprint = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds NULL when the argument is null, and the query then matches no row.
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
      final int _cursorIndexOfPdfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfIndex");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueCover = CursorUtil.getColumnIndexOrThrow(_cursor, "issueCover");
      final int _cursorIndexOfPdfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfThumbnail");
      final int _cursorIndexOfFolioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "folioNumber");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final BookmarkPdfEntity _result;
      // Only the first row is read. If several rows share a fingerprint, which one comes back is
      // not defined, because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpPdfIndex;
        _tmpPdfIndex = _cursor.getInt(_cursorIndexOfPdfIndex);
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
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
        final String _tmpPdfThumbnail;
        if (_cursor.isNull(_cursorIndexOfPdfThumbnail)) {
          _tmpPdfThumbnail = null;
        } else {
          _tmpPdfThumbnail = _cursor.getString(_cursorIndexOfPdfThumbnail);
        }
        final String _tmpFolioNumber;
        if (_cursor.isNull(_cursorIndexOfFolioNumber)) {
          _tmpFolioNumber = null;
        } else {
          _tmpFolioNumber = _cursor.getString(_cursorIndexOfFolioNumber);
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
        _result = new BookmarkPdfEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpPdfIndex,_tmpFingerprint,_tmpPublicationName,_tmpIssueName,_tmpIssueCover,_tmpPdfThumbnail,_tmpFolioNumber,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpStatus,_tmpIsSynchronized,_tmpCreatedAt,_tmpModifiedAt);
      } else {
        // No match gives null, not an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookmarkPdfEntity getById(final int publicationId, final int issueId,
      final int pdfIndex) {
    final String _sql = "SELECT * FROM bookmark_pdf WHERE publicationId = ? AND issueId = ? AND pdfIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The arguments are bound in the order publicationId, issueId, pdfIndex, matching the three
    // placeholders in the query.
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pdfIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfPdfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfIndex");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueCover = CursorUtil.getColumnIndexOrThrow(_cursor, "issueCover");
      final int _cursorIndexOfPdfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfThumbnail");
      final int _cursorIndexOfFolioNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "folioNumber");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuthType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final BookmarkPdfEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final int _tmpPdfIndex;
        _tmpPdfIndex = _cursor.getInt(_cursorIndexOfPdfIndex);
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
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
        final String _tmpPdfThumbnail;
        if (_cursor.isNull(_cursorIndexOfPdfThumbnail)) {
          _tmpPdfThumbnail = null;
        } else {
          _tmpPdfThumbnail = _cursor.getString(_cursorIndexOfPdfThumbnail);
        }
        final String _tmpFolioNumber;
        if (_cursor.isNull(_cursorIndexOfFolioNumber)) {
          _tmpFolioNumber = null;
        } else {
          _tmpFolioNumber = _cursor.getString(_cursorIndexOfFolioNumber);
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
        _result = new BookmarkPdfEntity(_tmpId,_tmpPublicationId,_tmpIssueId,_tmpPdfIndex,_tmpFingerprint,_tmpPublicationName,_tmpIssueName,_tmpIssueCover,_tmpPdfThumbnail,_tmpFolioNumber,_tmpPublishDate,_tmpOwnerId,_tmpOwnerAuthType,_tmpStatus,_tmpIsSynchronized,_tmpCreatedAt,_tmpModifiedAt);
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
  public long getLatestUpdateTime() {
    final String _sql = "SELECT MAX(modifiedAt) FROM bookmark_pdf WHERE isSynchronized = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query always yields one row. With no synchronized rows, MAX produces SQL
      // NULL, not a number.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Reached only if the cursor has no row at all.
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
    final String _sql = "SELECT COUNT(*) FROM bookmark_pdf WHERE publicationId = ? AND issueId = ? AND status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, issueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so this branch normally reads the count, including 0.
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
  public void insertAllBlocking(final List<BookmarkPdfEntity> bookmarks) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction must be paired with endTransaction in finally. Without
    // setTransactionSuccessful, endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkPdfEntity.insert(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBlocking(final BookmarkPdfEntity bookmarkPdfEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkPdfEntity.insert(bookmarkPdfEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOwnerId(final long ownerId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins. It is released in finally, after the
    // transaction ends, so it is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwnerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ownerId);
    __db.beginTransaction();
    try {
      // The number of rows changed is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOwnerId.release(_stmt);
    }
  }

  @Override
  public void updateSyncAndStatusByFingerprint(final String fingerprint,
      final int isSynchronized, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncAndStatusByFingerprint.acquire();
    int _argIndex = 1;
    // The order isSynchronized, status, fingerprint follows the placeholders in the SET and WHERE
    // clauses, not the order of the method parameters.
    _stmt.bindLong(_argIndex, isSynchronized);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    if (fingerprint == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fingerprint);
    }
    __db.beginTransaction();
    try {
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
    // isSynchronized and status fill the SET placeholders first. publicationId and issueId then
    // fill the WHERE placeholders, again differing from the parameter order.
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
}
