/*
 * Provides the app's single Room database, version 4, over the four listed entity tables, through
 * one lazily built shared instance. getDatabase creates it at most once under a lock. The builder
 * chains three migrations so that a file at version 1, 2 or 3 is stepped up to 4 in order.
 */
package belrevia.core.utils.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import belrevia.core.utils.database.restlogging.JustRestRequests
import belrevia.core.utils.database.restlogging.JustRestRequestsDao
import belrevia.core.utils.database.restlogging.LpRestRequests
import belrevia.core.utils.database.restlogging.LpRestRequestsDao
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.database.unlock_likes.UnlockLikesEntity
import belrevia.core.utils.database.unsetmessages.ChatUnsetMessagesDao
import belrevia.core.utils.database.unsetmessages.ChatUnsetMessages

@Database(
    entities = [
        ChatUnsetMessages::class,
        JustRestRequests::class,
        LpRestRequests::class,
        UnlockLikesEntity::class
    ],
    version = 4,
)
abstract class AppDatabase: RoomDatabase() {
    abstract val chatUnsetMessagesDao: ChatUnsetMessagesDao
    abstract val justRestRequestsDao: JustRestRequestsDao
    abstract val lpRestRequestsDao: LpRestRequestsDao
    abstract val unlockLikesDao: UnlockLikesDao

    companion object {

        /**
         * Volatile so that a thread reading instance outside the lock sees a value fully published
         * by another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The second null check inside synchronized stops two threads that both saw null from
            // each building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // No destructive fallback is set, so opening a file whose version has no migration
            // path to 4 throws instead of wiping data.
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "belrevia-db"
            )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .build()
        }

        /**
         * Dropping lp_rest_request here loses any version 1 rows it held, and the next step
         * recreates the table empty.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Создаем новую таблицу just_rest_request
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `just_rest_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mainTitle` TEXT NOT NULL, `serviceTitle` TEXT NOT NULL, `taskTitle` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `responseBody` TEXT)"
                )

                // Удаляем старую таблицу lp_rest_request
                database.execSQL("DROP TABLE IF EXISTS `lp_rest_request`")
            }
        }

        /**
         * Column names, types and NOT NULL flags must match LpRestRequests, since Room checks the
         * table against the entity when opening.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Создаем новую таблицу lp_rest_request
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `lp_rest_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mainTitle` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `responseBody` TEXT)"
                )
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room validates this table against UnlockLikesEntity when opening, so a mismatch
                // in columns or nullability fails there.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `unlock_likes_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `likes` INTEGER NOT NULL, `price` INTEGER NOT NULL)"
                )
            }
        }
    }
}
