/*
 * Room row for just_rest_request. Only responseBody is nullable, and the id of 0 lets Room
 * generate the key on insert.
 */
package belrevia.core.utils.database.restlogging

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "just_rest_request")
data class JustRestRequests (
    val mainTitle : String,
    val serviceTitle : String,
    val taskTitle : String,
    val requestBody : String,
    val responseHeader : String,
    val responseBody : String?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
