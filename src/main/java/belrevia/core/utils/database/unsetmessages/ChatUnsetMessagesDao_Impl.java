/*
 * Saves and reads a message text per user_id in chat_unset_messages through RxJava types that do
 * nothing until subscribed. insertMessage writes through the insertion adapter inside a
 * transaction as a Completable. getMessage binds the user id once and returns a Maybe that queries
 * the message on each subscription. The read query is released only when its callable is
 * finalized.
 */
package belrevia.core.utils.database.unsetmessages;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatUnsetMessagesDao_Impl implements ChatUnsetMessagesDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  public ChatUnsetMessagesDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatUnsetMessages>(database) {
      @Override
      protected String createQuery() {
        // If the new row collides with an existing one on a unique key, OR REPLACE removes the old
        // row instead of failing; user_id is bound as given, so 0 is stored as 0.
        return "INSERT OR REPLACE INTO `chat_unset_messages` (`user_id`,`message`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatUnsetMessages value) {
        stmt.bindLong(1, value.getUserId());
        // A null message is stored as SQL NULL.
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
      }
    };
  }

  @Override
  public Maybe<String> getMessage(final int userId) {
    final String _sql = "SELECT message FROM chat_unset_messages WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int userId is widened to long for bindLong.
    _statement.bindLong(_argIndex, userId);
    // Maybe.fromCallable completes empty when call() returns null, so a missing row and a NULL
    // message both give an empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<String>() {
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is kept for repeated subscriptions, so release() waits until the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertMessage(final ChatUnsetMessages messages) {
    // Completable.fromCallable ignores the null that call() returns and runs the insert again on
    // each subscription, on the subscribing thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // The return sits inside the try, so endTransaction() still runs after setTransactionSuccessful() and on any exception from
          // j().
          insertionAdapter.insert(messages);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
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
