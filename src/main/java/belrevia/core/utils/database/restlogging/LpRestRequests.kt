/*
 * Room row for lp_rest_request, matching the columns created in MIGRATION_2_3. The id of 0 lets
 * Room generate the key.
 */
package belrevia.core.utils.database.restlogging

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lp_rest_request")
data class LpRestRequests(
    val mainTitle: String,
    val requestBody: String,
    val responseHeader: String,
    val responseBody: String?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
