package belrevia.feature.app_settings.api.domain.about_member

interface AboutMemberGlobalRouting {
    fun goBack()

    /**
     * Called once the profile is deleted.
     */
    fun disableAnalytics()

    fun openAboutSubscription()

    fun openCouponActivation()
}
