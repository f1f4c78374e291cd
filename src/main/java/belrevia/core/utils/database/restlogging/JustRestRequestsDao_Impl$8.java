/*
 * Runs a bound query and returns the first column of its first row as a Long. It gives null both
 * when there are no rows and when the value is NULL. finalize releases the query once the callable
 * is collected.
 */
package belrevia.core.utils.database.restlogging;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class JustRestRequestsDao_Impl$8 implements Callable<Long> {
  JustRestRequestsDao_Impl daoImpl;

  RoomSQLiteQuery query;

  @Override
  public Long call() throws Exception {
    final Cursor _cursor = DBUtil.query(JustRestRequestsDao_Impl.getDatabase(daoImpl), query, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    query.release();
  }
}
