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
      protected String e() {
        // OR REPLACE swaps out a conflicting row instead of failing. nullif binds an id of 0 as
        // NULL rather than as the key 0.
        return "INSERT OR REPLACE INTO `unlock_likes_table` (`id`,`likes`,`price`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void i(SupportSQLiteStatement stmt, UnlockLikesEntity value) {
        stmt.A0(1, value.getId());
        stmt.A0(2, value.getLikes());
        stmt.A0(3, value.getPrice());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        final String _query = "DELETE FROM unlock_likes_table";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    database.d();
    final SupportSQLiteStatement _stmt = deleteAllStatement.b();
    try {
      database.e();
      try {
        _stmt.Q();
        database.F();
      } finally {
        database.i();
      }
    } finally {
      deleteAllStatement.h(_stmt);
    }
  }

  @Override
  public void insert(final UnlockLikesEntity likes) {
    database.d();
    database.e();
    try {
      insertionAdapter.j(likes);
      database.F();
    } finally {
      database.i();
    }
  }

  @Override
  public void update(final UnlockLikesEntity likes) {
    database.e();
    try {
      // The clear and the insert both run between e() and F(), the same bracket that deleteAll()
      // and insert() use. i() still runs if either one throws.
      UnlockLikesDao.DefaultImpls.clearAndInsert(UnlockLikesDao_Impl.this, likes);
      database.F();
    } finally {
      database.i();
    }
  }

  @Override
  public UnlockLikesEntity get() {
    // SELECT * gives no fixed column order, so the indices below are looked up by name.
    final String _sql = "SELECT * FROM unlock_likes_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 0);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
      final int _cursorIndexOfLikes = CursorUtil.e(_cursor, "likes");
      final int _cursorIndexOfPrice = CursorUtil.e(_cursor, "price");
      final belrevia.core.utils.database.unlock_likes.UnlockLikesEntity _result;
      // Only the first row is read and any further rows are ignored. An empty table yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _result = new belrevia.core.utils.database.unlock_likes.UnlockLikesEntity(_tmpId,_tmpLikes,_tmpPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single read, so g() runs right after the cursor closes rather than
      // at collection.
      _statement.g();
    }
  }

  public static List emptyLikes() {
    return Collections.emptyList();
  }
}
