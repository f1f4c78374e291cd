/*
 * Room access to the unlock_likes table, used as a single row: writers replace everything through
 * clearAndInsert, and get returns that row or null when empty.
 */
package belrevia.core.utils.database.unlock_likes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface UnlockLikesDao {

    /**
     * Runs inside one transaction, so readers never see the empty table between the delete and the
     * insert.
     */
    @Transaction
    fun clearAndInsert(entity: UnlockLikesEntity) {
        deleteAll()
        insert(entity)
    }

    @Update
    fun update(entity: UnlockLikesEntity)

    @Query("DELETE FROM unlock_likes")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UnlockLikesEntity)

    @Query("SELECT * FROM unlock_likes LIMIT 1")
    fun get(): UnlockLikesEntity?
}
