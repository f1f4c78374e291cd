/*
 * Keeps likes and price rows in unlock_likes_table and reads the first one back. Every method runs
 * synchronously on the caller's thread inside its own transaction bracket, except get, which is a
 * plain read. deleteAll, insert and get first call assertNotSuspendingTransaction. update passes
 * this DAO to the interface's clearAndInsert inside one transaction. Inserts replace on conflict,
 * and an id of 0 is stored as NULL so SQLite generates one.
 */
package belrevia.core.utils.database.unlock_likes;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UnlockLikesDao_Impl implements UnlockLikesDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public UnlockLikesDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UnlockLikesEntity>(database) {
      @Override
      protected String createQuery() {
        // Example: id 0 becomes NULL and adds a new row; id 4 with row 4 present replaces that
        // row's likes and price.
        return "INSERT OR REPLACE INTO `unlock_likes_table` (`id`,`likes`,`price`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UnlockLikesEntity value) {
        // Binding order id, likes, price matches the column list above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLikes());
        stmt.bindLong(3, value.getPrice());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unlock_likes_table";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room's check runs before any blocking work and fails fast when a suspending transaction is
    // open.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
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
  }

  @Override
  public void insert(final UnlockLikesEntity likes) {
    database.assertNotSuspendingTransaction();
    // The insert runs inside a transaction, so it either commits or rolls back in
    // endTransaction().
    database.beginTransaction();
    try {
      insertionAdapter.insert(likes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final UnlockLikesEntity likes) {
    database.beginTransaction();
    try {
      // The clear and the insert both run between beginTransaction() and setTransactionSuccessful(), the same bracket that deleteAll()
      // and insert() use. endTransaction() still runs if either one throws.
      UnlockLikesDao.DefaultImpls.clearAndInsert(UnlockLikesDao_Impl.this, likes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public UnlockLikesEntity get() {
    // There is no WHERE, so only the first row the cursor returns is used and any others are
    // ignored.
    final String _sql = "SELECT * FROM unlock_likes_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // SELECT * fixes no column positions, so indexes are looked up by name, and a missing column
      // throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final belrevia.core.utils.database.unlock_likes.UnlockLikesEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _result = new belrevia.core.utils.database.unlock_likes.UnlockLikesEntity(_tmpId,_tmpLikes,_tmpPrice);
      } else {
        // An empty table yields null, so callers must handle a null entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single read, so release() runs right after the cursor closes rather than
      // at collection.
      _statement.release();
    }
  }

  /**
   * No type converters are needed, so the list is empty.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
