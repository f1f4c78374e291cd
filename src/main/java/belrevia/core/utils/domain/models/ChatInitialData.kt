package belrevia.core.utils.domain.models

import java.io.Serializable

/**
 * What a chat screen needs before its own data loads: whom it is with and how to show them.
 */
data class ChatInitialData(
    val userId: Int,
    val username: String,
    val name: String? = null,
    val age: Int? = null,
    val gender: Gender? = null,
    val photoUrl: String? = null
) : Serializable
