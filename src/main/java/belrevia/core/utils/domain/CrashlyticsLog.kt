package belrevia.core.utils.domain

/**
 * Leaves a breadcrumb in the crash reports.
 */
interface CrashlyticsLog {
    fun log(message: String)
}
