package belrevia.core.utils.database.restlogging;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes up to limit rows from just_rest_request. daoImpl and limit must be set before call, or
 * daoImpl is null when used.
 */
class JustRestRequestsDao_Impl$4 implements Callable<Void> {
  JustRestRequestsDao_Impl daoImpl;

  int limit;

  @Override
  public Void call() throws Exception {
    // The statement comes from the shared delete-limit statement and goes back through release in the
    // outer finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = JustRestRequestsDao_Impl.getDeleteLimitStatement(daoImpl).acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    try {
      JustRestRequestsDao_Impl.getDatabase(daoImpl).beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        JustRestRequestsDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
        return null;
      } finally {
        JustRestRequestsDao_Impl.getDatabase(daoImpl).endTransaction();
      }
    } finally {
      JustRestRequestsDao_Impl.getDeleteLimitStatement(daoImpl).release(_stmt);
    }
  }
}
