/*
 * Implements the lp_rest_request DAO on a RoomDatabase. getResponseBody reads one row's response
 * body by id as an RxJava Single, getRecentRequests serves the 50 highest ids as LiveData that
 * reloads when the table changes, and deleteAll empties the table as a Completable. The
 * constructor builds the insertion adapter and two shared delete statements once per DAO. Static
 * accessors hand the database and delete statements to callables declared outside this class, such
 * as the limited delete. Read queries are acquired when the method is called and released only
 * when their callable is finalized, so each new subscription can rerun them.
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

public final class LpRestRequestsDao_Impl implements LpRestRequestsDao {
  /**
   * Every query and transaction in this DAO and its outside callables goes through this database.
   */
  private final RoomDatabase database;

  /**
   * Binds an LpRestRequests into the INSERT built in the constructor.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * A SharedSQLiteStatement reuses one compiled statement, so each use is bracketed by acquire()
   * and release().
   */
  private final SharedSQLiteStatement deleteLimitStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public LpRestRequestsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LpRestRequests>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns a new rowid; OR ABORT makes an id
        // that already exists fail. Example: id 0 inserts a new row, while id 7 with row 7 present
        // raises a constraint error.
        return "INSERT OR ABORT INTO `lp_rest_request` (`mainTitle`,`requestBody`,`responseHeader`,`responseBody`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LpRestRequests value) {
        // Nullable strings bind NULL explicitly; slots 1 to 4 follow the INSERT's column order,
        // with id bound last in slot 5.
        if (value.getMainTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMainTitle());
        }
        if (value.getRequestBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequestBody());
        }
        if (value.getResponseHeader() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResponseHeader());
        }
        if (value.getResponseBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResponseBody());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.deleteLimitStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The inner SELECT has no ORDER BY, so SQLite decides which rows fall inside the limit.
        final String _query = "DELETE FROM lp_rest_request WHERE id IN (SELECT id FROM lp_rest_request LIMIT ?)";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lp_rest_request";
        return _query;
      }
    };
  }

  // Accessors for the callables declared outside this class
  static RoomDatabase getDatabase(LpRestRequestsDao_Impl impl) {
    return impl.database;
  }

  static SharedSQLiteStatement getDeleteLimitStatement(LpRestRequestsDao_Impl impl) {
    return impl.deleteLimitStatement;
  }

  static SharedSQLiteStatement getDeleteAllStatement(LpRestRequestsDao_Impl impl) {
    return impl.deleteAllStatement;
  }

  @Override
  public Single<String> getResponseBody(final long id) {
    final String _sql = "SELECT responseBody FROM lp_rest_request WHERE id = ?";
    // One bind slot is reserved for the id, and the bound query stays with the callable for
    // repeated subscriptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // RxRoom.createSingle runs the callable each time the Single is subscribed.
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
          // A missing row and a stored NULL both end here, so the Single signals
          // EmptyResultSetException instead of emitting null, which a Single cannot carry.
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

  @Override
  public Completable deleteAll() {
    // Nothing runs until subscription, and each subscription acquires the shared statement afresh.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          // The finally blocks make endTransaction() and release(_stmt) run even when executeUpdateDelete() throws. setTransactionSuccessful() is reached only
          // when executeUpdateDelete() succeeds.
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public LiveData<List<LpRestRequests>> getRecentRequests() {
    // Highest ids first, at most 50: with ids 1 to 120 the list runs from 120 down to 71.
    final String _sql = "SELECT id, mainTitle, requestBody, responseHeader, responseBody FROM lp_rest_request ORDER BY id DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker reruns the callable whenever lp_rest_request changes while the
    // LiveData is observed; false means the query runs outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"lp_rest_request"}, false, new Callable<List<LpRestRequests>>() {
      @Override
      public List<LpRestRequests> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is presized to the cursor's row count.
          final List<LpRestRequests> _result = new ArrayList<LpRestRequests>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LpRestRequests _item;
            final String _tmpMainTitle;
            // Columns are read by position, so indexes 0 to 4 must match the SELECT order: id,
            // mainTitle, requestBody, responseHeader, responseBody.
            if (_cursor.isNull(1)) {
              _tmpMainTitle = null;
            } else {
              _tmpMainTitle = _cursor.getString(1);
            }
            final String _tmpRequestBody;
            if (_cursor.isNull(2)) {
              _tmpRequestBody = null;
            } else {
              _tmpRequestBody = _cursor.getString(2);
            }
            final String _tmpResponseHeader;
            if (_cursor.isNull(3)) {
              _tmpResponseHeader = null;
            } else {
              _tmpResponseHeader = _cursor.getString(3);
            }
            final String _tmpResponseBody;
            if (_cursor.isNull(4)) {
              _tmpResponseBody = null;
            } else {
              _tmpResponseBody = _cursor.getString(4);
            }
            // The constructor takes only the four strings, so the id is read afterwards and set
            // through setId.
            _item = new LpRestRequests(_tmpMainTitle,_tmpRequestBody,_tmpResponseHeader,_tmpResponseBody);
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            _result.add(_item);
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

  /**
   * No type converters are needed, so the list is empty.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
