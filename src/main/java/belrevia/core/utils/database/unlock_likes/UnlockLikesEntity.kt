package belrevia.core.utils.database.unlock_likes

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * How the likes can be unlocked: likes extra likes for price coins.
 */
@Entity(tableName = "unlock_likes_table")
data class UnlockLikesEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val likes: Int,
    val price: Int
) {
    constructor(likesExtraCount: Int, payCoins: Int) : this(0, likesExtraCount, payCoins)
}
