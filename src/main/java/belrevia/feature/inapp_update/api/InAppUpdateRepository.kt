package belrevia.feature.inapp_update.api

/**
 * Checks Google Play for a newer version and runs its update flow over the current activity.
 */
interface InAppUpdateRepository {

    /**
     * Offers a flexible update when one is available and the last offer is at least interval ms
     * old.
     */
    fun checkRecommendedUpdate(interval: Long, errorScreenAction: () -> Unit)

    /**
     * Runs an immediate update; forceScreenAction is called when it cannot be run or is refused.
     */
    fun checkRequiredUpdate(forceScreenAction: () -> Unit)
}
