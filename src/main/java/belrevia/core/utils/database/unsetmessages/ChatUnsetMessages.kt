package belrevia.core.utils.database.unsetmessages

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One draft per user: user_id is the primary key.
 */
@Entity(tableName = "chat_unset_messages")
data class ChatUnsetMessages(@PrimaryKey @ColumnInfo(name = "user_id") val userId : Int,val message : String)
