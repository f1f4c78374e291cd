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
    // The statement comes from the shared delete-limit statement and goes back through h in the
    // outer finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = JustRestRequestsDao_Impl.getDeleteLimitStatement(daoImpl).b();
    int _argIndex = 1;
    _stmt.A0(_argIndex, limit);
    try {
      JustRestRequestsDao_Impl.getDatabase(daoImpl).e();
      try {
        _stmt.Q();
        JustRestRequestsDao_Impl.getDatabase(daoImpl).F();
        return null;
      } finally {
        JustRestRequestsDao_Impl.getDatabase(daoImpl).i();
      }
    } finally {
      JustRestRequestsDao_Impl.getDeleteLimitStatement(daoImpl).h(_stmt);
    }
  }
}
