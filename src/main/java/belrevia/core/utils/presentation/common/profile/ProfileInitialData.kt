/*
 * Carries a profile's initial values as a Serializable value: username is required, and every
 * other field defaults to null.
 */
package belrevia.core.utils.presentation.common.profile

import java.io.Serializable

data class ProfileInitialData(
    val username: String,
    val name: String? = null,
    val age: Int? = null,
    val isMale: Boolean? = null,
    val thumbPhotoUrl: String? = null,
    val mainPhotoUrl: String? = null
) : Serializable
