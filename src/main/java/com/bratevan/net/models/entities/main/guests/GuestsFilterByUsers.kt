/*
 * Three singleton cases choose which guests to list.
 */
package com.bratevan.net.models.entities.main.guests

sealed class GuestsFilterByUsers {

    object All : GuestsFilterByUsers()

    object VisitedRecently : GuestsFilterByUsers()

    object Favorites : GuestsFilterByUsers()
}
