package belrevia.core.utils.database.unsetmessages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface ChatUnsetMessagesDao {

    /**
     * Replaces the draft kept for the same user.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(messages: ChatUnsetMessages): Completable

    /**
     * Completes empty when the user has no draft.
     */
    @Query("SELECT message FROM chat_unset_messages WHERE user_id = :userId")
    fun getMessage(userId: Int): Maybe<String>
}
