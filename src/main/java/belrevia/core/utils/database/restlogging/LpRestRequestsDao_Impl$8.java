package belrevia.core.utils.database.restlogging;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads one nullable long from the first row of statement. dao and statement must be set before
 * call().
 */
class LpRestRequestsDao_Impl$8 implements Callable<Long> {
  RoomSQLiteQuery statement;

  LpRestRequestsDao_Impl dao;

  @Override
  public Long call() throws Exception {
    final Cursor _cursor = DBUtil.query(LpRestRequestsDao_Impl.getDatabase(dao), statement, false, null);
    try {
      final Long _result;
      // Returns null rather than failing when there is no row or the first column is NULL.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          final long _tmp;
          _tmp = _cursor.getLong(0);
          _result = _tmp;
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
    // release() is left until the callable is collected, because call() may run more than once on the
    // same statement.
    statement.release();
  }
}
