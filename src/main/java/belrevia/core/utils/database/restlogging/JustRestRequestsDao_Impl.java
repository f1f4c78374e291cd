/*
 * Implements the just_rest_request DAO on a RoomDatabase: a synchronous insert, an Rx Completable
 * that empties the table, LiveData of the newest rows and an Rx Single for one response body. The
 * two delete statements are built once in the constructor and shared, and each run acquires and
 * then releases its statement. Package-level static accessors let the separate callable classes in
 * this package reach the database and those statements. Queries build a RoomSQLiteQuery up front
 * and release it from the callable's finalize, so one bound statement serves every re-run of that
 * callable.
 */
package belrevia.core.utils.database.restlogging;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JustRestRequestsDao_Impl implements JustRestRequestsDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  // Shared DELETE that takes a row-count parameter. The shared wrapper reuses one compiled
  // statement while it is not in use.
  private final SharedSQLiteStatement deleteLimitStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public JustRestRequestsDao_Impl(RoomDatabase database) {
    this.database = database;
    // Insertion adapter that fills the INSERT below from a JustRestRequests entity, binding fields
    // by column position.
    this.insertionAdapter = new EntityInsertionAdapter<JustRestRequests>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 gets a fresh
        // AUTOINCREMENT id while an id of 12 is inserted as 12. OR ABORT makes a clashing id fail
        // the insert.
        return "INSERT OR ABORT INTO `just_rest_request` (`mainTitle`,`serviceTitle`,`taskTitle`,`requestBody`,`responseHeader`,`responseBody`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JustRestRequests value) {
        // Positions 1 to 7 follow the column list in createQuery. A null getter binds SQL NULL,
        // which the NOT NULL columns (every column except responseBody) reject at insert time.
        if (value.getMainTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMainTitle());
        }
        if (value.getServiceTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServiceTitle());
        }
        if (value.getTaskTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskTitle());
        }
        if (value.getRequestBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequestBody());
        }
        if (value.getResponseHeader() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponseHeader());
        }
        if (value.getResponseBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResponseBody());
        }
        // getId is bound as a plain long with no null branch, so it reaches nullif unchanged.
        stmt.bindLong(7, value.getId());
      }
    };
    this.deleteLimitStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The subquery takes up to the bound number of ids with no ORDER BY, so the rows picked
        // follow SQLite's scan order. Binding 3 deletes at most three rows, and binding 0 deletes
        // none.
        String _query = "DELETE FROM just_rest_request WHERE id IN (SELECT id FROM just_rest_request LIMIT ?)";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the AUTOINCREMENT counter, so ids inserted later continue
        // past the old ones.
        String _query = "DELETE FROM just_rest_request";
        return _query;
      }
    };
  }

  // Accessors used by the callables declared as separate classes in this package.
  static RoomDatabase getDatabase(JustRestRequestsDao_Impl impl) {
    return impl.database;
  }

  static SharedSQLiteStatement getDeleteLimitStatement(JustRestRequestsDao_Impl impl) {
    return impl.deleteLimitStatement;
  }

  static SharedSQLiteStatement getDeleteAllStatement(JustRestRequestsDao_Impl impl) {
    return impl.deleteAllStatement;
  }

  // The columns are plain TEXT and INTEGER, so no type converters are needed.
  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the rowid from insertAndReturnId. For this table that is the id column, because an
  // INTEGER PRIMARY KEY aliases the rowid.
  @Override
  public long insert(JustRestRequests note) {
    // setTransactionSuccessful is reached only when the insert returned without throwing. endTransaction sits in finally, so it runs
    // on failure too.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(note);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    // Nothing runs until the Completable is subscribed, and each subscription runs the delete
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is handed back with release in the outer finally, even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData getAll() {
    // Newest 50 rows first. AUTOINCREMENT ids grow with each insert, so ordering by id DESC puts
    // the latest inserts first.
    final String _sql = "SELECT id, mainTitle, serviceTitle, taskTitle, requestBody, responseHeader, responseBody FROM just_rest_request ORDER BY id DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable again whenever just_rest_request is invalidated, for example
    // after an insert or deleteAll commits. The false argument means the query is not wrapped in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"just_rest_request"}, false, new Callable<List<JustRestRequests>>() {
      @Override
      public List<JustRestRequests> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The indices are fixed positions in the SELECT list, not looked up by name, so changing
          // the column order in _sql requires changing them too.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfMainTitle = 1;
          final int _cursorIndexOfServiceTitle = 2;
          final int _cursorIndexOfTaskTitle = 3;
          final int _cursorIndexOfRequestBody = 4;
          final int _cursorIndexOfResponseHeader = 5;
          final int _cursorIndexOfResponseBody = 6;
          // getCount sizes the list up front, and an empty table yields an empty list rather than
          // null.
          final List<JustRestRequests> _result = new ArrayList<JustRestRequests>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpMainTitle;
            if (_cursor.isNull(_cursorIndexOfMainTitle)) {
              _tmpMainTitle = null;
            } else {
              _tmpMainTitle = _cursor.getString(_cursorIndexOfMainTitle);
            }
            final String _tmpServiceTitle;
            if (_cursor.isNull(_cursorIndexOfServiceTitle)) {
              _tmpServiceTitle = null;
            } else {
              _tmpServiceTitle = _cursor.getString(_cursorIndexOfServiceTitle);
            }
            final String _tmpTaskTitle;
            if (_cursor.isNull(_cursorIndexOfTaskTitle)) {
              _tmpTaskTitle = null;
            } else {
              _tmpTaskTitle = _cursor.getString(_cursorIndexOfTaskTitle);
            }
            final String _tmpRequestBody;
            if (_cursor.isNull(_cursorIndexOfRequestBody)) {
              _tmpRequestBody = null;
            } else {
              _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
            }
            final String _tmpResponseHeader;
            if (_cursor.isNull(_cursorIndexOfResponseHeader)) {
              _tmpResponseHeader = null;
            } else {
              _tmpResponseHeader = _cursor.getString(_cursorIndexOfResponseHeader);
            }
            final String _tmpResponseBody;
            if (_cursor.isNull(_cursorIndexOfResponseBody)) {
              _tmpResponseBody = null;
            } else {
              _tmpResponseBody = _cursor.getString(_cursorIndexOfResponseBody);
            }
            final JustRestRequests _item = new JustRestRequests(_tmpMainTitle,_tmpServiceTitle,_tmpTaskTitle,_tmpRequestBody,_tmpResponseHeader,_tmpResponseBody);
            // The constructor takes only the six text columns. id is read as a plain long with no
            // null check, because the column is NOT NULL, and is then set with setId.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement belongs to this callable, so its release call waits until the callable is
      // collected rather than after one run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<String> getResponseBodyById(long id) {
    final String _sql = "SELECT responseBody FROM just_rest_request WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The id is bound once, before anyone subscribes. RxRoom.createSingle runs the callable when
    // the Single is subscribed.
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // A missing row and a row whose responseBody is NULL both end here. For example, id 7
          // with a NULL body fails the Single with EmptyResultSetException just as a nonexistent
          // id does, instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
