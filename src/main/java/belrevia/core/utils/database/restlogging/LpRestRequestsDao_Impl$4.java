/*
 * Deletes at most count rows of lp_rest_request in one transaction, reaching the DAO's database
 * and shared delete-limit statement through its static accessors and releasing the statement even
 * when the delete throws.
 */
package belrevia.core.utils.database.restlogging;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class LpRestRequestsDao_Impl$4 implements Callable<Void> {
  int count;

  LpRestRequestsDao_Impl dao;

  @Override
  public Void call() throws Exception {
    final SupportSQLiteStatement _stmt = LpRestRequestsDao_Impl.getDeleteLimitStatement(dao).acquire();
    int _argIndex = 1;
    // count fills the LIMIT of the inner SELECT, so count 3 removes at most three rows.
    _stmt.bindLong(_argIndex, count);
    try {
      LpRestRequestsDao_Impl.getDatabase(dao).beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        LpRestRequestsDao_Impl.getDatabase(dao).setTransactionSuccessful();
      } finally {
        LpRestRequestsDao_Impl.getDatabase(dao).endTransaction();
      }
    } finally {
      LpRestRequestsDao_Impl.getDeleteLimitStatement(dao).release(_stmt);
    }
    return null;
  }
}
