/*
 * Stores saved articles in one SQLite table through Room and reads them back as entity objects.
 * Writes go through a shared insertion adapter whose INSERT OR REPLACE lets a conflicting row
 * overwrite the stored one. Deletes reuse two shared precompiled statements. Reads map each cursor
 * row to an entity column by column and reject any row whose addedAt does not convert to a Date.
 * Blocking methods must run off a suspending transaction. The coroutine methods run their work
 * inside a Room transaction and resume the caller's continuation. The observing method returns a
 * Flow that re-runs its query whenever the table changes.
 */
package app.saved.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All members work on the single database passed to the constructor, and the adapter and shared
 * statements built there are reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedArticleDaoImpl implements SavedArticlesDao {
  private final RoomDatabase __db;

  // One converter instance serves both directions: Date to Long when binding addedAt, and Long
  // back to Date when reading it.
  private final DateConverter __dateConverter = new DateConverter();

  // Compiles the insert once and binds an entity into it for each row inserted, in either the
  // single or the list form.
  private final EntityInsertionAdapter<SavedArticleEntity> __insertionAdapterOfSavedArticleEntity;

  // A shared statement is handed out by acquire and must be returned with release. Between those
  // two calls the caller owns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdAdapter;

  public SavedArticleDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Created here rather than per call, so the insert SQL is compiled once for the life of this
    // object.
    this.__insertionAdapterOfSavedArticleEntity = new EntityInsertionAdapter<SavedArticleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one on a primary key or unique
        // constraint replaces it instead of failing. Saving the same article twice therefore
        // leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `SavedArticleEntity` (`uuid`,`uniqueArticleId`,`articleId`,`issueId`,`issueName`,`publicationId`,`publicationName`,`title`,`excerpt`,`section`,`thumbnailUrl`,`readingTime`,`aspectRatio`,`thumbnailWidth`,`thumbnailHeight`,`addedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SavedArticleEntity entity) {
        // Placeholders are numbered from 1 in the order of the column list, so uuid is 1 and
        // addedAt is 16. Reordering the columns in the SQL means renumbering every bind. Nullable
        // strings bind NULL rather than calling bindString with null.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getUniqueArticleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUniqueArticleId());
        }
        // These values are primitives, so they are bound directly with no null check.
        statement.bindLong(3, entity.getArticleId());
        statement.bindLong(4, entity.getIssueId());
        if (entity.getIssueName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIssueName());
        }
        statement.bindLong(6, entity.getPublicationId());
        if (entity.getPublicationName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPublicationName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        if (entity.getExcerpt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExcerpt());
        }
        if (entity.getSection() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSection());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getThumbnailUrl());
        }
        statement.bindLong(12, entity.getReadingTime());
        // The float aspect ratio is widened to double because the statement has only a double
        // binder.
        statement.bindDouble(13, entity.getAspectRatio());
        statement.bindLong(14, entity.getThumbnailWidth());
        statement.bindLong(15, entity.getThumbnailHeight());
        // addedAt is stored as the converter's Long. If the converter returns null, NULL is
        // stored, and any read of that row will later throw.
        final Long _tmp = __dateConverter.toLong(entity.getAddedAt());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp);
        }
      }
    };
    // Deletes every row. Reusing one compiled statement avoids preparing it on every call.
    this.__preparedStmtOfDeleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        final String _query = "DELETE FROM SavedArticleEntity";
        return _query;
      }
    };
    // Deletes by uniqueArticleId. If several rows share that value, all of them are removed.
    this.__preparedStmtOfDeleteByIdAdapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        final String _query = "DELETE FROM SavedArticleEntity WHERE uniqueArticleId = ?";
        return _query;
      }
    };
  }

  // Returns an empty list, so no converter instances have to be supplied from outside. The date
  // converter is created by this class itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveArticles(final List<SavedArticleEntity> articles) {
    // Room throws here if this blocking call is made from inside a suspending transaction, where
    // blocking could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every insert runs in one transaction. If one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls all of them back, so a failure on the third of five entities
      // leaves none of the five saved.
      __insertionAdapterOfSavedArticleEntity.insert(articles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<SavedArticleEntity>> observeSavedArticles() {
    // Newest first: an article whose addedAt is 2000 comes before one whose addedAt is 1000.
    final String _sql = "SELECT * FROM SavedArticleEntity ORDER BY addedAt DESC";
    // The query has no arguments. The statement is acquired once here and reused each time the
    // flow re-runs, which is why it is released in finalize and not after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the callable when collected, and again whenever Room reports a change to the
    // SavedArticleEntity table, emitting a fresh list each time. false means the reads are not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SavedArticleEntity"}, new Callable<List<SavedArticleEntity>>() {
      @Override
      @NonNull
      public List<SavedArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the mapping does not depend on the order in which
          // SELECT * returns them.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
          final int _cursorIndexOfUniqueArticleId = CursorUtil.getColumnIndex(_cursor, "uniqueArticleId");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndex(_cursor, "articleId");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndex(_cursor, "issueId");
          final int _cursorIndexOfIssueName = CursorUtil.getColumnIndex(_cursor, "issueName");
          final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndex(_cursor, "publicationId");
          final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndex(_cursor, "publicationName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndex(_cursor, "excerpt");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnailUrl");
          final int _cursorIndexOfReadingTime = CursorUtil.getColumnIndex(_cursor, "readingTime");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndex(_cursor, "aspectRatio");
          final int _cursorIndexOfThumbnailWidth = CursorUtil.getColumnIndex(_cursor, "thumbnailWidth");
          final int _cursorIndexOfThumbnailHeight = CursorUtil.getColumnIndex(_cursor, "thumbnailHeight");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndex(_cursor, "addedAt");
          // The row count sizes the list up front. An empty table yields an empty list, not null.
          final List<SavedArticleEntity> _result = new ArrayList<SavedArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedArticleEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpUniqueArticleId;
            if (_cursor.isNull(_cursorIndexOfUniqueArticleId)) {
              _tmpUniqueArticleId = null;
            } else {
              _tmpUniqueArticleId = _cursor.getString(_cursorIndexOfUniqueArticleId);
            }
            final int _tmpArticleId;
            _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
            final int _tmpIssueId;
            _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
            final String _tmpIssueName;
            if (_cursor.isNull(_cursorIndexOfIssueName)) {
              _tmpIssueName = null;
            } else {
              _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
            }
            final int _tmpPublicationId;
            _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
            final String _tmpPublicationName;
            if (_cursor.isNull(_cursorIndexOfPublicationName)) {
              _tmpPublicationName = null;
            } else {
              _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpExcerpt;
            if (_cursor.isNull(_cursorIndexOfExcerpt)) {
              _tmpExcerpt = null;
            } else {
              _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            }
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final int _tmpReadingTime;
            _tmpReadingTime = _cursor.getInt(_cursorIndexOfReadingTime);
            final float _tmpAspectRatio;
            _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfAspectRatio);
            final int _tmpThumbnailWidth;
            _tmpThumbnailWidth = _cursor.getInt(_cursorIndexOfThumbnailWidth);
            final int _tmpThumbnailHeight;
            _tmpThumbnailHeight = _cursor.getInt(_cursorIndexOfThumbnailHeight);
            final Long _tmpAddedAt;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmpAddedAt = null;
            } else {
              _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            }
            // addedAt is required: if the column is NULL or the converter returns null, the whole
            // query throws instead of returning a partial list.
            final Date _tmpDate = __dateConverter.toDate(_tmpAddedAt);
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
            _item = new SavedArticleEntity(_tmpUuid,_tmpUniqueArticleId,_tmpArticleId,_tmpIssueId,_tmpIssueName,_tmpPublicationId,_tmpPublicationName,_tmpTitle,_tmpExcerpt,_tmpSection,_tmpThumbnailUrl,_tmpReadingTime,_tmpAspectRatio,_tmpThumbnailWidth,_tmpThumbnailHeight,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays open for the next
          // change.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage-collected, because the
      // flow may need it again until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SavedArticleEntity getSavedArticle(final String uniqueArticleId) {
    // Returns at most one entity, or null when no row matches.
    final String _sql = "SELECT * FROM SavedArticleEntity WHERE uniqueArticleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and since `uniqueArticleId = NULL` is never true, that lookup
    // finds nothing and returns null.
    if (uniqueArticleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueArticleId);
    }
    // Like every blocking read here, it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfUniqueArticleId = CursorUtil.getColumnIndex(_cursor, "uniqueArticleId");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndex(_cursor, "articleId");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndex(_cursor, "issueId");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndex(_cursor, "issueName");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndex(_cursor, "publicationId");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndex(_cursor, "publicationName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndex(_cursor, "excerpt");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnailUrl");
      final int _cursorIndexOfReadingTime = CursorUtil.getColumnIndex(_cursor, "readingTime");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndex(_cursor, "aspectRatio");
      final int _cursorIndexOfThumbnailWidth = CursorUtil.getColumnIndex(_cursor, "thumbnailWidth");
      final int _cursorIndexOfThumbnailHeight = CursorUtil.getColumnIndex(_cursor, "thumbnailHeight");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndex(_cursor, "addedAt");
      final SavedArticleEntity _result;
      // Only the first row is read. If several rows share the id, the rest are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpUniqueArticleId;
        if (_cursor.isNull(_cursorIndexOfUniqueArticleId)) {
          _tmpUniqueArticleId = null;
        } else {
          _tmpUniqueArticleId = _cursor.getString(_cursorIndexOfUniqueArticleId);
        }
        final int _tmpArticleId;
        _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
        final int _tmpIssueId;
        _tmpIssueId = _cursor.getInt(_cursorIndexOfIssueId);
        final String _tmpIssueName;
        if (_cursor.isNull(_cursorIndexOfIssueName)) {
          _tmpIssueName = null;
        } else {
          _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
        }
        final int _tmpPublicationId;
        _tmpPublicationId = _cursor.getInt(_cursorIndexOfPublicationId);
        final String _tmpPublicationName;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublicationName = null;
        } else {
          _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpExcerpt;
        if (_cursor.isNull(_cursorIndexOfExcerpt)) {
          _tmpExcerpt = null;
        } else {
          _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final int _tmpReadingTime;
        _tmpReadingTime = _cursor.getInt(_cursorIndexOfReadingTime);
        final float _tmpAspectRatio;
        _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfAspectRatio);
        final int _tmpThumbnailWidth;
        _tmpThumbnailWidth = _cursor.getInt(_cursorIndexOfThumbnailWidth);
        final int _tmpThumbnailHeight;
        _tmpThumbnailHeight = _cursor.getInt(_cursorIndexOfThumbnailHeight);
        final Long _tmpAddedAt;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmpAddedAt = null;
        } else {
          _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        // Throws if the stored addedAt is NULL or the converter rejects it, even though the rest
        // of the row is readable.
        final Date _tmpDate = __dateConverter.toDate(_tmpAddedAt);
        if (_tmpDate == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        }
        _result = new SavedArticleEntity(_tmpUuid,_tmpUniqueArticleId,_tmpArticleId,_tmpIssueId,_tmpIssueName,_tmpPublicationId,_tmpPublicationName,_tmpTitle,_tmpExcerpt,_tmpSection,_tmpThumbnailUrl,_tmpReadingTime,_tmpAspectRatio,_tmpThumbnailWidth,_tmpThumbnailHeight,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement was acquired for this call alone, so it is released together with the cursor
      // whether the read succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending form of the insert. The returned Object is either Unit or the coroutine suspension
  // marker, and the caller resumes through $completion.
  @Override
  public Object saveArticle(final SavedArticleEntity article,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A single insert still runs in an explicit transaction, so it either commits fully or
        // leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedArticleEntity.insert(article);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSavedArticle(final String uniqueArticleId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before binding, and ownership lasts until it is released in
        // the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdAdapter.acquire();
        int _argIndex = 1;
        // Binding NULL means no row can match, so the delete removes nothing.
        if (uniqueArticleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uniqueArticleId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement is returned to the shared pool
          // only once the transaction has finished, even when execution throws.
          __preparedStmtOfDeleteByIdAdapter.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllSavedArticles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // No parameters need binding. The shared statement is still acquired and released so that
        // concurrent calls do not use it at the same time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdapter.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAdapter.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<String> getSavedArticleIds() {
    // Returns only the id column for every row, unordered. The list may contain null for rows
    // whose uniqueArticleId is NULL.
    final String _sql = "SELECT uniqueArticleId FROM SavedArticleEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is safe because the query selects exactly one column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
