/*
 * Events the binder maps to store intents.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder

sealed class Event {

    data object ClickPromo : Event()

}
