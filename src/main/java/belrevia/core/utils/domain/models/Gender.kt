/*
 * Closed two-case gender type, encodable by kotlinx.serialization and also by Java serialization.
 */
package belrevia.core.utils.domain.models

import kotlinx.serialization.Serializable

@Serializable
sealed class Gender : java.io.Serializable {
    @Serializable
    data object Male : Gender()

    @Serializable
    data object Female : Gender()
}
