package belrevia.core.utils.database.unsetmessages

import androidx.room.Entity

/**
 * Room names the table after the class.
 */
@Entity
data class ChatUnsetMessages(val userId : Int,val message : String)
