package com.bratevan.net.data.settings.about

/**
 * Texts and links of the "about the app" screen.
 */
interface AboutAppStringResourcesProvider {
    /**
     * The title of the member's units: "metric", "british" or "mixed" as the server names them.
     */
    fun unitsTitle(unitSystem: String): String

    /**
     * The title of the start screen the server names: "search" or "like_or_not".
     */
    fun defaultScreenTitle(screen: String): String

    fun testimonialsUrl(): String

    fun agreementUrl(): String

    fun privacyUrl(): String
}
