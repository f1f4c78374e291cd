/*
 * Sets up the SQLite open helper for the app database and gives Room the hooks it calls while
 * opening: creating tables, dropping them, checking the live schema and forwarding lifecycle
 * events to registered callbacks. createOpenHelper wraps these hooks in a RoomOpenHelper, builds a
 * configuration around it and lets the configured factory produce the helper. onOpen then stores
 * the opened database and starts invalidation tracking. The four DAO getters share one
 * double-checked locking pattern on this instance, so concurrent first calls still produce one DAO
 * object per table, and each DAO receives this database to run its statements on.
 */
package belrevia.core.utils.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import belrevia.core.utils.database.restlogging.JustRestRequestsDao;
import belrevia.core.utils.database.restlogging.JustRestRequestsDao_Impl;
import belrevia.core.utils.database.restlogging.LpRestRequestsDao;
import belrevia.core.utils.database.restlogging.LpRestRequestsDao_Impl;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao_Impl;
import belrevia.core.utils.database.unsetmessages.ChatUnsetMessagesDao;
import belrevia.core.utils.database.unsetmessages.ChatUnsetMessagesDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with four tables and one lazily created DAO per table. The CREATE statements in createAllTables,
 * the expected shapes in onValidateSchema and the table names given to the tracker must all describe the same
 * schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO for chat_unset_messages, null until the first getter call. It is volatile so a
  // thread reading it outside the lock sees a fully built instance once another thread has stored
  // it.
  private volatile ChatUnsetMessagesDao _chatUnsetMessagesDao;

  // Cached DAO for just_rest_request, filled lazily under the same rules as _chatUnsetMessagesDao.
  private volatile JustRestRequestsDao _justRestRequestsDao;

  // Cached DAO for lp_rest_request, filled lazily under the same rules as _chatUnsetMessagesDao.
  private volatile LpRestRequestsDao _lpRestRequestsDao;

  // Cached DAO for unlock_likes_table, filled lazily under the same rules as
  // _chatUnsetMessagesDao.
  private volatile UnlockLikesDao _unlockLikesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string passed after the delegate must equal the identity_hash value that createAllTables
    // writes into room_master_table. A schema change needs both literals updated together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Called by RoomOpenHelper when the database file has no schema yet. IF NOT EXISTS keeps a
      // repeated run from failing on tables that are already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // user_id is a caller-supplied primary key with no AUTOINCREMENT, so the table holds at
        // most one message per user_id value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_unset_messages` (`user_id` INTEGER NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
        // responseBody is the one nullable column. id uses AUTOINCREMENT, so SQLite hands out ids
        // that do not reuse those of deleted rows, which the DAO's nullif(?, 0) insert relies on
        // to get fresh ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `just_rest_request` (`mainTitle` TEXT NOT NULL, `serviceTitle` TEXT NOT NULL, `taskTitle` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `responseBody` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lp_rest_request` (`mainTitle` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `responseBody` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_likes_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `likes` INTEGER NOT NULL, `price` INTEGER NOT NULL)");
        // room_master_table stores the identity hash that Room compares on later opens to spot a
        // schema that differs from this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key overwrites the same row, so running this again does
        // not add a second hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2975fc6076ebe68399dc0bf270986295')");
      }

      // Drops the four app tables but not room_master_table, then tells registered callbacks that
      // a destructive migration took place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chat_unset_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `just_rest_request`");
        _db.execSQL("DROP TABLE IF EXISTS `lp_rest_request`");
        _db.execSQL("DROP TABLE IF EXISTS `unlock_likes_table`");
        // The callback list is copied into a local and null-checked before the loop, and its size
        // is read once before iterating.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards first-time creation to the registered callbacks; the tables themselves are
      // made in createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker and the callbacks run, so this order must stay if anything they
        // reach reads it.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Left empty: no work is done before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // After migrations, DBUtil drops Room's FTS sync triggers; none of the four tables here is
      // an FTS table.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected TableInfo mirrors a CREATE statement in createAllTables. The boolean is true exactly for
        // NOT NULL columns, and the fourth argument is 1 for the primary key column and 0
        // otherwise.
        final HashMap<String, TableInfo.Column> _columnsChatUnsetMessages = new HashMap<String, TableInfo.Column>(2);
        _columnsChatUnsetMessages.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsChatUnsetMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatUnsetMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatUnsetMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatUnsetMessages = new TableInfo("chat_unset_messages", _columnsChatUnsetMessages, _foreignKeysChatUnsetMessages, _indicesChatUnsetMessages);
        // TableInfo.read loads the table's current shape from the open database, and equals
        // compares it with the expected shape, so a renamed, retyped or extra column fails the
        // check.
        final TableInfo _existingChatUnsetMessages = TableInfo.read(_db, "chat_unset_messages");
        // Validation stops at the first table that does not match. The message names the table,
        // its entity class and both shapes so the differing column can be found.
        if (! _infoChatUnsetMessages.equals(_existingChatUnsetMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_unset_messages(belrevia.core.utils.database.unsetmessages.ChatUnsetMessages).\n"
                  + " Expected:\n" + _infoChatUnsetMessages + "\n"
                  + " Found:\n" + _existingChatUnsetMessages);
        }
        // Seven columns, in line with the just_rest_request CREATE statement; responseBody is the
        // one column given false.
        final HashMap<String, TableInfo.Column> _columnsJustRestRequest = new HashMap<String, TableInfo.Column>(7);
        _columnsJustRestRequest.put("mainTitle", new TableInfo.Column("mainTitle", "TEXT", true, 0, null, 1));
        _columnsJustRestRequest.put("serviceTitle", new TableInfo.Column("serviceTitle", "TEXT", true, 0, null, 1));
        _columnsJustRestRequest.put("taskTitle", new TableInfo.Column("taskTitle", "TEXT", true, 0, null, 1));
        _columnsJustRestRequest.put("requestBody", new TableInfo.Column("requestBody", "TEXT", true, 0, null, 1));
        _columnsJustRestRequest.put("responseHeader", new TableInfo.Column("responseHeader", "TEXT", true, 0, null, 1));
        _columnsJustRestRequest.put("responseBody", new TableInfo.Column("responseBody", "TEXT", false, 0, null, 1));
        _columnsJustRestRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJustRestRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJustRestRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJustRestRequest = new TableInfo("just_rest_request", _columnsJustRestRequest, _foreignKeysJustRestRequest, _indicesJustRestRequest);
        final TableInfo _existingJustRestRequest = TableInfo.read(_db, "just_rest_request");
        if (! _infoJustRestRequest.equals(_existingJustRestRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "just_rest_request(belrevia.core.utils.database.restlogging.JustRestRequests).\n"
                  + " Expected:\n" + _infoJustRestRequest + "\n"
                  + " Found:\n" + _existingJustRestRequest);
        }
        // Same layout as just_rest_request without serviceTitle and taskTitle, giving five
        // columns.
        final HashMap<String, TableInfo.Column> _columnsLpRestRequest = new HashMap<String, TableInfo.Column>(5);
        _columnsLpRestRequest.put("mainTitle", new TableInfo.Column("mainTitle", "TEXT", true, 0, null, 1));
        _columnsLpRestRequest.put("requestBody", new TableInfo.Column("requestBody", "TEXT", true, 0, null, 1));
        _columnsLpRestRequest.put("responseHeader", new TableInfo.Column("responseHeader", "TEXT", true, 0, null, 1));
        _columnsLpRestRequest.put("responseBody", new TableInfo.Column("responseBody", "TEXT", false, 0, null, 1));
        _columnsLpRestRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLpRestRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLpRestRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLpRestRequest = new TableInfo("lp_rest_request", _columnsLpRestRequest, _foreignKeysLpRestRequest, _indicesLpRestRequest);
        final TableInfo _existingLpRestRequest = TableInfo.read(_db, "lp_rest_request");
        if (! _infoLpRestRequest.equals(_existingLpRestRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "lp_rest_request(belrevia.core.utils.database.restlogging.LpRestRequests).\n"
                  + " Expected:\n" + _infoLpRestRequest + "\n"
                  + " Found:\n" + _existingLpRestRequest);
        }
        // Three INTEGER columns, with id as the primary key.
        final HashMap<String, TableInfo.Column> _columnsUnlockLikesTable = new HashMap<String, TableInfo.Column>(3);
        _columnsUnlockLikesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUnlockLikesTable.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsUnlockLikesTable.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockLikesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockLikesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockLikesTable = new TableInfo("unlock_likes_table", _columnsUnlockLikesTable, _foreignKeysUnlockLikesTable, _indicesUnlockLikesTable);
        final TableInfo _existingUnlockLikesTable = TableInfo.read(_db, "unlock_likes_table");
        if (! _infoUnlockLikesTable.equals(_existingUnlockLikesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "unlock_likes_table(belrevia.core.utils.database.unlock_likes.UnlockLikesEntity).\n"
                  + " Expected:\n" + _infoUnlockLikesTable + "\n"
                  + " Found:\n" + _existingUnlockLikesTable);
        }
        // Reached only when all four tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2975fc6076ebe68399dc0bf270986295", "5b4f80a1c672990407fc7aee51b19c1b");
    // The helper opens the file named in configuration and uses the RoomOpenHelper as its
    // callback, so SQLite open, create and upgrade events reach the delegate above. On Android a
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties the four app tables and keeps their schema.
  @Override
  public void clearAllTables() {
    // The false argument tells performClear that no table has foreign keys, which matches the
    // empty foreign-key sets in onValidateSchema, so no deferred foreign-key handling is needed.
    super.performClear(false, "chat_unset_messages", "just_rest_request", "lp_rest_request", "unlock_likes_table");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty. The listed names must be
    // exactly the four tables created in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_unset_messages","just_rest_request","lp_rest_request","unlock_likes_table");
  }

  // Maps each DAO interface to the converter classes its implementation reports. The
  // JustRestRequests implementation reports an empty list.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatUnsetMessagesDao.class, ChatUnsetMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JustRestRequestsDao.class, JustRestRequestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LpRestRequestsDao.class, LpRestRequestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnlockLikesDao.class, UnlockLikesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so a new empty set is returned.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so a new empty list is returned whatever specs are passed in.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  // Double-checked locking. The volatile read skips the lock once the DAO exists, and the second
  // null check inside synchronized stops two threads that both saw null from building two
  // instances.
  @Override
  public ChatUnsetMessagesDao getChatUnsetMessagesDao() {
    if (_chatUnsetMessagesDao != null) {
      return _chatUnsetMessagesDao;
    } else {
      synchronized(this) {
        if(_chatUnsetMessagesDao == null) {
          _chatUnsetMessagesDao = new ChatUnsetMessagesDao_Impl(this);
        }
        return _chatUnsetMessagesDao;
      }
    }
  }

  // Same double-checked pattern as getChatUnsetMessagesDao, locking on this database object.
  @Override
  public JustRestRequestsDao getJustRestRequestsDao() {
    if (_justRestRequestsDao != null) {
      return _justRestRequestsDao;
    } else {
      synchronized(this) {
        if(_justRestRequestsDao == null) {
          _justRestRequestsDao = new JustRestRequestsDao_Impl(this);
        }
        return _justRestRequestsDao;
      }
    }
  }

  // Same double-checked pattern as getChatUnsetMessagesDao, locking on this database object.
  @Override
  public LpRestRequestsDao getLpRestRequestsDao() {
    if (_lpRestRequestsDao != null) {
      return _lpRestRequestsDao;
    } else {
      synchronized(this) {
        if(_lpRestRequestsDao == null) {
          _lpRestRequestsDao = new LpRestRequestsDao_Impl(this);
        }
        return _lpRestRequestsDao;
      }
    }
  }

  // Same double-checked pattern as getChatUnsetMessagesDao, locking on this database object.
  @Override
  public UnlockLikesDao getUnlockLikesDao() {
    if (_unlockLikesDao != null) {
      return _unlockLikesDao;
    } else {
      synchronized(this) {
        if(_unlockLikesDao == null) {
          _unlockLikesDao = new UnlockLikesDao_Impl(this);
        }
        return _unlockLikesDao;
      }
    }
  }
}
