package belrevia.core.utils.domain.models

/**
 * Status of an EntityBase for each alert code the server answers with: 100 success, 102 logout.
 */
object EntityStatusManager {
    @JvmField
    val statusCodes: Map<String, Int> = mapOf(
        "success" to 100,
        "undefined_member" to 102
    )
}
